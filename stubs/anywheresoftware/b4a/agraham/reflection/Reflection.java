// Stand-in for the B4A library Reflection (no registry serves it): fields and methods reached by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws ReflectiveOperationException {
		return Class.forName(className).getField(field).get(null);
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws ReflectiveOperationException {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	// type names a class, or "java.lang.int" for an int
	public Object RunMethod2(String method, String arg, String type) throws ReflectiveOperationException {
		boolean isInt = type.equals("java.lang.int");
		return Target.getClass().getMethod(method, isInt ? int.class : Class.forName(type))
				.invoke(Target, isInt ? (Object) Integer.parseInt(arg) : arg);
	}
}
