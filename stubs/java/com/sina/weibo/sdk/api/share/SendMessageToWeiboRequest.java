// Stand-in for the Weibo SDK (the Weibo app, not on this machine): shares a single message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

	public WeiboMessage message;

	@Override
	String text() {
		return message != null && message.mediaObject != null ? message.mediaObject.text : null;
	}
}
