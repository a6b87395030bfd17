/*
 * Runs the personal page: it shows the app version, avatar and name, and the size of the image
 * disk cache. Taps are routed to profile, video, about, cache clearing, update check and logout.
 * The header is refreshed in every onResume. doBusiness subscribes to EventBus and starts the
 * cache size task, and myEvent copies the text of any GET_CACHE_SUCCESS event into the cache label
 * until onDestroy unsubscribes. The update check compares the installed version name with the
 * server's and opens the download link when they differ.
 */
package com.brivavik.zst.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.MyApp;
import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.LoginBean;
import com.brivavik.zst.bean.VersionUpdateBean;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.ui.activity.AboutUsAct;
import com.brivavik.zst.ui.activity.LoginAct;
import com.brivavik.zst.ui.activity.MyVideo2Act;
import com.brivavik.zst.ui.activity.UserInfoAct;
import com.brivavik.zst.utils.GlideClearCacheUtils;
import com.brivavik.zst.utils.GlideGetCacheUtils;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.itheima.roundedimageview.RoundedImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 我的
 */
public class MineFrag extends BaseLazyFragment {
    @BindView(R.id.tv_total_cache)
    TextView tvTotalCache;
    @BindView(R.id.tv_current_ver)
    TextView tvCurrentVer;
    @BindView(R.id.img_avatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_my_video)
    TextView tv_my_video;
    @BindView(R.id.line_my_video)
    View line_my_video;

    /**
     * Set in every onResume and read by versionUpdate, which calls equals on it, so the check
     * relies on onResume having run first.
     */
    private String curVer;//当前版本

    @Override
    public void onResume() {
        super.onResume();
        curVer = AppUtils.getAppVersionName();
        tvCurrentVer.setText(String.format("当前版本为%s", curVer));
        //头像
        GlideUtils.show(mActivity, imgAvatar, UrlConstants.HTTP_URL + SPUtils.getHeadImg(), R.drawable.icon_user);
        String userName = LoginBean.getLoginBean().getName();
        // An empty or null name falls back to the 姓名 placeholder text.
        tvNickName.setText(TextUtils.isEmpty(userName) ? "姓名" : userName);
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

        // Only role 2 hides the my-video entry and its divider; any other role value shows both.
        if (SPUtils.getRole() == 2){
            tv_my_video.setVisibility(View.GONE);
            line_my_video.setVisibility(View.GONE);
        }else {
            tv_my_video.setVisibility(View.VISIBLE);
            line_my_video.setVisibility(View.VISIBLE);
        }

    }

    public static MineFrag newInstance(Bundle bundle) {
        MineFrag fragment = new MineFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        // Registration comes before the size task starts, so an event posted when the task
        // finishes has a subscriber; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getGlideCache();
    }

    @OnClick({R.id.img_avatar, R.id.tv_my_video, R.id.tv_my_information, R.id.tv_about_us, R.id.rl_my_cache, R.id.rl_update_ver, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the profile entry share one case and open the same screen.
            case R.id.img_avatar:
            case R.id.tv_my_information:
                //个人信息
                startActivity(new Intent(mActivity, UserInfoAct.class));
                break;
            case R.id.tv_my_video:
                //我的视频
                startActivity(new Intent(mActivity, MyVideo2Act.class));
                break;
            case R.id.tv_about_us:
                //关于我们
                startActivity(new Intent(mActivity, AboutUsAct.class));
                break;
            case R.id.rl_my_cache:
                //清理缓存：先清理磁盘缓存，再清理内存缓存
                String currentCache = tvTotalCache.getText().toString();
                // The check reads the label text, not the disk, so it only matches when the last
                // reported size was written exactly as 0.00 B or 0 B.
                if ("0.00 B".equals(currentCache) || "0 B".equals(currentCache)) {
                    ToastUtils.showShort("已经很干净了，不需要清理啦！");
                    return;
                }
                // Disk clearing runs as a task given this fragment, and memory clearing runs right
                // here. getGlideCache then asks for the size again to update the label.
                new GlideClearCacheUtils(this).execute();
                Glide.get(MyApp.getInstance().getApplicationContext()).clearMemory();//清理内存缓存
                ToastUtils.showShort("缓存清理成功");
                getGlideCache();
                break;
            case R.id.rl_update_ver:
                //版本更新
                versionUpdate();
                break;
            case R.id.tv_logout:
                //退出登录
                showLogoutDialog();
                break;
        }
    }

    /**
     * 退出登录提示
     */
    private void showLogoutDialog() {
        final NormalDialog dialog = new NormalDialog(mActivity);
        dialog.content("您确定退出登录吗？")
                .style(1)
                .titleTextSize(18)
                .contentTextSize(16)
                .show();
        // The first listener only closes the dialog; the second performs the logout.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Clears the saved login flag and stored account values before leaving, so
                        // the login screen starts without them.
                        SPUtils.setLoginState(false);
                        SPUtils.setActAndPwd(null, null, null);
                        dialog.dismiss();

                        //跳转登录页，并finish所有Activity
                        Intent intent = new Intent(mActivity, LoginAct.class);
                        startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                        MyApp.removeAllActivity();
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 获取缓存大小
     */
    private void getGlideCache() {
        //缓存文件夹：image_manager_disk_cache
        File cacheDir = new File(mActivity.getCacheDir(), "image_manager_disk_cache");
        new GlideGetCacheUtils(this).execute(cacheDir);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super, so no further events reach the destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {
        new MineImpl() {

            @Override
            protected void _onError(Throwable ex, String code) {

            }

            @Override
            protected void _onSuccess(String result) {
                // A null bean ends the check with no message to the user.
                VersionUpdateBean bean = FastJsonUtils.getResult(result, VersionUpdateBean.class);
                if (bean == null)
                    return;

                String newVer = bean.getVersionName();
                // The comparison is plain string equality, so any server version name that differs
                // counts as newer: with curVer 1.0.2, both 1.0.3 and 1.0.1 lead to the download.
                if (TextUtils.isEmpty(newVer) || curVer.equals(newVer)) {
                    ToastUtils.showShort("当前已是最新版本");
                    return;
                }
                if (!TextUtils.isEmpty(bean.getApkLink())) {
                    // The APK link is appended to the server base URL and handed to ACTION_VIEW,
                    // so the system chooses an app to open the download.
                    Uri uri = Uri.parse(UrlConstants.HTTP_URL + bean.getApkLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("下载链接异常");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.updateVer(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Only GET_CACHE_SUCCESS is handled, and other event codes are ignored by this page.
        // ThreadMode.MAIN delivers on the main thread, so the label can be set directly.
        if (event.getCode() == IntConstants.GET_CACHE_SUCCESS) {

            tvTotalCache.setText(event.getInfo());
        }
    }
}
