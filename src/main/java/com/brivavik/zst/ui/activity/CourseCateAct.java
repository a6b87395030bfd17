/*
 * Lists course categories or purchased courses in a two-column grid, chosen by the pageType intent
 * extra. When pageType equals IntConstants.my_buy_video, the list comes from
 * MineImpl.selectListByMyBuy using type and subject. Otherwise it comes from
 * CourseImpl.selectListByCates using genrePid, subject, and the stored uid and role. initView
 * reads titleName, so it depends on initData having run first. doBusiness starts the first load
 * through onRefresh. Every load replaces the whole list; there is no paging. Tapping an item opens
 * VideoDetailAct when its isLast is 1, and FolderAct otherwise, passing genrePid, type and
 * pageType along.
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
import com.brivavik.zst.ui.adapter.CourseAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CourseCateAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    private CourseAdapter mAdapter;


    private String titleName;
    private String genrePid;
    private int subject;
    private int type;
    private int pageType;

    @Override
    public void initData(Bundle savedInstanceState) {
        genrePid = getIntent().getStringExtra("genrePid");
        titleName = getIntent().getStringExtra("titleName");
        // A missing extra gives -1, which is sent to the request unchanged.
        subject = getIntent().getIntExtra("subject", -1);
        type = getIntent().getIntExtra("type", -1);
        // A missing extra gives -1; this value is only compared with my_buy_video to pick the
        // request.
        pageType = getIntent().getIntExtra("pageType", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initRecyclerView();
        // An absent or empty titleName falls back to the default heading.
        tvTitle.setText(TextUtils.isEmpty(titleName) ? "课程分类" : titleName);
    }

    @Override
    public void doBusiness() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // No load-more listener is set on this adapter, so turning load-more off only keeps its
        // footer hidden.
        mAdapter.setEnableLoadMore(false);
        setRefreshing(true);

        if (pageType == IntConstants.my_buy_video) {
            getBuyList();
        } else {
            getList();
        }
    }

    /**
     * The change is posted so it runs on the UI thread. The null check covers calls made after the
     * views were unbound.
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

        mAdapter = new CourseAdapter(null);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) adapter.getItem(position);
                if (item != null) {
                    // When isLast is exactly 1, the item pid goes to VideoDetailAct as catePid.
                    // Any other value opens FolderAct with the same pid.
                    if (item.isLast == 1) {
                        Intent i = new Intent(mContext, VideoDetailAct.class);
                        i.putExtra("catePid", item.pid);
                        i.putExtra("folderName", item.title);
                        i.putExtra("genrePid", genrePid);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(mContext, FolderAct.class);
                        i.putExtra("pid", item.pid);
                        i.putExtra("titleName", item.title);
                        // genrePid, type and pageType are passed along, so the next screen keeps
                        // the same genre and list mode.
                        i.putExtra("genrePid", genrePid);
                        i.putExtra("type", type);
                        i.putExtra("pageType", pageType);
                        startActivity(i);
                    }
                }
            }
        });

    }





    private void getList() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String result) {
                List<CourseBean> subSubjectList = FastJsonUtils.getResultList(result, CourseBean.class);
                if (subSubjectList != null && subSubjectList.size() > 0) {
                    mAdapter.setNewData(subSubjectList);
                } else {
                    // An empty or unparseable result clears the grid instead of leaving the
                    // previous items in place.
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onError(Throwable ex, String errorMessage) {

            }

            @Override
            protected void _onFinished() {
                setRefreshing(false);
            }
        }.selectListByCates(SPUtils.getUid(), genrePid, subject, SPUtils.getRole());
    }


    private void getBuyList() {
        new MineImpl() {
            @Override
            protected void _onSuccess(String result) {
                List<CourseBean> subSubjectList = FastJsonUtils.getResultList(result, CourseBean.class);
                if (subSubjectList != null && subSubjectList.size() > 0) {
                    mAdapter.setNewData(subSubjectList);
                } else {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onFinished() {
                setRefreshing(false);
            }

            @Override
            protected void _onError(Throwable ex, String errorMessage) {

            }
        }.selectListByMyBuy(SPUtils.getUid(), type, subject);
    }


    @Override
    public int bindLayout() {
        return R.layout.act_folder;
    }

}
