/*
 * Shows column search results as item_cover_text cells with a cover image and a title.
 */
package com.brivavik.zst.ui.adapter;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.ColumnListBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

public class ColumnSearchAdapter extends BaseQuickAdapter<ColumnListBean.RowsBean, BaseViewHolder> {
    public ColumnSearchAdapter(List<ColumnListBean.RowsBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnListBean.RowsBean item) {
        // Unlike ColumnChildAdapter, no size is set here, so the image keeps the dimensions given
        // by item_cover_text.
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        // Same server address plus server-relative cover path as the other cover lists.
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
