/*
 * Binds the rows of a course search result into item_cover_text cells, each with a title and a
 * 16:9 cover sized for two columns.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.CourseSearchLeftBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 课程搜索结果-文件的内容
 *
 */
public class CourseSearchLeftAdapter extends BaseQuickAdapter<CourseSearchLeftBean.RowsBean, BaseViewHolder> {

    public CourseSearchLeftAdapter(List<CourseSearchLeftBean.RowsBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseSearchLeftBean.RowsBean item) {
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        // Unlike the other cover adapters, this call passes R.drawable.img_my as an extra fourth
        // argument to GlideUtils.showNoCenterCrop along with the joined cover address.
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover, R.drawable.img_my);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
