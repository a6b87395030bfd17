/*
 * Searches columns by keyword and shows the results in a two-column grid with pull-to-refresh and
 * paged load-more. The keyboard's search action and the right-hand text button both go through
 * searchData. searchData checks for an empty keyword, resets currentPage to 1 and calls
 * getList(true). A pull-down also resets the page and calls getList(true), but it skips the empty
 * check. getList(true) stores the trimmed keyword, and load-more calls getList(false), which
 * reuses it. Each parsed response sets currentPage from the returned page, then replaces or
 * appends rows. Tapping a result opens ColumnDetailAct with its video link and title.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseActivity;
import com.brivavik.zst.bean.ColumnListBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.ColumnImpl;
import com.brivavik.zst.ui.adapter.ColumnSearchAdapter;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 栏目搜索
 */

public class ColumnSearchAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    private ColumnSearchAdapter mAdapter;

    /**
     * The next page to request. It is reset to 1 before each refresh and set to the returned page
     * plus one after each parsed response.
     */
    private int currentPage = 1;
    private String keyword;


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search. Returning true consumes it, and any
                // other action falls through to default handling.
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
        initRecyclerView();
    }


    @Override
    public void onRefresh() {
        currentPage = 1;
        // Load-more is switched off so that no page request starts during the refresh. It is
        // switched back on after a refresh that returns rows, or after a refresh error.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList(true);
    }

    /**
     * The change is posted to the layout's queue so it runs on the UI thread. The null check
     * covers calls made after the views were unbound.
     */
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

    private void initRecyclerView() {

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        SpacesItemDecoration decoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(decoration);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // The adapter starts empty; rows arrive through setNewData or addData.
        mAdapter = new ColumnSearchAdapter(null);

        recyclerView.setAdapter(mAdapter);
        // The adapter calls this when the list scrolls to its end. It always requests currentPage
        // with the stored keyword.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(false);
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ColumnListBean.RowsBean item = (ColumnListBean.RowsBean) adapter.getItem(position);
                if (item != null) {
                    Intent i = new Intent(mContext, ColumnDetailAct.class);
                    i.putExtra("videoUrl", item.videoLink);
                    i.putExtra("videoTitle", item.title);
                    startActivity(i);
                }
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
        // This local shadows the field and is used only for the empty check; getList reads the
        // text again for the request.
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("搜索内容不能为空");
        } else {

            hideSoftInput();

            currentPage = 1;
            getList(true);
        }
    }

    /**
     * The keyword is read from the field on a refresh and kept, so load-more pages continue the
     * same search.
     */
    private void getList(final boolean isRefresh) {
        if (isRefresh) {
            keyword = edtSearch.getText().toString().trim();
        }
        new ColumnImpl() {
            @Override
            protected void _onSuccess(String result) {
                ColumnListBean jsonObject = FastJsonUtils.getResult(result, ColumnListBean.class);
                // If the result cannot be parsed, the list and currentPage stay as they were.
                if (jsonObject != null) {
                    // Example: a response with page 2 sets currentPage to 3, so the next load-more
                    // asks for page 3.
                    currentPage = jsonObject.page + 1;
                    if (jsonObject.rows != null && jsonObject.rows.size() > 0) {
                        if (isRefresh) {
                            mAdapter.setNewData(jsonObject.rows);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            mAdapter.addData(jsonObject.rows);
                        }
                        // currentPage - 1 is the page just loaded, and it is compared with total.
                        // Example: page 3 with total 3 gives 3 >= 3 and ends load-more. On a
                        // refresh, loadMoreEnd(true) hides the end footer instead of showing it.
                        if (currentPage - 1 >= jsonObject.total) {
                            mAdapter.loadMoreEnd(isRefresh);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    } else if (isRefresh) {
                        // An empty first page clears the list. An empty later page ends load-more.
                        mAdapter.setNewData(null);
                        ToastUtils.showShort("搜索结果为空");
                    } else {
                        // An empty later page means there is nothing more to load.
                        mAdapter.loadMoreEnd(false);
                    }
                }

            }

            @Override
            protected void _onError(Throwable ex, String errorMessage) {
                // On a refresh error the old rows remain and load-more comes back on. On a page
                // error the footer is marked failed so the page can be requested again.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            protected void _onFinished() {
                // This stops the spinner started by onRefresh; for a search started from
                // searchData it has no visible effect.
                setRefreshing(false);
            }
        }.searchForPage("", keyword, currentPage);


    }

    @Override
    public int bindLayout() {
        return R.layout.act_column_search;
    }

}
