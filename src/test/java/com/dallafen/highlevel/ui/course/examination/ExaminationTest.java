/*
 * Exercises the exam screens through Robolectric: the paper list, reached from a video's schedule
 * or from the section list, the question screen and the result screen. Papers are made either by
 * tapping through the screens or straight through the app's NetApi with paper(). The tests then
 * check the server's papers and wrongs tables alongside what the screens show. Small helpers find
 * the view on the question page that is actually shown inside the ViewPager, confirm the common
 * dialog, and read a TextView's text or the last HTML loaded into a row's WebView. A screen
 * started by another is built from the intent its parent recorded before the test drives it.
 */
package com.dallafen.highlevel.ui.course.examination;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.course.examination.activity.view.ExaminationActivity;
import com.dallafen.highlevel.ui.course.examination.list.view.ExaminationListActivity;
import com.dallafen.highlevel.ui.course.examination.result.view.ExamResultActivity;
import com.dallafen.highlevel.ui.course.practice.view.PracticeListActivity;
import com.dallafen.highlevel.ui.live.video.VideoActivityTest;
import com.dallafen.highlevel.ui.live.video.view.VideoActivity;
import com.dallafen.highlevel.ui.personal.comment.view.SendCommentActivity;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.dallafen.highlevel.Taps.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits login, buyCourse, waitFor, waitShown, dialogWith, over, back, rebind, texts and the
 * server whose tables the assertions read.
 */
public class ExaminationTest extends AppTest {

    /** The view with that id on the question page that shows it. */
    private static View shown(ExaminationActivity a, int id) {
        // A ViewPager keeps neighbouring pages attached as children, so several pages hold a view
        // with this id, and isShown picks the copy on the visible page.
        ViewGroup pager = a.findViewById(R.id.viewPager);
        // Every child page must contain a view with this id, because the result of findViewById is
        // used directly; null comes back only when no page's copy is shown.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).findViewById(id).isShown()) return pager.getChildAt(i).findViewById(id);
        return null;
    }

