/*
 * Drives the note screens for course k1: the list, the editor used both to write and to edit, and
 * the detail screen, checking the server's notes table after each change. Screens started by
 * another are taken from the intent their parent recorded, through next() or over(), and back()
 * returns control to the screen below. The second test fires the note refresh event and taps a row
 * while the list reloads, checking that the detail intent carries that row's note.
 */
package com.dallafen.highlevel.ui.course.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.NoteBean;
import com.dallafen.highlevel.ui.course.note.detail.view.NoteDetailActivity;
import com.dallafen.highlevel.ui.course.note.list.view.NoteListActivity;
import com.dallafen.highlevel.ui.course.note.save.view.SaveNoteActivity;
import com.dl.common.bean.MsgEvent;
import com.dl.common.utils.DataUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteTest extends AppTest {

    private static Intent next(Activity a) {
        // getNextStartedActivity also removes the intent it returns, so a loop until null clears
        // every start recorded so far.
        return shadowOf(a).getNextStartedActivity();
    }

    /** J21: a note is written for a section, listed, read, edited and deleted; the screens below the editor show the saved text. */
    @Test
    public void writesEditsAndDeletesANote() {
        login();
        // The section extra is the first section of the first chapter, se111, which the saved note
        // must carry as its sectionId.
        Intent start = new Intent().putExtra("courseId", "k1").putExtra("section", NetClient.getInstance()
                .getNetApi().getCourseSchedule("k1").blockingFirst().getData().get(0).getListSection().get(0));
        ActivityController<NoteListActivity> notes = Robolectric.buildActivity(NoteListActivity.class, start).setup();
        NoteListActivity list = notes.get();
        while (next(list) != null) ; // the login's own start
        list.findViewById(R.id.title_right).performClick();
        ActivityController<SaveNoteActivity> write = over(notes, SaveNoteActivity.class);
        SaveNoteActivity empty = write.get();
        ((EditText) empty.findViewById(R.id.et_content)).setText("   ");
        empty.findViewById(R.id.title_right).performClick();
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) empty.findViewById(R.id.et_content)).setText("定义域先看分母和根号");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        empty.findViewById(R.id.title_right).performClick();
        back(notes, write);
        // The first saved note is kept so that its classNotesId can be compared after the edit.
        JsonObject note = server.table("notes").get(0);
        assertEquals("se111", note.get("sectionId").getAsString());

        waitForText(list, "定义域先看分母和根号");
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        rows.getChildAt(0).findViewById(R.id.action_detail).performClick();
        ActivityController<NoteDetailActivity> reading = over(notes, NoteDetailActivity.class);
        NoteDetailActivity detail = reading.get();
        assertTrue(texts(detail).contains("定义域先看分母和根号"));
        detail.findViewById(R.id.title_right).performClick();
        // title_right on the detail screen opens the editor again, this time on the existing note.
        ActivityController<SaveNoteActivity> edit = over(reading, SaveNoteActivity.class);
        ((EditText) edit.get().findViewById(R.id.et_content)).setText("定义域：分母不为零，根号下非负");
        edit.get().findViewById(R.id.title_right).performClick();
        back(reading, edit);
        // The edit changes the note in place: there is still one note, it holds the new text, and
        // it keeps the classNotesId it was first saved with.
        assertEquals(1, server.table("notes").size());
        assertEquals("定义域：分母不为零，根号下非负", server.table("notes").get(0).get("noteDetails").getAsString());
        assertEquals(note.get("classNotesId"), server.table("notes").get(0).get("classNotesId"));
        // The detail screen under the editor shows the new text without being reopened.
        assertTrue(texts(detail).contains("定义域：分母不为零，根号下非负"));
        detail.onBackPressed();
        back(notes, reading);

        waitForText(list, "定义域：分母不为零，根号下非负");
        ((RecyclerView) list.findViewById(R.id.m_recycler)).getChildAt(0).findViewById(R.id.action_delete).performClick();
        // Deleting asks first; after confirming, the note's removal from the server is awaited
        // because the request runs asynchronously.
        dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
        waitFor(() -> server.table("notes").isEmpty());

        // From the Course tab's 笔记 no section comes along, so there is no "记笔记" to tap.
        list = Robolectric.buildActivity(NoteListActivity.class, new Intent().putExtra("courseId", "k1")).setup().get();
        // Without a section extra the list has no 记笔记 action.
        assertFalse(texts(list).contains("记笔记"));
    }

    /** J21: while the list reloads after a note is saved, 详情 on a row still shown opens that row's note. */
    @Test
    public void shownNoteOpensWhileTheListReloads() {
        login();
        NetClient.getInstance().getNetApi().addNote(DataUtil.toRequestBodyOfText(
                "{\"courseId\":\"k1\",\"sectionId\":\"se111\",\"noteDetails\":\"定义域先看分母和根号\"}")).blockingFirst();
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class, new Intent().putExtra("courseId", "k1")).setup().get();
        waitForText(list, "定义域先看分母和根号");
        while (next(list) != null) ; // the login's own start
        // The refresh event starts a reload, and the tap follows at once, while the row from the
        // first load is still on screen.
        EventBus.getDefault().post(new MsgEvent("event_refresh_note"));
        ((RecyclerView) list.findViewById(R.id.m_recycler)).getChildAt(0).findViewById(R.id.action_detail).performClick();
        // The detail intent must carry the tapped row's note as a serializable NoteBean under
        // "note".
        assertEquals("定义域先看分母和根号", ((NoteBean) next(list).getSerializableExtra("note")).getNoteDetails());
    }
}
