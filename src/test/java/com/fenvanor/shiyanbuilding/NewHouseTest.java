/*
 * Tests the new-house list with its four filter dialogs, its search box and its "load more"
 * footer. Before each test, open builds a fresh screen and waits until the footer view is visible,
 * by which time the first page is in. The list has a header at position 0, so titles reads the
 * data items from position 1. choose opens a filter, checks the label at the given index and taps
 * it, then waits until the footer is back, which marks the reload done. Filters and the search box
 * build on each other: a new choice replaces that filter's earlier choice but keeps the others.
 */
package com.fenvanor.shiyanbuilding;

import static com.fenvanor.shiyanbuilding.HomeTest.next;
import static com.fenvanor.shiyanbuilding.HomeTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberia.map.MapMainActivity;
import com.fenvanor.shiyanbuilding.house.NewHouseActivity;
import com.fenvanor.shiyanbuilding.house.data.NewHouseBusinessData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** New houses (house.NewHouseActivity), its four filters, search box and "load more" footer. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {
	private NewHouseActivity screen;
	private ListView list;

	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	@Before
	public void open() {
		screen = Robolectric.buildActivity(NewHouseActivity.class).setup().get();
		list = screen.findViewById(R.id.listView_newHouse);
		// The first page has come once the footer, the adapter's last view, is visible.
		Backend.await(() -> footer().getVisibility() == View.VISIBLE);
	}

	private View footer() {
		ListAdapter a = list.getAdapter();
		// Relies on the footer being the adapter's last position; the test that loads more also
		// relies on each call giving the same view.
		return a.getView(a.getCount() - 1, null, list);
	}

	private List<String> titles() {
		List<String> t = new ArrayList<>();
		for (int i = 0; i < rows(list); i++) {
			// Skips the header: data row i sits at list position i + 1.
			t.add(((NewHouseBusinessData) list.getItemAtPosition(i + 1)).getName_NewHouseBusiness());
		}
		return t;
	}

	/** Opens a filter's dialog, picks a line of its option file, waits for the list (the footer comes back). */
	private List<String> choose(int layout, String label, int index) {
		screen.findViewById(layout).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(label, dialog.getItems()[index].toString());
		dialog.clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
		// The reload is done once the footer is back, after which the titles are read.
		Backend.await(() -> list.getFooterViewsCount() == 1);
		return titles();
	}

	@Test
	public void listOpensBuildingMapAndSearchAndTheSearchBoxFilters() {
		// The first page holds 10 of the 12 buildings.
		assertEquals(10, rows(list));
		list.performItemClick(null, 2, 0); // position 0 is RefreshListView's header
		Intent details = next(screen, House_newDetails_Activity.class);
		assertEquals("145", details.getStringExtra("id"));
		assertEquals("0719-8100145", details.getStringExtra("tel"));
		assertEquals("车城名苑", details.getStringExtra("title"));

		screen.findViewById(R.id.map_).performClick();
		next(screen, MapMainActivity.class);
		screen.findViewById(R.id.sousuofdj).performClick();
		next(screen, Sousuo_Activity.class);

		EditText box = screen.findViewById(R.id.common_autoCompleteTx);
		// A blank-only text is refused with a toast, and the list keeps its 10 rows.
		box.setText("  ");
		screen.findViewById(R.id.common_right_list).performClick();
		assertEquals("请输入查询楼盘", ShadowToast.getTextOfLatestToast());
		assertEquals(10, rows(list));
		box.setText("郧阳");
		screen.findViewById(R.id.common_right_list).performClick();
		Backend.await(() -> rows(list) > 0);
		assertEquals(Arrays.asList("郧阳新天地", "郧阳滨河湾"), titles());
		// the search stays with the filters: 郧阳 in 张湾区 has nothing
		assertEquals(Arrays.asList(), choose(R.id.layout_areaHouseBusiness, "张湾区", 1));
		assertEquals("张湾区", ((TextView) screen.findViewById(R.id.area_HouseBusiness)).getText().toString());
	}

	/** d = index; t = index + 3; v = l3000, "a-b", g8000; u = index, g5 for 五室以上; 不限 sends none. */
	@Test
	public void filtersBecomeRequestParameters() {
		// Filters narrow one another: 茅箭区 gives 3 buildings, 8000元以上 leaves 2 and 商铺 leaves 1,
		// while 写字楼 replaces 商铺 rather than adding to it.
		assertEquals(Arrays.asList("茅箭新城", "人民广场中心", "北京路壹号"), choose(R.id.layout_areaHouseBusiness, "茅箭区", 2));
		assertEquals(Arrays.asList("人民广场中心", "北京路壹号"), choose(R.id.layout_priceHouseBusiness, "8000元以上", 7));
		assertEquals(Arrays.asList("北京路壹号"), choose(R.id.layout_typeHouseBusiness, "商铺", 3));
		assertEquals(Arrays.asList("人民广场中心"), choose(R.id.layout_typeHouseBusiness, "写字楼", 4));
		// Resetting the area to 不限 drops it, so price 8000元以上 alone gives 2 once the type is 不限
		// too.
		choose(R.id.layout_areaHouseBusiness, "不限", 0);
		assertEquals(Arrays.asList("人民广场中心", "北京路壹号"), choose(R.id.layout_typeHouseBusiness, "不限", 0));
		// A price choice replaces the previous price: 6000-7000元 gives one building, 7000-8000元
		// two.
		assertEquals(Arrays.asList("茅箭新城"), choose(R.id.layout_priceHouseBusiness, "6000-7000元", 5));
		assertEquals(Arrays.asList("白浪湖畔", "武当山水苑"), choose(R.id.layout_priceHouseBusiness, "7000-8000元", 6));
		// 五室以上 is option 6 and keeps only 白浪湖畔; 五室 widens back to two.
		assertEquals(Arrays.asList("白浪湖畔"), choose(R.id.layout_sortHouseBusiness, "五室以上", 6));
		assertEquals(Arrays.asList("白浪湖畔", "武当山水苑"), choose(R.id.layout_sortHouseBusiness, "五室", 5));
		choose(R.id.layout_sortHouseBusiness, "不限", 0);
		// With area, type and room count all at 不限, only the price filter applies.
		assertEquals(Arrays.asList("郧阳新天地"), choose(R.id.layout_priceHouseBusiness, "3000元以下", 1));
		assertEquals("3000元以下", ((TextView) screen.findViewById(R.id.price_HouseBusiness)).getText().toString());
	}

	@Test
	public void footerLoadsTheNextPageAndPastTheLastSaysNoMore() {
		// Read once before the click; the later checks read this same TextView, which only works
		// because footer() returns the same footer each time.
		TextView more = footer().findViewById(R.id.head_tipsTextView);
		footer().performClick();
		// The loading text appears at once on the tap, before the answer arrives.
		assertEquals("亲，玩命加载中..", more.getText().toString());
		Backend.await(() -> more.getText().toString().equals("点击加载更多"));
		assertEquals(12, rows(list));
		assertEquals("滨江壹号院", titles().get(11));
		// There is no third page: a toast says so, the footer text is reset and the list keeps 12
		// rows.
		footer().performClick();
		Backend.await(() -> more.getText().toString().equals("点击加载更多"));
		assertTrue(ShadowToast.showedToast("没有更多数据"));
		assertEquals(12, rows(list));
	}
}
