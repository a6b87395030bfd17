/*
 * Shows the about-us screen. initView makes the status bar fully transparent and shows the
 * installed version name. doBusiness requests the about-us text through MineImpl.selectAboutUs and
 * keeps it in content. Tapping the about entry opens H5Act with whatever content holds at that
 * moment, which is null until the request succeeds. The update row never contacts a server; it
 * always shows a "latest version" toast after a one-second delay.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseActivity;
import com.brivavik.zst.bean.AboutUsBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.MineImpl;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 关于我们
 */

public class AboutUsAct extends BaseActivity {


    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.tv_current_ver)
    TextView tvCurrentVer;


    /**
     * Set only by a successful, parseable about-us response. A failed request or a tap before the
     * reply arrives leaves it null, and the click handler passes it on unchanged.
     */
    private String content;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        BarUtils.setStatusBarAlpha(this, 0, true);

        String appVersionName = AppUtils.getAppVersionName();
        // The version name comes from the installed package, so it is shown without waiting for
        // any request.
        tvCurrentVer.setText(String.format("当前版本为%s", appVersionName));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        aboutUs();
    }

    @OnClick({R.id.rl_update_ver, R.id.tv_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_ver:
                versionUpdate();
                break;
            case R.id.tv_about_us:
                Intent i = new Intent(mContext, H5Act.class);
                i.putExtra("titleName", "关于我们");
                i.putExtra("content", content);
                startActivity(i);
                break;
        }
    }

    /**
     * No update check happens. Handler() binds to the calling thread's looper, which is the main
     * thread here, so the toast runs there after 1000 ms.
     */
    private void versionUpdate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("当前已是最新版本");
            }
        }, 1000);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_about_us;
    }

    private void aboutUs() {
        new MineImpl() {
            @Override
            protected void _onSuccess(String result) {
                // getResult may return null for a body it cannot parse; the check then keeps the
                // earlier value of content.
                AboutUsBean aboutUs = FastJsonUtils.getResult(result, AboutUsBean.class);
                if (aboutUs != null) {
                    content = aboutUs.getContent();
                }
            }

            // Errors are ignored, so the about link stays usable but opens with null content.
            @Override
            protected void _onError(Throwable ex, String errorMessage) {

            }

            @Override
            protected void _onFinished() {

            }
        }.selectAboutUs();

    }


}
