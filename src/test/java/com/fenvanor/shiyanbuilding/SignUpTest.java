package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewing-group sign-up (Kanhouse_activity), its form checks and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Submits; returns the text of the one toast that follows (the server's answer when the form passes). */
	private static String submit(Activity a) {
		int shown = ShadowToast.shownToastCount();
		a.findViewById(R.id.relativeLayout1).performClick();
		Backend.await(() -> ShadowToast.shownToastCount() > shown);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void signUpForTheBuildingIsTaken() {
		// From the details' 看房团报名 button: the building's name is filled in.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Kanhouse_activity.class).putExtra("lpname", "汉江华府");
		Activity k = Robolectric.buildActivity(Kanhouse_activity.class, intent).setup().get();
		assertEquals("汉江华府", ((TextView) k.findViewById(R.id.lpname)).getText().toString());
		type(k, R.id.yhname, "张三");
		type(k, R.id.lptel, "13800138000");
		assertEquals("报名成功", submit(k));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("报名成功", shadowOf(dialog).getTitle().toString());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(k).getBoolean("isSou", false));
		assertTrue(dialog.isShowing()); // on the open form; its button closes the form
		assertFalse(k.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(k.isFinishing());

		// KanFangTuanActivity shows the same form.
		Activity t = Robolectric.buildActivity(KanFangTuanActivity.class).setup().get();
		for (int id : new int[] {R.id.yhname, R.id.lptel, R.id.lpname, R.id.relativeLayout1, R.id.tg_back}) {
			assertNotNull(t.findViewById(id));
		}
	}

	@Test
	public void formChecksInOrderAndARefusedSignUp() {
		// From the home screen's button: no building given.
		Activity k = Robolectric.buildActivity(Kanhouse_activity.class).setup().get();
		assertEquals("请输入您的姓名", submit(k));
		type(k, R.id.yhname, "  ");
		assertEquals("请输入您的姓名", submit(k));
		type(k, R.id.yhname, "Zhang");
		assertEquals("请输入您的电话", submit(k));
		type(k, R.id.lptel, "13800138000");
		assertEquals("请输入楼盘名称", submit(k));
		type(k, R.id.lpname, "汉江华府");
		assertEquals("请输入中文姓名", submit(k));
		assertNull("nothing was sent", ShadowDialog.getLatestDialog());

		// A number of one full-width space is not empty (trim keeps it) but is no mobile number.
		type(k, R.id.yhname, "张三");
		type(k, R.id.lptel, "\u3000");
		assertEquals("请输入正确的手机号码", submit(k));
		assertFalse(k.isFinishing());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(k).getBoolean("isSou", false));
		assertNull("nothing was sent, no 报名成功 dialog", ShadowDialog.getLatestDialog());
	}
}
