/*
 * Seeds purchases c1, c21 and c7 for s1 plus one watch record, then clicks the study-state and
 * subject tabs of MyVideoAct and waits for the listed category pids after each click. The steps
 * show the two tab rows filter together: subject 5 with state 2 leaves nothing, and subject 0
 * restores all three.
 */
package com.brivavik.zst;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.brivavik.zst.ui.activity.MyVideoAct;
import com.brivavik.zst.ui.adapter.MyVideoAdapter;

import java.io.IOException;
import java.util.stream.Collectors;

import org.junit.Test;

public class MyVideoTest extends AppTestBase {
    private RecyclerView list;

    private void tap(ViewGroup tabs, int i, String pids) {
        if (tabs != null) {
            click(tabs.getChildAt(i));
        }
        // Pids are joined with spaces, so an empty list matches the empty string.
        waitFor(pids, () -> pids.equals(((MyVideoAdapter) list.getAdapter()).getData().stream()
                .map(c -> c.pid).collect(Collectors.joining(" "))));
    }

    @Test
    public void studyStateAndSubjectTabsFilterThePurchasedList() throws IOException {
        serveSeedWith(d -> {
            d.put("purchases", JSON.parseObject("{\"s1\":[\"c1\",\"c21\",\"c7\"]}"));
            d.put("watchRecords", JSON.parseArray("[{\"stuPid\":\"s1\",\"videoPid\":\"v6\"}]"));
        });
        login("student1");
        MyVideoAct act = start(MyVideoAct.class);
        list = act.findViewById(R.id.recyclerView);
        ViewGroup state = act.findViewById(R.id.tl_one), subject = act.findViewById(R.id.tl_two);
        tap(null, 0, "c1 c2 c7");
        tap(state, 2, "c2");
        tap(state, 1, "c1 c7");
        tap(subject, 5, "c7");
        tap(state, 2, "");
        tap(state, 0, "c7");
        tap(subject, 0, "c1 c2 c7");
    }
}
