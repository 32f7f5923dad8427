// Stand-in for the Weibo SDK (the Weibo app, not on this machine): shares a multi-part message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

	public WeiboMultiMessage multiMessage;

	@Override
	String text() {
		return multiMessage != null && multiMessage.textObject != null ? multiMessage.textObject.text
				: null;
	}
}
