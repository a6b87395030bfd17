/*
 * Shows one level of a course folder tree as a two-column grid with pull-to-refresh. Intent extras
 * supply the folder pid, title, media type, page type and genre pid. doBusiness triggers the first
 * refresh, and each refresh loads either the purchased list or the general sub-category list and
 * replaces the adapter data. Tapping an entry opens either another FolderAct one level down or
 * VideoDetailAct. type, genrePid and pageType are passed along unchanged, so every level of the
 * chain keeps the same source and filters.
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
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseTitleActivity;
import com.brivavik.zst.bean.CourseBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.ui.adapter.FolderAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FolderAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private FolderAdapter mAdapter;
    private String pid;//文件夹的pid
    private String titleName;//标题名称 如果没有传递标题名称就是默认名称
    private int type;//音频or视频
    private int pageType;//从已购买页面跳转过来时这个参数是5
    private String genrePid;

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        titleName = intent.getStringExtra("titleName");
        // Missing int extras default to -1 for both type and pageType.
        type = intent.getIntExtra("type", -1);
        pageType = intent.getIntExtra("pageType", -1);
        genrePid = intent.getStringExtra("genrePid");
    }

    @Override
    public void initView(Bundle bundle, View view) {
        // A null or empty titleName falls back to the fixed default title.
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        } else {
            tvTitle.setText("课程分类");
        }
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        // The first load goes through the same path as a pull-down refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // mAdapter is only created in initRecyclerView, so initView must have run before any
        // refresh reaches this line.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        // pageType picks the data source: the purchased-courses query when it equals my_buy_video,
        // otherwise the category listing.
        if (pageType == IntConstants.my_buy_video) {
            getBuyList();
        } else {
            getList();
        }
    }

    /**
     * Posting to the layout's queue applies the change from the view's own message loop. When the
     * layout field is null the call does nothing.
     */
    private void setRefreshing(final boolean b) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(b);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建布局管理
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // Starts with no data; every load replaces the whole list through setNewData rather than
        // appending.
        mAdapter = new FolderAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getItem(position);
                if (bean != null) {
                    // isLast == 1 opens the detail screen with this entry's pid as catePid and its
                    // title as folderName. Any other value opens this same screen again with the
                    // entry's pid and title, one level deeper.
                    if (bean.isLast == 1) {
                        Intent intent = new Intent(mContext, VideoDetailAct.class);
                        intent.putExtra("catePid", bean.pid);
                        intent.putExtra("folderName", bean.title);
                        intent.putExtra("type", type);
                        intent.putExtra("genrePid", genrePid);//传递过来已经有值
                        intent.putExtra("pageType", pageType);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, FolderAct.class);
                        intent.putExtra("pid", bean.pid);
                        intent.putExtra("titleName", bean.title);
                        intent.putExtra("type", type);
                        intent.putExtra("genrePid", genrePid);//传递过来已经有值
                        intent.putExtra("pageType", pageType);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void getList() {
        // The query call after the anonymous body sends the folder pid, stored user id, genre pid
        // and role. Results come back through the three overridden callbacks.
        new CourseImpl() {

            @Override
            protected void _onSuccess(String result) {
                List<CourseBean> dataList = FastJsonUtils.getResultList(result, CourseBean.class);
                // A null or empty list passes null to the adapter, so items from the previous load
                // are cleared rather than left on screen.
                if (dataList != null && dataList.size() > 0) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onError(Throwable e, String errorMsg) {

            }

            @Override
            protected void _onFinished() {
                // Stops the refresh spinner when the request finishes. The error callback above
                // does nothing, so the spinner is the only visible reaction to a failure.
                setRefreshing(false);
            }
        }.selectBeanListBySubCate(pid, SPUtils.getUid(), genrePid, SPUtils.getRole());
    }


    private void getBuyList() {
        // Purchased-courses variant: it queries by user id, media type and folder pid, and it
        // fills and clears the grid exactly as getList does.
        new MineImpl() {

            @Override
            protected void _onSuccess(String result) {
                List<CourseBean> dataList = FastJsonUtils.getResultList(result, CourseBean.class);
                if (dataList != null && dataList.size() > 0) {
                    mAdapter.setNewData(dataList);
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onError(Throwable e, String errorMsg) {

            }

            @Override
            protected void _onFinished() {
                setRefreshing(false);
            }
        }.selectListByMyBuySubCate(SPUtils.getUid(), type, pid);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_folder;
    }
}
