/*
 * Drives the column search screen through a blank keyword, a keyword with matches, a row tap, a
 * keyword with no matches and a later page that comes back empty. Each test starts
 * ColumnSearchAct, reads its recyclerView and checks toast text, row titles and the videoUrl extra
 * of the ColumnDetailAct a row starts.
 */
package com.brivavik.zst;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.ColumnDetailAct;
import com.alibaba.fastjson.JSONObject;
import com.brivavik.zst.ui.activity.ColumnSearchAct;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ColumnSearchTest extends AppTestBase {

    /**
     * Reads one row's title through its view holder, so the row must already be laid out; if it is
     * not, findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_video_name)).getText().toString();
    }

    @Test
    public void searchesColumnTitles() {
        ColumnSearchAct search = start(ColumnSearchAct.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Two spaces must count as an empty keyword, so the blank check has to trim before any
        // search is sent.
        type(search, R.id.edt_search, "  ");
        click(search.findViewById(R.id.tv_right));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edt_search, "高考");
        click(search.findViewById(R.id.tv_right));
        waitRows(list, 2);
        assertEquals("高考数学压轴题的破解思路", title(list, 0));
        assertEquals("高考作文的审题立意", title(list, 1));
        clickRow(list, 1);
        assertEquals("/files/k4.mp4", started(ColumnDetailAct.class).getStringExtra("videoUrl"));
        // The keyboard's search action below must take the same path as tapping tv_right, and an
        // answer with no matches must also clear the two earlier rows.
        type(search, R.id.edt_search, "zzz");
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitToast("搜索结果为空");
        assertEquals(0, rows(list));
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp") // short enough that page 2 waits for a scroll
    public void anEmptyLaterPageKeepsTheResults() throws Exception {
        ColumnSearchAct search = start(ColumnSearchAct.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        type(search, R.id.edt_search, "的");
        click(search.findViewById(R.id.tv_right));
        waitRows(list, 4);
        // The short screen keeps four rows from filling the list, so the next page is requested
        // only by scrollToPosition(3). Removing every column with sccPid cc2 makes that page
        // empty, and the four rows from the first page must still be there after settle.
        serveSeedWith(d -> d.getJSONArray("columns").removeIf(c -> ((JSONObject) c).getString("sccPid").equals("cc2")));
        list.scrollToPosition(3);
        settle();
        assertEquals(4, rows(list));
    }
}
