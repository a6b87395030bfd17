/*
 * Checks MainAct's bottom tabs and its back key handling. The first test clicks tabs 0 to 3 and
 * then 0 again, and each time requires that only the matching fragment in frameLayout is visible.
 * The second test reads the static isExit flag by reflection; because the flag is static it
 * outlives one activity, so a press from another test could still be pending.
 */
package com.brivavik.zst;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.fragment.ColumnFrag;
import com.brivavik.zst.ui.fragment.Course2Frag;
import com.brivavik.zst.ui.fragment.HomeFrag;
import com.brivavik.zst.ui.fragment.MineFrag;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTest extends AppTestBase {

    @Test
    public void eachTabShowsItsFragmentOnly() {
        MainAct main = login("student1");
        ViewGroup tabs = main.findViewById(R.id.tabLayout);
        Class<?>[] frags = {HomeFrag.class, Course2Frag.class, ColumnFrag.class, MineFrag.class};
        for (int tab : new int[]{0, 1, 2, 3, 0}) {
            click(tabs.getChildAt(tab));
            int inFrame = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments placed in frameLayout count; any others the manager holds are
                // skipped.
                if (f.getId() != R.id.frameLayout) {
                    continue;
                }
                inFrame++;
                assertEquals(f.getClass().getSimpleName() + " on tab " + tab,
                        f.getClass() == frags[tab], !f.isHidden() && f.getView().isShown());
            }
            // All four fragments must stay attached, shown or hidden, after every switch.
            assertEquals(4, inFrame);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        Field isExit = MainAct.class.getDeclaredField("isExit");
        isExit.setAccessible(true);
        // Returns true once isExit is false again, meaning the window opened by the last press has
        // closed.
        BooleanSupplier expired = () -> {
            try {
                return !(Boolean) isExit.get(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        waitFor("an earlier back press to expire", expired);
        MainAct main = login("student1");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The wait after the first press lets the window expire, so each of the two presses counts
        // as a first press: it returns true, toasts and leaves the activity running.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            if (i == 0) {
                waitFor("2 s to pass", expired);
            }
        }
        // A third press comes straight after the second, inside its window, so the activity
        // finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
