/*
 * Tests the Baidu map screen by reading its markers' titles. Area markers are titled with an area
 * id, and building markers with "name;id;phone". CITY is the exact, ordered title list of the city
 * layer. pinchTo imitates a pinch: it sets the zoom on the map, then sends a move event so the
 * screen's touch handling reacts to the new zoom. The tests check which layer each zoom leads to,
 * that an area's buildings open details with their id, phone and name, and that destroying the
 * screen while it loads leaves no dialog showing.
 */
package com.fenvanor.shiyanbuilding;

import static com.fenvanor.shiyanbuilding.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fenberia.map.MapMainActivity;
import com.fenberia.map.StaticClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map (MapMainActivity with MapBD): area markers, an area's buildings, zoom switching layers. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	/**
	 * Compared with equals, so the order of the markers matters as well as their titles.
	 */
	private static final List<String> CITY = Arrays.asList("1", "2", "3", "4", "74", "6", "5", "7", "8", "9", "10", "11", "99");

	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	private static List<String> titles(BaiduMap map) {
		List<String> t = new ArrayList<>();
		for (Marker m : map.getMarkers()) {
			t.add(m.getTitle());
		}
		return t;
	}

	private static Marker marker(BaiduMap map, String title) {
		// An absent title gives indexOf -1, and get(-1) throws, which fails the test at once.
		return map.getMarkers().get(titles(map).indexOf(title));
	}

	/** A pinch: the renderer sets the zoom, within the map's band, then the move reaches the map's touch listener. */
	private static void pinchTo(MapView view, float zoom) {
		// Capped at the current layer's maximum, so on the city layer (max 13) a request for 14.5
		// becomes 13.
		zoom = Math.min(zoom, view.getMap().getMaxZoomLevel());
		view.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
		// A single move at (100, 100) with zero times and no meta state; it only has to reach the
		// map's touch listener.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
	}

	@Test
	public void areaMarkerShowsItsBuildingsWhichOpenDetails() {
		MapMainActivity screen = Robolectric.buildActivity(MapMainActivity.class).setup().get();
		BaiduMap map = ((MapView) screen.findViewById(R.id.bd_map_view)).getMap();
		// Waits for both the city markers and the toast that reports the 12 buildings found.
		Backend.await(() -> titles(map).equals(CITY) && ShadowToast.showedToast("共查找到了 12 个楼盘"));

		// Area "2" is 茅箭区: its three buildings replace the area markers, and the map centers on
		// that area at zoom 15.5.
		assertTrue(map.performMarkerClick(marker(map, "2")));
		Backend.await(() -> ShadowToast.showedToast("茅箭区共查找到  3 个楼盘"));
		assertEquals(Arrays.asList("茅箭新城;154;0719-8100154", "人民广场中心;161;0719-8100161", "北京路壹号;166;0719-8100166"),
				titles(map));
		assertEquals(StaticClass.areaCenter2, map.getMapStatus().target);
		assertEquals(15.5f, map.getMapStatus().zoom, 0f);

		// The tapped building's title is split into its id, phone and name extras.
		map.performMarkerClick(marker(map, "北京路壹号;166;0719-8100166"));
		Intent details = next(screen, House_newDetails_Activity.class);
		assertEquals("166", details.getStringExtra("id"));
		assertEquals("0719-8100166", details.getStringExtra("tel"));
		assertEquals("北京路壹号", details.getStringExtra("title"));
	}

	/** City layer (max 13) → zoom 13 → every building; area layer (max 18) ≤ 14 and all-buildings layer (max 19) ≤ 12 → city. */
	@Test
	public void zoomSwitchesLayers() {
		MapMainActivity screen = Robolectric.buildActivity(MapMainActivity.class).setup().get();
		MapView view = screen.findViewById(R.id.bd_map_view);
		BaiduMap map = view.getMap();
		Backend.await(() -> titles(map).equals(CITY));
		// Below 13, the city layer stays.
		pinchTo(view, 12.5f); // still the city
		assertEquals(CITY, titles(map));

		// Area 6 has two buildings; zoom 14.5 keeps them, while 14 or lower returns to the city
		// layer at zoom 12.
		map.performMarkerClick(marker(map, "6"));
		Backend.await(() -> map.getMarkers().size() == 2);
		pinchTo(view, 14.5f); // still the area
		assertEquals(2, map.getMarkers().size());
		pinchTo(view, 14f);
		assertEquals(CITY, titles(map));
		assertEquals(12f, map.getMapStatus().zoom, 0f);

		// From the city layer, zoom 13 loads all 12 buildings, raises the maximum zoom to 19 and
		// moves to 15.5.
		pinchTo(view, 13f);
		String building = "北京路壹号;166;0719-8100166";
		Backend.await(() -> map.getMarkers().size() == 12 && titles(map).contains(building));
		assertEquals(19f, map.getMaxZoomLevel(), 0f);
		assertEquals(15.5f, map.getMapStatus().zoom, 0f);
		pinchTo(view, 12.5f); // still every building
		assertTrue(titles(map).contains(building));
		// Zoom 12 or lower leaves the all-buildings layer for the city layer.
		pinchTo(view, 12f);
		assertEquals(CITY, titles(map));

		map.performMarkerClick(marker(map, "99")); // the city marker: the overview, from which zoom 13 still switches
		pinchTo(view, 13f);
		Backend.await(() -> titles(map).contains(building));
	}

	@Test
	public void leavingWhileLoadingClosesTheDialog() {
		// Destroys the screen while its first load runs; the loading dialog must be closed, yet
		// the answer still arrives and toasts.
		Robolectric.buildActivity(MapMainActivity.class).create().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Backend.await(() -> ShadowToast.showedToast("共查找到了 12 个楼盘"));
	}
}
