// Stand-in for PictureSelector's LocalMedia: one picked image file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String mCutPath;

    public LocalMedia(String cutPath) {
        mCutPath = cutPath;
    }

    public String getCutPath() {
        return mCutPath;
    }
}
