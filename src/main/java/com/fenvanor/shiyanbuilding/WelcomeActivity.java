/*
 * Shown on first launch. The button stores "isFristIn" as 0 in the default shared preferences,
 * then opens MainActivity and closes itself.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * 欢迎界面（第一次启动）
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
	private Button btn_welcome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		btn_welcome = (Button) findViewById(R.id.btn_welcome);
		btn_welcome.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_welcome:
			// SplashActivity reads this flag: 0 sends later launches straight to MainActivity.
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(this).edit();
			editor.putInt("isFristIn", 0);
			// commit writes the flag synchronously, so it is saved before MainActivity starts.
			editor.commit();
			startActivity(new Intent(this, MainActivity.class));
			// Removes this screen from the back stack, so Back from MainActivity does not return
			// to it.
			finish();
			break;
		default:
			break;
		}
	}
}
