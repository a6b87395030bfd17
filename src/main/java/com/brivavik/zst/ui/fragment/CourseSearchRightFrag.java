/*
 * Shows a two-column grid of search results for the text carried by an EventBus event with code
 * course_search_right. myEvent stores the text and calls onRefresh, which turns on the spinner and
 * sends one unpaged CourseImpl request. The response replaces the whole grid, and an empty or null
 * result clears it. Tapping an item opens a video detail screen or a folder screen, depending on
 * its isLast flag. The fragment registers with EventBus in doBusiness and unregisters in
 * onDestroy.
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
import com.brivavik.zst.bean.CourseSearchRightBean;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.CourseSearchRightAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CourseSearchRightFrag
 * 栏目搜索（左边：视频名称，右边：视频目录）
 *
 */

public class CourseSearchRightFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CourseSearchRightAdapter mAdapter;
    /**
     * Stays null until the first matching event arrives.
     */
    private String searchContent;

    @Override
    public int bindLayout() {
        return R.layout.frag_course_search;
    }

    public static CourseSearchRightFrag newInstance(Bundle args) {
        CourseSearchRightFrag fragment = new CourseSearchRightFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void doBusiness() {
        // Registration happens before initRecyclerView, while onRefresh, reached from myEvent,
        // needs mAdapter to be set.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //加载刷新
    @Override
    public void onRefresh() {
        // No load-more listener is set, so the result is always one page.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);
        getList();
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
        mAdapter = new CourseSearchRightAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseSearchRightBean item = (CourseSearchRightBean) adapter.getItem(position);
                if (item != null) {
                    // An isLast of 1 opens the video detail screen with pid as "catePid"; any
                    // other value opens the folder screen with pid as "pid".
                    if (item.isLast == 1) {
                        //跳转到视频详情页
                        Intent intent = new Intent(mActivity, VideoDetailAct.class);
                        intent.putExtra("catePid", item.pid);
                        intent.putExtra("folderName", item.title);
                        startActivity(intent);
                    } else {
                        //跳转到目录页
                        Intent intent = new Intent(mActivity, FolderAct.class);
                        intent.putExtra("pid", item.pid);
                        intent.putExtra("titleName", item.title);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void getList() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String data) {
                List<CourseSearchRightBean> resultList = FastJsonUtils.getResultList(data, CourseSearchRightBean.class);
                // An empty or null result clears the grid, so results from an earlier search are
                // not left on screen.
                if (resultList != null && resultList.size() > 0) {
                    mAdapter.setNewData(resultList);
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onError(Throwable throwable, String msg) {
            }

            @Override
            protected void _onFinished() {
                setRefreshing(false);
            }
        }.selectBeanListByTitle(SPUtils.getUid(), searchContent, SPUtils.getRole());
    }

    //接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent event) {
        // Only events with this code are handled; the left-hand search listens for a different
        // code.
        if (event.getCode() == IntConstants.course_search_right) {
            searchContent = event.getInfo();
            onRefresh();
        }
    }
}
