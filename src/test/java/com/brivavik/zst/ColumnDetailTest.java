/*
 * Exercises ColumnDetailAct on the shared test base. A given url plays on a secure window and the
 * back button finishes the screen. An empty intent shows a toast, plays nothing, and speed picks
 * in the more dialog are only stored. Picks made before the activity starts take effect once it is
 * resumed.
 */
package com.brivavik.zst;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.widget.NormalVideoControl;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_NORMAL;
import static com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer.CURRENT_STATE_PLAYING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ColumnDetailTest extends AppTestBase {

    @Test
    public void playsTheGivenVideoOnASecureWindowAndBackLeaves() {
        ColumnDetailAct act = start(ColumnDetailAct.class, new Intent(app, ColumnDetailAct.class)
                .putExtra("videoUrl", "/files/k1.mp4").putExtra("videoTitle", "高考数学压轴题的破解思路"));
        NormalVideoControl player = act.findViewById(R.id.detail_player);
        // The relative path reaches the player unchanged.
        assertEquals("/files/k1.mp4", player.getUrl());
        assertEquals("高考数学压轴题的破解思路", ((TextView) player.findViewById(R.id.gsy_title)).getText().toString());
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());
        // FLAG_SECURE is tested as a single bit, since the keep-screen-on flag is set on the same
        // window.
        assertTrue((act.getWindow().getAttributes().flags & FLAG_SECURE) != 0);
        click(player.findViewById(R.id.gsy_back));
        assertTrue(act.isFinishing());
    }

    @Test
    public void emptyUrlToastsPlaysNothingAndMoreDialogOnlyStores() {
        ShadowToast.reset();
        ColumnDetailAct act = start(ColumnDetailAct.class);
        assertEquals("播放链接异常", ShadowToast.getTextOfLatestToast());
        NormalVideoControl player = act.findViewById(R.id.detail_player);
        assertNull(player.getUrl());
        assertEquals(CURRENT_STATE_NORMAL, player.getCurrentState());
        click(player.findViewById(R.id.img_more));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        click(more.findViewById(R.id.rb_speed_150));
        // With nothing playing, choosing 1.5x leaves the speed at its default of 1.
        assertEquals(1f, player.getSpeed(), 0);
    }

    @Test
    public void speedAndScalePickedBeforeTheVideoIsReadyApplyOnceItIs() {
        // Only create() runs here, so onCreate has already called setUp and startPlayLogic, but
        // the activity is not yet started or resumed.
        ActivityController<ColumnDetailAct> screen = Robolectric.buildActivity(ColumnDetailAct.class,
                new Intent(app, ColumnDetailAct.class).putExtra("videoUrl", "/files/k1.mp4")).create();
        NormalVideoControl player = screen.get().findViewById(R.id.detail_player);
        player.findViewById(R.id.img_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.rb_speed_150).performClick();
        more.findViewById(R.id.rv_scale_3).performClick();
        // The speed is still 1 because the pick is held until the video is ready.
        assertEquals(1f, player.getSpeed(), 0);
        screen.start().resume().visible();
        idle();
        assertEquals(1.5f, player.getSpeed(), 0);
        assertEquals(4, GSYVideoType.getShowType());
        // Torn down by hand, because this screen was not built through start and so is not in the
        // list the base class closes after each test.
        screen.pause().stop().destroy();
    }
}
