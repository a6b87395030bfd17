/*
 * Wraps Glide loading into an ImageView as six fixed recipes. They vary by source (URL string or
 * resource id), by whether the image is center-cropped, and by whether a placeholder drawable is
 * given. That placeholder doubles as the error image. Every recipe runs at normal priority.
 */
package com.brivavik.zst.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void show(Context context, ImageView iv, String url) {
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.NORMAL);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).into(iv);
    }

    public static void show(Context context, ImageView iv, String url, int placeHolder) {
        // Unlike the other overloads, this one asks for no thumbnail, so only the placeholder
        // shows until the full image arrives.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeHolder).error(placeHolder).priority(Priority.NORMAL);
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static void showNoCenterCrop(Context context, ImageView iv, String url) {
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        // With no transformation requested, Glide follows the ImageView's scale type. The
        // cross-fade softens the swap from thumbnail to full image.
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).transition(DrawableTransitionOptions.withCrossFade()).into(iv);
    }

    public static void showNoCenterCrop(Context context, ImageView iv, String url, int placeHolder) {
        RequestOptions options = new RequestOptions().placeholder(placeHolder).error(placeHolder).priority(Priority.NORMAL);
        Glide.with(context).load(url).apply(options).thumbnail(0.1f).transition(DrawableTransitionOptions.withCrossFade()).into(iv);
    }

    public static void showLocal(Context context, ImageView iv, int id, int placeHolder) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeHolder).error(placeHolder).priority(Priority.NORMAL);
        // The int is loaded as a drawable resource id rather than as a URL.
        Glide.with(context).load(id).apply(options).thumbnail(0.1f).into(iv);
    }

    public static void showLocal(Context context, ImageView iv, int id) {
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.NORMAL);
        Glide.with(context).load(id).apply(options).thumbnail(0.1f).into(iv);
    }


}
