/*
 * Hosts the column screen. In doBusiness it asks ColumnImpl.searchAll for the tab list. On a
 * non-empty result it builds one ColumnChildFrag per tab, giving each that tab's pid under the key
 * catePid, then wires the pages into the ViewPager and SlidingTabLayout. An error or empty result
 * leaves the pager without an adapter. The search icon opens ColumnSearchAct.
 */
package com.brivavik.zst.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.ColumnTabBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.ColumnImpl;
import com.brivavik.zst.ui.activity.ColumnSearchAct;
import com.brivavik.zst.ui.adapter.MyPagerAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏
 */
public class ColumnFrag extends BaseLazyFragment {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> tabs = new ArrayList<>();

    /**
     * Child pages, rebuilt in tab order on each successful load, so page i matches tab title i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
    }

    public static ColumnFrag newInstance(Bundle bundle) {
        ColumnFrag fragment = new ColumnFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_column;
    }

    @Override
    public void doBusiness() {
        getLabels();
    }

    @OnClick(R.id.img_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_search) {
            ActivityUtils.startActivity(ColumnSearchAct.class);
        }
    }

    private void getLabels() {
        new ColumnImpl() {
            @Override
            protected void _onSuccess(String resultJson) {
                List<ColumnTabBean> tabBeans = FastJsonUtils.getResultList(resultJson, ColumnTabBean.class);
                if (tabBeans != null && tabBeans.size() > 0) {
                    // Clearing first means a repeated load replaces the page list rather than
                    // appending to it.
                    mFragments.clear();
                    String[] tabTitle = new String[tabBeans.size()];
                    for (int i = 0; i < tabBeans.size(); i++) {
                        tabTitle[i] = tabBeans.get(i).getTitle();
                    }
                    for (int i = 0; i < tabTitle.length; i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("catePid", tabBeans.get(i).getPid());
                        ColumnChildFrag fragment = ColumnChildFrag.newInstance(bundle);
                        mFragments.add(fragment);
                    }
                    // The child fragment manager is used because the pages are nested inside this
                    // fragment.
                    MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, tabTitle);
                    viewPager.setAdapter(pagerAdapter);
                    // Keeps every page alive once it has been created. With 4 tabs the limit is 3,
                    // so switching tabs does not destroy a page and reload its list. With a single
                    // tab the value is 0, which ViewPager raises to its default of 1.
                    viewPager.setOffscreenPageLimit(mFragments.size() - 1);
                    // Must come after setAdapter, because the tab strip reads its titles from the
                    // pager's adapter and rejects a pager that has none.
                    tabLayout.setViewPager(viewPager);
                }
            }

            @Override
            protected void _onError(Throwable ex, String detailMessage) {
            }

            @Override
            protected void _onFinished() {
            }
        }.searchAll();
    }
}
