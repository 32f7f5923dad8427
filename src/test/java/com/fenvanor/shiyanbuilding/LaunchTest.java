/*
 * Tests the launch path from SplashActivity against the Backend test server. launch grants the
 * phone-state permission and sets a device id, then waits until the chat client holds a connected
 * token. It advances the clock three seconds and returns the activity that was started. On a first
 * launch that is the welcome screen, whose button stores the first-launch flag, so a second launch
 * opens the home screen. Without the device id, no token comes and a toast says so. texts prints
 * the visible texts of a screen.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The launch; also the README's start: SplashActivity under Robolectric against the backend
 * replacement, then the screen it opens, printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	private Intent launch() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		Robolectric.buildActivity(SplashActivity.class).setup();
		Backend.await(() -> RongIMClient.getConnectedToken() != null);
		// Advances the main looper clock by three seconds, so work posted with a delay up to then
		// runs before the started activity is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void firstLaunchOpensWelcomeAndThenMain() {
		Intent next = launch();
		assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
		System.out.println("Opened " + welcome.getClass().getSimpleName() + ": " + texts(welcome.getWindow().getDecorView()));

		// The welcome button marks the first launch done and opens the home screen.
		welcome.findViewById(R.id.btn_welcome).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		// The default 1 would come back if nothing were stored, so 0 shows the button wrote the
		// flag.
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(welcome).getInt("isFristIn", 1));
		assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void noDeviceIdGetsNoTokenAndSaysSo() {
		Robolectric.buildActivity(SplashActivity.class).setup();
		Backend.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals("帐号或密码不正确请重新输入！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Walks the view tree depth first and appends each visible, non-empty TextView's text in
	 * brackets, in layout order.
	 */
	static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
			sb.append('[').append(((TextView) v).getText()).append("] ");
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
