/*
 * Shows one category's column items in a two-column grid with pull-to-refresh and paged load-more.
 * onRefresh resets currentPage to 1 and calls getList(true), and the adapter's load-more callback
 * calls getList(false). Both send catePid and currentPage to ColumnImpl.searchForPage. On success
 * the callback stores the next page number from the response, replaces or appends rows, and ends
 * or completes load-more, and the finish callback stops the spinner. Tapping an item opens
 * ColumnDetailAct with that item's video link and title.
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
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.ColumnListBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.ColumnImpl;
import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.adapter.ColumnChildAdapter;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 专栏
 */
public class ColumnChildFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String catePid;

    /**
     * Next page to request. onRefresh sets it to 1, and each parsed response sets it to the
     * response's page plus 1.
     */
    private int currentPage;
    private ColumnChildAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            catePid = savedInstanceState.getString("catePid");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initRecyclerView();
    }

    public static ColumnChildFrag newInstance(Bundle bundle) {
        ColumnChildFrag fragment = new ColumnChildFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_column_child;
    }

    @Override
    public void doBusiness() {
        // The first visible load goes through the same path as a pull-down refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Load-more is switched off so the adapter does not ask for another page while page 1 is
        // loading. It is switched back on after rows arrive or the request fails. mAdapter must
        // already exist, which initRecyclerView ensures.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    private void setRefreshing(final boolean refreshing) {
        // Returns quietly when the layout field is not bound.
        if (refreshLayout == null) {
            return;
        }
        // Posting defers the change until the view's message queue runs it, instead of applying it
        // on the spot.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(itemDecoration);

        // setting up swipe layout
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // Starts empty; rows arrive through setNewData or addData in getList.
        mAdapter = new ColumnChildAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnListBean.RowsBean bean = (ColumnListBean.RowsBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mActivity, ColumnDetailAct.class);
                    intent.putExtra("videoUrl", bean.videoLink);
                    intent.putExtra("videoTitle", bean.title);
                    startActivity(intent);
                }
            }
        });
    }

    private void getList(final boolean isRefresh) {
        new ColumnImpl() {
            @Override
            protected void _onSuccess(String resultJson) {
                ColumnListBean resultBean = FastJsonUtils.getResult(resultJson, ColumnListBean.class);
                // If the JSON does not parse into a bean, nothing changes here and only
                // _onFinished stops the spinner. After a refresh, load-more then stays switched
                // off.
                if (resultBean != null) {
                    // The page number in the response drives paging, not the value that was sent:
                    // after page 1 arrives, currentPage becomes 2.
                    currentPage = resultBean.page + 1;
                    if (resultBean.rows != null && resultBean.rows.size() > 0) {
                        if (isRefresh) {
                            mAdapter.setNewData(resultBean.rows);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.addData(resultBean.rows);
                        }

                        // This tests page >= total, so total is compared as a page count. Page 3
                        // with total 3 gives currentPage 4, and 4 - 1 >= 3 ends load-more. Page 2
                        // gives 3 - 1 < 3, so load-more completes, ready for page 3. A refresh
                        // passes true so the end footer is hidden when the first page is also the
                        // last.
                        if (currentPage - 1 >= resultBean.total) {
                            mAdapter.loadMoreEnd(isRefresh);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else if (isRefresh) {
                        // When rows is missing or empty, the list is cleared, or load-more ends.
                        mAdapter.setNewData(null);
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            protected void _onError(Throwable ex, String detailMessage) {
                // A failed refresh leaves the current rows in place and switches load-more back
                // on. A failed later page puts the adapter's load-more footer into its failure
                // state.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true); // 放开上拉加载
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // Hides the refresh spinner once the request finishes.
                setRefreshing(false);
            }
        }.searchForPage(catePid, "", currentPage);
    }
}
