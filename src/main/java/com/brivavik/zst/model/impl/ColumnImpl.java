/*
 * Sends column queries as HTTP POSTs through XUtils and turns each reply into one of three
 * abstract hooks that a subclass implements. Every request method builds a parameter map and uses
 * the single shared callback field. That callback parses the reply into ResBean and passes the
 * resobj string to _onSuccess only when the code is "40000"; otherwise it calls _onError.
 * _onFinished runs from the library's onFinished event, so a subclass can end its loading state
 * there.
 */
package com.brivavik.zst.model.impl;

import android.text.TextUtils;

import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
import com.brivavik.zst.http.UrlConstants;
import com.brivavik.zst.http.XUtils;
import com.brivavik.zst.model.IColumn;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public abstract class ColumnImpl implements IColumn {
    /**
     * Shared by all three requests and carrying no per-request state, so the hooks cannot tell
     * which query a reply answers.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String s) {
            ResBean jsonData = FastJsonUtils.getResult(s, ResBean.class);
            if (jsonData != null) {
                String code = jsonData.getCode();
                // Only the exact string "40000" counts as success; a null code also falls through
                // to _onError.
                if ("40000".equals(code)) {
                    _onSuccess(jsonData.getResobj());
                } else {
                    // Server rejection: the throwable is null and the server's code is passed on.
                    _onError(null, jsonData.getCode());
                }
            } else {
                // When parsing yields null, _onError receives neither a throwable nor a code.
                _onError(null, null);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean b) {
            // Transport failure: the throwable is passed with a null code, which lets a subclass
            // tell it apart from a server rejection.
            _onError(throwable, null);
        }

        // Cancellation calls no hook of its own.
        @Override
        public void onCancelled(CancelledException e) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    @Override
    public void searchAll() {
        // Posts an empty parameter map, so no filters are sent.
        Map<String, Object> params = new HashMap<>();
        XUtils.Post(UrlConstants.searchAll,
                params, myCallback);
    }

    @Override
    public void searchForPage(String catePid, String title, int page) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(catePid)) {
            params.put("catePid", catePid);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("page", page);
        XUtils.Post(UrlConstants.searchForPage,
                params, myCallback);
    }

    @Override
    public void selectDetail(String pid) {
        // pid is sent as given, even when null or empty.
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        XUtils.Post(UrlConstants.selectDetail,
                params, myCallback);
    }

    /**
     * _onSuccess gets the resobj string, _onError gets a throwable, a server code or neither, and
     * _onFinished closes each request.
     */
    protected abstract void _onFinished();

    protected abstract void _onError(Throwable throwable, String code);

    protected abstract void _onSuccess(String json);
}
