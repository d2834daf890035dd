// Stand-in for the B4A runtime (no registry serves it): the keywords that B4A code calls as Common.*.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final Object Null = null;
	public static float Density = 1f;

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	/**
	 * Both PerXToCurrent and PerYToCurrent take the percentage of the display's full pixel width
	 * or height. B4A takes the percentage of the activity's own width or height, so sizes here can
	 * be larger.
	 */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		values.Scale = metrics.density;
		return values;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	// Decodes the image, sampled down to about the given size; a hidden (empty) name gives a plain bitmap.
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws IOException {
		BitmapWrapper bitmap = new BitmapWrapper();
		if (fileName.length() == 0) {
			Bitmap plain = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
			plain.eraseColor(Color.GRAY);
			bitmap.setObject(plain);
			return bitmap;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			options.inJustDecodeBounds = true;
			try (InputStream in = File.OpenInput(dir, fileName)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
			options.inJustDecodeBounds = false;
		}
		try (InputStream in = File.OpenInput(dir, fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in, null, options));
		}
		return bitmap;
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (icon != null) {
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		}
		return Msgbox.showModal(builder, positive, cancel, negative);
	}

	// Starts an Intent, or the activity module of the given name.
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		// Only an Intent or a module name is handled here, and any other object fails the String
		// cast. B4A also accepts the activity module itself.
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity
				: new Intent(ba.context, Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul))));
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	// the view whose event is being handled
	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	// Handles the messages that are already due.
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle()) {
			Msgbox.dispatchNext();
		}
	}
}
