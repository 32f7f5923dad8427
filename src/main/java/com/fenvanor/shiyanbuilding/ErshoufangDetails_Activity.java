/*
 * Shows one second-hand house listing. The id, phone number and contact name arrive as Intent
 * extras, and the number and name are shown in text views. The listing page for the id is loaded
 * into a WebView with JavaScript on and file access off. Tapping the number dials it through
 * Tools.dial, and the back image closes the screen.
 */
package com.fenvanor.shiyanbuilding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import me.maxwin.view.Tools;

@SuppressLint("SetJavaScriptEnabled")
public class ErshoufangDetails_Activity extends Activity implements
		
		View.OnClickListener {
	private WebView wb;
	protected Context context = this;

	private String id;
	private String tel;
	private String tel_contacts;
	
	private ImageView zixun_back;
	protected String telStr;// 传递的电话号码
	
	private TextView tel_newHouseDetails;//显示的电话号码
	private TextView house_name;//显示的联系人
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ershou_house);
		//获取从上一界面传过来的数据
		id = this.getIntent().getStringExtra("id");
		tel = this.getIntent().getStringExtra("tel");
		tel_contacts=this.getIntent().getStringExtra("contacts");
		// telStr holds the number that onClick dials, while tel is used to fill the displayed
		// text.
		telStr=tel;
		
		zixun_back=(ImageView) findViewById(R.id.zixun_back);
		zixun_back.setOnClickListener(this);
		
		
		tel_newHouseDetails=(TextView) findViewById(R.id.tel_newHouseDetails);
		tel_newHouseDetails.setText(tel);//显示的电话号码
		
		
		house_name=(TextView) findViewById(R.id.house_name);
		house_name.setText(tel_contacts);
		
		// Tapping the shown number is handled in onClick, which dials telStr.
		tel_newHouseDetails.setOnClickListener(this);
		

		
	
		
		wb = (WebView) findViewById(R.id.wv);
		// 支持javascript
		WebSettings webSettings = wb.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 不访问本地文件
		webSettings.setAllowFileAccess(false);
		// 设置编码
		webSettings.setDefaultTextEncodingName("GBK");
        // The transparent background lets the layout behind the WebView show through.
        wb.setBackgroundColor(Color.TRANSPARENT);
		// The id is appended to the query string as it is, so it must already be valid in a URL.
		wb.loadUrl("http://www.house-info.example/api/esf_cs_detail.php?id=" + id);
	}

	

	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

	};

	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	};

	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.zixun_back:
			finish();
			break;
		case R.id.tel_newHouseDetails:
			Tools.dial(context, telStr);
			break;

		}
	}
}
