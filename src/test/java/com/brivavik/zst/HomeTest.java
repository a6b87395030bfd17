/*
 * Checks the home list in MainAct after login: three rows, the titles of the first two, and that
 * tapping a row opens H5Act with that slide's HTML. The refresh test edits the seed's homeSlides,
 * calls HomeFrag.onRefresh directly and expects both the list and the SwipeRefreshLayout to
 * follow.
 */
package com.brivavik.zst;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.brivavik.zst.ui.activity.H5Act;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.fragment.HomeFrag;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Reads tv_title from a row that is already laid out; throws if the row has no view holder
     * yet.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void slidesAreListedAndATapOpensTheSlidesContent() {
        MainAct main = login("student1");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitRows(list, 3);
        // idle runs pending main-looper work before the view holders are read.
        idle();
        assertEquals("春季同步课程开课啦", title(list, 0));
        assertEquals("高考冲刺专题上线", title(list, 1));
        clickRow(list, 1);
        H5Act h5 = startNext(H5Act.class);
        // The H5 page shows the default title here, and its HTML must contain the second slide's
        // body text.
        assertEquals("详情", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        String html = shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("化学、地理、政治等专题复习，助你查漏补缺。"));
    }

    @Test
    public void pullToRefreshReloadsTheSlides() throws Exception {
        MainAct main = login("student1");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        waitRows(list, 3);
        // Removing the first slide and renaming the new first one leaves two slides. Both the row
        // count and row 0's title then show whether fresh data was loaded.
        serveSeedWith(d -> {
            JSONArray slides = d.getJSONArray("homeSlides");
            slides.remove(0);
            slides.getJSONObject(0).put("title", "新学期公告");
        });
        // onRefresh is called on each HomeFrag found, in place of a swipe gesture.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFrag) {
                ((HomeFrag) f).onRefresh();
            }
        }
        waitRows(list, 2);
        // The spinner must stop once the reload has finished.
        waitFor("the spinner to stop", () -> !refresh.isRefreshing());
        assertEquals("新学期公告", title(list, 0));
    }
}
