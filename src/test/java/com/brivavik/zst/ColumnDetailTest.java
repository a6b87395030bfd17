package com.brivavik.zst;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.brivavik.zst.ui.widget.NormalVideoControl;

import org.junit.Test;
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
        assertEquals("/files/k1.mp4", player.getUrl());
        assertEquals("高考数学压轴题的破解思路", ((TextView) player.findViewById(R.id.gsy_title)).getText().toString());
        assertEquals(CURRENT_STATE_PLAYING, player.getCurrentState());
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
        assertEquals(1f, player.getSpeed(), 0);
    }
}
