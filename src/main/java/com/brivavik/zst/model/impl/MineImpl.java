/*
 * Sends eight requests as POSTs through XUtils and routes every reply to abstract hooks that a
 * subclass implements. All of them share one callback, which parses the reply into ResBean. It
 * calls _onSuccess with resobj when the code is "40000", and _onError otherwise. The three
 * purchase-list queries treat -1 and empty strings as no-filter markers and leave those keys out
 * of the map, while stuPid is always sent.
 */
package com.brivavik.zst.model.impl;

import android.text.TextUtils;

import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
import com.brivavik.zst.http.UrlConstants;
import com.brivavik.zst.http.XUtils;
import com.brivavik.zst.model.IMine;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public abstract class MineImpl implements IMine {
    /**
     * One callback serves all eight requests, and the hooks receive no request identity, so
     * overlapping calls share the same handlers.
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
                    // A non-success code goes to _onError with a null throwable.
                    _onError(null, jsonData.getCode());
                }
            } else {
                // When parsing yields null, _onError gets neither a throwable nor a code.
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
    public void selectAboutUs() {
        Map<String, Object> params = new HashMap<>();
        XUtils.Post(UrlConstants.selectAboutUs,
                params, myCallback);

    }

    @Override
    public void selectListByMyBuy(String stuPid, int type, int subject) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (type != -1) {
            params.put("type", type);
        }
        if (subject != -1) {
            params.put("subject", subject);
        }
        XUtils.Post(UrlConstants.selectListByMyBuy,
                params, myCallback);
    }

    @Override
    public void selectListByMyBuySubCate(String stuPid, int type, String pid) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (type != -1) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        XUtils.Post(UrlConstants.selectListByMyBuySubCate,
                params, myCallback);
    }

    @Override
    public void selectListByMyBuyCatePid(String stuPid, int type, String catePid) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        if (type != -1) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(catePid)) {
            params.put("catePid", catePid);
        }
        XUtils.Post(UrlConstants.selectListByMyBuyCatePid,
                params, myCallback);
    }

    @Override
    public void insertSelective(String stuPid, String videoPid) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        params.put("videoPid", videoPid);
        XUtils.Post(UrlConstants.insertSelective,
                params, myCallback);
    }

    @Override
    public void insertViewTime(String stuPid, String videoPid, String lengths) {
        Map<String, Object> params = new HashMap<>();
        params.put("stuPid", stuPid);
        params.put("videoPid", videoPid);
        params.put("lengths", lengths);
        XUtils.Post(UrlConstants.insertViewTime,
                params, myCallback);
    }

    @Override
    public void selectUserProtocol() {
        Map<String, Object> params = new HashMap<>();
        XUtils.Post(UrlConstants.selectUserProtocol,
                params, myCallback);
    }

    @Override
    public void updateVer(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        XUtils.Post(UrlConstants.updateVer,
                params, myCallback);
    }

    /**
     * These hooks are called from the shared callback, and _onFinished follows the library's
     * finish event for every request.
     */
    protected abstract void _onFinished();

    protected abstract void _onError(Throwable throwable, String code);

    protected abstract void _onSuccess(String resobj);

}
