/*
 * Shows full-width picture rows in item_home, each with a title and an image loaded from the
 * server address joined with its picture path.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.HomePicBean;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页
 *
 */
public class HomeAdapter extends BaseQuickAdapter<HomePicBean, BaseViewHolder> {

    public HomeAdapter(List<HomePicBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePicBean item) {
        ImageView mImgPic = holder.getView(R.id.img_pic);
        int newWidth = ScreenUtils.getScreenWidth();
        // At full screen width the width-to-height ratio is 75:28. For 1080 pixels, 1080 * 28 / 75
        // = 403 high, with 403.2 truncated.
        int newHeight = newWidth * 28 / 75;
        // RelativeLayout.LayoutParams are used here, so the parent of img_pic in item_home has to
        // be a RelativeLayout.
        mImgPic.setLayoutParams(new RelativeLayout.LayoutParams(newWidth, newHeight));
        // The image path is pictureLink, not cover, joined to the server address.
        GlideUtils.showNoCenterCrop(mContext, mImgPic, UrlConstants.HTTP_URL + item.pictureLink);
        holder.setText(R.id.tv_title, item.title);
    }
}
