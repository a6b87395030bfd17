/*
 * Tests CourseSearchAct, whose ViewPager holds a video results page (CourseSearchLeftFrag) and a
 * category results page (CourseSearchRightFrag) that share one search box. A search fills the page
 * being shown. Video rows open ColumnDetailAct with the video's url and title, and category rows
 * open FolderAct or VideoDetailAct. Each test sets act before list and search use it.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.activity.CourseSearchAct;
import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.CourseSearchLeftAdapter;
import com.brivavik.zst.ui.adapter.CourseSearchRightAdapter;
import com.brivavik.zst.ui.fragment.CourseSearchLeftFrag;
import com.brivavik.zst.ui.fragment.CourseSearchRightFrag;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class CourseSearchTest extends AppTestBase {
    private CourseSearchAct act;

    /**
     * Finds the first attached fragment of the given class and returns its recyclerView. If that
     * page was never created, get() throws NoSuchElementException.
     */
    private RecyclerView list(Class<? extends Fragment> cls) {
        return act.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    private void search(String keyword) {
        type(act, R.id.edt_search, keyword);
        click(act.findViewById(R.id.tv_right));
    }

    @Test
    public void searchesVideosAndCategories() {
        login("student1");
        act = start(CourseSearchAct.class);
        search("古诗文");
        RecyclerView videos = list(CourseSearchLeftFrag.class);
        // Waiting for at least four rows and then for five lets the test pass whether all five
        // arrive at once or over more than one load.
        waitFor("first page", () -> rows(videos) >= 4);
        waitRows(videos, 5);
        assertEquals("v1 v2 v3 v4 v5", ((CourseSearchLeftAdapter) videos.getAdapter()).getData().stream()
                .map(v -> v.pid).collect(Collectors.joining(" ")));
        clickRow(videos, 1);
        Intent video = started(ColumnDetailAct.class);
        assertEquals("/files/v2.mp4", video.getStringExtra("videoUrl"));
        assertEquals("古诗文鉴赏第2讲 雨巷", video.getStringExtra("videoTitle"));

        // Tab 1 shows the category page. The editor's search action must then send the keyword to
        // that page rather than to the video page.
        click(((ViewGroup) act.findViewById(R.id.tabLayout)).getChildAt(1));
        type(act, R.id.edt_search, "函数");
        ((TextView) act.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView cates = list(CourseSearchRightFrag.class);
        waitFor("c21 c211 c212", () -> "c21 c211 c212".equals(((CourseSearchRightAdapter) cates.getAdapter())
                .getData().stream().map(c -> c.pid).collect(Collectors.joining(" "))));
        // c21 opens FolderAct while c212 opens VideoDetailAct, so one list covers both kinds of
        // row.
        clickRow(cates, 0);
        assertEquals("c21", started(FolderAct.class).getStringExtra("pid"));
        clickRow(cates, 2);
        assertEquals("c212", started(VideoDetailAct.class).getStringExtra("catePid"));
    }

    @Test
    public void aSearchAfterASwipeGoesToThePageShown() {
        login("student1");
        act = start(CourseSearchAct.class);
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        search("函数");
        RecyclerView cates = list(CourseSearchRightFrag.class);
        waitFor("c21 c211 c212", () -> cates.getAdapter() != null && rows(cates) == 3);
    }

    @Test
    public void emptyKeywordAndEmptyResultToast() {
        login("student1");
        act = start(CourseSearchAct.class);
        search(" ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search("古诗文");
        RecyclerView videos = list(CourseSearchLeftFrag.class);
        waitRows(videos, 5);
        // A search with no hits shows the empty-result toast and clears the five earlier rows.
        search("zzz");
        waitToast("搜索结果为空");
        assertEquals(0, rows(videos));
    }
}
