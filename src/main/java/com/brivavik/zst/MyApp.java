/*
 * Sets up app-wide state when the process starts: onCreate stores this object for getInstance and
 * initialises the preference helper under the name "zst" plus two library helpers. A static list
 * collects the activities passed to addActivity, and removeAllActivity finishes each one that is
 * not already finishing and then empties the list.
 */
package com.brivavik.zst;

import android.app.Activity;
import android.app.Application;

import com.brivavik.zst.utils.SPUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class MyApp extends Application {
    private static MyApp instance;
    //打开的Activity
    private static List<Activity> activityList = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        instance = this;
        SPUtils.init(this, "zst");
        x.Ext.init(this);
        Utils.init(this);
    }

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void removeAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
