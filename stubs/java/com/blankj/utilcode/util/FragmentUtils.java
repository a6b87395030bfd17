// Stand-in for blankj's utilcode FragmentUtils: adds, shows and hides support fragments at once.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, List<Fragment> fragments, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            ft.add(containerId, fragment, fragment.getClass().getName() + i);
            if (i != showIndex) ft.hide(fragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    public static void hide(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
    }

    public static void show(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
    }

    public static void showHide(int showIndex, List<Fragment> fragments) {
        FragmentTransaction ft = fragments.get(showIndex).getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == showIndex) ft.show(fragments.get(i));
            else ft.hide(fragments.get(i));
        }
        ft.commitNowAllowingStateLoss();
    }
}
