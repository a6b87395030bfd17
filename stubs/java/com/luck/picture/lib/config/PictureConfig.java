// Stand-in for PictureSelector's PictureConfig: the single-pick mode constant.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
