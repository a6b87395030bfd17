/*
 * Shows the course screen: a tab strip of course genres loaded from the server and a two-column
 * grid of six subject covers. doBusiness starts the genre request with the stored uid and role. It
 * then fills the grid at once from one of two drawable sets, chosen by SPUtils.getIsWenKe(). When
 * the request returns a non-empty list, initTab fills the tabs and records the selected genre's
 * pid and title in genrePid and genreName, and the tab listener updates both on each change.
 * Tapping a cover opens CourseCateAct with the current genre pid, a title joining the genre and
 * subject names, and a subject number taken from the cover's position.
 */
package com.brivavik.zst.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.Course2Bean;
import com.brivavik.zst.bean.CourseTabOneBean;
import com.brivavik.zst.bean.TabEntity;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.ui.activity.CourseCateAct;
import com.brivavik.zst.ui.activity.CourseSearchAct;
import com.brivavik.zst.ui.adapter.Course2Adapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class Course2Frag extends BaseLazyFragment {

    @BindView(R.id.tl_one)
    CommonTabLayout tlOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> videoTypeList = new ArrayList<>();
    private List<Course2Bean> course2Beans = new ArrayList<>();
    /**
     * Both arrays list covers in the order the click handler maps positions. Positions 0 to 2 use
     * the same drawables in both sets, and positions 3 to 5 differ.
     */
    private int[] resIdsLi = new int[]{
            R.drawable.chinese, R.drawable.mathematics, R.drawable.english,
            R.drawable.physical, R.drawable.chemical, R.drawable.biological
    };
    private int[] resIdsWen = new int[]{
            R.drawable.chinese, R.drawable.mathematics, R.drawable.english,
            R.drawable.history, R.drawable.geographical, R.drawable.political
    };
    private Course2Adapter mAdapter;

    /**
     * Index of the selected genre tab, used to ignore a select event for the tab that is already
     * chosen.
     */
    private int curTabOne;
    private ArrayList<CustomTabEntity> mTabOne = new ArrayList<>();
    /**
     * Empty until the genre request succeeds. A cover tapped before then sends an empty genrePid
     * and a titleName that starts with "·".
     */
    private String genrePid = "";
    private String genreName = "";

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initRecyclerView();
    }

    public static Course2Frag newInstance(Bundle bundle) {
        Course2Frag fragment = new Course2Frag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_course2;
    }

    @Override
    public void doBusiness() {
        getVideoType();
        // The covers do not depend on the genre response, so they are set without waiting.
        // mAdapter must already have been created by initRecyclerView.
        setCover();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search) {
            ActivityUtils.startActivity(CourseSearchAct.class);
        }
    }

    private void setCover() {
        course2Beans.clear();
        // A value of 1 selects resIdsWen; any other value selects resIdsLi.
        int[] pics = SPUtils.getIsWenKe() == 1 ? resIdsWen : resIdsLi;
        for (int resId : pics){
            course2Beans.add(new Course2Bean(resId));
        }
        // The same list object is cleared, refilled and handed to the adapter as its data on every
        // call.
        mAdapter.setNewData(course2Beans);
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 30);
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new Course2Adapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped position to a subject name and number, with positions 3 to 5
                // depending on getIsWenKe(). For position 4, a value of 1 gives 地理 and 8, and any
                // other value gives 化学 and 5. Position 1 keeps the starting subject 2, and
                // position 0 or any other position falls to the last branch, 语文 and 1.
                String typeName = "";
                int subject = 2;
                if (position == 1) {
                    typeName = "数学";
                } else if (position == 2) {
                    typeName = "英语";
                    subject = 3;
                } else if (position == 3) {
                    typeName = SPUtils.getIsWenKe() == 1 ? "历史" : "物理";
                    subject = SPUtils.getIsWenKe() == 1 ? 7 : 4;
                } else if (position == 4) {
                    typeName = SPUtils.getIsWenKe() == 1 ? "地理" : "化学";
                    subject = SPUtils.getIsWenKe() == 1 ? 8 : 5;
                } else if (position == 5) {
                    typeName = SPUtils.getIsWenKe() == 1 ? "政治" : "生物";
                    subject = SPUtils.getIsWenKe() == 1 ? 9 : 6;
                } else {
                    typeName = "语文";
                    subject = 1;
                }
                Intent intent = new Intent(mActivity, CourseCateAct.class);
                intent.putExtra("genrePid", genrePid);
                // With genreName "X" and position 2, the title becomes "X·英语".
                intent.putExtra("titleName", genreName + "·" + typeName);
                intent.putExtra("subject", subject);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化顶部的tab
     */
    private void initTab(final List<CourseTabOneBean> beanList) {
        // Titles are collected in list order, so tab position i refers to beanList entry i, which
        // the select listener relies on.
        videoTypeList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            videoTypeList.add(beanList.get(i).getTitle());
        }
        mTabOne.clear();
        for (String name: videoTypeList) {
            mTabOne.add(new TabEntity(name));
        }
        tlOne.setTabData(mTabOne);
        // The first entry is the default genre, so it is the one selected. The caller only passes
        // a non-empty list.
        curTabOne = 0;
        tlOne.setCurrentTab(curTabOne);
        genrePid = beanList.get(0).getPid();
        genreName = beanList.get(0).getTitle();

        // The listener keeps this call's beanList, so later tab changes read the pid and title
        // from it. A new call to initTab replaces the listener.
        tlOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the current tab again changes nothing.
                if (curTabOne == position) {
                    return;
                }
                curTabOne = position;
                tlOne.setCurrentTab(curTabOne);

                genrePid = beanList.get(position).getPid();
                genreName = beanList.get(position).getTitle();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取课程分类
     */
    private void getVideoType() {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String resultJson) {
                List<CourseTabOneBean> tabBeanList =
                        FastJsonUtils.getResultList(resultJson, CourseTabOneBean.class);
                // A null or empty response leaves the tabs empty and genrePid and genreName
                // unchanged. Errors are ignored with the same result.
                if (tabBeanList != null && tabBeanList.size() > 0) {
                    initTab(tabBeanList);
                }
            }

            @Override
            protected void _onError(Throwable ex, String detailMessage) {
            }

            @Override
            protected void _onFinished() {
            }
        }.selectBeanListByFormal(SPUtils.getUid(), SPUtils.getRole());
    }

}
