/*
 * Shows one news item in a WebView, loaded from the news endpoint with the "id" intent extra, and
 * shares it to WeChat Moments or Sina Weibo. When the page finishes loading, its title becomes
 * shareContent, which both share paths use as text, falling back to a fixed phrase if no title has
 * arrived. initShare, run at the end of onCreate, creates both SDK clients. The share button opens
 * a two-item chooser whose index selects wechat() or sina(). Weibo results come back through
 * onResponse as toasts, and StatService is told of each resume and pause.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.item.Util;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboShareException;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 消息-资讯详细
 */
public class Main_detailed_Activity extends Activity implements View.OnClickListener, IWeiboHandler.Response {

	/**
	 * 分享代码相关
	 **/
	private IWeiboShareAPI mWeiboShareAPI;
	/**
	 * WeChat client created and registered in initShare; wechat() checks it for null before use.
	 */
	private IWXAPI api_wx;
	
	private WebView wb;
	private ImageView zixun_back;
	/**
	 * News id from the intent. It is appended to the page URL and to the shared link, so a missing
	 * extra yields the text "null" in both.
	 */
	private String id;
	/**
	 * Title of the loaded page. It stays null until onPageFinished sees a non-null title, and
	 * until then the share methods use their own default text.
	 */
	private String shareContent;
	private Button btn_fx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.mian_detail);
		btn_fx = (Button) findViewById(R.id.btn_fx);
		btn_fx.setOnClickListener(this);
		id = this.getIntent().getStringExtra("id");
		zixun_back = (ImageView) findViewById(R.id.zixun_back);
		zixun_back.setOnClickListener(this);
		wb = (WebView) findViewById(R.id.wv);
		WebSettings webSettings = wb.getSettings();
		webSettings.setAllowFileAccess(true);
		// Pages that declare no charset are decoded as GBK.
		webSettings.setDefaultTextEncodingName("GBK");
		wb.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// 读取页面标题作为分享内容
				String title = view.getTitle();
				if (title != null) {
					shareContent = title;
				}
			}
		});
		// A transparent page lets the layout background show through.
		wb.setBackgroundColor(Color.TRANSPARENT);
		wb.loadUrl("http://news.example/api/api_news.php?id=" + id);
		
		initShare();
	}
	
	private void initShare() {
		// 创建微博分享接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		// When the Weibo app is missing, a download listener is registered whose cancel callback
		// shows a toast.
		if (mWeiboShareAPI != null) {
			if (!mWeiboShareAPI.isWeiboAppInstalled()) {
				mWeiboShareAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() {

					@Override
					public void onCancel() {
						Toast.makeText(Main_detailed_Activity.this, "\t取消下载", Toast.LENGTH_SHORT).show();
					}

				});
			}
		}
		if (mWeiboShareAPI != null) {
			// Passes the launching intent to the SDK so that a Weibo result carried by it reaches
			// onResponse.
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
		}
		
		// 注册微信API
		api_wx = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		if (api_wx != null) {
			api_wx.registerApp("YOUR_WECHAT_APP_ID");
		}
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zixun_back:
			finish();
			break;
		case R.id.btn_fx:

			Util.showAlert(this, "分享", new String[]{"微信朋友圈", "新浪微博"},
					new Util.OnAlertSelectId() {

						@Override
						public void onClick(int whichButton) {
							// Indexes 0 and 1 follow the order of the two labels passed to
							// showAlert.
							switch (whichButton) {
							case 0:
								wechat();
								break;
							case 1:
								sina();
								break;
							default:
								break;
							}
						}
					});
			break;
		default:
			break;
		}
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		String result = "";
		switch (baseResp.errCode) {
		// Only these three codes are mapped. Any other code shows a toast with empty text.
		case WBConstants.ErrorCode.ERR_OK:
			result = "分享成功";
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			result = "取消分享";
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			result = "分享失败";
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
	}

	// ###############################微信分享start##########################################################//
	
	private void wechat() {
		// Uses the page title once loaded, else the fixed default phrase, as both the message
		// title and its description.
		String message = shareContent != null ? shareContent : "十堰买房";
		// Stops with a toast if the client is null, WeChat is not installed, or the installed
		// version does not support the API.
		if (api_wx == null || !api_wx.isWXAppInstalled() || !api_wx.isWXAppSupportAPI()) {
			Toast.makeText(Main_detailed_Activity.this, "未安装微信或版本不对", Toast.LENGTH_SHORT).show();
			return;
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://news.example/api/api_news.php?id=" + id;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = message;
		msg.description = message;
		// The launcher icon supplies the thumbnail bytes. Any exception from recycling the bitmap
		// afterwards is swallowed.
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		msg.thumbData = com.tencent.mm.sdk.platformtools.Util.bmpToByteArray(thumb, true);
		if (thumb != null) {
			try {
				thumb.recycle();
			} catch (Exception e) {
			}
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		// The timeline scene posts to Moments rather than to a chat.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		api_wx.sendReq(req);
	}
	
	private String buildTransaction(final String type) {
		// Tags the request with the type followed by the current millisecond count. For example,
		// "webpage" at 1234 ms gives "webpage1234", and a null type gives just the number.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	// ###############################微信分享end##########################################################//
	
	// ###############################新浪分享start##########################################################//
	
	private void sina() {
		try {
			// registerApp and sendMessage run only when checkEnvironment returns true. A
			// WeiboShareException is printed and its message toasted.
			if (mWeiboShareAPI.checkEnvironment(true)) {
				mWeiboShareAPI.registerApp();
				sendMessage();
			}
		} catch (WeiboShareException e) {
			e.printStackTrace();
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 */
	private void sendMessage() {
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
			int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
			// Clients reporting 10351 or higher get the multi-message request and lower ones the
			// single-message form. Both carry the same text object.
			if (supportApi >= 10351 ) {
				sendMultiMessage();
			} else {
				sendSingleMessage();
			}
		} else {
			Toast.makeText(this, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 * 当 {@link IWeiboShareAPI#getWeiboAppSupportAPI()} >= 10351 时使用。
	 */
	private void sendMultiMessage() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();	// 初始化微博的分享消息
		weiboMessage.textObject = getTextObj();
		
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction is the current time in milliseconds.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		mWeiboShareAPI.sendRequest(request);
	}
	
	/**
	 * 第三方应用发送请求消息到微博，唤起微博分享界面。
	 * 当 {@link IWeiboShareAPI#getWeiboAppSupportAPI()} < 10351 时使用，只分享单条消息。
	 */
	private void sendSingleMessage() {
		WeiboMessage weiboMessage = new WeiboMessage();
		weiboMessage.mediaObject = getTextObj();
		
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.message = weiboMessage;
		mWeiboShareAPI.sendRequest(request);
	}
	
	/**
	 * 创建文本消息对象。
	 * 
	 * @return 文本消息对象。
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		// The text is the title or the default phrase, then eight spaces and the link. With no
		// title and id "42" it reads the phrase, the spaces, then the link ending in "id=42".
		textObject.text = (shareContent != null ? shareContent : "十堰买房 ") + "        http://news.example/api/api_news.php?id=" + id;
		return textObject;
	}
	
	// ###############################新浪分享end##########################################################//
	
	
	
	class MyJavaScriptInterface {
		protected Context ctx;

		MyJavaScriptInterface(Context ctx) {
			this.ctx = ctx;
		}

		@JavascriptInterface
		public void showHTML(String html) {
			shareContent = html;
		}
	}
}
