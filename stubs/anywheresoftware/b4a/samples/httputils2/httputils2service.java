// Stand-in for the B4A module HttpUtils2Service (no registry serves it): the game makes no HTTP jobs.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}
}
