package com.dallafen.highlevel.ui.home.error;

import android.app.Dialog;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.error.view.ErrorsActivity;
import com.dl.common.utils.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ErrorsActivityTest extends AppTest {

    /**
     * These are the answer-sheet ids of the wrong-question rows the backend holds, so deletes are
     * checked where they are stored and not only on screen.
     */
    private static List<String> wrongs() {
        return server.table("wrongs").stream().map(w -> w.get("answerSheetInfoId").getAsString()).collect(Collectors.toList());
    }

    /** J26: the wrong-question book lists what an exam got wrong; each delete removes the question shown, the last page's and the only one's too. */
    @Test
    public void deletesTheShownQuestionEachTime() {
        login();
        // an exam of section 1.1 handed in blank: its three questions go into the book
        String paper = NetClient.getInstance().getNetApi().createExam("se111").blockingFirst().getData().getExaminationPaper().getExaminationPaperId();
        // blockingFirst makes both calls finish before the screen opens. An empty userAnswer with
        // COMPLETE status leaves all three questions wrong.
        NetClient.getInstance().getNetApi().submitExam(DataUtil.toRequestBodyOfText(
                "{\"examinationPaperId\":\"" + paper + "\",\"examinationStatus\":\"COMPLETE\",\"userAnswer\":[]}")).blockingFirst();
        assertEquals(3, wrongs().size());

        ErrorsActivity activity = Robolectric.buildActivity(ErrorsActivity.class).setup().get();
        TextView current = activity.findViewById(R.id.tv_current);
        waitFor(() -> current.getText().toString().equals("1/3"));

        // Deleting on the first of three pages keeps page 1 shown, now counting two.
        delete(activity, 2);
        assertEquals("1/2", current.getText().toString());
        activity.findViewById(R.id.action_next).performClick();
        // Page 2 of 2 is the last page, for the next delete.
        waitFor(() -> current.getText().toString().equals("2/2"));
        delete(activity, 1); // on the last page: the one before it is shown
        assertEquals("1/1", current.getText().toString());
        delete(activity, 0); // the only one: none left to delete
        assertEquals("0/0", current.getText().toString());
        // With the book empty the delete action is hidden.
        assertFalse(activity.findViewById(R.id.action_delete).isShown());
    }

    /**
     * Confirms the dialog, then waits until the backend holds exactly `left` rows.
     */
    private static void delete(ErrorsActivity activity, int left) {
        activity.findViewById(R.id.action_delete).performClick();
        Dialog dialog = dialogWith(R.id.common_dialog_sure);
        dialog.findViewById(R.id.common_dialog_sure).performClick();
        waitFor(() -> wrongs().size() == left);
    }
}
