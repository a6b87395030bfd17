/*
 * Feeds each banner path to GlideUtils without center crop.
 */
package com.brivavik.zst.widget;

import android.content.Context;
import android.widget.ImageView;

import com.brivavik.zst.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private static final long serialVersionUID = -5931921321783435261L;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String; any other type throws ClassCastException.
        GlideUtils.showNoCenterCrop(context, imageView, (String) path);
    }
}
