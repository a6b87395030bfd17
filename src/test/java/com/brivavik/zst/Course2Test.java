/*
 * Tests the course tab of MainAct, where two genre tabs sit above six subject covers. A tap on a
 * cover opens CourseCateAct with the genre pid, a subject code and a combined title. openCourses
 * logs in, switches to tab 1 and stores the Course2Frag view, its genre tabs and its cover list in
 * fields, which assertCover and covers() then read. The cover set depends on the account, as the
 * expected drawable lists show.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zst.bean.Course2Bean;
import com.brivavik.zst.ui.activity.CourseCateAct;
import com.brivavik.zst.ui.activity.CourseSearchAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.adapter.Course2Adapter;
import com.brivavik.zst.ui.fragment.Course2Frag;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import static com.brivavik.zst.R.drawable.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class Course2Test extends AppTestBase {
    /**
     * These three fields are filled by openCourses, which each test must call before using them.
     */
    private View page;
    private ViewGroup genres;
    private RecyclerView covers;

    private void openCourses(String account) {
        MainAct main = login(account);
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(1));
        page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Course2Frag).findFirst().get().getView();
        genres = page.findViewById(R.id.tl_one);
        covers = page.findViewById(R.id.recyclerView);
        waitFor("genre tabs", () -> genres.getChildCount() == 2);
    }

    /**
     * Maps the adapter's beans to their drawable ids, so the whole cover order can be compared
     * with one list.
     */
    private List<Integer> covers() {
        return ((Course2Adapter) covers.getAdapter()).getData().stream().map(Course2Bean::getResId).collect(Collectors.toList());
    }

    /**
     * Taps the cover at position and checks the three extras CourseCateAct receives. getIntExtra
     * falls back to 0 when subject is missing, and no expected code is 0.
     */
    private void assertCover(int position, String genrePid, int subject, String title) {
        clickRow(covers, position);
        Intent i = started(CourseCateAct.class);
        assertEquals(genrePid, i.getStringExtra("genrePid"));
        assertEquals(subject, i.getIntExtra("subject", 0));
        assertEquals(title, i.getStringExtra("titleName"));
    }

    @Test
    public void coverOpensCategoriesOfGenreAndSubject() {
        openCourses("student1");
        assertEquals("同步课程", ((TextView) genres.getChildAt(0)).getText().toString());
        assertEquals("高考专题", ((TextView) genres.getChildAt(1)).getText().toString());
        assertEquals(asList(chinese, mathematics, english, history, geographical, political), covers());
        assertCover(4, "g1", 8, "同步课程·地理");
        click(page.findViewById(R.id.tv_search));
        started(CourseSearchAct.class);
    }

    @Test
    public void positionsMapToSubjectsOfEachSetUnderTheChosenGenre() {
        // Codes 1 to 3 are shared by both sets, 7 to 9 belong to student1's and 4 to 6 to
        // student2's. Position 3 therefore expects 7 for student1 and 4 for student2.
        String[][] names = {{"语文", "数学", "英语", "历史", "地理", "政治"}, {"语文", "数学", "英语", "物理", "化学", "生物"}};
        int[][] codes = {{1, 2, 3, 7, 8, 9}, {1, 2, 3, 4, 5, 6}};
        for (int s = 0; s < 2; s++) {
            openCourses("student" + (s + 1));
            // Only student2's covers are compared here; student1's order is checked in the test
            // above.
            if (s == 1) {
                assertEquals(asList(chinese, mathematics, english, physical, chemical, biological), covers());
            }
            click(genres.getChildAt(1));
            for (int p = 0; p < 6; p++) {
                assertCover(p, "g2", codes[s][p], "高考专题·" + names[s][p]);
            }
        }
    }
}
