/*
 * Shows a two-column grid of course entries, filtered by two rows of tabs: a category row built
 * from a server list and a subject row taken from one of two fixed arrays. onRefresh starts two
 * separate CourseImpl requests: getVideoType rebuilds both tab rows and getList fills the grid.
 * Selecting a different tab updates genrePid or subject and calls getList again; getList reads
 * both filters each time it builds its request. Tapping an item opens a video detail screen or a
 * folder screen, depending on the item's isLast flag.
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
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.CourseBean;
import com.brivavik.zst.bean.CourseTabOneBean;
import com.brivavik.zst.bean.TabEntity;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.ui.activity.CourseSearchAct;
import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.CourseAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * CourseFrag
 * 课程（点播）
 *
 */

public class CourseFrag extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tl_one)
    CommonTabLayout tlOne;
    @BindView(R.id.tl_two)
    CommonTabLayout tlTwo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private CourseAdapter mAdapter;
    /**
     * Tab titles for the category row: "全部" first, then one title per server entry, so tab index n
     * matches entry n - 1.
     */
    private List<String> videoTypeList = new ArrayList<>();
    /**
     * The one list passed to the adapter on every load; getList clears and refills it in place.
     */
    private List<CourseBean> courseList = new ArrayList<>();

    /**
     * Subject tab titles; their positions feed the subject filter in initTab, so reordering them
     * changes the values sent to the server.
     */
    private String[] mTwoLi = new String[]{
            "全部", "语文", "数学", "英语", "物理", "化学", "生物"};
    private String[] mTwoWen = new String[]{
            "全部", "语文", "数学", "英语", "历史", "地理", "政治"};
    private ArrayList<CustomTabEntity> mTabOne = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabTwo = new ArrayList<>();

    /**
     * Selected tab indexes; they are kept across refreshes so that a rebuilt tab row reselects the
     * same position.
     */
    private int curTabOne;
    private int curTabTwo;
    //视频分类Id
    private String genrePid = "";
    //科目
    private int subject = -1;

    @Override
    public int bindLayout() {
        return R.layout.frag_course;
    }

    public static CourseFrag newInstance(Bundle args) {
        CourseFrag fragment = new CourseFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        // onRefresh dereferences mAdapter, so initRecyclerView must have run before this.
        onRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索课程
            case R.id.tv_search:
                ActivityUtils.startActivity(CourseSearchAct.class);
                break;

        }
    }

    @Override
    public void onRefresh() {
        // The grid has no load-more listener, so paging stays off here.
        mAdapter.setEnableLoadMore(false);
        // The spinner is cleared by getList's _onFinished, or by getVideoType's _onError.
        setRefreshing(true);
        getVideoType();
        getList();
    }

    /**
     * Returns without doing anything once the bound views are cleared; otherwise it queues the
     * change on the view's message queue instead of applying it at once.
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

    //初始化列表
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(itemDecoration);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        // The adapter starts with no data and is filled by getList.
        mAdapter = new CourseAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) adapter.getItem(position);
                if (item != null) {
                    // An isLast of 1 opens the video detail screen with the item's pid as
                    // "catePid"; any other value opens the folder screen with it as "pid".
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

    /**
     * Only runs for a non-empty server list, so the tab rows keep their old contents when the list
     * comes back empty or null.
     */
    private void initTab(final List<CourseTabOneBean> beans) {
        videoTypeList.clear();
        videoTypeList.add("全部");
        for (int i = 0; i < beans.size(); i++) {
            videoTypeList.add(beans.get(i).getTitle());
        }

        mTabOne.clear();
        for (String one : videoTypeList) {
            mTabOne.add(new TabEntity(one));
        }
        tlOne.setTabData(mTabOne);
        // Restores the saved index. If the new list is shorter, this index may point past its end.
        tlOne.setCurrentTab(curTabOne);
        tlOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Skips selecting the same tab again, so no duplicate request is sent.
                if (curTabOne == position) return;

                curTabOne = position;
                tlOne.setCurrentTab(position);
                // Tab 0 clears the filter; any other tab shifts back by one to skip "全部". For
                // example, position 2 takes the pid of beans index 1.
                genrePid = (position == 0) ? "" : beans.get(position - 1).getPid();
                getList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mTabTwo.clear();
        // The array is chosen once per rebuild, from SPUtils.getIsWenKe() as it reads at that
        // moment.
        String[] texts = SPUtils.getIsWenKe() == 1 ? mTwoWen : mTwoLi;
        for (String two : texts) {
            mTabTwo.add(new TabEntity(two));
        }
        tlTwo.setTabData(mTabTwo);
        tlTwo.setCurrentTab(curTabTwo);
        tlTwo.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (curTabTwo == position) return;

                curTabTwo = position;
                tlTwo.setCurrentTab(position);
                // The value sent is the tab position, except the last three titles of mTwoWen,
                // which map to 7, 8 and 9. For example, with getIsWenKe() == 1, "历史" at position 4
                // sends 7, while "物理" at position 4 in mTwoLi sends 4.
                if (position == 0) {
                    subject = -1;
                } else if (SPUtils.getIsWenKe() == 1 && mTwoWen[position].equals("历史")) {
                    subject = 7;
                } else if (SPUtils.getIsWenKe() == 1 && mTwoWen[position].equals("地理")) {
                    subject = 8;
                } else if (SPUtils.getIsWenKe() == 1 && mTwoWen[position].equals("政治")) {
                    subject = 9;
                } else {
                    subject = position;
                }
                getList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void getVideoType() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String data) {
                List<CourseTabOneBean> resultList = FastJsonUtils.getResultList(data, CourseTabOneBean.class);
                // An empty or null result leaves the tab rows as they were.
                if (resultList != null && resultList.size() > 0) {
                    initTab(resultList);
                }
            }

            @Override
            protected void _onFinished() {
            }

            @Override
            protected void _onError(Throwable throwable, String msg) {
                // Stops the spinner on failure, even if getList is still running.
                setRefreshing(false);
            }
        }.selectBeanListByFormal(SPUtils.getUid(), SPUtils.getRole());
    }

    private void getList() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String data) {
                List<CourseBean> resultList = FastJsonUtils.getResultList(data, CourseBean.class);
                // An empty or null result leaves the grid empty instead of keeping the old
                // entries.
                courseList.clear();
                if (resultList != null && resultList.size() > 0) {
                    courseList.addAll(resultList);
                }
                mAdapter.setNewData(courseList);
            }

            @Override
            protected void _onFinished() {
                // Runs when the request ends, whether it succeeded or failed, so the spinner stops
                // either way.
                setRefreshing(false);
            }

            @Override
            protected void _onError(Throwable throwable, String msg) {
            }
        }.selectListByCates(SPUtils.getUid(), genrePid, subject, SPUtils.getRole());
    }

}
