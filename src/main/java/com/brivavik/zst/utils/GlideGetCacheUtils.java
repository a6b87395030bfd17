/*
 * Sums the bytes under the given files or directories on a background thread, then formats the
 * total and posts it on the default EventBus with the cache-size success code. The fragment is
 * held weakly and is used only as the context for formatting. If the fragment has already been
 * collected when the task finishes, nothing is posted.
 */
package com.brivavik.zst.utils;

import android.os.AsyncTask;
import android.text.format.Formatter;

import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.ui.fragment.MineFrag;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取缓存
 */
public class GlideGetCacheUtils extends AsyncTask<File, Long, Long> {

    private WeakReference<MineFrag> ref;

    public GlideGetCacheUtils(MineFrag frag) {
        ref = new WeakReference<>(frag);
    }

    @Override
    protected void onPostExecute(Long size) {
        MineFrag frag = ref.get();
        if (frag == null) {
            return;
        }
        String cacheSize = Formatter.formatFileSize(frag.getContext(), size);
        MyEvent myEvent = new MyEvent();
        myEvent.setCode(IntConstants.GET_CACHE_SUCCESS);
        myEvent.setInfo(cacheSize);
        EventBus.getDefault().post(myEvent);
    }

    @Override
    protected Long doInBackground(File... files) {
        long sum = 0L;
        for (File file : files) {
            // Reports the running total before each file is added, so the last report leaves out
            // the last file.
            publishProgress(sum);
            sum += calculateSize(file);
        }
        return sum;
    }

    /**
     * 获取到缓存图片集合
     * 遍历每个文件, 累加求和
     */
    private static long calculateSize(File file) {
        if (file == null) {
            return 0;
        }

        long bytes = 0;
        // Recurses into directories. For example, a folder holding files of 100 and 200 bytes plus
        // a subfolder of 50 bytes yields 350.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null when the folder cannot be read, so it counts as 0.
            if (children != null) {
                for (File child : children) {
                    bytes += calculateSize(child);
                }
            }
        } else {
            bytes += file.length();
        }
        return bytes;
    }
}
