/*
 * Keeps account details, the login and first-launch flags, profile fields and two integer settings
 * in one private SharedPreferences file, behind static getters and setters. init must run first,
 * because every accessor reads the static sp field that only the constructor assigns. Writes use
 * apply, so they reach disk later, but reads see the new values at once.
 */
package com.brivavik.zst.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences sp;
    private static SPUtils instance;

    private SPUtils(Context context, String filename) {
        // Taking the application context means the preferences never hold on to an activity.
        sp = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call builds the instance. Later calls return it and ignore their context and
     * filename.
     */
    public static SPUtils init(Context context, String filename) {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(context, filename);
                }
            }
        }
        return instance;
    }

    public static void setActAndPwd(String account, String pwd, String uid) {
        sp.edit().putString("account", account).putString("pwd", pwd).putString("uid",uid).apply();
    }


    public static String getAccount() {
        return sp.getString("account", null);
    }

    public static String getPwd() {
        return sp.getString("pwd", null);
    }

    public static String getUid() {
        return sp.getString("uid", null);
    }

    public static Boolean isLogin() {
        return sp.getBoolean("loginState", false);
    }

    public static void setLoginState(boolean loginState) {
        sp.edit().putBoolean("loginState", loginState).apply();
    }

    public static void setIsFirstInto(boolean isFirstInto) {
        sp.edit().putBoolean("isFirstInto", isFirstInto).apply();
    }

    public static Boolean isFirstInto() {
        // Defaults to true, so a fresh install counts as the first launch until false is stored.
        return sp.getBoolean("isFirstInto", true);
    }

    public static void setHeadImg(String headImg) {
        sp.edit().putString("headImg", headImg).apply();
    }

    public static String getHeadImg() {
        return sp.getString("headImg", null);
    }

    public static void setNickName(String nickName) {
        sp.edit().putString("nickName", nickName).apply();
    }

    public static String getNickName() {
        return sp.getString("nickName", null);
    }

    public static void setIsWenKe(int isWenKe) {
        sp.edit().putInt("isWenKe", isWenKe).apply();
    }

    public static int getIsWenKe() {
        // Returns -1 while nothing has been stored.
        return sp.getInt("isWenKe", -1);
    }

    public static void setRole(int isRole) {
        sp.edit().putInt("role", isRole).apply();
    }

    public static int getRole() {
        // Returns 1 while no role has been stored.
        return sp.getInt("role", 1);
    }
}
