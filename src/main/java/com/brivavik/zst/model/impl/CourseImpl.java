/*
 * Posts course queries through XUtils and routes each reply to three abstract hooks that a
 * subclass supplies. All seven request methods put their arguments in a parameter map and pass it,
 * with the one shared callback field, to XUtils.Post. The callback parses the reply into ResBean
 * and calls _onSuccess with the resobj string only for code "40000", and _onError otherwise.
 * Optional filters are dropped from the map when empty or -1, and every other argument is sent as
 * given.
 */
package com.brivavik.zst.model.impl;

import android.text.TextUtils;

import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
import com.brivavik.zst.http.UrlConstants;
import com.brivavik.zst.http.XUtils;
import com.brivavik.zst.model.ICourse;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public abstract class CourseImpl implements ICourse {
    /**
     * One callback serves every request, so the hooks get no hint of which query a reply belongs
     * to.
     */
    private Callback.CommonCallback<String> myCallback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String s) {
            ResBean jsonData = FastJsonUtils.getResult(s, ResBean.class);
            if (jsonData != null) {
                String code = jsonData.getCode();
                // Only the exact string "40000" counts as success; a null code also goes to
                // _onError.
                if ("40000".equals(code)) {
                    _onSuccess(jsonData.getResobj());
                } else {
                    _onError(null, jsonData.getCode());
                }
            } else {
                // When parsing yields null, _onError gets no throwable and no code.
                _onError(null, null);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean b) {
            // Network or library failure, reported with a null code.
            _onError(throwable, null);
        }

        @Override
        public void onCancelled(Callback.CancelledException e) {

        }

        @Override
        public void onFinished() {
            _onFinished();
        }
    };

    @Override
    public void selectBeanListByFormal(String stuPid, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        params.put("role", role);
        XUtils.Post(UrlConstants.selectBeanListByFormal,
                params, myCallback);
    }

    @Override
    public void selectListByCates(String stuPid, String genrePid, int subjects, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (!TextUtils.isEmpty(genrePid)) {
            params.put("genrePid", genrePid);
        }
        if (subjects != -1) {
            params.put("subjects", subjects);
        }
        params.put("role", role);
        XUtils.Post(UrlConstants.selectListByCates,
                params, myCallback);

    }

    @Override
    public void selectBeanListByTitle(String stuPid, String title, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("role", role);
        XUtils.Post(UrlConstants.selectBeanListByTitle,
                params, myCallback);
    }

    @Override
    public void selectBeanListBySearch(String stuPid, String title, int page, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        params.put("page", page);
        params.put("role", role);
        XUtils.Post(UrlConstants.selectBeanListBySearch,
                params, myCallback);
    }

    @Override
    public void selectBeanListBySubCate(String pid, String stuPid, String genrePid, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        params.put("stuPid", stuPid);
        params.put("genrePid", genrePid);
        params.put("role", role);
        XUtils.Post(UrlConstants.selectBeanListBySubCate,
                params, myCallback);
    }

    @Override
    public void selectBeanListByCatePid(String stuPid, String catePid, int page, String genrePid, int role) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        params.put("catePid", catePid);
        params.put("page", page);
        params.put("genrePid", genrePid);
        params.put("role", role);
        XUtils.Post(UrlConstants.selectBeanListByCatePid,
                params, myCallback);
    }

    @Override
    public void selectBeanByPid(String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        XUtils.Post(UrlConstants.selectBeanByPid,
                params, myCallback);
    }


    /**
     * These hooks are called from the shared callback, and _onFinished comes from the library's
     * finish event.
     */
    protected abstract void _onFinished();

    protected abstract void _onError(Throwable throwable, String code);

    protected abstract void _onSuccess(String resobj);

}
