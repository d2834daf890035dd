package galtador.euclidpyramidfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.function.Consumer;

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
		view.performClick();
		idle(0);
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String screenOf(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Each step handles the next dialog that shows; a dialog left unanswered fails the test after 10 s. */
	@SafeVarargs
	static void answer(Consumer<AlertDialog>... steps) {
		ArrayDeque<Consumer<AlertDialog>> left = new ArrayDeque<>(Arrays.asList(steps));
		AlertDialog[] last = {null};
		Looper.getMainLooper().getQueue().addIdleHandler(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d != last[0] && d.isShowing()) {
				last[0] = d;
				left.poll().accept(d);
			}
			return !left.isEmpty();
		});
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				return;
			}
			if (!left.isEmpty()) {
				new Handler(Looper.getMainLooper()).post(() -> {
					throw new AssertionError("a dialog was not answered");
				});
			}
		});
		watchdog.setDaemon(true);
		watchdog.start();
	}

	static Consumer<AlertDialog> press(int button) {
		return d -> d.getButton(button).performClick();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}
}
