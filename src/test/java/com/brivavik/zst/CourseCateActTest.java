/*
 * Starts CourseCateAct with given extras, then checks which category pids its list shows and what
 * a row tap starts. Depending on the category, a row opens VideoDetailAct with catePid and
 * folderName, or FolderAct with pid and titleName. With pageType 5 the list narrows to purchased
 * categories, and pageType and type are passed on.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivavik.zst.ui.activity.CourseCateAct;
import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.CourseAdapter;

import java.io.IOException;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CourseCateActTest extends AppTestBase {
    private RecyclerView list;

    /**
     * extras alternates key and value. An Integer value is stored as an int extra and anything
     * else is cast to String, so an odd count or another value type throws. The method returns
     * once the adapter's pids, joined by spaces, equal pids exactly, order included.
     */
    private CourseCateAct open(String pids, Object... extras) {
        Intent i = new Intent(app, CourseCateAct.class);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        CourseCateAct act = start(CourseCateAct.class, i);
        list = act.findViewById(R.id.recyclerView);
        waitFor(pids, () -> pids.equals(((CourseAdapter) list.getAdapter()).getData().stream()
                .map(c -> c.pid).collect(Collectors.joining(" "))));
        return act;
    }

    @Test
    public void listsTheCategoriesOfGenreAndSubject() {
        login("student1");
        CourseCateAct act = open("c1", "genrePid", "g1", "subject", 1, "titleName", "同步课程·语文");
        assertEquals("同步课程·语文", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        clickRow(list, 0);
        Intent video = started(VideoDetailAct.class);
        assertEquals("c1", video.getStringExtra("catePid"));
        assertEquals("高一语文·古诗文鉴赏", video.getStringExtra("folderName"));
        open("c7", "genrePid", "g2", "subject", 8, "titleName", "高考专题·地理");
        clickRow(list, 0);
        Intent folder = started(FolderAct.class);
        assertEquals("c7", folder.getStringExtra("pid"));
        assertEquals("高考地理", folder.getStringExtra("titleName"));
    }

    @Test
    public void pageType5ListsThePurchasedByStudyStateAndPassesItOn() throws IOException {
        // In the seed, s1 owns c1, c21 and c7 and has watched v6; these two entries decide what
        // each study state lists.
        serveSeedWith(d -> {
            d.put("purchases", JSON.parseObject("{\"s1\":[\"c1\",\"c21\",\"c7\"]}"));
            d.put("watchRecords", JSON.parseArray("[{\"stuPid\":\"s1\",\"videoPid\":\"v6\"}]"));
        });
        login("student1");
        // Type 2 with subject 1 must list c1, and type 1 with subject 2 must list c2. c2 is not in
        // the purchase list, but its child c21 is.
        open("c1", "pageType", 5, "type", 2, "subject", 1);
        open("c2", "pageType", 5, "type", 1, "subject", 2);
        clickRow(list, 0);
        Intent folder = started(FolderAct.class);
        assertEquals("c2", folder.getStringExtra("pid"));
        assertEquals(5, folder.getIntExtra("pageType", 0));
        assertEquals(1, folder.getIntExtra("type", 0));
    }
}
