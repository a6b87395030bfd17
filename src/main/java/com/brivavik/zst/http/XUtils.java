/*
 * Wraps xUtils HTTP posts. Both methods build RequestParams for the url, add each map entry as a
 * body parameter and post asynchronously, reporting the result through the given callback.
 */
package com.brivavik.zst.http;

import java.io.File;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @Describle xUtils网络请求
 */
public class XUtils {

    public static void Post(String url, Map<String, Object> params, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are skipped rather than sent; other values go as their String.valueOf
            // text, so Integer 3 becomes "3".
            if (entry.getValue() != null) {
                requestParams.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        x.http().post(requestParams, callback);
    }

    public static void UpLoadFile(String url, Map<String, Object> params, Callback.ProgressCallback<String> callback) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setMultipart(true);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Every value is cast to File, so a value of any other type throws ClassCastException
            // before the request is sent.
            requestParams.addBodyParameter(entry.getKey(), (File) entry.getValue());
        }
        x.http().post(requestParams, callback);
    }
}
