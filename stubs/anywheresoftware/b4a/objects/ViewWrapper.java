// Stand-in for the B4A runtime (no registry serves it): the base of the view wrappers. Initialize makes the view
// and wires the events that the module has subs for; positions are those given to AddView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Only Click and FocusChanged are wired here; the B4A runtime also wires LongClick when the
	 * module has an event_longclick sub.
	 */
	protected void innerInitialize(BA ba, String event) {
		if (ba.subExists(event + "_click")) {
			getObject().setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
		}
		if (ba.subExists(event + "_focuschanged")) {
			getObject().setOnFocusChangeListener((v, hasFocus) -> ba.raiseEvent(v, event + "_focuschanged", hasFocus));
		}
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setColor(int color) {
		setBackground(new ColorDrawable(color));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() != null) {
			((ViewGroup) getObject().getParent()).removeView(getObject());
		}
	}

	public int getLeft() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
	}

	public int getTop() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
}
