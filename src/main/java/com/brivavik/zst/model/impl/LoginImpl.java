/*
 * Handles login, user lookup, profile update and file upload as requests through XUtils, reporting
 * to three abstract hooks that a subclass implements. The first three requests share one callback,
 * which hands resobj to _onSuccess when the reply code is "40000". Upload uses its own progress
 * callback, which hands over fileUrl instead. Both paths call the same _onSuccess, so a subclass
 * has to track which request it issued to read the string correctly.
 */
package com.brivavik.zst.model.impl;

import android.text.TextUtils;

import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
import com.brivavik.zst.http.UrlConstants;
import com.brivavik.zst.http.XUtils;
import com.brivavik.zst.model.ILogin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public abstract class LoginImpl implements ILogin {
    /**
     * Used by login, selectBeanByUid and updateById; it cannot report which of them a reply
     * answers.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String s) {
            ResBean jsonData = FastJsonUtils.getResult(s, ResBean.class);
            if (jsonData != null) {
                String code = jsonData.getCode();
                if ("40000".equals(code)) {
                    _onSuccess(jsonData.getResobj());
                } else {
                    // Server rejection: the throwable is null and the server code is passed on.
                    _onError(null, jsonData.getCode());
                }
            } else {
                _onError(null, null);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean b) {
            // Transport failure, reported with a null code.
            _onError(throwable, null);
        }

        @Override
        public void onCancelled(CancelledException e) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    @Override
    public void login(String account, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        XUtils.Post(UrlConstants.login,
                params, myCallback);
    }

    @Override
    public void selectBeanByUid(String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        XUtils.Post(UrlConstants.selectBeanByUid,
                params, myCallback);
    }

    @Override
    public void updateById(String pid, String nickname, String headImg, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        if (!TextUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }
        if (!TextUtils.isEmpty(headImg)) {
            params.put("headImg", headImg);
        }
        params.put("role", role);
        XUtils.Post(UrlConstants.updateById,
                params, myCallback);
    }

    @Override
    public void upload(File file) {
        Map<String, Object> params = new HashMap<>();
        params.put("upload", file);
        XUtils.UpLoadFile(UrlConstants.upload,
                params, new Callback.ProgressCallback<String>() {
            // Progress events are ignored, so no hook reports upload progress.
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(String s) {
                ResBean jsonData = FastJsonUtils.getResult(s, ResBean.class);
                if (jsonData != null) {
                    String code = jsonData.getCode();
                    if ("40000".equals(code)) {
                        // Passes the uploaded file's URL from fileUrl, not resobj.
                        _onSuccess(jsonData.getFileUrl());
                    } else {
                        _onError(null, jsonData.getCode());
                    }
                } else {
                    // A null parse result gives _onError(null, null), the same as in the shared
                    // callback.
                    _onError(null, null);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                _onError(throwable, null);
            }

            // Cancelled uploads call no hook.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                _onFinished();
            }
        });
    }

    /**
     * _onSuccess receives resobj for the three POST queries and fileUrl for upload, and
     * _onFinished runs for both paths.
     */
    protected abstract void _onFinished();

    protected abstract void _onError(Throwable throwable, String code);

    protected abstract void _onSuccess(String resobj);
}