    private static void sure() {
        // If no dialog holding the sure button is up, this fails, so callers wait for the dialog
        // first wherever it appears only after a request.
        dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The HTML the row's WebView with that id was given last. */
    private static String html(View row, int id) {
        // The shadow records the arguments of the latest loadDataWithBaseURL call; data is the
        // HTML itself, which the tests check by its ending so that the style block in front of the
        // content does not matter.
        return shadowOf((WebView) row.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    /** A paper of the section, made and handed in through the app's NetApi with 3600 s left and the answers (question id, answer, ...). */
    private static String paper(String section, String status, String... answers) {
        // createExam yields the new paper's id, and the paper is then handed in with a JSON body
        // built by hand.
        String id = NetClient.getInstance().getNetApi().createExam(section).blockingFirst().getData()
                .getExaminationPaper().getExaminationPaperId();
        JsonObject body = new JsonObject();
        JsonArray given = new JsonArray();
        // The answers come in flat pairs, so their count must be even: ("q6", "B") gives one entry
        // {questionId: q6, userAnswer: B}, and an odd count reads past the end at answers[i + 1].
        for (int i = 0; i < answers.length; i += 2) {
            JsonObject a = new JsonObject();
            a.addProperty("questionId", answers[i]);
            a.addProperty("userAnswer", answers[i + 1]);
            given.add(a);
        }
        body.addProperty("examinationPaperId", id);
        // The 3600 seconds left is what paperStillLoadingIsLeftAsSaved later expects to find
        // unchanged; getScore is sent as 0 whatever the answers are.
        body.addProperty("remainderTime", "3600");
        body.addProperty("getScore", "0");
        body.add("userAnswer", given);
        // The status is passed through as given; the tests open PAUSE papers on
        // ExaminationActivity and COMPLETE papers on ExamResultActivity.
        body.addProperty("examinationStatus", status);
        NetClient.getInstance().getNetApi().submitExam(DataUtil.toRequestBodyOfText(body.toString())).blockingFirst();
        return id;
    }

    private static <T extends Activity> T paperScreen(Class<T> type, String examId) {
        // Opens either screen straight on a paper id, skipping the list; setup takes the activity
        // through create, start and resume.
        return Robolectric.buildActivity(type, new Intent().putExtra("examId", examId)).setup().get();
    }

    /**
     * J25: from the video's schedule, an empty list offers a new paper; handing it in half done
     * pauses it and the list below lists it; pulling the list down reloads it. The video's 评价课程
     * turns to 已评价 on a comment only (J18, J28).
     */
    @Test
    public void createsAPaperPausesItAndTheListReloads() {
        login();
        buyCourse("k1");
        ActivityController<CourseDetailActivity> course = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "k1")).setup();
        View chapters = course.get().findViewById(R.id.schedule_recycler);
        VideoActivityTest.shown(chapters, "1.1 函数的定义域");
        VideoActivityTest.action(chapters, "1.1 函数的定义域").performClick();
        ActivityController<VideoActivity> playing = over(course, VideoActivity.class);
        VideoActivity video = playing.get();
        // Tapping tv_exam on the 2.1 row of the video's own schedule opens the paper list, which
        // the next assertion ties to section se121.
        VideoActivityTest.action(video.findViewById(R.id.schedule_recycler), "2.1 导数的概念与运算", R.id.tv_exam).performClick();
        ActivityController<ExaminationListActivity> below = over(playing, ExaminationListActivity.class);
        ExaminationListActivity list = below.get();
        assertEquals("se121", list.getIntent().getStringExtra("sectionId"));
        // With no paper yet for se121, the list offers a new one in a dialog that appears only
        // after the list's request, hence the wait before confirming.
        waitFor(() -> dialogWith(R.id.common_dialog_sure) != null);
        sure();

        ActivityController<ExaminationActivity> paper = over(below, ExaminationActivity.class);
        ExaminationActivity exam = paper.get();
        // The paper has two questions, so the counter starts at 1/2.
        waitShown(exam, "《2.1 导数的概念与运算测试》测试卷");
        assertEquals("1/2", ((TextView) exam.findViewById(R.id.tv_current)).getText().toString());
        // title_right hands the paper in; with nothing answered, the confirm dialog warns that 2
        // questions are unanswered, and confirming leaves the paper PAUSE rather than complete.
        exam.findViewById(R.id.title_right).performClick();
        TextView content = dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_content);
        assertTrue(content.getText().toString().contains("还有2个题目未回答"));
        sure();
        // The papers table is read only after the screen finishes, so the submit has reached the
        // server.
        waitFor(exam::isFinishing);
        assertTrue(server.table("papers").stream().anyMatch(p -> p.get("sectionId").getAsString().equals("se121")
                && p.get("examinationStatus").getAsString().equals("PAUSE")));
        back(below, paper);

        // a second paper made meanwhile shows after pulling the list down
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        // The list first shows only the paused paper; the second paper is created directly through
        // NetApi, out of the list's sight, so only a reload can show it.
        waitFor(() -> rows.getChildCount() == 1);
        NetClient.getInstance().getNetApi().createExam("se121").blockingFirst();
        // The row count going from 1 to 2 after the pull proves that the list fetched again.
        pullDown(list.findViewById(R.id.refreshLayout));
        waitFor(() -> rows.getChildCount() == 2);

        list.onBackPressed();
        back(playing, below);
        // A paper handed in leaves the label at 评价课程, so only a sent comment may change it.
        TextView comment = video.findViewById(R.id.tv_comment);
        assertEquals("评价课程", comment.getText().toString());
        video.findViewById(R.id.layout_comment).performClick();
        ActivityController<SendCommentActivity> commenting = over(playing, SendCommentActivity.class);
        ((EditText) commenting.get().findViewById(R.id.et_content)).setText("例题由浅入深");
        commenting.get().findViewById(R.id.tv_action_send).performClick();
        back(playing, commenting);
        // Once the comment is sent, the label reads 已评价 and the layout is disabled, so a second
        // comment cannot be started from this screen.
        assertEquals("已评价", comment.getText().toString());
        assertFalse(video.findViewById(R.id.layout_comment).isEnabled());
    }

