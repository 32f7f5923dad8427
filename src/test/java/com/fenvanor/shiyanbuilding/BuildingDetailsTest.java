/*
 * Robolectric tests for the two building-details screens and the consultant list, all fed by the
 * test backend started once per class. details() builds an activity from name/value extras and
 * waits until the backend's answer fills the sale field. click() then reads the intent each button
 * starts, or null when a tap starts none. dial() uses that null to tell a refused number, shown as
 * a toast, from a dialed one. The consultant test counts progress-dialog dismissals through
 * DiscountTest.awaitRows to know when a load-more has been answered.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.maxwin.view.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Building details (House_newDetails_Activity, Sylp_details_Activity), and its consultants (Xlb). */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailsTest {
	/**
	 * The screens below load from the backend, so it must be running before any activity is built.
	 */
	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the details with the extras (name, value, ...) its callers send; waits for the building's answer. */
	private static Activity details(Class<? extends Activity> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		Activity a = Robolectric.buildActivity(screen, intent).setup().get();
		// A non-empty sale field is the sign that the answer arrived, since it is only filled from
		// it (the test expects 在售).
		Backend.await(() -> text(a, R.id.details_sale).length() > 0);
		return a;
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so each call yields the intent of
	 * this click only, or null if the click started nothing.
	 */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void detailsShowTheBuildingDialAndOpenConsultantsAndSignUp() {
		// From the new-house list, the map and the search: id, tel, title.
		Activity a = details(House_newDetails_Activity.class, "id", "61", "tel", "0719-8100061", "title", "汉江华府");
		assertEquals("汉江华府", text(a, R.id.details_title));
		assertEquals("在售", text(a, R.id.details_sale));
		assertEquals("5800元/㎡", text(a, R.id.details_price));
		assertEquals("张湾区人民路88号", text(a, R.id.details_address));
		assertEquals("十堰汉江置业有限公司", text(a, R.id.details_developers));
		assertEquals("2024-05-01", text(a, R.id.details_timeopen));
		Intent dial = click(a, R.id.tel_newHouseDetails);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0719-8100061", dial.getDataString());
		Intent xlb = click(a, R.id.btn_zygw);
		assertEquals(Xlb.class.getName(), xlb.getComponent().getClassName());
		assertEquals("61", xlb.getStringExtra("id"));
		assertEquals("汉江华府", xlb.getStringExtra("title"));
		Intent signUp = click(a, R.id.btn_kanfang);
		assertEquals(Kanhouse_activity.class.getName(), signUp.getComponent().getClassName());
		assertEquals("汉江华府", signUp.getStringExtra("lpname"));

		// From the home list and the deal lists: hid and tel; the title comes with the answer.
		Activity s = details(Sylp_details_Activity.class, "hid", "154", "tel", "0719-8100154");
		assertEquals("茅箭新城", text(s, R.id.details_title));
		assertEquals("6500元/㎡", text(s, R.id.details_price));
		assertEquals("茅箭新城", click(s, R.id.btn_zygw).getStringExtra("title"));
		assertEquals("茅箭新城", click(s, R.id.btn_kanfang).getStringExtra("lpname"));
	}

	/** The number as tapped: dialed (or refused with a toast) by Tools.dial, which ErshoufangDetails_Activity uses too. */
	private static String dial(String tel) {
		// With a null tel, the Sylp screen gets no tel extra, so the expected tel:0719-8100145 can
		// only come from the backend's answer for hid 145.
		Activity a = tel == null ? details(Sylp_details_Activity.class, "hid", "145")
				: details(House_newDetails_Activity.class, "id", "145", "tel", tel);
		Intent dial = click(a, R.id.tel_newHouseDetails);
		// A null intent means the tap was refused, so the latest toast is returned with a prefix
		// to keep the two outcomes apart.
		return dial != null ? dial.getDataString() : "toast " + ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void dialingRulesAndTheAnswersNumberWhenNonePassed() {
		assertEquals("tel:0719-8100145", dial(null));
		// Slash-separated numbers dial the first one, and a 400 number loses its 转 extension.
		assertEquals("tel:0719-8100145", dial("0719-8100145/8100146"));
		assertEquals("tel:4006668888", dial("4006668888转123"));
		assertEquals("tel:8100145", dial("8100145/8100146"));
		// A full-width dash gets a different refusal from a text holding no number at all.
		assertEquals("toast 返回电话不对", dial("0719－8100145"));
		assertEquals("toast 对不起不能拨打电话", dial("暂无资料"));
	}

	/**
	 * Only adapter positions between the header and footer views are data rows; each row view is
	 * built fresh with a null convertView.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_zy_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void consultantsOfTheBuilding() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Xlb.class).putExtra("id", "61").putExtra("title", "汉江华府");
		Activity x = Robolectric.buildActivity(Xlb.class, intent).setup().get();
		XListView list = x.findViewById(R.id.lv_news);
		Backend.await(() -> !names(list).isEmpty());
		assertEquals(Arrays.asList("张敏", "李强"), names(list));
		// Both consultants come on page 1, and the returned counter starts at zero so that it
		// counts only answers after this point.
		AtomicInteger answered = DiscountTest.awaitRows(list, 2);
		list.startLoadMore(); // both are on page 1: nothing more comes
		// Waiting for the single load-more answer before comparing makes sure an unchanged list
		// means nothing was appended, not that the answer had not yet come.
		Backend.await(() -> answered.get() == 1);
		assertEquals(Arrays.asList("张敏", "李强"), names(list));
	}
}
