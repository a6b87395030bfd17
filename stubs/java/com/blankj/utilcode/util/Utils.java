// Stand-in for blankj's utilcode Utils: keeps the Application and the resumed activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class Utils {
    private static Application sApp;
    private static Activity sTopActivity;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        sTopActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Between a pause and the next resume this stub has no top activity, while the
                // library keeps its activity list until destroy and still returns the last one.
                if (sTopActivity == activity) sTopActivity = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    static Activity getTopActivity() {
        return sTopActivity;
    }
}
