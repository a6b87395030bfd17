/*
 * Tests FolderAct, which lists the child categories of its pid extra; shows waits until the list's
 * pids, joined by spaces, match exactly. A row with children opens another FolderAct titled with
 * that row's name. A leaf row opens VideoDetailAct with catePid and folderName. With pageType 5
 * the children are narrowed to purchases and to the type extra.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.FolderAdapter;

import java.io.IOException;
import java.util.stream.Collectors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FolderActTest extends AppTestBase {
    private RecyclerView list;

    private FolderAct shows(FolderAct act, String pids) {
        list = act.findViewById(R.id.recyclerView);
        waitFor(pids, () -> pids.equals(((FolderAdapter) list.getAdapter()).getData().stream()
                .map(c -> c.pid).collect(Collectors.joining(" "))));
        return act;
    }

    @Test
    public void foldersOpenDeeperFoldersAndLeavesOpenVideos() {
        login("student1");
        Intent i = new Intent(app, FolderAct.class).putExtra("pid", "c2").putExtra("titleName", "高一数学");
        FolderAct act = shows(start(FolderAct.class, i), "c21 c22");
        assertEquals("高一数学", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        clickRow(list, 0);
        // startNext takes the FolderAct that the row tap just started, so the nested folder is
        // checked as a real new screen.
        act = shows(startNext(FolderAct.class), "c211 c212");
        assertEquals("函数", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        clickRow(list, 1);
        Intent video = started(VideoDetailAct.class);
        assertEquals("c212", video.getStringExtra("catePid"));
        assertEquals("函数的奇偶性", video.getStringExtra("folderName"));
    }

    @Test
    public void pageType5ListsPurchasedSubCategoriesOfTheStudyState() throws IOException {
        serveSeedWith(d -> {
            d.put("purchases", JSON.parseObject("{\"s1\":[\"c1\",\"c21\",\"c7\"]}"));
            d.put("watchRecords", JSON.parseArray("[{\"stuPid\":\"s1\",\"videoPid\":\"v6\"}]"));
        });
        login("student1");
        // Each case is pid, type and expected pids. With type -1 every purchased child shows.
        // Given the seed's single watch record for v6, type 1 keeps only c211 and type 2 keeps
        // only c212.
        String[][] cases = {{"c2", "-1", "c21"}, {"c21", "-1", "c211 c212"}, {"c21", "1", "c211"}, {"c21", "2", "c212"}};
        for (String[] c : cases) {
            Intent i = new Intent(app, FolderAct.class).putExtra("pid", c[0]).putExtra("pageType", 5)
                    .putExtra("type", Integer.parseInt(c[1]));
            shows(start(FolderAct.class, i), c[2]);
        }
        // The list left in place comes from the last case (type 2), so the row tap must pass on
        // pageType 5 and type 2.
        clickRow(list, 0);
        Intent video = started(VideoDetailAct.class);
        assertEquals(5, video.getIntExtra("pageType", 0));
        assertEquals(2, video.getIntExtra("type", 0));
    }
}
