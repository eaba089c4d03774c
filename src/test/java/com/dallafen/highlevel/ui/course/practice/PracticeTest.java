package com.dallafen.highlevel.ui.course.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.practice.view.PracticeActivity;
import com.dallafen.highlevel.ui.course.practice.view.PracticeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    /** J24: a bought course lists its sections for practice; a section shows its questions and filters them by difficulty. */
    @Test
    public void practisesABoughtSectionAndFiltersByDifficulty() {
        login();
        buyCourse("k2");
        Intent intent = new Intent().putExtra("bean",
                NetClient.getInstance().getNetApi().getCourseDetail("k2").blockingFirst().getData());
        PracticeListActivity list = Robolectric.buildActivity(PracticeListActivity.class, intent).setup().get();
        waitForText(list, "《1.1 定位关键词》练习题");
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        rows.getChildAt(0).findViewById(R.id.tv_action).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("se211", next.getStringExtra("sectionId"));

        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, next).setup().get();
        TextView current = practice.findViewById(R.id.tv_current);
        waitFor(() -> current.getText().toString().equals("1/2"));

        // "困难" is difficulty 3, as in the course center: only the second question of this section
        practice.findViewById(R.id.rl_option2).performClick();
        RecyclerView choices = dialogWith(R.id.item_recycler).findViewById(R.id.item_recycler);
        choices.getChildAt(3).performClick();
        waitFor(() -> current.getText().toString().equals("1/1"));
        assertEquals("困难", ((TextView) practice.findViewById(R.id.tv_option2)).getText().toString());
    }
}
