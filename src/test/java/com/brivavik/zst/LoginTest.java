/*
 * Exercises LoginAct and what follows from it. A good login saves the user in SPUtils and
 * LoginBean and opens MainAct. Refusals from the server show the server's message and start
 * nothing. Blank fields are stopped before any request, a saved login is filled in, the eye icon
 * toggles password masking, and the agreement link opens H5Act. The login helper from the base
 * class serves both as the action under test and as setup.
 */
package com.brivavik.zst;

import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
        // Every stored field is checked, including the full name kept in LoginBean, which differs
        // from the nickname.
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
        // Each case is account, password and expected toast. A wrong password and an unknown
        // account share one message, while student3 and student4 get their own messages, which
        // must match exactly, leading space included.
        String[][] cases = {{"student1", "bad", "账号或密码错误"}, {"nobody", "123456", "账号或密码错误"},
                {"student3", "123456", "您目前不在学习时间范围内，无法登录"}, {"student4", "123456", " 试听已经结束请缴费"}};
        for (String[] c : cases) {
            LoginAct login = start(LoginAct.class);
            type(login, R.id.edt_phone, c[0]);
            type(login, R.id.edt_pwd, c[1]);
            // Resetting before each tap keeps a message from an earlier case from being the latest
            // toast.
            ShadowToast.reset();
            click(login.findViewById(R.id.tv_login));
            waitToast(c[2]);
            // No activity may be started after a refusal.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void savedLoginIsFilledInAndTheEyeShowsThePassword() {
        // Logging in first saves student2's account and password, which a fresh LoginAct then
        // fills in.
        login("student2");
        LoginAct login = start(LoginAct.class);
        EditText pwd = login.findViewById(R.id.edt_pwd);
        ImageView eye = login.findViewById(R.id.img_pwd_eye);
        assertEquals("student2", ((EditText) login.findViewById(R.id.edt_phone)).getText().toString());
        assertEquals("123456", pwd.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap swaps both the transformation method and the eye drawable: show when the
        // password is visible, login_hide when it is masked.
        click(eye);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.show, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.login_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void agreementOpensTheServersUserProtocol() {
        LoginAct login = start(LoginAct.class);
        // The tap is repeated on each check until some activity has been started.
        waitFor("agreement opened", () -> {
            click(login.findViewById(R.id.tv_agreement));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        H5Act h5 = startNext(H5Act.class);
        assertEquals("用户协议", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        String html = shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("1. 账号仅限本人使用，不得转借。"));
    }

    @Test
    public void emptyAccountOrPasswordToastsAndPostsNothing() {
        // Input made only of spaces counts as empty in both fields, and the account is checked
        // before the password.
        String[][] cases = {{"", "123456", "请输入登录账号"}, {"  ", "123456", "请输入登录账号"},
                {"student1", "", "请输入登录密码"}, {"student1", " ", "请输入登录密码"}};
        LoginAct login = start(LoginAct.class);
        ShadowToast.reset();
        for (String[] c : cases) {
            type(login, R.id.edt_phone, c[0]);
            type(login, R.id.edt_pwd, c[1]);
            click(login.findViewById(R.id.tv_login));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.edt_pwd, "123456");
        click(login.findViewById(R.id.tv_login));
        waitFor("MainAct", () -> shadowOf(app).peekNextStartedActivity() != null);
        started(MainAct.class);
        // The toast count must equal the number of cases. Any toast from a request's answer,
        // including the final successful one, would raise it.
        assertEquals("no answer to a post may have toasted", cases.length, ShadowToast.shownToastCount());
    }
}
