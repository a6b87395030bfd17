/*
 * Lists course videos as catalog rows with a title and a duration text, highlighting at most one
 * selected row. setSelectItem records the selected position and makes every row rebind. convert
 * then colours both texts red with the play_red icon for that row, and grey with play_grey for all
 * the rest.
 */
package com.brivavik.zst.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.VideoListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程目录-课程适配器
 *
 */
public class VideoCatalogAdapter extends BaseQuickAdapter<VideoListBean.RowsBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no layout position is negative.
     */
    private int selectItem = -1;

    public VideoCatalogAdapter(List<VideoListBean.RowsBean> data) {
        super(R.layout.item_video_catalog, data);
    }

    /**
     * 设置当前选中的position
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Without a full refresh, the row that was selected before would keep its red colours
        // until it is rebound.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.RowsBean item) {
        TextView mTvCourseName = helper.getView(R.id.tv_course_name);
        TextView mTvTime = helper.getView(R.id.tv_time);
        mTvCourseName.setText(item.title);
        // videoLong is shown exactly as given, and the view applies no formatting to the duration.
        mTvTime.setText(item.videoLong);

        // Both branches set every colour and icon, so a recycled view never carries over the
        // highlight of a row that was selected before.
        if (helper.getLayoutPosition() == selectItem) {
            mTvCourseName.setTextColor(Color.parseColor("#ce2a2a"));
            mTvTime.setTextColor(Color.parseColor("#ce2a2a"));
            mTvCourseName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.play_red, 0, 0, 0);
        } else {
            mTvCourseName.setTextColor(Color.parseColor("#666666"));
            mTvTime.setTextColor(Color.parseColor("#666666"));
            mTvCourseName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.play_grey, 0, 0, 0);
        }
    }
}
