package com.fenvanor.shiyanbuilding;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvanor.shiyanbuilding.api.ShiYanApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 (second-hand) and 9 (rentals): lists, filters, search, load more, details, dialling. */
@RunWith(RobolectricTestRunner.class)
public class ErshoufangZufangTest {
	private static final String MORE = "点击加载更多";

	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	/** Starts a list screen as MainActivity does and waits for its first page. */
	private static <T extends Activity> T open(Class<T> c) {
		T a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
		settle(a);
		return a;
	}

	/** Waits until the screen's answer is in: footer back to "load more", loading dialog closed. */
	private static void settle(Activity a) {
		View footer = a instanceof Zufang_Activity ? ((Zufang_Activity) a).mFView : ((Ershoufang_Activity) a).mFView;
		Backend.await(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return footer.getVisibility() == View.VISIBLE && (d == null || !d.isShowing())
					&& MORE.contentEquals(((TextView) footer.findViewById(R.id.head_tipsTextView)).getText());
		});
	}

	/** Clicks a control and waits for the list it reloads. */
	private static void click(Activity a, View v) {
		v.performClick();
		settle(a);
	}

	/** Opens a filter's selection dialog, chooses row `index` and waits for the new list. */
	private static void choose(Activity a, int layout, int index) {
		a.findViewById(layout).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		settle(a);
	}

	/** The titles the list rows show. */
	private static List<String> rows(Activity a) {
		ListView l = a.findViewById(R.id.listView_newHouse);
		ListAdapter ad = l.getAdapter();
		int nameId = a instanceof Zufang_Activity ? R.id.newHousezf_Name : R.id.newHouseer_Name;
		List<String> out = new ArrayList<>();
		for (int i = l.getHeaderViewsCount(); i < ad.getCount() - l.getFooterViewsCount(); i++) {
			out.add(((TextView) ad.getView(i, null, l).findViewById(nameId)).getText().toString());
		}
		return out;
	}

	/** Second-hand and rental path: first page, load more, past the last page, a row → details → dial. */
	private static void listToDial(Activity a, View footer, int total, String title, String contact, String tel,
			Class<?> details, String url) {
		assertEquals(10, rows(a).size());
		click(a, footer);
		assertEquals(total, rows(a).size());
		ShadowToast.reset();
		click(a, footer);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(total, rows(a).size());

		ListView l = a.findViewById(R.id.listView_newHouse);
		assertEquals(title, rows(a).get(1));
		shadowOf(l).performItemClick(2);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(details.getName(), next.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Activity d = Robolectric.buildActivity((Class<Activity>) details, next).setup().get();
		assertEquals(contact, ((TextView) d.findViewById(R.id.house_name)).getText().toString());
		TextView telView = d.findViewById(R.id.tel_newHouseDetails);
		assertEquals(tel, telView.getText().toString());
		assertEquals(url, shadowOf((WebView) d.findViewById(R.id.wv)).getLastLoadedUrl());
		telView.performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + tel, dial.getDataString());
	}

	@Test
	public void ershoufangListLoadsMoreAndOpensDetailsThatDial() {
		Ershoufang_Activity a = open(Ershoufang_Activity.class);
		listToDial(a, a.mFView, 14, "汉江华府三室", "李女士", "13907190002", ErshoufangDetails_Activity.class,
				"http://www.house-info.example/api/esf_cs_detail.php?id=1002");
	}

	@Test
	public void zufangListLoadsMoreAndOpensDetailsThatDial() {
		Zufang_Activity a = open(Zufang_Activity.class);
		listToDial(a, a.mFView, 13, "东风花园两室出租", "李女士", "13807190002", ZufangDetails_Activity.class,
				"http://www.house.example/api/api_chuzu.php?id=2002");
	}

	@Test
	public void ershoufangFiltersStackAndRestartFromPageOne() {
		Ershoufang_Activity a = open(Ershoufang_Activity.class);
		click(a, a.mFView); // on page 2: a filter goes back to page 1
		choose(a, R.id.layout_areaHouseBusiness, 1);
		assertEquals("张湾区", ((TextView) a.findViewById(R.id.area_HouseBusiness)).getText().toString());
		assertEquals(asList("车城路精装两室", "汉江华府三室", "东风花园四室"), rows(a));
		choose(a, R.id.layout_priceHouseBusiness, 4); // 40-50万
		assertEquals(asList("东风花园四室"), rows(a));
		choose(a, R.id.layout_areaHouseBusiness, 0); // 不限 drops d
		assertEquals(asList("人民路学区房", "东风花园四室"), rows(a));
		choose(a, R.id.layout_sortHouseBusiness, 3); // 三室
		assertEquals(asList("人民路学区房"), rows(a));
		choose(a, R.id.layout_priceHouseBusiness, 0);
		choose(a, R.id.layout_sortHouseBusiness, 6); // 五室以上: more than five
		assertEquals(asList("湖畔独栋别墅"), rows(a));
		choose(a, R.id.layout_sortHouseBusiness, 0);
		choose(a, R.id.layout_typeHouseBusiness, 5); // 厂房
		assertEquals(asList("郧西厂房出售"), rows(a));
	}

	@Test
	public void zufangFiltersAndSearchStack() {
		Zufang_Activity a = open(Zufang_Activity.class);
		View go = a.findViewById(R.id.common_right_list);
		a.mAutoCompleteTextView.setText("  ");
		go.performClick();
		assertEquals("请输入查询楼盘", ShadowToast.getTextOfLatestToast());
		assertEquals(10, rows(a).size());

		click(a, a.mFView); // on page 2: a filter goes back to page 1
		choose(a, R.id.layout_areaHouseBusiness, 2); // 茅箭区
		assertEquals(asList("人民路三室出租", "写字楼隔间出租"), rows(a));
		choose(a, R.id.layout_typeHouseBusiness, 4); // 写字楼
		assertEquals(asList("写字楼隔间出租"), rows(a));
		choose(a, R.id.layout_typeHouseBusiness, 0);
		choose(a, R.id.layout_areaHouseBusiness, 0);
		choose(a, R.id.layout_priceHouseBusiness, 1); // 500元以下
		assertEquals(asList("车城路单间出租"), rows(a));
		choose(a, R.id.layout_priceHouseBusiness, 0);
		choose(a, R.id.layout_sortHouseBusiness, 6); // 五室以上: more than five
		assertEquals(asList("六室合租大房"), rows(a));
		choose(a, R.id.layout_sortHouseBusiness, 0);

		click(a, a.mFView);
		a.mAutoCompleteTextView.setText("两室");
		click(a, go); // a search starts from page 1
		assertEquals(asList("东风花园两室出租", "丹江口江景两室", "郧西两室出租"), rows(a));
		choose(a, R.id.layout_areaHouseBusiness, 1); // the search stays with a filter
		assertEquals(asList("东风花园两室出租"), rows(a));
	}

	/** An answer that is no JSON (the backend's image path): the busy toast, no rows, the footer stays. */
	@Test
	public void answerThatDoesNotParseShowsBusyToast() {
		String es = ShiYanApi.URLes, zf = ShiYanApi.URLzf;
		ShiYanApi.URLes = ShiYanApi.URLzf = "http://www.realty.example/img/list.png";
		try {
			for (Class<? extends Activity> c : asList(Ershoufang_Activity.class, Zufang_Activity.class)) {
				ShadowToast.reset();
				Activity a = open(c);
				assertEquals("服务器忙，请稍后再试!", ShadowToast.getTextOfLatestToast());
				assertEquals(0, rows(a).size());
			}
		} finally {
			ShiYanApi.URLes = es;
			ShiYanApi.URLzf = zf;
		}
	}

	/** What a tap on the number does: the number dialled, or the toast shown. */
	private static String tap(Class<? extends Activity> c, String tel) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("id", "1").putExtra("tel", tel)
				.putExtra("contacts", "王先生");
		Activity d = Robolectric.buildActivity(c, i).setup().get();
		ShadowToast.reset();
		d.findViewById(R.id.tel_newHouseDetails).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		return dial != null ? dial.getDataString() : ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void detailsDialRules() {
		for (Class<? extends Activity> c : asList(ErshoufangDetails_Activity.class, ZufangDetails_Activity.class)) {
			assertEquals("tel:0719-8888888", tap(c, "0719-8888888/8888999")); // the first of two
			assertEquals("tel:4008123456", tap(c, "4008123456转123")); // without the extension
			assertEquals("tel:8888888", tap(c, "8888888/8888999"));
			assertEquals("tel:8888888", tap(c, "8888888转8")); // shorter than a 400 number with its extension
			assertEquals("返回电话不对", tap(c, "0719－8888888"));
			assertEquals("对不起不能拨打电话", tap(c, "暂无资料"));
		}
		assertEquals("对不起不能拨打电话", tap(ErshoufangDetails_Activity.class, null));
	}
}
