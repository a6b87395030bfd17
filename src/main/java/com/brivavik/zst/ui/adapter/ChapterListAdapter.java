/*
 * Renders GSYVideoModel entries as titled rows in item_chapter_list and highlights at most one of
 * them. setSelectItem stores a position and redraws every row, and convert compares each bound
 * row's layout position with it to pick red text with the play_red icon or white text with
 * play_grey.
 */
package com.brivavik.zst.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.brivavik.zst.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.List;

/**
 * 课程目录-章节适配器
 *
 */
public class ChapterListAdapter extends BaseQuickAdapter<GSYVideoModel, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;//当前选中的Position

    public ChapterListAdapter(List<GSYVideoModel> data) {
        super(R.layout.item_chapter_list, data);
    }

    /**
     * 设置当前选中的position
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // A full refresh rebinds both the newly selected row and the one selected before, so each
        // swaps to its new colours.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GSYVideoModel item) {
        TextView mTvTitleName = helper.getView(R.id.tv_title_name);
        mTvTitleName.setText(item.getTitle());

        // The comparison uses the row's layout position, so the value passed to setSelectItem must
        // be a position in the same terms.
        if (helper.getLayoutPosition() == selectItem) {
            mTvTitleName.setTextColor(Color.parseColor("#ce2a2a"));
            mTvTitleName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.play_red, 0, 0, 0);
        } else {
            mTvTitleName.setTextColor(Color.parseColor("#ffffff"));
            mTvTitleName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.play_grey, 0, 0, 0);
        }
    }
}
