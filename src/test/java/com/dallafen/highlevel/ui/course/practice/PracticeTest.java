/*
 * Covers practice for course k2, section se211: the section list opens a session whose ViewPager
 * holds the questions, with a counter, a difficulty filter and a mode toggle in the title.
 * answers() looks at every page the pager keeps attached and reports whether any of them shows its
 * answer layout. The second test reuses an option row and checks that it shows the new option's
 * letter and text.
 */
package com.dallafen.highlevel.ui.course.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.practice.view.PracticeActivity;
import com.dallafen.highlevel.ui.course.practice.view.PracticeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    /** Whether some question page shows its answer. */
    private static boolean answers(PracticeActivity practice) {
        ViewGroup pages = practice.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).findViewById(R.id.layout_answer).isShown()) return true;
        return false;
    }

    /** J24: a bought course lists its sections for practice; a section shows its questions, filters them by difficulty and shows the answers in 答题模式; the next session starts in 背题模式. */
    @Test
    public void practisesABoughtSectionAndFiltersByDifficulty() {
        login();
        // k2 is bought so that its sections can be practised; the course detail from NetApi is
        // passed in as the bean extra.
        buyCourse("k2");
        Intent intent = new Intent().putExtra("bean",
                NetClient.getInstance().getNetApi().getCourseDetail("k2").blockingFirst().getData());
        ActivityController<PracticeListActivity> sections = Robolectric.buildActivity(PracticeListActivity.class, intent).setup();
        PracticeListActivity list = sections.get();
        waitForText(list, "《1.1 定位关键词》练习题");
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        rows.getChildAt(0).findViewById(R.id.tv_action).performClick();
        ActivityController<PracticeActivity> session = over(sections, PracticeActivity.class);
        PracticeActivity practice = session.get();
        // The first row's action opens practice for section se211, and its counter settles at 1/2
        // once both questions have loaded.
        assertEquals("se211", practice.getIntent().getStringExtra("sectionId"));
        TextView current = practice.findViewById(R.id.tv_current);
        waitFor(() -> current.getText().toString().equals("1/2"));

        // "困难" is difficulty 3, as in the course center: only the second question of this section
        practice.findViewById(R.id.rl_option2).performClick();
        // Row 3 of the difficulty dialog is picked; the counter dropping from 1/2 to 1/1 shows
        // that the filter left only one question.
        RecyclerView choices = dialogWith(R.id.item_recycler).findViewById(R.id.item_recycler);
        choices.getChildAt(3).performClick();
        waitFor(() -> current.getText().toString().equals("1/1"));
        assertEquals("困难", ((TextView) practice.findViewById(R.id.tv_option2)).getText().toString());
        // title_right switches to the mode that shows answers, which answers() then confirms.
        practice.findViewById(R.id.title_right).performClick();
        assertTrue(answers(practice));
        practice.onBackPressed();
        back(sections, session);

        // Opening the same section again starts with both questions and with title_right reading
        // 背题模式 and no answer shown, so neither the filter nor the mode carried over.
        rows.getChildAt(0).findViewById(R.id.tv_action).performClick();
        PracticeActivity next = over(sections, PracticeActivity.class).get();
        waitFor(() -> ((TextView) next.findViewById(R.id.tv_current)).getText().toString().equals("1/2"));
        assertEquals("背题模式", ((TextView) next.findViewById(R.id.title_right)).getText().toString());
        assertFalse(answers(next));
    }

    /** J24: an option row reused for another option shows that option's text beside its letter. */
    @Test
    public void reusedOptionRowShowsItsOwnOption() {
        login();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, new Intent().putExtra("sectionId", "se211")).setup().get();
        waitFor(() -> ((TextView) practice.findViewById(R.id.tv_current)).getText().toString().equals("1/2"));
        ViewGroup pages = practice.findViewById(R.id.viewPager);
        RecyclerView options = null;
        // Only the option list of the first shown page is taken; the null check skips any later
        // pages.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (options == null && pages.getChildAt(i).isShown()) options = pages.getChildAt(i).findViewById(R.id.m_recycler);
        View row = rebind(options, 0, 1);
        // A row reused for position 1 must read B, the second option's letter, and load that
        // option's own text after the style block.
        assertEquals("B", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        assertTrue(shadowOf((WebView) row.findViewById(R.id.webView_option)).getLastLoadDataWithBaseURL().data.endsWith("</style>找出题干中的关键词"));
    }
}
