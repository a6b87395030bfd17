/*
 * Lays out CourseBean entries as folder cells in the shared item_cover_text layout. The cover and
 * title binding and the two-column 16:9 sizing are the same as in CourseAdapter.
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
 * 文件夹
 *
 */
public class FolderAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public FolderAdapter(List<CourseBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item) {
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        // The layout params are rebuilt on every bind, so recycled views get a size worked out
        // from the current screen width each time.
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
