package galtador.euclidpyramidfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as a fresh process would and answers its modal dialogs as a user would. */
final class App {
	/** A fresh process's start, past the splash. */
	static ActivityController<main> launch() throws Exception {
		ActivityController<main> c = open(newProcess(), null);
		idle(5);
		return c;
	}

	static Class<main> newProcess() throws Exception {
		main.isFirst = true;
		java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		return main.class;
	}

	static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
		idle(1);
		return c;
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void tap(View view) {
		guarded(view::performClick);
	}

	private static volatile Object running;

	/** Runs a user's action and what it queued; a modal dialog that nobody answers fails it after 10 s. */
	static void guarded(Runnable action) {
		Object token = new Object();
		running = token;
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				return;
			}
			if (running == token) {
				new Handler(Looper.getMainLooper()).post(() -> {
					throw new AssertionError("a dialog was left unanswered");
				});
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
		try {
			action.run();
			idle(0);
		} finally {
			running = null;
		}
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String screenOf(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Presses the given button (0: Back) of each next dialog that shows, in turn; returns the dialogs so
	 * answered. */
	static List<AlertDialog> answer(int... buttons) {
		List<AlertDialog> seen = new ArrayList<>();
		Looper.getMainLooper().getQueue().addIdleHandler(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing() && !seen.contains(d)) {
				seen.add(d);
				if (buttons[seen.size() - 1] == 0) {
					d.onBackPressed();
				} else {
					d.getButton(buttons[seen.size() - 1]).performClick();
				}
			}
			return seen.size() < buttons.length;
		});
		return seen;
	}

	static String title(AlertDialog d) {
		return shadowOf(d).getTitle().toString();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}
}
