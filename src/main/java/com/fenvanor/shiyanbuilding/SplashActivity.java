/*
 * Shows the splash layout and logs in to the chat service in the background using the device id.
 * After three seconds it moves on to either the welcome screen or the main screen. The login and
 * the timed jump run independently: the jump does not wait for the login result, and a failed
 * login only shows a toast.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪屏界面
 */
public class SplashActivity extends Activity {
	private SharedPreferences mSharedPreference;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		mSharedPreference = PreferenceManager.getDefaultSharedPreferences(this);//第一次登入
		// jump runs after 3000 ms no matter how the login request ends, unless Back has closed
		// the splash by then.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run() {
				if (!isFinishing()) {
					jump();
				}
			}
		}, 3000);
		
		loginRongYun();
	}
	private void loginRongYun() 
	{
		TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		// getDeviceId needs the phone-state permission. Its value is the first argument of the
		// login request, and the second argument is empty.
		String imei = tm.getDeviceId();

		ShiYanApi.getloginRongyun(imei,"",
				new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(String content) {
						String temp = null;
						try {
							JSONObject jsonObj = new JSONObject(content);
							// If token is missing, getString throws and temp stays null. If only
							// userId is missing, the throw comes after temp is set, so the
							// connection still goes ahead.
							temp = jsonObj.getString("token");
							jsonObj.getString("userId");
						} catch (JSONException e) {
							e.printStackTrace();
						}

						if (temp != null) {
							connectRongyun(temp);
							
						} else {
							Toast.makeText(
									getApplicationContext(),
									"帐号或密码不正确请重新输入！",
									Toast.LENGTH_LONG).show();

						}


					}

					@Override
					public void onFailure(Throwable error) {

						Toast.makeText(getApplicationContext(),
								"当前网络较慢，请重新加载！",
								Toast.LENGTH_SHORT).show();

					}

					@Override
					public void onFinish() {
					}
				});
	}
	private void connectRongyun(String token) {//连接融云
		RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onSuccess(String userId) {
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Toast.makeText(getApplicationContext(),
						"聊天服务连接失败，请重新加载！",
						Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private void jump()//跳转
	{
		// A missing key reads as 1, so the welcome screen opens until something stores a different
		// value. Nothing in this class writes the key.
		int isFristIn = mSharedPreference.getInt("isFristIn", 1);
		
		Intent intent = null;
		if(isFristIn == 1)
		{
			intent  =  new Intent(getApplicationContext(),WelcomeActivity.class);
			
		}else
		{
			intent  = new Intent(getApplicationContext(),MainActivity.class);

		}
		startActivity(intent);
		// Finishing removes the splash so that Back from the next screen does not return to it.
		finish();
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


}
