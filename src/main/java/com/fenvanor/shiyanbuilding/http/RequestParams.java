package com.fenvanor.shiyanbuilding.http;

/** The parameters of a request (query of a GET, form body of a POST): loopj's, filled with add(key, value). */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
