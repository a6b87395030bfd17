/*
 * Shows a paged two-column grid of search results for the text carried by an EventBus event with
 * code course_search_left. myEvent stores the text and calls onRefresh, which resets to page 1 and
 * replaces the list; scrolling to the end calls getList(false), which appends the next page. Each
 * response sets currentPage from the page number returned by the server and compares it with the
 * returned total to decide whether more pages remain. The fragment registers with EventBus in
 * doBusiness and unregisters in onDestroy.
 */
package com.brivavik.zst.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.CourseSearchLeftBean;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.adapter.CourseSearchLeftAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CourseSearchLeftFrag
 * 栏目搜索（左边：视频名称，右边：视频目录）
 *
 */

public class CourseSearchLeftFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CourseSearchLeftAdapter mAdapter;
    /**
     * Stays null until the first matching event arrives.
     */
    private String searchContent;
    /**
     * The page number the next request will send; it is reset to 1 on refresh and taken from the
     * response after each success.
     */
    private int currentPage = 1;

    @Override
    public int bindLayout() {
        return R.layout.frag_course_search;
    }

    public static CourseSearchLeftFrag newInstance(Bundle args) {
        CourseSearchLeftFrag fragment = new CourseSearchLeftFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void doBusiness() {
        // Registers before initRecyclerView has run, while myEvent's onRefresh needs mAdapter to
        // be set.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    //加载刷新
    @Override
    public void onRefresh() {
        currentPage = 1;
        // Turns paging off while page 1 loads, so a load-more cannot run at the same time. Success
        // with rows or a failed refresh turns it back on.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    //初始化列表
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(itemDecoration);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        mAdapter = new CourseSearchLeftAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Load-more reuses currentPage, which the last successful response has already moved
        // forward.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseSearchLeftBean.RowsBean item = (CourseSearchLeftBean.RowsBean) adapter.getItem(position);
                if (item != null) {
                    //跳转到详情页
                    Intent intent = new Intent(mActivity, ColumnDetailAct.class);
                    intent.putExtra("videoUrl", item.videoLink);
                    intent.putExtra("videoTitle", item.title);
                    startActivity(intent);
                }
            }
        });
    }

    private void getList(final boolean isRefresh) {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String data) {
                CourseSearchLeftBean result = FastJsonUtils.getResult(data, CourseSearchLeftBean.class);
                // A null result changes neither the list nor currentPage, and fails as an error.
                if (result != null) {
                    // The next page follows the page the server returned, not the page requested.
                    currentPage = result.page + 1;
                    if (result.rows != null && result.rows.size() > 0) {
                        if (isRefresh) {
                            mAdapter.setNewData(result.rows);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.addData(result.rows);
                        }
                        // Stops paging once the page just returned reaches total. For example,
                        // page 3 with total 3 gives currentPage 4, 4 - 1 >= 3, so load-more ends;
                        // page 2 with total 3 leaves it open.
                        if ((currentPage - 1) >= result.total) {
                            // On a refresh this passes true, which hides the end-of-list footer
                            // when the first page is also the last.
                            mAdapter.loadMoreEnd(isRefresh);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else if (isRefresh) {
                        // An empty first page clears old results and shows the empty-result toast.
                        mAdapter.setNewData(null);
                        ToastUtils.showShort("搜索结果为空");
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    _onError(null, null);
                }
            }

            @Override
            protected void _onError(Throwable throwable, String msg) {
                // A failed refresh re-enables paging, so load-more can retry; a failed page marks
                // load-more as failed.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Runs whether the request succeeded or failed, so the spinner always stops.
                setRefreshing(false);
            }
        }.selectBeanListBySearch(SPUtils.getUid(), searchContent, currentPage, SPUtils.getRole());
    }

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Only events with this code are handled; other codes are ignored.
        if (event.getCode() == IntConstants.course_search_left) {
            searchContent = event.getInfo();
            onRefresh();
        }
    }
}
