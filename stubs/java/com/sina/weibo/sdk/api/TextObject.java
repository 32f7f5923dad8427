// Stand-in for the Weibo SDK (the Weibo app, not on this machine): text to share.
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
}
