/*
 * Shows a two-tab page (未学习/已学习) over a two-column grid of six subject cover tiles, and opens
 * CourseCateAct for the tapped tile. initView builds the grid and its adapter, then doBusiness
 * sets up the tabs and fills the covers, so setCover depends on the adapter already existing. The
 * tab listener only updates the shared type and genreName fields and reloads nothing; the click
 * handler reads both fields when a tile is tapped. Both the cover set and the subject mapping
 * switch on SPUtils.getIsWenKe() == 1.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseTitleActivity;
import com.brivavik.zst.bean.Course2Bean;
import com.brivavik.zst.bean.TabEntity;
import com.brivavik.zst.ui.adapter.Course2Adapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyVideo2Act extends BaseTitleActivity {

    /**
     * Index of the selected tab. It starts at 0 and lets the listener ignore a select of the tab
     * that is already current.
     */
    private int curTabOne;
    private String[] mOne = {"未学习", "已学习"};
    @BindView(R.id.tl_one) CommonTabLayout tlOne;
    private List<Course2Bean> course2Beans = new ArrayList<>();
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private Course2Adapter mAdapter;
    /**
     * Cover drawables in tile order. Positions 3 to 5 must line up with the click handler's
     * subject codes: 物理 4, 化学 5 and 生物 6 here, and 历史 7, 地理 8 and 政治 9 in resIdsWen.
     */
    private int[] resIdsLi = {R.drawable.chinese, R.drawable.mathematics, R.drawable.english,
        R.drawable.physical, R.drawable.chemical, R.drawable.biological};
    private int[] resIdsWen = {R.drawable.chinese, R.drawable.mathematics, R.drawable.english,
        R.drawable.history, R.drawable.geographical, R.drawable.political};
    private ArrayList<CustomTabEntity> mTabOne = new ArrayList<>();
    /**
     * Sent as the "type" extra. It is -1 until initTab runs, then 2 for 未学习 or 1 for 已学习.
     */
    private int type = -1;
    /**
     * Prefix of the title extra, joined to the subject name with "·".
     */
    private String genreName = "";

    @Override
    public int bindLayout() {
        return R.layout.act_my_video2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("我的视频");
        initRecyclerView();
    }

    @Override
    public void doBusiness() {
        initTab();
        setCover();
    }

    private void setCover() {
        // Clearing first keeps a repeated call from doubling the six tiles.
        course2Beans.clear();
        int[] resIds;
        if (SPUtils.getIsWenKe() == 1) {
            resIds = resIdsWen;
        } else {
            resIds = resIdsLi;
        }

        for (int resId : resIds) {
            course2Beans.add(new Course2Bean(resId));
        }

        // The adapter was created with null data, so this call supplies the list it shows.
        mAdapter.setNewData(course2Beans);
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the six tiles fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new Course2Adapter(null);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String titleName;
                //1语文  2数学  3英语  4物理 5化学  6生物  7 历史  8地理  9 政治
                int subject = 1;
                // Positions 0 to 2 are fixed and 3 to 5 depend on the track. For example, with
                // getIsWenKe() == 1 and the 未学习 tab selected, position 4 gives titleName 地理 and
                // subject 8, so the title extra is 未学习·地理. Any other position falls back to 语文 and
                // 1.
                if (position == 0) {
                    titleName = "语文";
                    subject = 1;
                } else if (position == 1) {
                    titleName = "数学";
                    subject = 2;
                } else if (position == 2) {
                    titleName = "英语";
                    subject = 3;
                } else if (position == 3) {
                    titleName = SPUtils.getIsWenKe() == 1 ? "历史" : "物理";
                    subject = SPUtils.getIsWenKe() == 1 ? 7 : 4;
                } else if (position == 4) {
                    titleName = SPUtils.getIsWenKe() == 1 ? "地理" : "化学";
                    subject = SPUtils.getIsWenKe() == 1 ? 8 : 5;
                } else if (position == 5) {
                    titleName = SPUtils.getIsWenKe() == 1 ? "政治" : "生物";
                    subject = SPUtils.getIsWenKe() == 1 ? 9 : 6;
                } else {
                    titleName = "语文";
                    subject = 1;
                }

                // type and genreName are read here, so the extras follow whichever tab is selected
                // at tap time.
                Intent intent = new Intent(mContext, CourseCateAct.class);
                intent.putExtra("type", type);
                intent.putExtra("titleName", genreName + "·" + titleName);
                intent.putExtra("subject", subject);
                intent.putExtra("pageType", IntConstants.my_buy_video);
                startActivity(intent);
            }
        });
    }

    private void initTab() {
        mTabOne.clear();
        for (String title : mOne) {
            mTabOne.add(new TabEntity(title));
        }

        tlOne.setTabData(mTabOne);
        tlOne.setCurrentTab(curTabOne);
        // The first tab is 未学习, so type starts at 2. A tab change sets it to 1 (已学习) or 2
        // (未学习).
        type = 2;
        genreName = "未学习";
        tlOne.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This early return stops a repeated select of the current tab from running the
                // code below.
                if (curTabOne == position) {
                    return;
                }
                curTabOne = position;
                tlOne.setCurrentTab(position);
                if (position == 1) {
                    type = 1;
                    genreName = "已学习";
                } else {
                    type = 2;
                    genreName = "未学习";
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
