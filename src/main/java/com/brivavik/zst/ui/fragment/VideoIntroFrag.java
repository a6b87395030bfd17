/*
 * Shows a course introduction as HTML in a WebView. The arguments read in initData choose the
 * request in doBusiness. The purchased-video page type asks MineImpl for the buyer's list, and any
 * other page type asks CourseImpl by category and genre ids. Each success callback takes the
 * introduction of the first returned row and loads it into the WebView, with a fixed placeholder
 * text when the introduction is empty.
 */
package com.brivavik.zst.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.VideoListBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.utils.WebViewUtils;

import java.util.List;

public class VideoIntroFrag extends BaseLazyFragment {
    @BindView(R.id.webView)
    WebView webView;

    private String catePid;
    private String genrePid;
    private int type;
    /**
     * Is -1 when the argument is absent. It is compared with IntConstants.my_buy_video to choose
     * which request runs.
     */
    private int pageType;

    @Override
    public int bindLayout() {
        return R.layout.frag_video_intro;
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            this.catePid = bundle.getString("catePid");
            this.genrePid = bundle.getString("genrePid");
            // Missing int keys fall back to -1. If the bundle itself is null, every field keeps
            // its Java default: null for the ids and 0 for type and pageType.
            this.type = bundle.getInt("type",-1);
            this.pageType = bundle.getInt("pageType",-1);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initWebView(webView);
    }

    /**
     * The keys that initData reads from these arguments are catePid, genrePid, type and pageType.
     */
    public static VideoIntroFrag newInstance(Bundle arguments) {
        VideoIntroFrag fragment = new VideoIntroFrag();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void doBusiness() {
        // page type 5: purchased courses
        if(pageType == IntConstants.my_buy_video) {
            getBuyList();
        }else {
            getList();
        }
    }

    private void initWebView(WebView webView) {
        WebSettings setting=webView.getSettings();
        // Built-in zoom controls are enabled but zoom support is then switched off. SINGLE_COLUMN
        // lays the content out in one column no wider than the view.
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    }

    private void getList() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String json) {
                VideoListBean videoListBean = FastJsonUtils.getResult(json, VideoListBean.class);
                // A null parse result or an empty row list loads nothing, so the WebView keeps
                // what it showed before. Only the first row is used, even when several rows come
                // back.
                if (videoListBean != null && videoListBean.rows != null && videoListBean.rows.size() > 0) {
                    String introduction = videoListBean.rows.get(0).introduction;
                    WebViewUtils.webViewLoadData(webView, TextUtils.isEmpty(introduction) ? "暂无简介" : introduction);
                }
            }

            @Override
            protected void _onError(Throwable error, String desc) {
            }

            @Override
            protected void _onFinished() {
            }
        }.selectBeanListByCatePid(SPUtils.getUid(), catePid, 1, genrePid, SPUtils.getRole());
    }

    private void getBuyList() {
        new MineImpl(){


            @Override
            protected void _onSuccess(String json) {
                List<VideoListBean.RowsBean> rows = FastJsonUtils.getResultList(json, VideoListBean.RowsBean.class);
                // Unlike getList, this path always loads something: a null or empty list leaves
                // introduction as "", which then becomes the placeholder text.
                String introduction = "";
                if(rows != null && rows.size() > 0) {
                    introduction = rows.get(0).introduction;
                }
                WebViewUtils.webViewLoadData(webView, TextUtils.isEmpty(introduction) ? "暂无简介" : introduction);
            }

            @Override
            protected void _onError(Throwable error, String desc) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectListByMyBuyCatePid(SPUtils.getUid(),type, this.catePid);
    }

}
