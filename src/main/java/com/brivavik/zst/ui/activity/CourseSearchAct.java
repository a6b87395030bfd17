/*
 * Hosts a search field above a two-tab pager holding a video-results fragment and a
 * category-results fragment. Both fragments are created once in doBusiness, and the pager keeps
 * both alive. A search, from the keyboard action or the right-hand button, rejects an empty
 * keyword. Otherwise it hides the keyboard and posts a MyEvent on the default EventBus. The
 * event's code names the visible tab, and its info holds the trimmed keyword.
 */
package com.brivavik.zst.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseActivity;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.ui.adapter.MyPagerAdapter;
import com.brivavik.zst.ui.fragment.CourseSearchLeftFrag;
import com.brivavik.zst.ui.fragment.CourseSearchRightFrag;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程搜索
 */

public class CourseSearchAct extends BaseActivity {


    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index of the selected tab, 0 by default. A search reads it again from the pager, which a
     * swipe changes without the tab-select listener.
     */
    private int curTab;
    /**
     * The titles are in the same order as mFragments: index 0 is the left fragment and index 1 is
     * the right one.
     */
    private String[] mTitles = new String[]{
            "视频", "分类"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    searchData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
        // Both fragments receive the same empty Bundle.
        Bundle bundle = new Bundle();
        mFragments.add(CourseSearchLeftFrag.newInstance(bundle));
        mFragments.add(CourseSearchRightFrag.newInstance(bundle));

        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(fragmentAdapter);
        // The limit is size - 1, which is 1 here, so both pages stay created while the other tab
        // is showing.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);

        tabLayout.setViewPager(viewPager);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curTab = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                searchData();
                break;
        }
    }

    private void searchData() {
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("搜索内容不能为空");
        } else {
            hideSoftInput();
            MyEvent myEvent = new MyEvent();
            // Codes exist only for index 0 and index 1; any other index posts the event without
            // setting a code.
            curTab = viewPager.getCurrentItem();
            if (curTab == 0) {
                myEvent.setCode(IntConstants.course_search_left);
            } else if (curTab == 1) {
                myEvent.setCode(IntConstants.course_search_right);
            }

            myEvent.setInfo(keyword);
            // Only the keyword and tab code travel in the event, so the search itself happens
            // wherever that code is handled.
            EventBus.getDefault().post(myEvent);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_course_search;
    }

}
