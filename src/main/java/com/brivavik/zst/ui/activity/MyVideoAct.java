/*
 * Lists the user's purchased videos in a two-column grid with pull-to-refresh, filtered by a
 * learning-status tab row and a subject tab row. initView builds the tabs and the grid, and
 * doBusiness starts the first load through onRefresh. Each tab change rewrites the shared type or
 * subject field and calls getList. getList sends uid, type and subject to selectListByMyBuy and
 * replaces the grid contents on success. Tapping an item opens VideoDetailAct when its isLast is
 * 1, otherwise FolderAct, and passes the current type along.
 */
package com.brivavik.zst.ui.activity;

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
import com.brivavik.zst.base.BaseTitleActivity;
import com.brivavik.zst.bean.CourseBean;
import com.brivavik.zst.bean.TabEntity;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.ui.adapter.MyVideoAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyVideoAct extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
	
	/**
	 * Selected index of each tab row. Both start at 0, the 全部 tab.
	 */
	private int curTabOne, curTabTwo;
	/**
	 * Tab labels. The second row uses mTwoWen or mTwoLi, chosen by SPUtils.getIsWenKe() when that
	 * row is built.
	 */
	private String[] mOne = {"全部", "未学习", "已学习"}, mTwoLi = {"全部", "语文", "数学", "英语", "物理", "化学", "生物"},
		mTwoWen = {"全部", "语文", "数学", "英语", "历史", "地理", "政治"};
	@BindView(R.id.tl_one) CommonTabLayout tlOne;
	@BindView(R.id.tl_two) CommonTabLayout tlTwo;
	private ArrayList<CustomTabEntity> mTabOne = new ArrayList<>(), mTabTwo = new ArrayList<>();
	
	/**
	 * Filters sent to selectListByMyBuy. The value -1 means no filter and matches the 全部 tab of
	 * each row.
	 */
	private int type = -1, subject = -1;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	/**
	 * Shared backing list. getList clears and refills it, then hands it to the adapter.
	 */
	private List<CourseBean> mData = new ArrayList<>();
	@BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
	private MyVideoAdapter mAdapter;
	
	@Override
	public int bindLayout() {
		return R.layout.act_my_video;
	}
	
	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		tvTitle.setText("我的视频");
		
		initTab();
		
		initRecyclerView();
	}
	
	@Override
	public void doBusiness() {
		onRefresh();
	}
	
	@Override
	public void onRefresh() {
		// Load-more is switched off before the fetch starts.
		mAdapter.setEnableLoadMore(false);
		setRefreshing(true);
		getList();
	}
	
	/**
	 * Posting queues the spinner change on the view's message queue instead of setting it inline.
	 * The null check returns early once the binding has cleared refreshLayout.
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
		SpacesItemDecoration itemDecoration = new SpacesItemDecoration(15, 15);
		recyclerView.addItemDecoration(itemDecoration);
		refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
		refreshLayout.setOnRefreshListener(this);
		
		mAdapter = new MyVideoAdapter(null);
		recyclerView.setAdapter(mAdapter);
		
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// A null item is ignored, so nothing opens.
				CourseBean bean = (CourseBean) adapter.getItem(position);
				if (bean != null) {
					// An item with isLast == 1 opens the video detail keyed by catePid. Any other
					// value opens the folder page keyed by pid.
					if (bean.isLast == 1) {
						Intent intent = new Intent(mContext, VideoDetailAct.class);
						intent.putExtra("catePid", bean.pid);
						intent.putExtra("folderName", bean.title);
						intent.putExtra("type", type);
						intent.putExtra("pageType", IntConstants.my_buy_video);
						startActivity(intent);
					} else {
						Intent intent = new Intent(mContext, FolderAct.class);
						intent.putExtra("pid", bean.pid);
						intent.putExtra("titleName", bean.title);
						intent.putExtra("type", type);
						intent.putExtra("pageType", IntConstants.my_buy_video);
						startActivity(intent);
					}
				}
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
		tlOne.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				if (curTabOne == position) {
					return;
				}
				curTabOne = position;
				tlOne.setCurrentTab(position);
				// Tab order is 全部, 未学习, 已学习, but the codes sent differ: position 1 sends type 2,
				// position 2 sends type 1, and 全部 sends -1.
				if (position == 1) {
					type = 2;
				} else if (position == 2) {
					type = 1;
				} else {
					type = -1;
				}
				
				// A tab change reloads without calling setRefreshing(true); _onFinished still sets
				// the spinner off.
				getList();
			}
			
			@Override
			public void onTabReselect(int position) {
			
			}
		});
		
		
		mTabTwo.clear();
		String[] texts = SPUtils.getIsWenKe() == 1 ? mTwoWen : mTwoLi;
		//1语文  2数学  3英语  4物理 5化学  6生物  7 历史  8地理  9 政治
		for (String title : texts) {
			mTabTwo.add(new TabEntity(title));
		}
		
		tlTwo.setTabData(mTabTwo);
		tlTwo.setCurrentTab(curTabTwo);
		tlTwo.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				if (curTabTwo == position) {
					return;
				}
				curTabTwo = position;
				tlTwo.setCurrentTab(position);
				
				// With the 理科 labels, each position equals its subject code, for example position
				// 4 物理 gives 4. With 文科, positions 4 to 6 map to 7, 8 and 9; for example 地理 at
				// position 5 gives subject 8. The 文科 branches check mTwoWen, the array shown when
				// getIsWenKe() == 1.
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
	
	private void getList() {
		new MineImpl() {
			
			@Override
			protected void _onSuccess(String result) {
				// A null or empty result leaves mData empty, so the grid is cleared rather than
				// keeping the previous items.
				List<CourseBean> list = FastJsonUtils.getResultList(result, CourseBean.class);
				mData.clear();
				if (list != null && list.size() > 0) {
					mData.addAll(list);
				}
				mAdapter.setNewData(mData);
			}
			
			@Override
			protected void _onError(Throwable throwable, String message) {
			
			}
			
			@Override
			protected void _onFinished() {
				// Hides the refresh spinner once the request finishes.
				setRefreshing(false);
			}
		}.selectListByMyBuy(SPUtils.getUid(), type, subject);
	}
	
	@Override
	public void initData(Bundle bundle) {
	}
	
}
