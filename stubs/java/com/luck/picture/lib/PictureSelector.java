// Stand-in for PictureSelector: picks an image with the system picker and copies it to the cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    /**
     * The library only reads its result list from the Intent and gives an empty list for a null
     * one; this copies the picked Uri into picture_cache and returns the copy.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Application app = Utils.getApp();
        File dir = new File(app.getCacheDir(), "picture_cache");
        dir.mkdirs();
        File copy = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = app.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(copy.getAbsolutePath()));
        return result;
    }
}
