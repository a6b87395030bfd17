/*
 * Shows a pull-to-refresh list of home items and opens a web page screen for a tapped item.
 * initView builds the RecyclerView, adapter and refresh listener, and doBusiness then starts the
 * first load through onRefresh. onRefresh turns the spinner on and asks HomeImpl for the full
 * list. The request callback replaces the adapter data when the result is non-empty and turns the
 * spinner off in its finished step.
 */
package com.brivavik.zst.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.HomePicBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.HomeImpl;
import com.brivavik.zst.ui.activity.H5Act;
import com.brivavik.zst.ui.adapter.HomeAdapter;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * desc: 首页
 */
public class HomeFrag extends BaseLazyFragment implements SwipeRefreshLayout
        .OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public int bindLayout() {
        return R.layout.frag_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        initRecyclerView();
    }

    public static HomeFrag newInstance(Bundle bundle) {
        HomeFrag fragment = new HomeFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        // Reuses the pull-to-refresh path for the first load, so it depends on initRecyclerView
        // having created mAdapter already.
        onRefresh();
    }

    private HomeAdapter mAdapter;

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load more stays off because the home request fetches the whole list in one call, and
        // nothing in this fragment turns it back on.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList();
    }

    private void setRefreshing(final boolean refreshing) {
        // Returns quietly when the bound layout is null, for example after the views have been
        // unbound.
        if (refreshLayout == null)
            return;
        // Posting defers the change to the view's message queue, so a spinner turned on during
        // setup still shows once the layout is attached.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(0, 10, 2);
        recyclerView.addItemDecoration(itemDecoration);

        //下拉刷新相关
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        //设置RecyclerView的Adapter
        mAdapter = new HomeAdapter(null);
        recyclerView.setAdapter(mAdapter);
        //设置条目监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped by the check below; otherwise the item's content field is
                // handed to the web screen under the key content.
                HomePicBean bean = (HomePicBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mActivity, H5Act.class);
                    intent.putExtra("content", bean.content);
                    startActivity(intent);
                }
            }
        });
    }

    private void getList() {
        new HomeImpl() {
            @Override
            protected void _onSuccess(String result) {
                List<HomePicBean> dataList = FastJsonUtils.getResultList(result, HomePicBean.class);
                // A null or empty result keeps the current list instead of clearing it.
                if (dataList != null && dataList.size() > 0)
                    mAdapter.setNewData(dataList);
            }

            @Override
            protected void _onError(Throwable ex, String code) {
            }

            @Override
            protected void _onFinished() {
                setRefreshing(false);
            }
        }.searchAllHome();
    }
}
