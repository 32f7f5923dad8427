// Stand-in for the WeChat SDK (the WeChat app, not on this machine): the web page to share.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

	public String webpageUrl;
}
