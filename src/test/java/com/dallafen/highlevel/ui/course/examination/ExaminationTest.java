package com.dallafen.highlevel.ui.course.examination;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.course.Buy;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.examination.activity.view.ExaminationActivity;
import com.dallafen.highlevel.ui.course.examination.list.view.ExaminationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExaminationTest extends AppTest {

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    /** J25: an empty list offers a new paper; handing it in half done pauses it; pulling the list down reloads it. */
    @Test
    public void createsAPaperPausesItAndTheListReloads() {
        login();
        Intent intent = new Intent().putExtra("sectionId", "se121");
        ExaminationListActivity list = Robolectric.buildActivity(ExaminationListActivity.class, intent).setup().get();
        while (shadowOf(list).getNextStartedActivity() != null) ; // the login's own start
        waitFor(() -> Buy.dialogWith(R.id.common_dialog_sure) != null);
        Buy.dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);

        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitForText(exam, "《2.1 导数的概念与运算测试》测试卷");
        assertEquals("1/2", ((TextView) exam.findViewById(R.id.tv_current)).getText().toString());
        exam.findViewById(R.id.title_right).performClick();
        TextView content = Buy.dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_content);
        assertTrue(content.getText().toString().contains("还有2个题目未回答"));
        Buy.dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
        waitFor(exam::isFinishing);
        assertTrue(server.table("papers").stream().anyMatch(p -> p.get("sectionId").getAsString().equals("se121")
                && p.get("examinationStatus").getAsString().equals("PAUSE")));

        // a second paper made meanwhile shows after pulling the list down
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        waitFor(() -> rows.getChildCount() == 1);
        NetClient.getInstance().getNetApi().createExam("se121").blockingFirst();
        pullDown(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows.getChildCount() == 2);
    }
}
