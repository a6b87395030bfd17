// Stand-in for blankj's utilcode BarUtils: colours the status bar and offsets views below it.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {
    private BarUtils() {
    }

    // alpha darkens the colour: 0 keeps it, 255 makes it black.
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float keep = 1 - alpha / 255f;
        drawUnderStatusBar(activity).setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + .5f),
                (int) (Color.green(color) * keep + .5f), (int) (Color.blue(color) * keep + .5f)));
    }

    // The content runs under a black status bar of the given alpha.
    public static void setStatusBarAlpha(Activity activity, int alpha, boolean isDecor) {
        drawUnderStatusBar(activity).setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    public static void addMarginTopEqualStatusBarHeight(View view) {
        Resources res = Resources.getSystem();
        int height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin += height;
        view.setLayoutParams(lp);
    }

    private static Window drawUnderStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return window;
    }
}
