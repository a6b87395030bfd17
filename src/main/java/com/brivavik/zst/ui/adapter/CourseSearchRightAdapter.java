/*
 * Renders CourseSearchRightBean items, taken as a flat list rather than the rows of a wrapper
 * bean, as two-column cells with a cover and a title.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.CourseSearchRightBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 课程搜索结果-微课的内容
 */
public class CourseSearchRightAdapter extends BaseQuickAdapter<CourseSearchRightBean, BaseViewHolder> {

    public CourseSearchRightAdapter(List<CourseSearchRightBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseSearchRightBean item) {
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        // For a 720-pixel screen: (720 - 60) / 2 = 330 wide, and 330 * 9 / 16 = 185 high, since
        // 185.625 is truncated by integer division.
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        // cover is joined to the server address, so it must be a relative path.
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
