/*
 * Displays a titled HTML page passed in through the intent. initData reads the title and content
 * extras, and initView sets the title, falling back to a default, and configures the web view.
 * doBusiness then hands the content to WebViewUtils for rendering, using a fixed placeholder text
 * when the content is null or empty.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseTitleActivity;
import com.brivavik.zst.utils.WebViewUtils;

public class H5Act extends BaseTitleActivity {
    @BindView(R.id.webView)
    WebView webView;
    private String titleName;//标题
    private String content;

    @Override
    public int bindLayout() {
        return R.layout.act_h5_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent=getIntent();
        titleName=intent.getStringExtra("titleName");
        content=intent.getStringExtra("content");
    }

    @Override
    public void initView(Bundle bundle, View view) {
        tvTitle.setText(TextUtils.isEmpty(titleName) ? "详情" : titleName);
        initWebView(webView);
    }

    /**
     * 配置webView
     */
    private void initWebView(WebView webView) {
        // Zoom, layout and similar options must be set on these settings before content is loaded
        // in doBusiness.
        WebSettings mWebS = webView.getSettings();
        //设置能否调整缩放
        mWebS.setBuiltInZoomControls(true);
        //设置是否支持缩放
        mWebS.setSupportZoom(false);
        //单列排版
        mWebS.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    public void doBusiness() {
        // The caller passes the markup itself in the content extra, as LoginAct does with the user
        // agreement text, not a URL.
        WebViewUtils.webViewLoadData(webView,TextUtils.isEmpty(content)?"暂无内容":content);
    }


}
