/*
 * Shows the web page whose URL arrives in the intent under "link_coll". The back image closes the
 * screen.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * 首页轮播图链接页
 */
public class News_web extends Activity implements View.OnClickListener {
	private String link;
	private ImageView zixun_back;
	private WebView wb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.house_new_news);
		link = getIntent().getStringExtra("link_coll");
		zixun_back = (ImageView) findViewById(R.id.zixun_back);
		zixun_back.setOnClickListener(this);

		wb = (WebView) findViewById(R.id.wv);
		WebSettings setting = wb.getSettings();
		// GBK is used when a page does not state its own encoding.
		setting.setDefaultTextEncodingName("GBK");
		// With no link, the WebView stays blank.
		if (link != null) {
			wb.loadUrl(link);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zixun_back:
			finish();
			break;
		default:
			break;
		}
	}
}
