/*
 * Checks the about-us screen end to end against the stub server. It covers the version label, the
 * update check that answers with a toast only after a reply, and the content link that opens H5Act
 * with the server's HTML.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.AboutUsAct;
import com.brivavik.zst.ui.activity.H5Act;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsTest extends AppTestBase {

    @Test
    public void aboutUsShowsTheVersionChecksAndOpensTheContent() {
        AboutUsAct about = start(AboutUsAct.class);
        assertEquals("当前版本为1.0.0", ((TextView) about.findViewById(R.id.tv_current_ver)).getText().toString());
        ShadowToast.reset();
        click(about.findViewById(R.id.rl_update_ver));
        // No toast right after the click shows that the answer comes asynchronously from the
        // server.
        assertNull(ShadowToast.getTextOfLatestToast());
        waitToast("当前已是最新版本");
        Intent[] opened = new Intent[1];
        // The click is retried inside the wait until the started intent carries a content extra.
        waitFor("the about-us content", () -> {
            click(about.findViewById(R.id.tv_about_us));
            opened[0] = shadowOf(app).getNextStartedActivity();
            return opened[0].getStringExtra("content") != null;
        });
        assertEquals(H5Act.class.getName(), opened[0].getComponent().getClassName());
        H5Act h5 = start(H5Act.class, opened[0]);
        assertEquals("关于我们", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        String html = shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("客服电话：400-000-0000"));
    }
}
