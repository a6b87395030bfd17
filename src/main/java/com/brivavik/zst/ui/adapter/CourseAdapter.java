/*
 * Shows course entries as two-column item_cover_text cells. Each cell has a 16:9 cover, fetched
 * from the server address joined with the item's cover path, and the title below it.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.CourseBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的课程
 *
 */
public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseAdapter(List<CourseBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item) {
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        // This uses the same sizing as the other grid adapters: 60 pixels are taken off the screen
        // width before halving, then the height is width * 9 / 16, rounded down.
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
