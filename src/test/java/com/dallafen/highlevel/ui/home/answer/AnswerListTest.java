package com.dallafen.highlevel.ui.home.answer;

import android.app.Dialog;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.answer.view.AnswerListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertTrue;

public class AnswerListTest extends AppTest {

    /** J23: a logged-in user reads answered questions with their answers; choosing a subject asks the backend for that subject only. */
    @Test
    public void answeredQuestionsFilteredBySubject() {
        // The answered questions belong to a user, so the list is read only after logging in.
        login();
        AnswerListActivity answers = Robolectric.buildActivity(AnswerListActivity.class).setup().get();
        waitForText(answers, "求函数值域时，什么时候用配方法？");
        assertTrue(texts(answers).stream().anyMatch(t -> t.startsWith("二次函数求值域时常用配方法")));

        choose(answers, "英语");
        // Both must hold: English has no answered questions, so the empty text has to show and the
        // maths question has to be gone, which keeps the old list from passing.
        waitFor(() -> texts(answers).contains("暂无数据") && !texts(answers).contains("求函数值域时，什么时候用配方法？"));

        choose(answers, "数学");
        waitForText(answers, "求函数值域时，什么时候用配方法？");
    }

    private static void choose(AnswerListActivity answers, String subject) {
        // The filter opens only once the subject list has loaded, which may come after the questions.
        waitFor(() -> {
            // Opens the filter only while none is open, so repeated rounds of the wait do not
            // stack dialogs.
            if (dialogWith(R.id.item_recycler) == null) {
                answers.findViewById(R.id.rl_option).performClick();
            }
            Dialog dialog = dialogWith(R.id.item_recycler);
            return dialog != null && texts(dialog.getWindow().getDecorView()).contains(subject);
        });
        tap(dialogWith(R.id.item_recycler).getWindow().getDecorView(), subject);
    }
}
