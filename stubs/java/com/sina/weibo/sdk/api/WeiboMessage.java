// Stand-in for the Weibo SDK (the Weibo app, not on this machine): a single-part message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

	public TextObject mediaObject;
}
