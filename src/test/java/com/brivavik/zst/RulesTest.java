/*
 * Plain checks of helper rules: FastJsonUtils on good, broken and null JSON, ErrorCode messages,
 * and the two item decorations on a three-row list built by threeRows and laid out by layout at
 * 300 by 600. Each row is 100 wide and 50 high, which gives the offsets and rectangles written in
 * the expected strings.
 */
package com.brivavik.zst;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivavik.zst.http.ErrorCode;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
import com.brivavik.zst.widget.DividerLine;
import com.brivavik.zst.widget.SpacesItemDecoration;

import java.util.List;

import org.junit.Test;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTestBase {

    @Test
    public void fastJsonUtilsParsesGoodJsonAndSwallowsBadJson() {
        assertEquals("40000", FastJsonUtils.getResult("{\"code\":\"40000\",\"resobj\":\"[]\"}", ResBean.class).getCode());
        // Truncated JSON yields null rather than an exception, and a broken list yields an empty
        // list.
        assertNull(FastJsonUtils.getResult("{\"code\":", ResBean.class));
        assertTrue(FastJsonUtils.getResultList("[{\"code\":", ResBean.class).isEmpty());
        List<ResBean> none = FastJsonUtils.getResultList((String) null, ResBean.class);
        assertTrue(none == null || none.isEmpty());
    }

    @Test
    public void errorCodesMapToMessages() {
        String[][] cases = {{"40002", "系统异常"}, {"40004", "接口请求失败"}, {"40005", "数据为空"},
                {"40007", "用户不存在"}, {"4000102", "密码错误"}, {"40003", ""}};
        for (String[] c : cases) {
            assertEquals(c[1], ErrorCode.errorStr(c[0]));
        }
    }

    private RecyclerView threeRows() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(app);
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(600, EXACTLY));
        list.layout(0, 0, 300, 600);
    }

    @Test
    public void spacesDecorationOffsetsByType() {
        RecyclerView list = threeRows();
        // Each entry is Rect.toShortString of the three rows as [left,top][right,bottom], for
        // decoration arguments 5 and 7: type 0 puts 5 on both sides and 7 above and below every
        // row, type 1 puts 7 above each row and below only the last, type 2 the same but nothing
        // above the first, and type 3 only the 5 on both sides.
        String[] want = {"[5,7][5,7] [5,7][5,7] [5,7][5,7] ", "[0,7][0,0] [0,7][0,0] [0,7][0,7] ",
                "[0,0][0,0] [0,7][0,0] [0,7][0,7] ", "[5,0][5,0] [5,0][5,0] [5,0][5,0] "};
        for (int type = 0; type < 4; type++) {
            // The previous type's decoration is removed first, since offsets of all decorations on
            // a list are added together.
            if (type > 0) list.removeItemDecorationAt(0);
            list.addItemDecoration(new SpacesItemDecoration(5, 7, type));
            layout(list);
            StringBuilder got = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                Rect r = new Rect();
                list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), r);
                got.append(r.toShortString()).append(' ');
            }
            assertEquals("type " + type, want[type], got.toString());
        }
    }

    @Test
    public void dividerLineDrawsBelowOrBesideEachRow() {
        RecyclerView list = threeRows();
        layout(list);
        // VERTICAL draws a 2-pixel band under each row, at bottoms 50, 100 and 150; HORIZONTAL
        // draws a full-height band at each row's right edge, x 100 to 102, which is the same for
        // all three rows.
        String[] want = {"0,50,300,52 0,100,300,102 0,150,300,152 ", "100,0,102,600 100,0,102,600 100,0,102,600 "};
        int[] orientations = {DividerLine.VERTICAL, DividerLine.HORIZONTAL};
        for (int i = 0; i < 2; i++) {
            DividerLine line = new DividerLine(orientations[i]);
            line.setColor(Color.RED);
            line.setSize(2);
            StringBuilder got = new StringBuilder();
            // A Canvas subclass records each drawRect call and checks the paint colour, so nothing
            // is really drawn.
            line.onDrawOver(new Canvas() {
                @Override
                public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                    assertEquals(Color.RED, paint.getColor());
                    got.append((int) left).append(',').append((int) top).append(',').append((int) right).append(',')
                            .append((int) bottom).append(' ');
                }
            }, list, new RecyclerView.State());
            assertEquals(want[i], got.toString());
        }
    }
}
