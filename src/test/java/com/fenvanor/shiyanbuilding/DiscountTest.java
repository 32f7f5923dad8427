/*
 * Robolectric tests for the discount list and its details page, fed by the backend started once
 * per class. The static helpers rows() and awaitRows() are shared with the other list tests.
 * awaitRows waits for a row count with the progress dialog closed, then hooks that dialog's
 * dismiss listener to count later answers. Sharing is checked by installing the two target apps in
 * the shadow package manager, or by leaving them out.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import me.maxwin.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The discounts list (Everything_Activity) and its details page with sharing. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	/**
	 * XListView counts its header and footer views, so both are subtracted to get the data rows.
	 */
	static int rows(XListView lv) {
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** Waits for n rows and the progress dialog to close; counts the answers after (each closes it once). */
	static AtomicInteger awaitRows(XListView lv, int n) {
		// A dialog must have been shown before this is called: getLatestDialog is used without a
		// null check, both here and on the next lines.
		Backend.await(() -> rows(lv) == n && !ShadowDialog.getLatestDialog().isShowing());
		AtomicInteger answers = new AtomicInteger();
		ShadowDialog.getLatestDialog().setOnDismissListener(d -> answers.incrementAndGet());
		return answers;
	}

	private static String title(XListView lv, int row) {
		// row + 1 skips the header view at position 0.
		return ((TextView) lv.getAdapter().getView(row + 1, null, lv).findViewById(R.id.tv_info_name)).getText().toString();
	}

	@Test
	public void rowOpensDetailsThatShareToMomentsAndWeibo() {
		// opened as MainActivity opens it; data.json has 4 discounts, one page
		Activity list = Robolectric.buildActivity(Everything_Activity.class).setup().get();
		XListView lv = list.findViewById(R.id.youhui_news);
		awaitRows(lv, 4);
		assertEquals("汉江华府认筹享95折", title(lv, 0));
		shadowOf(lv).performItemClick(1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(Youhui_xiangqing.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("id"));

		// Only these installed packages let the share options start an intent; each test starts
		// with a fresh application, so the next test does not see them.
		for (String pkg : new String[] {"com.tencent.mm", "com.sina.weibo"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		Activity details = Robolectric.buildActivity(Youhui_xiangqing.class, open).setup().get();
		String link = "api_news.php?id=101";
		// Only the path is compared, so the host taken from ShiYanApi does not matter.
		assertTrue(shadowOf((WebView) details.findViewById(R.id.wv)).getLastLoadedUrl().endsWith(link));
		for (int item = 0; item < 2; item++) {
			details.findViewById(R.id.btn_fx).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertArrayEquals(new CharSequence[] {"微信朋友圈", "新浪微博"}, shadowOf(dialog).getItems());
			shadowOf(dialog).clickOnItem(item);
			Intent share = shadowOf(details).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, share.getAction());
			// The share intent is aimed at the chosen app's package, in the same order as the
			// dialog items.
			assertEquals(item == 0 ? "com.tencent.mm" : "com.sina.weibo", share.getPackage());
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
		}
	}

	@Test
	public void withoutTheAppsSharingShowsTheNotInstalledMessages() {
		Activity details = Robolectric.buildActivity(Youhui_xiangqing.class,
				new Intent(RuntimeEnvironment.getApplication(), Youhui_xiangqing.class).putExtra("id", "101")).setup().get();
		String[] messages = {"未安装微信或版本不对", "未安装微博客户端"};
		for (int item = 0; item < 2; item++) {
			details.findViewById(R.id.btn_fx).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			// Without the apps installed, neither item starts anything; each shows its own toast
			// instead.
			assertNull(shadowOf(details).getNextStartedActivity());
			assertEquals(messages[item], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void weiboAnswerInTheIntentShowsItsToast() {
		String[] toasts = {"分享成功", "取消分享", "分享失败"};
		// errCode 0, 1 and 2 in the starting intent map to the success, cancel and failure toasts
		// shown while the page opens.
		for (int code = 0; code < 3; code++) {
			Robolectric.buildActivity(Youhui_xiangqing.class, new Intent(RuntimeEnvironment.getApplication(),
					Youhui_xiangqing.class).putExtra("id", "101").putExtra("errCode", code)).setup();
			assertEquals(toasts[code], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void loadMorePastTheLastPageKeepsTheRowsAndRefreshReplacesThem() {
		XListView lv = Robolectric.buildActivity(Everything_Activity.class).setup().get().findViewById(R.id.youhui_news);
		AtomicInteger answered = awaitRows(lv, 4);
		lv.startLoadMore();
		Backend.await(() -> answered.get() == 1);
		// A load-more past the single page leaves the 4 rows as they were.
		assertEquals(4, rows(lv));
		lv.startRefresh();
		Backend.await(() -> answered.get() == 2);
		// A refresh replaces the rows rather than appending them: the count stays 4 and the first
		// title is unchanged.
		assertEquals(4, rows(lv));
		assertEquals("汉江华府认筹享95折", title(lv, 0));
		// Neither answer showed a toast.
		assertNull(ShadowToast.getLatestToast());
		HomeTest.reused(lv, 1, 2, R.id.iv_image); // row 0 is the header
	}
}
