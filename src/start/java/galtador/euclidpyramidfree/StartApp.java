/*
 * Launches the main activity under Robolectric, advances the clock past the splash, prints each
 * visible leaf view with its text, position and size, and saves a rendering of the whole window as
 * a PNG. Native graphics mode makes draw produce real pixels, so the saved picture shows the
 * actual screen.
 */
package galtador.euclidpyramidfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: launches the main activity under Robolectric, lets the splash pass, prints the screen's controls
 * and saves a picture of it to target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// idleFor advances the looper clock by 6 s, which runs every delayed message due in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		View root = activity.getWindow().getDecorView();
		print(root);
		// The bitmap takes the size of the decor view, which setup() has already measured and laid
		// out.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory, and the target folder has to exist
		// already.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/main-screen.png");
	}

	private static void print(View view) {
		// A view is not shown if it or any ancestor is hidden, so whole hidden subtrees are
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			// Only leaves are printed, with positions in window coordinates. Buttons are TextViews
			// too, so their captions appear in quotes.
			System.out.printf("%-8s %-12s at %d,%d size %dx%d%n", view.getClass().getSimpleName(),
					view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : "", at[0], at[1],
					view.getWidth(), view.getHeight());
		}
	}
}
