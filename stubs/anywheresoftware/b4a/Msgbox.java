// Stand-in for the B4A runtime (no registry serves it): modal dialogs. showModal returns only when the dialog is
// answered, running the main looper's messages meanwhile.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;
	private static Method next;

	// A button whose text is empty is not shown; Back cancels (DialogResponse.CANCEL).
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener clicked = (d, which) -> answer[0] = which;
		if (positive.length() > 0) {
			builder.setPositiveButton(positive, clicked);
		}
		if (cancel.length() > 0) {
			builder.setNeutralButton(cancel, clicked);
		}
		if (negative.length() > 0) {
			builder.setNegativeButton(negative, clicked);
		}
		builder.setOnDismissListener(d -> closed[0] = true);
		AlertDialog outer = visible;
		visible = builder.show();
		try {
			while (!closed[0]) {
				dispatchNext();
			}
		} finally {
			visible = outer;
		}
		return answer[0];
	}

	public static void dismiss(boolean force) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}

	// Waits for the next message of this thread's queue and handles it.
	public static void dispatchNext() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message message = (Message) next.invoke(Looper.myQueue());
			message.getTarget().dispatchMessage(message);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
