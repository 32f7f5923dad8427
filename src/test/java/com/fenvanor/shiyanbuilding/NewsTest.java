/*
 * Tests the exclusive-report tabs and the pages that show single news items. Robolectric starts no
 * activity embedded in a tab, so each tab's intent is read from the TabHost and its activity is
 * built on its own. The test checks each tab's first title and row count. It then pages through
 * the first tab's list and opens one item. rows and title read the adapter directly, and url reads
 * what a page's WebView last loaded. The second test checks that the headline and banner pages
 * load their link and close from their back button.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.maxwin.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The exclusive reports (Exclusive_Activity, Activity1..6), and the headline and banner pages. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	/**
	 * Data rows only, taken from the adapter so the header and footer views are subtracted.
	 */
	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The title row i (from 1, below the header) shows. */
	private static String title(ListView list, int i) {
		// Builds the row view for adapter position i; position 0 is the header, so 1 is the first
		// title.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_info_name)).getText().toString();
	}

	private static String url(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl();
	}

	@Test
	public void sixTabsOfNewsListsPagingAndTheNewsPage() {
		Exclusive_Activity exclusive = Robolectric.buildActivity(Exclusive_Activity.class).setup().get();
		TabHost host = exclusive.getTabHost();
		List<String> labels = new ArrayList<>();
		// Keeps the first tab_label found under each of the host's direct children and skips
		// children without one.
		for (int i = 0; i < host.getChildCount(); i++) {
			TextView label = host.getChildAt(i).findViewById(R.id.tab_label);
			if (label != null) {
				labels.add(label.getText().toString());
			}
		}
		assertEquals(Arrays.asList("独家报道", "房情局", "楼盘评测", "户型推荐", "楼盘导购", "商铺动态"), labels);
		List<Class<? extends Activity>> screens = Arrays.asList(
				Activity1.class, Activity2.class, Activity3.class, Activity4.class, Activity5.class, Activity6.class);
		String[] first = {"十堰楼市五月成交回暖", "五月房情：成交量价齐升", "汉江华府实地评测", "三室两厅户型推荐", "首次购房导购指南", "北京路商铺动态"};
		Activity news = null;
		for (int tab = 0; tab < 6; tab++) {
			// Robolectric starts no embedded activity: start each with its tab's intent.
			Intent intent = shadowOf(shadowOf(host).getSpecByTag("act" + (tab + 1))).getContentAsIntent();
			assertEquals(screens.get(tab).getName(), intent.getComponent().getClassName());
			Activity a = Robolectric.buildActivity(screens.get(tab), intent).setup().get();
			ListView list = a.findViewById(R.id.lv_news);
			Backend.await(() -> rows(list) > 0);
			assertEquals(first[tab], title(list, 1));
			// The first tab's source has 12 rows, so its first page shows 10; each other tab has
			// 2.
			assertEquals(tab == 0 ? 10 : 2, rows(list));
			// Keeps the first tab's activity for the paging checks below.
			news = tab == 0 ? a : news;
		}

		// rootid 1 has 12 rows: two pages, then no more; a refresh starts again from page 1.
		XListView list = news.findViewById(R.id.lv_news);
		list.startLoadMore();
		Backend.await(() -> rows(list) == 12);
		assertEquals("购房补贴政策解读", title(list, 12));
		// Counts the toasts first, so the await waits for a new one rather than an older one.
		int toasts = ShadowToast.shownToastCount();
		list.startLoadMore();
		Backend.await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(12, rows(list));
		list.startRefresh();
		Backend.await(() -> rows(list) == 10);
		assertEquals(first[0], title(list, 1));

		// Position 3, counting the header at 0, is the third report, whose id is "3".
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		Intent next = shadowOf(news).getNextStartedActivity();
		assertEquals(Main_detailed_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", next.getStringExtra("id"));
		Activity page = Robolectric.buildActivity(Main_detailed_Activity.class, next).setup().get();
		assertEquals("http://news.example/api/api_news.php?id=3", url(page));
	}

	@Test
	public void headlineAndBannerPagesLoadTheirUrlAndBackFinishes() {
		Intent headline = new Intent(RuntimeEnvironment.getApplication(), House_newdetails_news_Activity.class).putExtra("aid", "13");
		Activity h = Robolectric.buildActivity(House_newdetails_news_Activity.class, headline).setup().get();
		// The aid extra, here 13, is the id in the loaded URL.
		assertEquals("http://www.app.example/api/api_news.php?id=13", url(h));
		h.findViewById(R.id.zixun_back).performClick();
		assertTrue(h.isFinishing());

		String link = "http://www.realty.example/api/api_news.php?id=1";
		Intent banner = new Intent(RuntimeEnvironment.getApplication(), News_web.class).putExtra("link_coll", link);
		Activity w = Robolectric.buildActivity(News_web.class, banner).setup().get();
		assertEquals(link, url(w));
		w.findViewById(R.id.zixun_back).performClick();
		assertTrue(w.isFinishing());
		// Without a link extra, the page loads nothing and its last URL stays null.
		assertNull(url(Robolectric.buildActivity(News_web.class).setup().get()));
	}
}
