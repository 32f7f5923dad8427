/*
 * Shows a rental detail page in a WebView, chosen by the "id" intent extra, with the contact name
 * and phone text taken from intent extras. Tapping the phone text dials a number cut from the raw
 * tel string.
 */
package com.fenvanor.shiyanbuilding;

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

public class ZufangDetails_Activity extends Activity implements
		View.OnClickListener{

	private String id;
	private ImageView zixun_back;
	private WebView wb;
	private TextView tel_newHouseDetails;
	private TextView house_name;
	private String tel_contacts;
	protected Context context = this;
	protected String telStr;
	private String tel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.ershou_house);
		id = this.getIntent().getStringExtra("id");
		tel = this.getIntent().getStringExtra("tel");
		tel_contacts = this.getIntent().getStringExtra("contacts");
		// telStr keeps the raw phone text that onClick parses into a dialable number.
		telStr = tel;
		zixun_back = (ImageView) this.findViewById(R.id.zixun_back);
		zixun_back.setOnClickListener(this);
		tel_newHouseDetails = (TextView) findViewById(R.id.tel_newHouseDetails);
		tel_newHouseDetails.setText(tel);
		house_name = (TextView) findViewById(R.id.house_name);
		house_name.setText(tel_contacts);

		tel_newHouseDetails.setOnClickListener(this);
		this.wb = (WebView) findViewById(R.id.wv);
		WebSettings settings = wb.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setDefaultTextEncodingName("GBK");//设置字符编码
		wb.setBackgroundColor(Color.TRANSPARENT); // 设置背景色  
		 wb.loadUrl("http://www.house.example/api/api_chuzu.php?id=" + id);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 页面开始时调用
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 页面结束时调用
		StatService.onPause(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.zixun_back:

			finish();

			break;

		case R.id.tel_newHouseDetails:
			// Dialing is skipped, with a toast, when the shown text equals the placeholder
			// compared here.
			if (tel_newHouseDetails != null
					&& !tel_newHouseDetails.getText().toString().equals("暂无资料")) {
				// With both "/" and "-", only the part before the first "/" is dialed; for
				// example, "0719-111/0719-222" dials "0719-111".
				if (telStr.contains("/") && telStr.contains("-")) {
					Tools.phone(context, telStr.substring(0, telStr.indexOf("/")));
				} else if (telStr.contains("转")) {
					Tools.phone(context, telStr.substring(0, telStr.indexOf("转")));
				} else if (telStr.contains("/")) {
					Tools.phone(context, telStr.substring(0, telStr.indexOf("/")));
				} else if (telStr.contains("－")) {
					Tools.showToast(context, "返回电话不对");
				} else {
					// A string with none of these markers is dialed as it is.
					Tools.phone(context, telStr);
				}
			}else{
				Tools.showToast(context, "对不起不能拨打电话");
			}
			break;
		}

	}

}
