/*
 * Home container with a bottom tab bar of four tabs. doBusiness builds one fragment per tab and
 * one tab entry per title from the parallel title and icon arrays. It then adds all fragments to
 * the frame layout and shows the first. Selecting a tab shows that tab's fragment and hides the
 * others. The back key is intercepted, so the screen closes only on a second press within two
 * seconds of the first.
 */
package com.brivavik.zst.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseActivity;
import com.brivavik.zst.bean.TabEntity;
import com.brivavik.zst.ui.fragment.ColumnFrag;
import com.brivavik.zst.ui.fragment.Course2Frag;
import com.brivavik.zst.ui.fragment.HomeFrag;
import com.brivavik.zst.ui.fragment.MineFrag;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainAct extends BaseActivity {
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    //标题
    private String[] mTitles = {"首页", "课程", "专栏", "我的"};

    // 选中的
    private int[] selectedIcon = {R.drawable.home_selected, R.drawable.course_select, R.drawable.column_select, R.drawable.mine_select
    };
    // 未选中的
    private int[] unSelectedIcon = {R.drawable.home_unselected, R.drawable.course_unselectd,
            R.drawable.column_unselected, R.drawable.mine_unselected
    };

    /**
     * Tab position is used directly as the fragment index, so the order of mFragments must match
     * mTitles and both icon arrays.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.act_main;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle, View view) {

        BarUtils.setStatusBarAlpha(this, 0, true);
    }

    @Override
    public void doBusiness() {
        int mContainerId = R.id.frameLayout;
        // All four fragments share this one empty Bundle.
        Bundle bundle = new Bundle();
        mFragments.add(HomeFrag.newInstance(bundle));
        mFragments.add(Course2Frag.newInstance(bundle));
        mFragments.add(ColumnFrag.newInstance(bundle));
        mFragments.add(MineFrag.newInstance(bundle));
        // The loop runs over mTitles, so selectedIcon and unSelectedIcon need at least as many
        // entries as there are titles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectedIcon[i], unSelectedIcon[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                showCurrentFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        FragmentUtils.add(getSupportFragmentManager(), mFragments, mContainerId, 0);
        // 只是分隐藏 不能显示 所以需要要初始化显示
        FragmentUtils.hide(mFragments.get(0));
        FragmentUtils.show(mFragments.get(0));
    }

    private void showCurrentFragment(int position) {
        // Shows the fragment at position and hides every other one in the list.
        FragmentUtils.showHide(position, mFragments);
    }
    /**
     * Static, so the flag is shared by every MainAct instance rather than reset with each new one.
     */
    private static Boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; any other key returns false from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        }
        return false;
    }
    /**
     * The first press sets isExit and schedules a reset after 2000 ms on a Timer thread, and a
     * second press while the flag is still true finishes the activity. For example, presses at 0
     * ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show the toast twice.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort("再按一次退出应用");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }


}
