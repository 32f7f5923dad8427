/*
 * Hosts three tabs of transaction data (daily, weekly and monthly), each backed by its own
 * activity, and lets horizontal swipes step between them. Touches go to a gesture detector whose
 * fling callback moves to the next or previous tab with wrap-around. It then scrolls the tab strip
 * toward the selected tab. currentIndex carries the chosen tab from showNext or showPre to
 * scrollTo.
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

public class Transaction_Activity extends TabActivity implements View.OnTouchListener, GestureDetector.OnGestureListener,View.OnClickListener{

	private TabHost tabHost;
	GestureDetector mGestureDetector;//手势识别
	HorizontalScrollView scrollView;//滚动
	/**
	 * A fling must travel more than this many pixels horizontally to switch tabs. With minVelocity
	 * at 0, any nonzero horizontal speed is enough.
	 */
	private int horizontalMinDistance = 160;
	private int minVelocity         = 0;
	private final Handler mHandler  = new Handler();
	private ImageView back;
	LinearLayout viewSnsLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.transaction);
		
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		tabHost = this.getTabHost();
		AddTabPage1();
		AddTabPage2();
		AddTabPage3();
		mGestureDetector = new GestureDetector(this);
		viewSnsLayout    = (LinearLayout) this.findViewById(R.id.viewSnsLayout);
		viewSnsLayout.setOnTouchListener(this); 
		
		back =  (ImageView) findViewById(R.id.news_back);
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
	private void AddTabPage1() 
	{
		// Each tab's content comes from an Intent that launches its activity. The indicator uses a
		// shared layout whose label is set per tab.
		Intent internt1                   = new Intent(this, Transaction_data1.class);
		View tabView                      = this.getLayoutInflater().inflate(R.layout.transaction_tab,null);
		((TextView) tabView.findViewById(R.id.ta_tab)).setText("日成交");
		TabHost.TabSpec tabSpec           = tabHost.newTabSpec("act1");
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(internt1);
		this.tabHost.addTab(tabSpec);
	}
	private void AddTabPage2() {

		Intent internt2                   = new Intent(this, Transaction_data2.class);
		View tabView                      = this.getLayoutInflater().inflate(R.layout.transaction_tab, null);
		((TextView) tabView.findViewById(R.id.ta_tab)).setText("周成交");
		TabHost.TabSpec tabSpec           = tabHost.newTabSpec("act2");
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(internt2);
		this.tabHost.addTab(tabSpec);

	}
	private void AddTabPage3() {

		Intent internt3 = new Intent(this, Transaction_data3.class);
		View tabView = this.getLayoutInflater().inflate(R.layout.transaction_tab, null);
		((TextView) tabView.findViewById(R.id.ta_tab)).setText("月成交");
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("act3");
		tabSpec.setIndicator(tabView);
		tabSpec.setContent(internt3);
		this.tabHost.addTab(tabSpec);

	}
	int currentIndex = 0;
	protected void showNext() 
	{
		// Wraps from the last tab (index 2) back to 0. These bounds assume exactly the three tabs
		// added in onCreate.
		currentIndex = tabHost.getCurrentTab()==2?0:(tabHost.getCurrentTab()+1);
		tabHost.setCurrentTab(currentIndex);
		scrollTo();
		Log.i("devtag", currentIndex+"");
	}
	protected void showPre() 
	{
		// Wraps from index 0 back to 2, mirroring showNext.
		currentIndex = tabHost.getCurrentTab()==0?2:(tabHost.getCurrentTab()-1);
		tabHost.setCurrentTab(currentIndex);//跳转到Tab
		scrollTo();
	}
	private void scrollTo() 
	{   
		// The scroll offset is the first tab's width times the index. For example, width 120 at
		// index 2 scrolls to x 240, which assumes the tabs share one width.
		int width = tabHost.getTabWidget().getChildAt(0).getWidth();		
		scrollView.scrollTo(width * currentIndex, width);

	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving left by more than 160 pixels, say from x 400 to x 200, shows the next
		// tab. Moving right by as much shows the previous one.
		if (e1.getX() - e2.getX() > horizontalMinDistance 
				&& Math.abs(velocityX) > minVelocity) {
			showNext();
		} else if (e2.getX() - e1.getX() > horizontalMinDistance 
				&& Math.abs(velocityX) > minVelocity) {
			showPre();
		}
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
		// Every touch in the window reaches the detector before normal dispatch, so a swipe over
		// tab content also switches tabs. The event is still delivered to the views.
		mGestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_back:
			finish();
			break;
		
		}
		
		
	}

}
