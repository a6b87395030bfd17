/*
 * Checks UserInfoAct for students and a teacher: a student's fields come from the server once
 * profile() sees the name, while a teacher's are expected at once from the stored login. Saving is
 * covered both ways: a picked image is uploaded with a new nickname and the server's user record
 * and the stored head image change, and saves without an avatar or with a blank nickname are
 * refused. user() finds a user record in the server data by pid and throws if none matches.
 */
package com.brivavik.zst;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivavik.zst.ui.activity.UserInfoAct;
import com.brivavik.zst.utils.SPUtils;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private UserInfoAct profile(String account, String name) {
        login(account);
        UserInfoAct info = start(UserInfoAct.class);
        // Waits on the name because the student's profile arrives from the server after start.
        waitFor(name + "'s profile", () -> text(info, R.id.tv_name).equals(name));
        return info;
    }

    private JSONObject user(String pid) {
        return server.data().getJSONArray("users").stream().map(u -> (JSONObject) u)
                .filter(u -> pid.equals(u.getString("pid"))).findFirst().get();
    }

    @Test
    public void aStudentsProfileComesFromTheServer() {
        UserInfoAct info = profile("student1", "张晓雨");
        String[] shown = {text(info, R.id.tv_gender), text(info, R.id.tv_school), text(info, R.id.tv_student_id),
                text(info, R.id.edt_nickName)};
        assertArrayEquals(new String[]{"女", "第一中学", "20230101", "晓雨"}, shown);
        assertEquals(View.GONE, info.findViewById(R.id.lin_teacher).getVisibility());
    }

    @Test
    public void aTeacherSeesTheStoredLogin() {
        // No wait here: the teacher's fields are checked straight after start.
        login("teacher1");
        UserInfoAct info = start(UserInfoAct.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.lin_teacher).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.lin_student).getVisibility());
        String[] shown = {text(info, R.id.tv_name_t), text(info, R.id.tv_age_t), text(info, R.id.tv_entry_t),
                text(info, R.id.tv_phone_t), text(info, R.id.tv_school_t)};
        assertArrayEquals(new String[]{"陈静", "35", "2015-09-01", "13900000001", "城东校区"}, shown);
    }

    @Test
    public void aPickedAvatarIsUploadedWithTheNickname() throws Exception {
        serveSeedWith(d -> { });
        UserInfoAct info = profile("student2", "李明轩");
        assertEquals("男", text(info, R.id.tv_gender));
        click(info.findViewById(R.id.img_avatar));
        // The avatar click starts an activity for result; the test answers it with a file URI of a
        // copy of the head image.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        byte[] image = Files.readAllBytes(Paths.get("stubs/server/files/head.png"));
        File file = new File(Files.createTempDirectory("pick").toFile(), "me.png");
        Files.write(file.toPath(), image);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        type(info, R.id.edt_nickName, "小明");
        click(info.findViewById(R.id.tv_right));
        waitToast("信息修改成功");
        assertTrue(info.isFinishing());
        JSONObject s2 = user("s2");
        assertEquals("小明", s2.getString("nickname"));
        // The new head image path is expected under /upload/, kept in SPUtils as well, and
        // fetching it over HTTP must give exactly the picked file's length.
        assertTrue(s2.getString("headImg"), s2.getString("headImg").startsWith("/upload/"));
        assertEquals(s2.getString("headImg"), SPUtils.getHeadImg());
        assertEquals(image.length, new URL(app.getString(R.string.http_url) + s2.getString("headImg")).openConnection().getContentLength());
    }

    @Test
    public void saveNeedsAnAvatarAndANickname() throws Exception {
        serveSeedWith(d -> { });
        UserInfoAct info = profile("student2", "李明轩");
        // student2 saves without picking an image and is refused, while student1 below saves with
        // no pick and keeps /files/head.png as the head image.
        click(info.findViewById(R.id.tv_right));
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        info = profile("student1", "张晓雨");
        // Two spaces count as no nickname.
        type(info, R.id.edt_nickName, "  ");
        click(info.findViewById(R.id.tv_right));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        type(info, R.id.edt_nickName, "小雨");
        click(info.findViewById(R.id.tv_right));
        waitToast("信息修改成功");
        assertEquals("小雨", user("s1").getString("nickname"));
        assertEquals("小雨", SPUtils.getNickName());
        assertEquals("/files/head.png", user("s1").getString("headImg"));
        // student2's nickname is unchanged, so the refused save wrote nothing.
        assertEquals("明轩", user("s2").getString("nickname"));
    }
}
