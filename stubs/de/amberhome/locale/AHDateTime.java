// Stand-in for the B4A library AHDateTime (no registry serves it): a date format in a locale.
package de.amberhome.locale;

import java.text.DateFormat;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AHDateTime extends AbsObjectWrapper<DateFormat> {
	public void Initialize2(AHLocale locale) {
		setObject(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, locale.getObject()));
	}

	public void setLenient(boolean lenient) {
		getObject().setLenient(lenient);
	}
}
