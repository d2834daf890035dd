// Stand-in for the B4A runtime (no registry serves it): a text field; it raises <event>_textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	@Override
	protected void innerInitialize(BA ba, String event) {
		super.innerInitialize(ba, event);
		if (ba.subExists(event + "_textchanged")) {
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), event + "_textchanged", old, s.toString());
				}
			});
		}
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}
}
