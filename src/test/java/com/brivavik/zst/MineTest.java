/*
 * Robolectric tests of the screen behind MainAct's fourth tab, reached by mine(): the shown user,
 * version and cache size, cache clearing, the links to other activities, the video entry's
 * visibility by role, the update check against the served version list, and the logout dialog.
 * Some tests alter the served seed data first, and each toast check reads the latest toast right
 * after its click.
 */
package com.brivavik.zst;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zst.ui.activity.AboutUsAct;
import com.brivavik.zst.ui.activity.LoginAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.activity.MyVideo2Act;
import com.brivavik.zst.ui.activity.UserInfoAct;
import com.brivavik.zst.utils.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    private MainAct mine(String account) {
        MainAct main = login(account);
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3));
        return main;
    }

    private static String text(MainAct main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheUserAndClearsTheCache() throws Exception {
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        // 5,000,000 zero bytes; the expected label of 5.00 MB below means the size is shown in
        // units of 1000 bytes, since 1024-based units would give 4.77.
        Files.write(new File(cache, "pic").toPath(), new byte[5_000_000]);
        // no pictures to fetch, so no late download lands in the cache after it is cleared
        serveSeedWith(d -> {
            d.getJSONArray("homeSlides").forEach(slide -> ((JSONObject) slide).remove("pictureLink"));
            d.getJSONArray("users").forEach(user -> ((JSONObject) user).remove("headImg"));
        });
        MainAct main = mine("student1");
        assertEquals("张晓雨", text(main, R.id.tv_nickName));
        assertEquals("当前版本为1.0.0", text(main, R.id.tv_current_ver));
        waitFor("the cache size", () -> text(main, R.id.tv_total_cache).equals("5.00 MB"));
        // The first click finds the file and clears it, so its toast is the success text; the
        // second click, made once the label reads 0 B, must get the already-clean toast instead.
        click(main.findViewById(R.id.rl_my_cache));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        waitFor("an empty cache", () -> text(main, R.id.tv_total_cache).equals("0 B"));
        click(main.findViewById(R.id.rl_my_cache));
        assertEquals("已经很干净了，不需要清理啦！", ShadowToast.getTextOfLatestToast());
        // Each pair is a view id and the activity class that a click on it must start.
        Object[][] links = {{R.id.img_avatar, UserInfoAct.class}, {R.id.tv_my_information, UserInfoAct.class},
                {R.id.tv_my_video, MyVideo2Act.class}, {R.id.tv_about_us, AboutUsAct.class}};
        for (Object[] link : links) {
            click(main.findViewById((Integer) link[0]));
            started((Class) link[1]);
        }
    }

    @Test
    public void myVideosAreHiddenForATeacherOnly() {
        for (String account : new String[]{"student2", "teacher1"}) {
            MainAct main = mine(account);
            // A teacher account expects GONE for both the entry and its divider line, a student
            // VISIBLE; the account is the assertion message so a failure names it.
            int shown = account.startsWith("teacher") ? View.GONE : View.VISIBLE;
            assertEquals(account, shown, main.findViewById(R.id.tv_my_video).getVisibility());
            assertEquals(account, shown, main.findViewById(R.id.line_my_video).getVisibility());
        }
    }

    @Test
    public void aNewerVersionOpensItsApkLink() {
        MainAct main = mine("student1");
        click(main.findViewById(R.id.rl_update_ver));
        // The check answers asynchronously; the seeded newest version is expected to differ from
        // the shown 1.0.0, so the outcome is a view intent for its apk path under the http_url
        // resource.
        waitFor("the apk link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(app.getString(R.string.http_url) + "/files/zst-1.1.0.apk"), view.getData());
    }

    @Test
    public void theSameVersionOrNoLinkToasts() throws Exception {
        MainAct main = mine("student1");
        // Each row is versionName, apkLink and the expected toast: the same version and an empty
        // version both count as up to date, while a newer one without a link gets the link-error
        // toast; no case may start an activity.
        String[][] cases = {{"1.0.0", "/files/zst-1.0.0.apk", "当前已是最新版本"}, {"", "/files/x.apk", "当前已是最新版本"},
                {"1.2.0", "", "下载链接异常"}};
        for (String[] c : cases) {
            serveSeedWith(d -> {
                JSONObject v = d.getJSONArray("versions").getJSONObject(0);
                v.put("versionName", c[0]);
                v.put("apkLink", c[1]);
            });
            // Cleared so waitToast can only match a toast from this round.
            ShadowToast.reset();
            click(main.findViewById(R.id.rl_update_ver));
            waitToast(c[2]);
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void logOutAsksThenClearsTheLogin() {
        MainAct main = mine("student1");
        for (String button : new String[]{"取消", "确定"}) {
            click(main.findViewById(R.id.tv_logout));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            // FIND_VIEWS_WITH_TEXT also matches views whose text merely contains the label,
            // ignoring case, so only exact matches are kept before taking the first.
            found.removeIf(v -> !button.contentEquals(((TextView) v).getText()));
            click(found.get(0));
            if (button.equals("取消")) {
                assertFalse(dialog.isShowing());
                assertFalse(main.isFinishing());
                assertTrue(SPUtils.isLogin());
            }
        }
        assertNull(SPUtils.getAccount());
        assertFalse(SPUtils.isLogin());
        started(LoginAct.class);
        assertTrue(main.isFinishing());
    }
}
