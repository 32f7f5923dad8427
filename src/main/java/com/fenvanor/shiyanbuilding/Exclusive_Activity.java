/*
 * Hosts six tabs in a TabActivity, each launching its own activity under a text label, in the
 * order the AddTabPage methods are called. Every touch in the window goes through a
 * GestureDetector. A horizontal fling moves the index i one step within the range of tabs and
 * scrolls the HorizontalScrollView holding the tab strip by whole tab widths. The fling only
 * scrolls the strip and does not change the selected tab. The back image finishes the activity.
 */
package com.fenvanor.shiyanbuilding;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

public class Exclusive_Activity extends TabActivity implements View.OnTouchListener,
		GestureDetector.OnGestureListener, View.OnClickListener {
	GestureDetector mGestureDetector;
	HorizontalScrollView scrollView;
	private TabHost tabHost;
	LinearLayout viewSnsLayout;
	/**
	 * Minimum horizontal travel, in pixels, for a fling to count as a swipe.
	 */
	private int horizontalMinDistance = 80;
	/**
	 * Zero means any fling with nonzero horizontal speed passes the velocity check.
	 */
	private int minVelocity = 0;
	private final Handler mHandler = new Handler();
	private ImageView back;
	/**
	 * Index of the tab the strip is scrolled to, kept between 0 and tabCount - 1 by showNext and
	 * showPre.
	 */
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_activity);

		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);

		tabHost = getTabHost();
		AddTabPage1();
		AddTabPage2();
		AddTabPage3();
		AddTabPage4();
		AddTabPage5();
		AddTabPage6();
		
		// The activity is its own listener, and onFling is the only gesture callback that does
		// anything.
		mGestureDetector = new GestureDetector(this);

		viewSnsLayout = (LinearLayout) findViewById(R.id.viewSnsLayout);

		viewSnsLayout.setOnTouchListener(this);
		back = (ImageView)findViewById(R.id.news_back);
		back.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void AddTabPage1() {
		Intent internt1 = new Intent(this, Activity1.class);
		View tabView1 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel1 = (TextView) tabView1.findViewById(R.id.tab_label);
		tabLabel1.setText("独家报道");
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("act1");
		tabSpec1.setIndicator(tabView1);
		tabSpec1.setContent(internt1);
		tabHost.addTab(tabSpec1);
	}

	private void AddTabPage2() {
		Intent internt2 = new Intent(this, Activity2.class);
		View tabView2 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel2 = (TextView) tabView2.findViewById(R.id.tab_label);
		tabLabel2.setText("房情局");
		TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("act2");
		tabSpec2.setIndicator(tabView2);
		tabSpec2.setContent(internt2);
		tabHost.addTab(tabSpec2);
	}

	private void AddTabPage3() {
		Intent internt3 = new Intent(this, Activity3.class);
		View tabView3 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel3 = (TextView) tabView3.findViewById(R.id.tab_label);
		tabLabel3.setText("楼盘评测");
		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("act3");
		tabSpec3.setIndicator(tabView3);
		tabSpec3.setContent(internt3);
		tabHost.addTab(tabSpec3);
	}

	private void AddTabPage4() {
		Intent internt4 = new Intent(this, Activity4.class);
		View tabView4 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel4 = (TextView) tabView4.findViewById(R.id.tab_label);
		tabLabel4.setText("户型推荐");
		TabHost.TabSpec tabSpec4 = tabHost.newTabSpec("act4");
		tabSpec4.setIndicator(tabView4);
		tabSpec4.setContent(internt4);
		tabHost.addTab(tabSpec4);
	}

	private void AddTabPage5() {
		Intent internt5 = new Intent(this, Activity5.class);
		View tabView5 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel5 = (TextView) tabView5.findViewById(R.id.tab_label);
		tabLabel5.setText("楼盘导购");
		TabHost.TabSpec tabSpec5 = tabHost.newTabSpec("act5");
		tabSpec5.setIndicator(tabView5);
		tabSpec5.setContent(internt5);
		tabHost.addTab(tabSpec5);
	}

	private void AddTabPage6() {
		Intent internt6 = new Intent(this, Activity6.class);
		View tabView6 = getLayoutInflater().inflate(R.layout.tab_style, null);
		TextView tabLabel6 = (TextView) tabView6.findViewById(R.id.tab_label);
		tabLabel6.setText("商铺动态");
		TabHost.TabSpec tabSpec6 = tabHost.newTabSpec("act6");
		tabSpec6.setIndicator(tabView6);
		tabSpec6.setContent(internt6);
		tabHost.addTab(tabSpec6);
	}

	protected void showNext() {
		// Clamped at the last tab: with six tabs, i stops at 5 however many further flings arrive.
		if (i < tabHost.getTabWidget().getTabCount() - 1) {
			i++;
		}
		scrollTo();
		Log.i("kennet", i + "");

	}

	protected void showPre() {
		if (i > 0) {
			i--;
		}
		scrollTo();
		
	}

	private void scrollTo() {
		// Assumes all tabs share the first tab's width; with a width of 120 and i = 2, the strip
		// scrolls to x = 240.
		int tabWidth = tabHost.getTabWidget().getChildAt(0).getWidth();
		int off = tabWidth * i;

		scrollView.scrollTo(off, tabWidth);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		// A finger moving left (start x 300, end x 150, travel 150 > 80) advances; moving right by
		// more than 80 goes back.
		if (e1.getX() - e2.getX() > horizontalMinDistance
				&& Math.abs(velocityX) > minVelocity)
		{
			showNext();
		} else if (e2.getX() - e1.getX() > horizontalMinDistance
				&& Math.abs(velocityX) > minVelocity)
		{
			showPre();
		}
		// Returning false leaves the events unconsumed, so views under the finger still handle
		// them.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeds every event in the window to the detector before normal dispatch, so flings over
		// the tab content are seen too; normal handling continues through super.
		mGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_back:
			finish();
			break;
		default:
			break;
		}
		
	}

}
