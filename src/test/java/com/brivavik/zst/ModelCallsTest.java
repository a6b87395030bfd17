/*
 * Calls the home, column, course and mine model classes directly, each subclassed so its success
 * callback stores the JSON in got[0] and its error callback stores the code in got[1]. answer
 * clears both slots, runs one call, waits for either slot and reduces it to a pid or an error
 * string, so calls must run one at a time. Known pids come back as the same item, inserts are
 * checked on the server data, and an unknown pid gives code 40005 from every call.
 */
package com.brivavik.zst;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivavik.zst.model.impl.ColumnImpl;
import com.brivavik.zst.model.impl.CourseImpl;
import com.brivavik.zst.model.impl.HomeImpl;
import com.brivavik.zst.model.impl.MineImpl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ModelCallsTest extends AppTestBase {
    private final String[] got = new String[2];

    private final HomeImpl home = new HomeImpl() {
        protected void _onFinished() {}
        protected void _onError(Throwable t, String code) { got[1] = code; }
        protected void _onSuccess(String json) { got[0] = json; }
    };
    private final ColumnImpl column = new ColumnImpl() {
        protected void _onFinished() {}
        protected void _onError(Throwable t, String code) { got[1] = code; }
        protected void _onSuccess(String json) { got[0] = json; }
    };
    private final CourseImpl course = new CourseImpl() {
        protected void _onFinished() {}
        protected void _onError(Throwable t, String code) { got[1] = code; }
        protected void _onSuccess(String json) { got[0] = json; }
    };
    private final MineImpl mine = new MineImpl() {
        protected void _onFinished() {}
        protected void _onError(Throwable t, String code) { got[1] = code; }
        protected void _onSuccess(String json) { got[0] = json; }
    };

    /** Runs call and returns the pid of the answer, or "error " + the code. */
    private String answer(Runnable call) {
        // Both slots are reset so a previous answer cannot end the wait at once.
        got[0] = got[1] = null;
        call.run();
        waitFor("answer", () -> got[0] != null || got[1] != null);
        // If both slots were set, the success JSON wins.
        return got[0] != null ? JSON.parseObject(got[0]).getString("pid") : "error " + got[1];
    }

    @Test
    public void callsHandTheAskedItemToOnSuccess() throws Exception {
        serveSeedWith(d -> { });
        assertEquals("hs2", answer(() -> home.selectDetailHome("hs2")));
        assertEquals("k4", answer(() -> column.selectDetail("k4")));
        assertEquals("v6", answer(() -> course.selectBeanByPid("v6")));
        // An insert's answer carries no pid, so null is the success case here; an error would give
        // a non-null error string.
        assertNull(answer(() -> mine.insertSelective("s2", "v3")));
        assertNull(answer(() -> mine.insertViewTime("s2", "v3", "120")));
        // The first entry of each array is expected to be the record the two inserts just wrote.
        JSONObject record = server.data().getJSONArray("watchRecords").getJSONObject(0);
        JSONObject time = server.data().getJSONArray("watchTimes").getJSONObject(0);
        assertEquals("s2 v3", record.getString("stuPid") + " " + record.getString("videoPid"));
        assertEquals("s2 v3 120", time.getString("stuPid") + " " + time.getString("videoPid") + " " + time.getString("lengths"));
    }

    @Test
    public void unknownItemsHandTheCodeToOnError() {
        Runnable[] calls = {() -> home.selectDetailHome("x"), () -> column.selectDetail("x"),
                () -> course.selectBeanByPid("x"), () -> mine.insertSelective("s2", "x"), () -> mine.insertViewTime("s2", "x", "120")};
        for (Runnable call : calls) {
            assertEquals("error 40005", answer(call));
        }
    }
}
