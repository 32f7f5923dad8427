/*
 * Robolectric tests for the deal-data screens, fed by the backend started once per class. tabs()
 * reads the tab specs of Transaction_Activity and returns each tab's intent. list() builds the
 * activity named in such an intent and hands it back through a one-element array beside its list.
 * Load-more answers are counted through DiscountTest.awaitRows, and one test points
 * ShiYanApi.SHUJU at a missing script to force a failed page.
 */
package com.fenvanor.shiyanbuilding;

import static com.fenvanor.shiyanbuilding.DiscountTest.awaitRows;
import static com.fenvanor.shiyanbuilding.DiscountTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvanor.shiyanbuilding.api.ShiYanApi;

import java.util.concurrent.atomic.AtomicInteger;

import me.maxwin.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deal data. Robolectric starts no embedded activity of a TabActivity, so each tab's
 * activity is started here with the intent its tab holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DealDataTest {
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens Transaction_Activity as MainActivity does; returns the intents of its three tabs. */
	private Intent[] tabs() {
		TabHost host = ((android.app.TabActivity) Robolectric.buildActivity(Transaction_Activity.class).setup().get()).getTabHost();
		String[] labels = {"日成交", "周成交", "月成交"};
		Intent[] intents = new Intent[3];
		for (int i = 0; i < 3; i++) {
			org.robolectric.shadows.ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(host).getSpecByTag("act" + (i + 1)));
			assertEquals(labels[i], text(spec.getIndicatorAsView(), R.id.ta_tab));
			intents[i] = spec.getContentAsIntent();
		}
		return intents;
	}

	/**
	 * The one-element array is a second return value: it passes back the activity built here,
	 * whose started intents the caller checks.
	 */
	private XListView list(Intent tab, Activity[] out) throws Exception {
		Class<? extends Activity> c = Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class);
		out[0] = Robolectric.buildActivity(c, tab).setup().get();
		return out[0].findViewById(R.id.lv_news);
	}

	@Test
	public void tabsListDayWeekMonthAndARowOpensTheBuilding() throws Exception {
		Intent[] tabs = tabs();
		assertEquals(Transaction_data1.class.getName(), tabs[0].getComponent().getClassName());
		assertEquals(Transaction_data2.class.getName(), tabs[1].getComponent().getClassName());
		assertEquals(Transaction_data3.class.getName(), tabs[2].getComponent().getClassName());
		Activity[] a = new Activity[1];
		// data.json: mrcj (day) has 4 rows, cjph (week) 8, lhb (month) 12 (10 on page 1)
		awaitRows(list(tabs[1], a), 8);
		awaitRows(list(tabs[2], a), 10);
		XListView day = list(tabs[0], a);
		awaitRows(day, 4);
		// Position 1 is the first data row, because the XListView's header sits at position 0.
		View row = day.getAdapter().getView(1, null, day);
		// 汉江华府 (hid 61): 3 deals, 330 ㎡ at 5800 元/㎡, 191.4 万元
		assertEquals("汉江华府", text(row, R.id.tv_content));
		assertEquals("3", text(row, R.id.num));
		assertEquals("330", text(row, R.id.num1));
		assertEquals("5800", text(row, R.id.num2));
		// 330 ㎡ × 5800 元/㎡ = 1914000 元, shown as 191.4 万元.
		assertEquals("191.4", text(row, R.id.num3));
		shadowOf(day).performItemClick(1);
		Intent open = shadowOf(a[0]).getNextStartedActivity();
		assertEquals(Sylp_details_Activity.class.getName(), open.getComponent().getClassName());
		assertEquals("61", open.getStringExtra("hid"));
		assertEquals("0719-8100061", open.getStringExtra("tel"));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndNothingPastTheLast() throws Exception {
		Activity[] a = new Activity[1];
		XListView month = list(tabs()[2], a);
		// Page 1 holds 10 of the 12 month rows; the first load-more adds the last 2, and the
		// second adds none.
		AtomicInteger answered = awaitRows(month, 10);
		month.startLoadMore();
		Backend.await(() -> answered.get() == 1);
		assertEquals(12, rows(month));
		// Position 12 is the twelfth data row, one past the header.
		assertEquals("北京路壹号", text(month.getAdapter().getView(12, null, month), R.id.tv_content));
		month.startLoadMore();
		Backend.await(() -> answered.get() == 2);
		assertEquals(12, rows(month));
	}

	/** A load-more that fails (here the server answers 404) is asked for again by the next one. */
	@Test
	public void loadMoreAfterAFailureAsksForTheSamePageAgain() throws Exception {
		Activity[] a = new Activity[1];
		XListView month = list(tabs()[2], a);
		AtomicInteger answered = awaitRows(month, 10);
		// The URL is put back in finally, so a failed assertion cannot leave other tests pointed
		// at the missing script.
		String shuju = ShiYanApi.SHUJU;
		try {
			ShiYanApi.SHUJU = shuju.replace("api_dealdata.php", "api_gone.php");
			month.startLoadMore();
			Backend.await(() -> answered.get() == 1);
		} finally {
			ShiYanApi.SHUJU = shuju;
		}
		// Ending with 12 rows shows the failed request did not advance the page: the retry fetched
		// page 2.
		month.startLoadMore();
		Backend.await(() -> answered.get() == 2);
		assertEquals(12, rows(month));
	}

	/** After a tap on a tab, a swipe moves on from that tab. */
	@Test
	public void swipeAfterATapMovesFromTheTappedTab() {
		Transaction_Activity a = Robolectric.buildActivity(Transaction_Activity.class).setup().get();
		TabHost host = a.getTabHost();
		host.getTabWidget().addView(new View(a)); // Robolectric's TabHost leaves the tab strip empty
		host.setCurrentTab(2); // the tap on 月成交
		long t = SystemClock.uptimeMillis();
		int[] swipeRight = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			// x moves 100, 250, 400 over 40 ms, a rightward swipe that moves from the tapped third
			// tab back to the second.
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, swipeRight[i], 100 + i * 150, 300, 0));
		}
		assertEquals(1, host.getCurrentTab());
	}
}