    /** J25: a bought course's test handed in with one answer right, one wrong: the stand-in scores it, the result screen marks it. */
    @Test
    public void handsInAPaperAndShowsTheResult() {
        login();
        buyCourse("k1");
        // With type 1 the section list shows each section's test row, titled 测试测评, where
        // PracticeTest, which passes no type, sees practice rows.
        PracticeListActivity sections = Robolectric.buildActivity(PracticeListActivity.class, new Intent().putExtra("type", 1)
                .putExtra("bean", NetClient.getInstance().getNetApi().getCourseDetail("k1").blockingFirst().getData())).setup().get();
        String row = "《2.1 导数的概念与运算》测试测评";
        waitForText(sections, row);
        RecyclerView rows = sections.findViewById(R.id.m_recycler);
        // The action is tapped on every row whose texts include the 2.1 test title, so the row's
        // position does not matter.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(row)) rows.getChildAt(i).findViewById(R.id.tv_action).performClick();
        // Robolectric records an activity start instead of launching it, so each next screen is
        // built from the intent its parent recorded.
        ExaminationListActivity list = Robolectric.buildActivity(ExaminationListActivity.class,
                shadowOf(sections).getNextStartedActivity()).setup().get();
        waitFor(() -> dialogWith(R.id.common_dialog_sure) != null);
        sure();
        // The new paper is created only after the dialog is confirmed, so the exam screen's intent
        // is awaited before it is taken.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ExaminationActivity exam = Robolectric.buildActivity(ExaminationActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitShown(exam, "1/2");

        JsonObject choose = null, fill = null;
        // Of the se121 questions, the CHOOSE one and the other one, taken as the fill question,
        // are kept; if there were more of a kind, the last would win.
        for (JsonObject q : server.table("questions"))
            if (q.get("sectionId").getAsString().equals("se121"))
                if (q.get("questionType").getAsString().equals("CHOOSE")) choose = q; else fill = q;
        // correctAnswer starts with the option letter, so "C" gives 'C' - 'A' = 2, the index of
        // the right option's row on the shown page.
        int right = choose.get("correctAnswer").getAsString().charAt(0) - 'A';
        ((RecyclerView) shown(exam, R.id.m_recycler)).getChildAt(right).findViewById(R.id.layout).performClick();
        ((View) exam.findViewById(R.id.action_previous).getParent()).findViewById(R.id.action_next).performClick(); // the bar's, not the page's
        waitShown(exam, "2/2");
        // 提交答案 does not appear on question 2/2, so the paper is handed in through title_right
        // instead.
        assertFalse(texts(exam).contains("提交答案"));
        // Appending "0" turns the correct fill answer into a wrong one, for example 3 into 30.
        String wrong = fill.get("correctAnswer").getAsString() + "0";
        ((EditText) shown(exam, R.id.et_content)).setText(wrong);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        exam.findViewById(R.id.title_right).performClick();
        sure();
        waitFor(exam::isFinishing);
        JsonObject paper = server.table("papers").get(0);
        // Unlike in the first test both questions carry an answer, so the paper ends COMPLETE, and
        // one right out of two scores 50.
        assertEquals("COMPLETE 50", paper.get("examinationStatus").getAsString() + " " + paper.get("getScore").getAsString());
        assertEquals(1, server.table("wrongs").size());
        JsonObject w = server.table("wrongs").get(0);
        // The single wrong entry must name the fill question and the typed answer; joining both
        // pairs checks them in one assertion.
        assertEquals(fill.get("questionId").getAsString() + wrong, w.get("questionId").getAsString() + w.get("userAnswer").getAsString());

        RecyclerView papers = list.findViewById(R.id.m_recycler);
        // The list reloads after the paper is handed in; waiting for 50 in its rows makes sure row
        // 0 is the scored paper before it is tapped.
        waitFor(() -> texts(papers).contains("50"));
        papers.getChildAt(0).performClick();
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View shows = result.getWindow().getDecorView();
        waitFor(() -> text(shows, R.id.tv_score).equals("50"));
        assertEquals("1", text(shows, R.id.tv_error_count));
        View filled = ((RecyclerView) result.findViewById(R.id.fill_recycler)).getChildAt(0);
        // The row must show the typed answer followed by 错误.
        assertEquals(wrong + "错误", text(filled, R.id.tv_user_answer) + text(filled, R.id.tv_is_correct));
        RecyclerView marks = ((RecyclerView) result.findViewById(R.id.select_recycler)).getChildAt(0).findViewById(R.id.option_recycler);
        // The choice question lists four options, so each of the four rows can be checked for the
        // result mark.
        assertEquals(4, marks.getChildCount());
        for (int i = 0; i < 4; i++) // only the right option marked: the one chosen
            assertEquals(i == right, marks.getChildAt(i).findViewById(R.id.iv_result).isShown());
    }

