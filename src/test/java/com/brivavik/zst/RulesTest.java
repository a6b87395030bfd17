package com.brivavik.zst;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivavik.zst.http.ErrorCode;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.http.ResBean;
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

    @Test
    public void spacesDecorationOffsetsByType() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(app)) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        String[] want = {"[5,7][5,7] [5,7][5,7] [5,7][5,7] ", "[0,7][0,0] [0,7][0,0] [0,7][0,7] ",
                "[0,0][0,0] [0,7][0,0] [0,7][0,7] ", "[5,0][5,0] [5,0][5,0] [5,0][5,0] "};
        for (int type = 0; type < 4; type++) {
            if (type > 0) list.removeItemDecorationAt(0);
            list.addItemDecoration(new SpacesItemDecoration(5, 7, type));
            list.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(600, EXACTLY));
            list.layout(0, 0, 300, 600);
            StringBuilder got = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                Rect r = new Rect();
                list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), r);
                got.append(r.toShortString()).append(' ');
            }
            assertEquals("type " + type, want[type], got.toString());
        }
    }
}
