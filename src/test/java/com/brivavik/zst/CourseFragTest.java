/*
 * Hosts CourseFrag alone in a plain FragmentActivity and checks its two tab rows. Genre tabs
 * (tl_one) and subject tabs (tl_two), each led by an all tab, filter the category list. open waits
 * until all ten categories are listed; tap clicks a tab and then waits for an exact pid string.
 * Each step therefore starts from the filter the step before left in place.
 */
package com.brivavik.zst;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zst.ui.activity.FolderAct;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.CourseAdapter;
import com.brivavik.zst.ui.fragment.CourseFrag;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CourseFragTest extends AppTestBase {
    private static final String ALL = "c1 c2 c3 c4 c5 c6 c7 c8 c9 c10";
    private ViewGroup genres, subjects;
    private RecyclerView list;

    /**
     * commitNow attaches the fragment at once, so getView is non-null on the next lines.
     * setUserVisibleHint(true) is called by hand because no pager calls it here.
     */
    private void open(String account) {
        login(account);
        FragmentActivity host = start(FragmentActivity.class);
        CourseFrag frag = CourseFrag.newInstance(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        frag.setUserVisibleHint(true);
        View v = frag.getView();
        genres = v.findViewById(R.id.tl_one);
        subjects = v.findViewById(R.id.tl_two);
        list = v.findViewById(R.id.recyclerView);
        waitFor("genre tabs", () -> genres.getChildCount() == 3);
        waitFor(ALL, () -> ALL.equals(pids()));
    }

    private String pids() {
        return ((CourseAdapter) list.getAdapter()).getData().stream().map(c -> c.pid).collect(Collectors.joining(" "));
    }

    private static String labels(ViewGroup tabs) {
        return IntStream.range(0, tabs.getChildCount())
                .mapToObj(i -> ((TextView) tabs.getChildAt(i)).getText()).collect(Collectors.joining(" "));
    }

    private void tap(ViewGroup tabs, int i, String pids) {
        click(tabs.getChildAt(i));
        waitFor(pids, () -> pids.equals(pids()));
    }

    @Test
    public void tabsFilterTheListAndRowsOpenVideosOrFolders() {
        open("student1");
        assertEquals("全部 同步课程 高考专题", labels(genres));
        assertEquals("全部 语文 数学 英语 历史 地理 政治", labels(subjects));
        // Filters combine: subject tab 5 under genre tab 2 leaves only c7, and subject tab 1 under
        // the same genre leaves only c10.
        tap(genres, 2, "c6 c7 c8 c9 c10");
        tap(subjects, 5, "c7");
        clickRow(list, 0);
        assertEquals("c7", started(FolderAct.class).getStringExtra("pid"));
        tap(subjects, 1, "c10");
        clickRow(list, 0);
        assertEquals("c10", started(VideoDetailAct.class).getStringExtra("catePid"));
    }

    @Test
    public void subjectTabsSendTheirCodesAndAllSendsNone() {
        // Each row holds an account followed by the expected pids for subject tabs 1 to 6. Only
        // tabs 1 to 3 give the same lists for both accounts, because the last three subjects
        // differ by account.
        String[][] cases = {{"student1", "c1 c10", "c2", "c3", "c5", "c7", "c8"},
                {"student2", "c1 c10", "c2", "c3", "c4", "c6", "c9"}};
        for (String[] c : cases) {
            open(c[0]);
            for (int i = 1; i <= 6; i++) {
                tap(subjects, i, c[i]);
            }
            // Tab 0 must bring back all ten categories, which shows that it sends no subject
            // filter.
            tap(subjects, 0, ALL);
        }
    }
}
