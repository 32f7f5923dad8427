/*
 * Robolectric tests drive the home screen and the search screen against the backend that
 * Backend.start brings up once per class, waiting with Backend.await until asynchronous answers
 * have filled the views. The class also holds helpers that the other test classes import. next
 * checks where the last tap went, dialog finds a shown alert by its title, and rows counts a
 * list's data rows. reused holds a list's picture downloads back and replays them out of order, to
 * check that a recycled row keeps the picture of the building it was last bound to.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvanor.shiyanbuilding.house.NewHouseActivity;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 3 (home, MainActivity) and 4 (search, Sousuo_Activity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@BeforeClass
	public static void backend() {
		// Runs once before any test of the class; every await below depends on the answers this
		// backend gives.
		Backend.start();
	}

	/**
	 * Pops the next started intent, so each call consumes one start and calls must follow the taps
	 * in order; it checks the target class by name and returns the intent for its extras.
	 */
	static Intent next(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	/**
	 * Looks through every dialog shown so far and compares titles as strings; it returns null when
	 * none matches yet, which the await in the home test treats as "keep waiting".
	 */
	static AlertDialog dialog(String title) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	/**
	 * Binds row `from`, reuses its view for row `to` while the first picture is still coming, lets the
	 * pictures come newest first, and checks that the older one leaves the reused view's picture alone.
	 */
	static View reused(ListView list, int from, int to, int image) {
		// Queued downloads are collected instead of run, so both rows' picture tasks are still
		// pending when the view is rebound.
		List<Runnable> downloads = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(downloads::add);
		View row = list.getAdapter().getView(from, null, list);
		// Passing row as the convert view makes the adapter rebind the same view to row `to`, as a
		// scrolling list would.
		list.getAdapter().getView(to, row, list);
		// Restores the default executor so later AsyncTasks in the test run normally.
		ShadowPausedAsyncTask.overrideExecutor(null);
		ImageView picture = row.findViewById(image);
		Bitmap newest = null;
		// Walks the queue backwards: the last queued task (for row `to`) runs first, then the
		// older one for row `from`; idling the main looper after each run delivers its result to
		// the view.
		for (int i = downloads.size() - 1; i >= 0; i--) {
			downloads.get(i).run();
			shadowOf(Looper.getMainLooper()).idle();
			// Keeps the bitmap the first (newest) download set; the assertSame after the loop
			// proves the older download did not overwrite it.
			newest = newest == null ? ((BitmapDrawable) picture.getDrawable()).getBitmap() : newest;
		}
		assertNotNull(newest);
		assertSame(newest, ((BitmapDrawable) picture.getDrawable()).getBitmap());
		return row;
	}

	@Test
	public void homeShowsBannersHeadlinesBuildingsAndUpdateAndOpensEach() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity home = controller.get();
		home.findViewById(R.id.fbsf).performClick(); // a headline tapped before the headlines have come opens nothing
		assertNull(shadowOf(home).getNextStartedActivity());
		// The rest of the lifecycle runs only after the early tap, so that tap meets a screen with
		// no headlines.
		controller.start().postCreate(null).resume().visible().topActivityResumed(true);
		ListView list = home.findViewById(R.id.lv_news);
		ViewPager pager = home.findViewById(R.id.vp);
		TextView first = home.findViewById(R.id.pf), last = home.findViewById(R.id.fbz);
		// Waits for all four parts together: 12 buildings, three banner pages with at least one
		// child built, the last headline's text and the update dialog.
		Backend.await(() -> list.getCount() == 12 && pager.getChildCount() > 0 && pager.getAdapter().getCount() == 3
				&& last.length() > 0 && dialog("检查更新") != null);

		// data.json has version 1.1, the manifest 1.0: the dialog lists the changes and links the download
		AlertDialog update = dialog("检查更新");
		assertEquals("1.新增地图找房\n2.修复已知问题\n", shadowOf(update).getMessage().toString());
		// The positive button starts a view intent whose data string is the download link; idling
		// lets the click's posted work run first.
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.download.example/static/app/client.apk",
				shadowOf(home).getNextStartedActivity().getDataString());

		// the banner pages download the backend's picture (32x24) from the link its answer gives
		ImageView banner = (ImageView) pager.getChildAt(0);
		Backend.await(() -> banner.getDrawable() != null);
		Bitmap picture = ((BitmapDrawable) banner.getDrawable()).getBitmap();
		// Formats the size as width x height, so a missing bitmap shows as null in the failure
		// message instead of throwing.
		assertEquals("32x24", picture == null ? null : picture.getWidth() + "x" + picture.getHeight());

		String[] news = { "1", "2", "6" }; // the banners' news ids; page n lies at n page widths
		// Child order need not match page order, so each child's page comes from its left edge: a
		// child at left 2 × width is page 2, whose news id is "6".
		for (int i = 0; i < pager.getChildCount(); i++) {
			pager.getChildAt(i).performClick();
			assertEquals("http://www.realty.example/api/api_news.php?id=" + news[pager.getChildAt(i).getLeft() / pager.getWidth()],
					next(home, News_web.class).getStringExtra("link_coll"));
		}

		assertEquals("十堰楼市五月成交回暖", first.getText().toString());
		assertEquals("首次购房导购指南", last.getText().toString());
		home.findViewById(R.id.mpf).performClick();
		assertEquals("1", next(home, House_newdetails_news_Activity.class).getStringExtra("aid"));
		home.findViewById(R.id.fbsf).performClick();
		assertEquals("19", next(home, House_newdetails_news_Activity.class).getStringExtra("aid"));

		// Position 2 is the third building, whose details carry hid 152 and its phone number.
		list.performItemClick(null, 2, 0);
		Intent details = next(home, Sylp_details_Activity.class);
		assertEquals("152", details.getStringExtra("hid"));
		assertEquals("0719-8100152", details.getStringExtra("tel"));
		View row = reused(list, 0, 1, R.id.sy_tp); // a row view reused for the next building shows that building
		assertEquals("车城名苑", ((TextView) row.findViewById(R.id.lp_name)).getText().toString());

		// Paired by index with screens below; xinfang and tv_ck both open NewHouseActivity.
		int[] buttons = { R.id.sousuo, R.id.xinfang, R.id.tv_ck, R.id.ershoufang, R.id.zufang, R.id.kanfangtuan,
				R.id.youhuidazhe, R.id.dujiabaodao, R.id.chengjiaoshuju, R.id.fangdaijisuan };
		Class<?>[] screens = { Sousuo_Activity.class, NewHouseActivity.class, NewHouseActivity.class,
				Ershoufang_Activity.class, Zufang_Activity.class, Kanhouse_activity.class, Everything_Activity.class,
				Exclusive_Activity.class, Transaction_Activity.class, CalculateActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			next(home, screens[i]);
		}

		// The exit dialog's negative button keeps the screen open; a second back press and its
		// positive button finish it.
		home.onBackPressed();
		AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出十堰买房吗?", shadowOf(back).getMessage().toString());
		back.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		controller.pause().stop().destroy(); // onStop ends the banner's auto-scroll
	}

	/**
	 * Data rows only: with one header, one footer and a count of 14, this gives 12.
	 */
	static int rows(ListView l) {
		return l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/**
	 * Builds a fully set up search screen, types the keyword and taps the search button; it
	 * returns without waiting, so callers await the rows themselves.
	 */
	private static Sousuo_Activity search(String keyword) {
		Sousuo_Activity s = Robolectric.buildActivity(Sousuo_Activity.class).setup().get();
		((EditText) s.findViewById(R.id.srnr)).setText(keyword);
		s.findViewById(R.id.imageView1).performClick();
		return s;
	}

	@Test
	public void searchListsMatchingBuildingsAndOpensTheTappedOne() {
		Sousuo_Activity s = search("郧阳");
		XListView list = s.findViewById(R.id.soufangjieguo);
		Backend.await(() -> rows(list) == 2);
		list.performItemClick(null, 2, 0); // row 0 is the pull-to-refresh header
		Intent details = next(s, House_newDetails_Activity.class);
		assertEquals("197", details.getStringExtra("id"));
		assertEquals("0719-8100197", details.getStringExtra("tel"));
		reused(list, 1, 2, R.id.newHouseBusiness_img); // row 0 is the header
	}

	/** 12 buildings, 10 a page: refresh restarts at page 1, load more goes on from there, a new search too. */
	@Test
	public void searchPagingRefreshAndNewSearchStartAtPageOne() {
		// An empty keyword matches all 12 buildings, of which the first page holds 10.
		Sousuo_Activity s = search("");
		XListView list = s.findViewById(R.id.soufangjieguo);
		Backend.await(() -> rows(list) == 10);
		list.startLoadMore();
		Backend.await(() -> rows(list) == 12);
		list.startLoadMore(); // page 3: empty, nothing added
		// A refresh replaces the list with page 1 again, so the count drops back to 10 and a
		// second load more again reaches 12.
		list.startRefresh();
		Backend.await(() -> rows(list) == 10);
		list.startLoadMore();
		Backend.await(() -> rows(list) == 12);
		((EditText) s.findViewById(R.id.srnr)).setText("郧阳");
		s.findViewById(R.id.imageView1).performClick();
		Backend.await(() -> rows(list) == 2);
	}
}
