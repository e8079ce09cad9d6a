package com.aldazo.permisprov;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: wait on the main looper, start the app, open the screen an activity started, open a result, read
 * visible texts.
 */
final class Ui {

	static void waitFor(long millis) {
		// Advances the looper clock and runs every task due by then; 0 runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the app as a launch does and opens the screen the splash hands on to. */
	static Activity start() throws Exception {
		Activity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// The splash hands on after 4 s.
		waitFor(4000);
		return next(splash);
	}

	static String started(Activity activity) {
		// The started intent is taken off the queue, so a second call sees the next one. Calling
		// when nothing started throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** The result screen as a test's last question opens it. */
	static TestResultActivity result(String mode, int points) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResultActivity.class)
				.putExtra("correctAns", points).putExtra("functionNext", mode);
		return Robolectric.buildActivity(TestResultActivity.class, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent must name its component, or this throws.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// Hidden or gone views are skipped with all their children. Empty texts are left out, and
		// order is depth-first.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}
}
