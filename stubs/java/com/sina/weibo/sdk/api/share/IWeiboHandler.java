// Stand-in for the Weibo SDK (the Weibo app, not on this machine): receivers of the app's answers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse response);
	}
}
