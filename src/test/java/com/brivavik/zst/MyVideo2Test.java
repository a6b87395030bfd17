/*
 * Opens MyVideo2Act from the mine tab's video entry and checks its two study-state tabs, the
 * subject covers listed for each student, and the CourseCateAct intent a cover click sends.
 * covers() both reads the cover drawables and stores the list that assertCover clicks, so it must
 * run before assertCover.
 */
package com.brivavik.zst;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivavik.zst.bean.Course2Bean;
import com.brivavik.zst.ui.activity.CourseCateAct;
import com.brivavik.zst.ui.activity.MainAct;
import com.brivavik.zst.ui.activity.MyVideo2Act;
import com.brivavik.zst.ui.adapter.Course2Adapter;
import com.brivavik.zst.ui.fragment.MineFrag;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import static com.brivavik.zst.R.drawable.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class MyVideo2Test extends AppTestBase {
    private RecyclerView covers;

    private List<Integer> covers(MyVideo2Act act) {
        covers = act.findViewById(R.id.recyclerView);
        return ((Course2Adapter) covers.getAdapter()).getData().stream().map(Course2Bean::getResId).collect(Collectors.toList());
    }

    /**
     * The extras carry pageType 5, the state tab's type (2 for the first tab, 1 for the second in
     * the cases here), a subject number and a title joined as state·subject.
     */
    private void assertCover(int position, int type, int subject, String title) {
        clickRow(covers, position);
        Intent i = started(CourseCateAct.class);
        assertEquals(5, i.getIntExtra("pageType", 0));
        assertEquals(type, i.getIntExtra("type", 0));
        assertEquals(subject, i.getIntExtra("subject", 0));
        assertEquals(title, i.getStringExtra("titleName"));
    }

    @Test
    public void studyStateAndSubjectCoverOpenThePurchasedList() {
        MainAct main = login("student1");
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3));
        click(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFrag)
                .findFirst().get().getView().findViewById(R.id.tv_my_video));
        MyVideo2Act act = startNext(MyVideo2Act.class);
        ViewGroup tabs = act.findViewById(R.id.tl_one);
        assertEquals("未学习", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("已学习", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(asList(chinese, mathematics, english, history, geographical, political), covers(act));
        assertCover(0, 2, 1, "未学习·语文");
        click(tabs.getChildAt(1));
        // After switching to the second tab, cover 4 (geography) sends type 1 and subject 8.
        assertCover(4, 1, 8, "已学习·地理");

        // Logging in as student2 and starting the activity directly gives a different last three
        // covers.
        login("student2");
        assertEquals(asList(chinese, mathematics, english, physical, chemical, biological), covers(start(MyVideo2Act.class)));
        assertCover(5, 2, 6, "未学习·生物");
    }
}
