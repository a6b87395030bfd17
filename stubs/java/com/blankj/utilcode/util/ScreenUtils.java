// Stand-in for blankj's utilcode ScreenUtils: screen size and width-based density adaptation.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static void adaptScreen4VerticalSlide(Activity activity, int designWidthInDp) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float fontRatio = dm.scaledDensity / dm.density;
        dm.density = (float) dm.widthPixels / designWidthInDp;
        dm.densityDpi = (int) (dm.density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = dm.density * fontRatio;
    }

    public static int getScreenWidth() {
        return getScreenSize().x;
    }

    public static int getScreenHeight() {
        return getScreenSize().y;
    }

    private static Point getScreenSize() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size;
    }
}
