/*
 * Shows a detail page in a WebView, chosen by the "id" intent extra, and lets the user share it to
 * WeChat moments or Weibo. After each page load, injected JavaScript passes the page's first title
 * element to MyJavaScriptInterface.showHTML, which stores it in shareContent. Both share paths use
 * shareContent as the share text, falling back to fixed text while it is null. initShare, called
 * from onCreate, creates and registers the Weibo and WeChat API objects that wechat() and sina()
 * then use. The share button opens a two-choice alert, and Weibo results come back through
 * onResponse as a toast.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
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
import com.tencent.mm.sdk.platformtools.Util;

public class Youhui_xiangqing extends Activity implements View.OnClickListener, IWeiboHandler.Response{

	private String id;
	private ImageView youhui_back;
	private WebView wb;
	/**
	 * Used both to create the WeChat API object and to register the app with it.
	 */
	public static final String APP_ID_WX = "YOUR_WX_APP_ID";
	private IWXAPI api_wx;
	/**
	 * Null until the loaded page reports its title through the JavaScript bridge.
	 */
	private String shareContent;
	private IWeiboShareAPI mWeiboShareAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.info_detail_activity_youhui);
		id = this.getIntent().getStringExtra("id");
		
		youhui_back = (ImageView) this.findViewById(R.id.youhui_back);
		youhui_back.setOnClickListener(this);
		this.wb = (WebView) findViewById(R.id.wv);
		this.findViewById(R.id.btn_fx).setOnClickListener(this);
		WebSettings settings = wb.getSettings();
		// JavaScript must stay enabled for the title injection in onPageFinished to run.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setDefaultTextEncodingName("GBK");//设置字符编码
		// The name "HtmlViewer" must match the window property that the injected script calls.
		wb.addJavascriptInterface(new MyJavaScriptInterface(this), "HtmlViewer");
	    wb.setWebViewClient(new WebViewClient()  
        {
	    	// Runs after every page load; if the page has no title element, the script throws
	    	// before reaching showHTML, and shareContent keeps its previous value.
	    	public void onPageFinished(WebView view,String url){  
	    		// javascript代码  window.HtmlViewer 是一个java对象。 访问java对象中的showHTML方法
	    		wb.loadUrl("javascript:window.HtmlViewer.showHTML(" +"document.getElementsByTagName('title')[0].innerHTML);");
        } });
		wb.setBackgroundColor(Color.TRANSPARENT); // 设置背景色  
		 wb.loadUrl("http://www.house.example/api/api_news.php?id=" + id);

		 initShare();
	}
	
	private void initShare(){
		// 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");

        if(mWeiboShareAPI != null){
        	// When the Weibo app is absent, registers a listener that shows a toast if the user
        	// cancels the download prompt.
        	if(!mWeiboShareAPI.isWeiboAppInstalled()){
        		mWeiboShareAPI.registerWeiboDownloadListener(new IWeiboDownloadListener() { 
                    @Override 
                    public void onCancel() { 
                    	Toast.makeText(Youhui_xiangqing.this, "	取消下载", Toast.LENGTH_SHORT).show(); 
                    } 
                });
        	}
        }
        if(mWeiboShareAPI != null){
        	// Passes the launching intent so that a Weibo result carried in it is delivered to
        	// onResponse.
        	mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
		
		api_wx = WXAPIFactory.createWXAPI(this, APP_ID_WX);
		if(api_wx != null){
			api_wx.registerApp(APP_ID_WX);
		}
	}
	
	@Override 
    public void onResponse(BaseResponse baseResp) {
        // Any code other than the three handled cases leaves result empty, and an empty toast is
        // still shown.
        String result = "";
        switch (baseResp.errCode) {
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

	
	private void wechat(){
		// Sharing proceeds only if the API object exists, WeChat is installed and its API is
		// supported; otherwise a toast is shown.
		if(api_wx != null && api_wx.isWXAppInstalled() && api_wx.isWXAppSupportAPI()){
			// 初始化一个WXWebpageObject对象
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = "http://www.house.example/api/api_news.php?id=" + id;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(webpage);
			// Title and description both use the page title, or the same fallback text when it is
			// null.
			msg.title = shareContent != null ? shareContent : "十堰买房";
			msg.description = shareContent != null ? shareContent : "十堰买房";
			// 缩略图使用应用图标
			Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			// The bytes are taken before recycle, so thumbData stays valid after the bitmap is
			// released.
			msg.thumbData = Util.bmpToByteArray(thumb, true);
			if(thumb != null){
				try {
					thumb.recycle();
				} catch (Exception e) {
				}
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The "webpage" prefix plus current milliseconds, for example "webpage1234".
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			// WXSceneTimeline posts to moments rather than to a single chat.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api_wx.sendReq(req);
		}else{
			Toast.makeText(this, "未安装微信或版本不对", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void sina(){
		 // 检查微博客户端环境是否正常，如果未安装微博，弹出对话框询问用户下载微博客户端
        try {
			// With true, checkEnvironment may prompt the user to download Weibo; a
			// WeiboShareException is reported as a toast, and nothing is sent.
			if(mWeiboShareAPI.checkEnvironment(true)){
				// Registration happens on each share, just before sendMessage.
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
     * @see {@link #sendMultiMessage} 或者 {@link #sendSingleMessage}
     */
    private void sendMessage() {

    	if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
            // At or above 10351 the multi-message request is used; below it, the single-message
            // one.
            if (supportApi >= 10351){
                sendMultiMessage();
            } else {
                sendSingleMessage();
            }
        } else {
            Toast.makeText(this, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * 当{@link IWeiboShareAPI#getWeiboAppSupportAPI()} >= 10351 时，以多条消息方式分享文本。
     */
    private void sendMultiMessage() {
        
        
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();  
        // Both request forms carry the same TextObject built by getTextObj.
        weiboMessage.textObject = getTextObj();

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标示一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * 当{@link IWeiboShareAPI#getWeiboAppSupportAPI()} < 10351 时，以单条消息方式分享文本。
     */
    private void sendSingleMessage() {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
            weiboMessage.mediaObject = getTextObj();
        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标示一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // For a title "A" and id "7", the text is "A", eight spaces, and then the news page
        // address ending in 7.
        textObject.text = (shareContent != null ? shareContent : "十堰买房 ") + "        http://www.house.example/api/api_news.php?id=" + id;
        return textObject;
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
	
	class MyJavaScriptInterface {

		 private Context ctx;

		 MyJavaScriptInterface(Context ctx) {
		 this.ctx = ctx;
		 }

		 @JavascriptInterface
		 public void showHTML(String html) {
			 // WebView calls this on its own background thread, so shareContent is written there
			 // and read on the UI thread.
			 shareContent = html;
		 }

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.youhui_back:
			
			finish();
			break;
		
		case R.id.btn_fx:
			// Index 0 of the labels leads to wechat() and index 1 to sina().
			com.fenvanor.shiyanbuilding.item.Util.showAlert(this, "分享", new String[]{"微信朋友圈", "新浪微博"}, new com.fenvanor.shiyanbuilding.item.Util.OnAlertSelectId() {
				
				@Override
				public void onClick(int whichButton) {
					switch (whichButton) {
					case 0:
						//腾讯
						wechat();
						break;
					case 1:
						//新浪
						sina();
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
	
	private String buildTransaction(final String type) {
        // A null type gives the bare millisecond count; otherwise the type is prefixed.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