    /** J25: 交卷 or leaving while the paused paper still loads hands nothing in: its saved answer and time stay. */
    @Test
    public void paperStillLoadingIsLeftAsSaved() {
        login();
        // A paused paper with q6 answered B and 3600 s left is the saved state that must survive.
        String id = paper("se121", "PAUSE", "q6", "B");
        ExaminationActivity exam;
        synchronized (server) { // the stand-in answers nothing meanwhile
            // Everything inside this block happens while the paper has not loaded: 交卷 opens no
            // dialog, and going back asks first and is confirmed.
            exam = paperScreen(ExaminationActivity.class, id);
            exam.findViewById(R.id.title_right).performClick();
            assertNull(dialogWith(R.id.common_dialog_sure));
            exam.onBackPressed();
            sure();
        }
        // After the server's monitor is released the screen finishes; 3600 and B remaining show
        // that nothing was handed in over the saved paper.
        waitFor(exam::isFinishing);
        JsonObject paper = server.table("papers").get(0);
        assertEquals("3600 B", paper.get("remainderTime").getAsString() + " "
                + paper.getAsJsonArray("userAnswer").get(0).getAsJsonObject().get("userAnswer").getAsString());
    }

    /** J25: option and result rows reused for another question show that question's own content; a skipped question sent without an answer counts as wrong. */
    @Test
    public void reusedRowsShowTheirOwnQuestion() {
        login();
        ExaminationActivity exam = paperScreen(ExaminationActivity.class, paper("se121", "PAUSE"));
        waitShown(exam, "1/2");
        // The row that rebind returns is reused for another option, and its WebView must end with
        // that option's own text, x², straight after the style block.
        assertTrue(html(rebind((RecyclerView) shown(exam, R.id.m_recycler), 0, 2), R.id.webView_option).endsWith("</style>x²"));

        // A completed se111 paper with q1 answered A gives the result screen two choice rows to
        // reuse.
        ExamResultActivity choices = paperScreen(ExamResultActivity.class, paper("se111", "COMPLETE", "q1", "A"));
        RecyclerView selects = choices.findViewById(R.id.select_recycler);
        waitFor(() -> selects.getChildCount() == 2);
        View row = rebind(selects, 0, 1);
        assertTrue(html(row, R.id.webView_title).endsWith("函数 y=x²+1 的值域是？</p>"));
        assertTrue(html(row, R.id.webView_result).endsWith("x²+1≥1。</p>"));

        // The se412 paper is completed with q13 answered 孟浩然, and its detail is fetched again
        // below.
        String id = paper("se412", "COMPLETE", "q13", "孟浩然");
        ExamResultActivity fills = paperScreen(ExamResultActivity.class, id);
        RecyclerView rows = fills.findViewById(R.id.fill_recycler);
        waitFor(() -> rows.getChildCount() == 2);
        row = rebind(rows, 0, 1);
        assertTrue(html(row, R.id.webView_title).endsWith("“春眠不觉晓”的下一句是？</p>"));
        assertTrue(html(row, R.id.webView_result).endsWith("花落知多少。</p>"));

        // The fetched detail's second answer is set to null and handed straight to the screen,
        // without the network, so the error count comes only from how the screen treats that
        // missing answer.
        ExamDetailBean skipped = NetClient.getInstance().getNetApi().getExamDetail(id).blockingFirst().getData();
        skipped.getExaminationPaper().getUserAnswer().get(1).setUserAnswer(null);
        fills.setExamDetail(skipped);
        assertEquals("1", text(fills.getWindow().getDecorView(), R.id.tv_error_count));
    }
}
