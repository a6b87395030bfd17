package com.brivavik.zst;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.brivavik.zst.bean.LoginBean;
import com.brivavik.zst.ui.activity.H5Act;
import com.brivavik.zst.ui.activity.LoginAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheUserAndOpensMain() {
        MainAct main = login("student1");
        assertNotNull(main);
        assertEquals("s1", SPUtils.getUid());
        assertEquals("student1", SPUtils.getAccount());
        assertEquals(1, SPUtils.getRole());
        assertEquals(1, SPUtils.getIsWenKe());
        assertEquals("/files/head.png", SPUtils.getHeadImg());
        assertEquals("晓雨", SPUtils.getNickName());
        assertTrue(SPUtils.isLogin());
        assertEquals("张晓雨", LoginBean.getLoginBean().getName());
    }

    @Test
    public void serverRefusalsToastTheirMessages() {
        String[][] cases = {{"student1", "bad", "账号或密码错误"}, {"nobody", "123456", "账号或密码错误"},
                {"student3", "123456", "您目前不在学习时间范围内，无法登录"}, {"student4", "123456", " 试听已经结束请缴费"}};
        for (String[] c : cases) {
            LoginAct login = start(LoginAct.class);
            type(login, R.id.edt_phone, c[0]);
            type(login, R.id.edt_pwd, c[1]);
            ShadowToast.reset();
            click(login.findViewById(R.id.tv_login));
            waitToast(c[2]);
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}
