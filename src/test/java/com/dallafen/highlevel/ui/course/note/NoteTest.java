package com.dallafen.highlevel.ui.course.note;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.note.detail.view.NoteDetailActivity;
import com.dallafen.highlevel.ui.course.note.list.view.NoteListActivity;
import com.dallafen.highlevel.ui.course.note.save.view.SaveNoteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteTest extends AppTest {

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void save(Intent intent, String text) {
        SaveNoteActivity save = Robolectric.buildActivity(SaveNoteActivity.class, intent).setup().get();
        ((EditText) save.findViewById(R.id.et_content)).setText(text);
        save.findViewById(R.id.title_right).performClick();
        waitFor(save::isFinishing);
    }

    /** J21: a note is written for a section, listed, read, edited and deleted. */
    @Test
    public void writesEditsAndDeletesANote() {
        login();
        Intent start = new Intent().putExtra("courseId", "k1").putExtra("section", NetClient.getInstance()
                .getNetApi().getCourseSchedule("k1").blockingFirst().getData().get(0).getListSection().get(0));
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class, start).setup().get();
        while (next(list) != null) ; // the login's own start
        list.findViewById(R.id.title_right).performClick();
        Intent write = next(list);
        SaveNoteActivity empty = Robolectric.buildActivity(SaveNoteActivity.class, write).setup().get();
        ((EditText) empty.findViewById(R.id.et_content)).setText("   ");
        empty.findViewById(R.id.title_right).performClick();
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        save(write, "定义域先看分母和根号");
        JsonObject note = server.table("notes").get(0);
        assertEquals("se111", note.get("sectionId").getAsString());

        list = Robolectric.buildActivity(NoteListActivity.class, start).setup().get();
        waitForText(list, "定义域先看分母和根号");
        RecyclerView rows = list.findViewById(R.id.m_recycler);
        rows.getChildAt(0).findViewById(R.id.action_detail).performClick();
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, next(list)).setup().get();
        assertTrue(texts(detail).contains("定义域先看分母和根号"));
        detail.findViewById(R.id.title_right).performClick();
        save(next(detail), "定义域：分母不为零，根号下非负");
        assertEquals(1, server.table("notes").size());
        assertEquals("定义域：分母不为零，根号下非负", server.table("notes").get(0).get("noteDetails").getAsString());
        assertEquals(note.get("classNotesId"), server.table("notes").get(0).get("classNotesId"));

        list = Robolectric.buildActivity(NoteListActivity.class, start).setup().get();
        waitForText(list, "定义域：分母不为零，根号下非负");
        ((RecyclerView) list.findViewById(R.id.m_recycler)).getChildAt(0).findViewById(R.id.action_delete).performClick();
        dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
        waitFor(() -> server.table("notes").isEmpty());

        // From the Course tab's 笔记 no section comes along, so there is no "记笔记" to tap.
        list = Robolectric.buildActivity(NoteListActivity.class, new Intent().putExtra("courseId", "k1")).setup().get();
        assertFalse(texts(list).contains("记笔记"));
    }
}
