/*
 * Tests VideoDetailAct opened by open() with a category, the folder name 古诗文鉴赏, genre g1 and a
 * page type; intro() switches to the second tab and waits for the WebView's loaded HTML. The tests
 * cover the catalog playing its first video and row taps, paging on a short screen, static
 * instances released on destroy, and page type 5, which lists only videos of a category the
 * student bought.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.fragment.VideoCatalogFrag;
import com.brivavik.zst.ui.widget.ListVideoControl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailTest extends AppTestBase {

    private VideoDetailAct open(String cate, int pageType) {
        return start(VideoDetailAct.class, new Intent(app, VideoDetailAct.class).putExtra("catePid", cate)
                .putExtra("folderName", "古诗文鉴赏").putExtra("genrePid", "g1").putExtra("pageType", pageType));
    }

    private static String intro(VideoDetailAct a) {
        click(((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(1));
        WebView web = a.findViewById(R.id.webView);
        waitFor("introduction", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    @Config(qualifiers = "w320dp-h420dp") // short enough that page 2 waits for a scroll
    public void catalogPlaysFirstVideoAndRowTapsPlayTheirs() {
        VideoDetailAct a = open("c1", -1);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Only 4 rows arrive at first on this screen size; scrolling to position 3 brings the
        // fifth.
        waitRows(list, 4);
        ListVideoControl player = a.findViewById(R.id.detail_player);
        assertEquals("/files/v1.mp4", player.getUrl());
        // The player title joins the folder name with the chapter's title.
        assertEquals("古诗文鉴赏第1讲 沁园春·长沙", ((TextView) player.findViewById(R.id.gsy_title)).getText().toString());
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals("古诗文鉴赏", ((TextView) a.findViewById(R.id.tv_folder_name)).getText().toString());
        clickRow(list, 2);
        // The tap on row 2 plays v3 and turns its title the highlight red.
        list.scrollToPosition(3);
        waitRows(list, 5);
        assertEquals("/files/v3.mp4", player.getUrl());
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_course_name);
        assertEquals(Color.parseColor("#ce2a2a"), third.getCurrentTextColor());
        // Scrolling to the end while switching tabs must not add rows: the count stays 5.
        list.scrollToPosition(4);
        assertTrue(intro(a).contains("<p>毛泽东《沁园春·长沙》的意象与情感。</p>"));
        assertEquals(5, rows(list));
    }

    @Test
    public void aClosedScreenIsNoLongerHeld() {
        // Built with only catePid; setup takes it through create, start and resume.
        ActivityController<VideoDetailAct> screen = Robolectric.buildActivity(VideoDetailAct.class,
                new Intent(app, VideoDetailAct.class).putExtra("catePid", "c1")).setup();
        idle();
        assertEquals(screen.get(), VideoDetailAct.getInstance());
        assertTrue(VideoCatalogFrag.getInstance() != null);
        // Destroying the screen must clear both static instances.
        screen.pause().stop().destroy();
        assertNull(VideoDetailAct.getInstance());
        assertNull(VideoCatalogFrag.getInstance());
    }

    @Test
    public void purchasedPageListsOnlyOwnedCategoryVideos() throws Exception {
        serveSeedWith(d -> d.put("purchases", JSON.parseObject("{\"s1\":[\"c1\",\"c21\",\"c7\"]}")));
        login("student1");
        VideoDetailAct a = open("c211", 5);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // c211 is expected to list two rows, with playback starting at v6.
        waitRows(list, 2);
        assertEquals("/files/v6.mp4", ((ListVideoControl) a.findViewById(R.id.detail_player)).getUrl());
        // c3 is not in the purchases: the intro falls back to the no-intro text, no rows show and
        // the player has no url.
        VideoDetailAct notOwned = open("c3", 5);
        assertTrue(intro(notOwned).contains("暂无简介"));
        assertEquals(0, rows(notOwned.findViewById(R.id.recyclerView)));
        assertNull(((ListVideoControl) notOwned.findViewById(R.id.detail_player)).getUrl());
    }
}
