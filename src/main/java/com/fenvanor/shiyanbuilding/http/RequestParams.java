package com.fenvanor.shiyanbuilding.http;

/** The query parameters of a request: loopj's, filled with add(key, value). */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
