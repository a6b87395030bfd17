/*
 * Drives the video player of VideoDetailAct, opened by open() on category c1 and genre g1 once its
 * five catalog rows show. selected() tells the highlighted catalog row by its title colour, and
 * icon() reads which drawable resource an image came from. The tests cover full screen with the
 * chapter and more dialogs, the lock button, returning inline, and how auto-completion moves
 * through chapters; chapter row n plays /files/v(n+1).mp4.
 */
package com.brivavik.zst;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.widget.ListVideoControl;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_NORMAL;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTestBase {
    /**
     * Set by open and used by selected, so open must run first.
     */
    private VideoDetailAct act;
    private RecyclerView catalog;

    private ListVideoControl open() {
        act = start(VideoDetailAct.class, new Intent(app, VideoDetailAct.class)
                .putExtra("catePid", "c1").putExtra("genrePid", "g1"));
        catalog = act.findViewById(R.id.recyclerView);
        waitRows(catalog, 5);
        return act.findViewById(R.id.detail_player);
    }

    private boolean selected(int row) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the row must be
        // on screen.
        TextView name = catalog.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_course_name);
        return name.getCurrentTextColor() == Color.parseColor("#ce2a2a");
    }

    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fullScreenChapterSpeedScaleLockAndBack() {
        ListVideoControl inline = open();
        click(inline.findViewById(R.id.gsy_fullscreen));
        ListVideoControl full = act.findViewById(R.id.gsy_full_player);
        assertEquals(CURRENT_STATE_PLAYING, full.getCurrentState());
        click(full.findViewById(R.id.tv_list));
        RecyclerView chapters = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(5, rows(chapters));
        // Row 1 is the second chapter, and the inline catalog's highlight follows a pick made in
        // the full-screen dialog.
        clickRow(chapters, 1);
        assertEquals("/files/v2.mp4", full.getUrl());
        assertEquals(CURRENT_STATE_PLAYING, full.getCurrentState());
        assertTrue(selected(1) && !selected(0));

        click(full.findViewById(R.id.img_more));
        Dialog more = ShadowDialog.getLatestDialog();
        click(more.findViewById(R.id.rb_speed_150));
        click(more.findViewById(R.id.rv_scale_2));
        assertEquals(1.5f, full.getSpeed(), 0);
        // The scale is read from GSYVideoType's static show type, which is why it still holds
        // after leaving full screen below.
        assertEquals(-4, GSYVideoType.getShowType());

        View lock = full.findViewById(R.id.gsy_lock), top = full.findViewById(R.id.gsy_top);
        click(lock);
        assertEquals(R.drawable.video_lock_selected, icon(lock));
        assertEquals(View.INVISIBLE, top.getVisibility());
        // While locked, a tap on the surface must not bring the top bar back; after unlocking the
        // same tap does.
        click(full.findViewById(R.id.gsy_surface));
        assertEquals(View.INVISIBLE, top.getVisibility());
        click(lock);
        assertEquals(R.drawable.video_lock_unselected, icon(lock));
        click(full.findViewById(R.id.gsy_surface));
        assertEquals(View.VISIBLE, top.getVisibility());

        act.onBackPressed();
        idle();
        assertNull(act.findViewById(R.id.gsy_full_player));
        assertEquals("/files/v2.mp4", inline.getUrl());
        assertEquals(CURRENT_STATE_PLAYING, inline.getCurrentState());
        assertEquals(1.5f, inline.getSpeed(), 0);
        assertEquals(-4, GSYVideoType.getShowType());
    }

    @Test
    public void completionPlaysNextChapterUntilTheLast() {
        ListVideoControl player = open();
        // Each completion moves to chapter i; row 1 is highlighted only in the first round because
        // the highlight moves with the playing chapter.
        for (int i = 2; i <= 5; i++) {
            player.onAutoCompletion();
            idle();
            assertEquals(i == 2, selected(1));
            assertEquals("/files/v" + i + ".mp4", player.getUrl());
            assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());
        }
        // Completing the fifth and last chapter keeps its url and stops in the normal state.
        player.onAutoCompletion();
        assertEquals("/files/v5.mp4", player.getUrl());
        assertEquals(CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void anEarlierChapterPlaysAgainAfterTheNextOneStarted() {
        ListVideoControl player = open();
        clickRow(catalog, 1);
        player.onAutoCompletion();
        idle();
        // By now chapter 3 plays, so this checks that going back to an earlier chapter still plays
        // it; the full-screen part repeats the check from row 3 after completion reached v5.
        clickRow(catalog, 1);
        assertEquals("/files/v2.mp4", player.getUrl());

        click(player.findViewById(R.id.gsy_fullscreen));
        ListVideoControl full = act.findViewById(R.id.gsy_full_player);
        click(full.findViewById(R.id.tv_list));
        RecyclerView chapters = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        clickRow(chapters, 3);
        full.onAutoCompletion();
        idle();
        assertEquals("/files/v5.mp4", full.getUrl());
        click(full.findViewById(R.id.tv_list));
        clickRow(chapters, 3);
        assertEquals("/files/v4.mp4", full.getUrl());
    }
}
