/*
 * Shows a news page in a WebView, loaded from a fixed URL with the "aid" intent extra appended as
 * the id; the back image closes the screen.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

public class House_newdetails_news_Activity extends Activity implements View.OnClickListener{
	private String id;
	private ImageView zixun_back;
	private WebView wb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.house_new_news);

		// If the extra is absent, id is null and string concatenation sends the literal text
		// "null" as the id.
		id = getIntent().getStringExtra("aid");
		zixun_back = (ImageView) findViewById(R.id.zixun_back);
		zixun_back.setOnClickListener(this);
		
		wb = (WebView) findViewById(R.id.wv);
		WebSettings setting =wb.getSettings();
		//启用文件访问;
		setting.setAllowFileAccess(true);
		//设置默认编码；
		setting.setDefaultTextEncodingName("GBK");
		wb.loadUrl("http://www.app.example/api/api_news.php?id="+id);
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.zixun_back:
			finish();
		break;
		default:
			break;
		}
	}
}
