// Stand-in for PictureSelector's PictureFileUtils: empties the folder picked images are copied to.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_cache").listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
