// Stand-in for the Baidu map SDK (a renderer): the map model. Nothing is drawn; it keeps what it
// is given (status, zoom band, markers, the touch and marker listeners) so that callers run whole.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	/** A new map starts at zoom 12 with no centre. */
	private MapStatus status = new MapStatus(null, 12f);
	private float maxZoom = 19f;
	private float minZoom = 3f;
	private final List<Marker> markers = new ArrayList<Marker>();
	private OnMapTouchListener touchListener;
	private OnMarkerClickListener markerClickListener;

	/** A status built without target or zoom keeps the current one. The zoom is not clamped. */
	public void setMapStatus(MapStatusUpdate update) {
		MapStatus s = update.status;
		status = new MapStatus(s.target != null ? s.target : status.target,
				Float.isNaN(s.zoom) ? status.zoom : s.zoom);
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		maxZoom = max;
		minZoom = min;
	}

	public float getMaxZoomLevel() {
		return maxZoom;
	}

	public float getMinZoomLevel() {
		return minZoom;
	}

	public void clear() {
		markers.clear();
	}

	public Marker addOverlay(OverlayOptions options) {
		MarkerOptions mo = (MarkerOptions) options;
		Marker marker = new Marker(mo.title, mo.position, mo.icon);
		markers.add(marker);
		return marker;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		touchListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The markers on the map, oldest first (read only). */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(markers);
	}

	/**
	 * A tap on one of this map's markers: hands it to the marker listener and returns its answer;
	 * false when there is no listener or the marker is not on the map.
	 */
	public boolean performMarkerClick(Marker marker) {
		if (markerClickListener == null || !markers.contains(marker)) {
			return false;
		}
		return markerClickListener.onMarkerClick(marker);
	}

	void touch(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
	}
}
