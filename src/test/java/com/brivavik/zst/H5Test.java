/*
 * Starts H5Act with a title and HTML content, then parses with Jsoup the data its WebView last
 * received through loadDataWithBaseURL. The checks cover the default title, image sizing, an
 * inline style with # and a % sign, and the placeholder for missing content.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.H5Act;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5Test extends AppTestBase {

    /**
     * TextUtils.isEmpty treats null and "" alike, so both expect the default title.
     */
    private Document open(String title, String content) {
        H5Act h5 = start(H5Act.class, new Intent(app, H5Act.class).putExtra("titleName", title).putExtra("content", content));
        assertEquals(TextUtils.isEmpty(title) ? "详情" : title, ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        return Jsoup.parse(shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void thePageShowsTheTitleAndTheContentWithFullWidthImages() {
        Document page = open("课程介绍", "<p>精读名篇</p><img src=\"/files/a.png\"><img src=\"/files/b.png\" width=\"20\">");
        assertEquals("精读名篇", page.select("p").text());
        // Both images end up with width 100% and height auto, including the one given width 20,
        // and their src stays unchanged.
        assertEquals(2, page.select("img[width=100%][height=auto]").size());
        assertEquals("/files/b.png", page.select("img").get(1).attr("src"));
    }

    @Test
    public void colourAndPercentSignsReachThePage() {
        // The # in the style and the % in the text must both reach the parsed page unchanged.
        Document page = open("详情", "<p style=\"color:#c00\">正确率100%</p>");
        assertEquals("color:#c00", page.select("p").attr("style"));
        assertEquals("正确率100%", page.select("p").text());
    }

    @Test
    public void noTitleOrContentShowsDefaults() {
        assertTrue(open(null, null).body().text().contains("暂无内容"));
        // An empty title with content shows only that content as the body text.
        assertEquals("正文", open("", "正文").body().text());
    }
}
