/*
 * Binds column rows into item_cover_text cells, each showing a title and a cover image loaded over
 * HTTP. Each image is resized so that two cells fit across the screen.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.ColumnListBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 子栏目
 *
 */
public class ColumnChildAdapter extends BaseQuickAdapter<ColumnListBean.RowsBean, BaseViewHolder> {

    public ColumnChildAdapter(List<ColumnListBean.RowsBean> data) {
        super(R.layout.item_cover_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnListBean.RowsBean item) {
        RoundedImageView mImgPic = holder.getView(R.id.img_pic);
        // 60 pixels come off the screen width before halving, and the height keeps 16:9. For a
        // 1080-pixel screen, (1080 - 60) / 2 = 510 wide and 510 * 9 / 16 = 286 high after integer
        // division.
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        // The params type has to match the parent of img_pic in item_cover_text, and it replaces
        // any size given in that layout file.
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));
        // cover is a server-relative path joined to the server address; a null cover is joined as the
        // text "null".
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.cover);
        holder.setText(R.id.tv_video_name, item.title);
    }
}
