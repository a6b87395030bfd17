/*
 * Binds CourseBean entries into item_cover_text cells, each showing a title and a cover loaded
 * from the server.
 */
package com.brivavik.zst.ui.adapter;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.CourseBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的视频-下载记录
 *
 */
public class MyVideoAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public MyVideoAdapter(List<CourseBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item) {
        // No size is set here, unlike CourseAdapter and FolderAdapter, which take the same bean
        // and layout, so the image uses the layout's own dimensions.
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
