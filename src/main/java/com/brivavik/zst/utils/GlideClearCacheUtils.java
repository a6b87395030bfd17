/*
 * Clears Glide's disk cache on a background thread, holding the fragment only weakly so the task
 * never keeps it alive; nothing is reported back.
 */
package com.brivavik.zst.utils;

import android.os.AsyncTask;

import com.brivavik.zst.ui.fragment.MineFrag;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

/**
 * 清除缓存
 */
public class GlideClearCacheUtils extends AsyncTask<Void, Void, Void> {
    private WeakReference<MineFrag> ref;

    public GlideClearCacheUtils(MineFrag frag) {
        ref = new WeakReference<>(frag);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        MineFrag frag = ref.get();
        if (frag != null){
            // A fragment that is detached has no context, so the cache is left untouched.
            if (frag.getContext() != null){
                Glide.get(frag.getContext()).clearDiskCache();
            }
        }
        return null;
    }
}
