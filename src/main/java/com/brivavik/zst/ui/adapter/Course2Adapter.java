/*
 * Fills item_course2 cells with images taken from local drawable resources rather than network
 * addresses. The cells are sized for a two-column grid at 16:9.
 */
package com.brivavik.zst.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivavik.zst.R;
import com.brivavik.zst.bean.Course2Bean;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Course2Adapter extends BaseQuickAdapter<Course2Bean, BaseViewHolder> {
    public Course2Adapter(List<Course2Bean> data) {
        super(R.layout.item_course2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Course2Bean item) {
        ImageView mImgPic = holder.getView(R.id.img_pic);
        int newWidth = (ScreenUtils.getScreenWidth() - 60) / 2;
        int newHeight = newWidth * 9 / 16;
        mImgPic.setLayoutParams(new LinearLayout.LayoutParams(newWidth, newHeight));

        // The resource id comes straight from the bean and is set directly, with no loading
        // library or placeholder involved.
        mImgPic.setImageResource(item.getResId());
    }
}
