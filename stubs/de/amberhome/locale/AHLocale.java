// Stand-in for the B4A library AHLocale (no registry serves it): a java.util.Locale.
package de.amberhome.locale;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AHLocale extends AbsObjectWrapper<Locale> {
	public void Initialize() {
		setObject(Locale.getDefault());
	}

	public void Initialize2(String language) {
		setObject(new Locale(language));
	}

	public String getLanguage() {
		return getObject().getLanguage();
	}
}
