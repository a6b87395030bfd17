/*
 * Lists the chapters of a course and keeps the highlighted row in step with the chapter playing.
 * doBusiness publishes the fragment through a static instance and builds the list. pageType
 * chooses how the list is filled: page by page from the course request, or all at once from the
 * bought-videos request. Both paths turn the rows into GSYVideoModel entries and post them in a
 * course_list_success event. Tapping a row restarts the player through VideoDetailAct's static
 * accessors, and refreshIndex lets that screen move the highlight back.
 */
package com.brivavik.zst.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.base.BaseLazyFragment;
import com.brivavik.zst.bean.VideoListBean;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.VideoCatalogAdapter;
import com.brivavik.zst.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 课程目录Frag
 */
public class VideoCatalogFrag extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set in doBusiness and cleared in onDestroy only while it still points at this fragment, so
     * an older fragment does not wipe a newer fragment's value.
     */
    private static VideoCatalogFrag instance;
    private VideoCatalogAdapter mAdapter;
    /**
     * Holds only the rows of the latest response; it is cleared at the start of each success
     * callback.
     */
    private List<VideoListBean.RowsBean> mData = new ArrayList<>();
    private String catePid;
    private String genrePid;
    private int type;
    private int pageType;
    /**
     * Page number for the next course request: it starts at 1 and becomes the returned page plus
     * one after each parsed success.
     */
    private int currentPage = 1;
    /**
     * Grows across pages and is never cleared here; its reference is the one placed in the posted
     * event.
     */
    private List<GSYVideoModel> models = new ArrayList<>();

    /**
     * Row last tapped here, -1 until the first tap; refreshIndex overwrites it from
     * VideoDetailAct.
     */
    private int pickedPosition = -1;

    public static VideoCatalogFrag getInstance() {
        return instance;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_video_catalog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            catePid = savedInstanceState.getString("catePid");
            genrePid = savedInstanceState.getString("genrePid");
            // Absent int keys become -1 rather than 0.
            type = savedInstanceState.getInt("type", -1);
            pageType = savedInstanceState.getInt("pageType", -1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {

    }

    public static VideoCatalogFrag newInstance(Bundle bundle) {
        VideoCatalogFrag fragment = new VideoCatalogFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void doBusiness() {
        instance = this;
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setFocusable(false);

        mAdapter = new VideoCatalogAdapter(null);
        recyclerView.setAdapter(mAdapter);


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The bought-videos list comes in one response, so only the paged course list asks
                // for more.
                if (pageType != IntConstants.my_buy_video)
                    getList(false);
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row already picked does nothing, so the player is not restarted for
                // the same chapter.
                if (pickedPosition == position) return;
                pickedPosition = position;
                VideoDetailAct.curVideoIndex = position;
                // All players are released before initVideoPlayer is called, so the old chapter
                // stops before the new one is set up.
                GSYVideoManager.releaseAllVideos();
                //初始化GSY播放器
                VideoDetailAct.getInstance().initVideoPlayer(VideoDetailAct.getInstance().getChapterList(), position);
                //设置选中item项
                mAdapter.setSelectItem(VideoDetailAct.curVideoIndex);
            }
        });


        // Load more stays off until the first page arrives; getList turns it on after a successful
        // refresh.
        currentPage = 1;
        mAdapter.setEnableLoadMore(false);
        if (pageType == IntConstants.my_buy_video) {
            getBuyList();
        } else {
            getList(true);
        }
    }

    private void getList(final boolean isRefresh) {
        new CourseImpl() {
            @Override
            protected void _onSuccess(String result) {
                VideoListBean bean = FastJsonUtils.getResult(result, VideoListBean.class);
                mData.clear();
                if (bean == null) return;

                // currentPage advances only when a bean is parsed; a null bean leaves it
                // unchanged.
                currentPage = bean.page + 1;
                if (bean.rows != null && bean.rows.size() > 0) {
                    mData.addAll(bean.rows);
                    if (isRefresh) {
                        mAdapter.setNewData(bean.rows);
                        mAdapter.setEnableLoadMore(true);
                    } else
                        mAdapter.addData(bean.rows);

                    // Example: a reply with page 2 and total 3 sets currentPage to 3, and 3 − 1 =
                    // 2 is below 3, so more can load; page 3 gives 4 − 1 = 3 ≥ 3, and loading
                    // ends. The loadMoreEnd argument hides the end footer only on a refresh.
                    if (currentPage - 1 >= bean.total)
                        mAdapter.loadMoreEnd(isRefresh);
                    else
                        mAdapter.loadMoreComplete();

                    //设置选中item
                    if (isRefresh) mAdapter.setSelectItem(0);

                    MyEvent event = new MyEvent();
                    event.setCode(IntConstants.course_list_success);
                    for (int i = 0; i < mData.size(); i++) {
                        GSYVideoModel model = new GSYVideoModel(mData.get(i).videoLink, mData.get(i).title);
                        models.add(model);
                    }
                    event.setChapterList(models);
                    // The screen holds this same list, so a later page only adds to it, and the
                    // chapter playing goes on.
                    if (isRefresh) EventBus.getDefault().post(event);
                } else {
                    // An empty page clears the adapter list, whether it was the first page or a
                    // later one.
                    mAdapter.setNewData(null);
                }
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                // A failed first load re-enables load more, so a later scroll can retry; a failed
                // later page shows the adapter's failure footer.
                if (isRefresh)
                    mAdapter.setEnableLoadMore(true);
                else mAdapter.loadMoreFail();
            }

            @Override
            protected void _onFinished() {
                mAdapter.notifyDataSetChanged();
            }
        }.selectBeanListByCatePid(SPUtils.getUid(), catePid, currentPage, genrePid,SPUtils.getRole());
    }

    private void getBuyList() {
        new MineImpl() {

            @Override
            protected void _onSuccess(String result) {
                List<VideoListBean.RowsBean> rows = FastJsonUtils.getResultList(result, VideoListBean.RowsBean.class);
                mData.clear();
                if (rows != null && rows.size() > 0)
                    mData.addAll(rows);
                // The adapter is given mData itself, and loadMoreEnd(true) marks the list complete
                // without showing an end footer.
                mAdapter.setNewData(mData);
                mAdapter.loadMoreEnd(true);
                //设置选中item
                mAdapter.setSelectItem(0);

                // Unlike the paged path, the event is posted on every success, even when no rows
                // came back.
                MyEvent event = new MyEvent();
                event.setCode(IntConstants.course_list_success);
                for (int i = 0; i < mData.size(); i++) {
                    GSYVideoModel model = new GSYVideoModel(mData.get(i).videoLink, mData.get(i).title);
                    models.add(model);
                }
                event.setChapterList(models);
                EventBus.getDefault().post(event);
            }

            @Override
            protected void _onError(Throwable ex, String code) {

            }

            @Override
            protected void _onFinished() {
                mAdapter.notifyDataSetChanged();
            }
        }.selectListByMyBuyCatePid(SPUtils.getUid(), type, catePid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 刷新adapter索引
     */
    public void refreshIndex() {
        // The chapter changed elsewhere, so a tap on the one picked here before plays it again.
        pickedPosition = VideoDetailAct.curVideoIndex;
        mAdapter.setSelectItem(VideoDetailAct.curVideoIndex);
    }
}
