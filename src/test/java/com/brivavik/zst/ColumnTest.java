/*
 * Checks the column tab of MainAct after logging in as student1: its two category tabs, paging
 * within the first category, switching to the second, opening a video and the search button. The
 * second test makes a later page come back empty and expects the list to keep what it had. Both
 * tests run on a 320x260 dp screen, so only part of a page is visible and the next page waits for
 * a scroll.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.activity.ColumnSearchAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.adapter.MyPagerAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

public class ColumnTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w320dp-h260dp")
    public void columnTabsPageTheirCategoriesAndOpenVideos() {
        MainAct main = login("student1");
        // Child 2 of tabLayout is the column tab. Its category tabs arrive asynchronously, so the
        // test waits for both before it reads their labels.
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2));
        ViewGroup tabs = main.findViewById(R.id.slidingTabLayout);
        waitFor("column tabs", () -> tabs.getChildCount() == 2);
        assertEquals("名师讲堂", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("学习方法", ((TextView) tabs.getChildAt(1)).getText().toString());
        MyPagerAdapter pages = (MyPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        RecyclerView first = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        // The first page holds four rows. Scrolling to row 3 asks for the next page, which brings
        // the total to six.
        waitRows(first, 4);
        first.scrollToPosition(3);
        waitRows(first, 6);
        first.scrollToPosition(5);
        // The tab is switched after scrolling to the end. This checks that the first list keeps
        // its six rows while the second category loads its own two.
        click(tabs.getChildAt(1));
        RecyclerView second = pages.getItem(1).getView().findViewById(R.id.recyclerView);
        waitRows(second, 2);
        assertEquals(6, rows(first));
        clickRow(second, 1);
        Intent video = started(ColumnDetailAct.class);
        assertEquals("/files/k8.mp4", video.getStringExtra("videoUrl"));
        assertEquals("考前一个月的时间规划", video.getStringExtra("videoTitle"));
        click(main.findViewById(R.id.img_search));
        started(ColumnSearchAct.class);
    }

    @Test
    @Config(qualifiers = "w320dp-h260dp")
    public void anEmptyLaterPageKeepsTheColumns() throws Exception {
        MainAct main = login("student1");
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2));
        ViewPager pager = main.findViewById(R.id.viewPager);
        waitFor("column pages", () -> pager.getAdapter() != null);
        RecyclerView first = ((MyPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitRows(first, 4);
        // subList(4, 6).clear() drops the fifth and sixth columns from the seed, so the page after
        // the first four is empty; rows(first) must still be 4 after settle.
        serveSeedWith(d -> d.getJSONArray("columns").subList(4, 6).clear());
        first.scrollToPosition(3);
        settle();
        assertEquals(4, rows(first));
    }
}
