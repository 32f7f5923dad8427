// Stand-in for the Weibo SDK (the Weibo app, not on this machine): a multi-part message (text).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
}
