// Stand-in for the B4A library IME (no registry serves it): a text field that accepts only the given characters.
package anywheresoftware.b4a.objects;

import android.text.method.NumberKeyListener;
import android.widget.EditText;

public class IME {
	public void SetCustomFilter(EditText editText, int inputType, String acceptedChars) {
		final char[] accepted = acceptedChars.toCharArray();
		editText.setKeyListener(new NumberKeyListener() {
			@Override
			protected char[] getAcceptedChars() {
				return accepted;
			}

			@Override
			public int getInputType() {
				return inputType;
			}
		});
	}
}
