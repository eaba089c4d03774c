package com.dallafen.highlevel.ui.home.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallafen.highlevel.AppTest;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.home.search.view.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.dallafen.highlevel.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTest {

    /** J10: a keyword sent by the soft keyboard's search key shows its courses and is counted by the backend; it stays in the history, tapping it there searches again, and 清空 empties the history. */
    @Test
    public void keywordShowsResultsAndIsKeptInHistory() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waits for the hot searches to load before anything is typed.
        waitForText(search, "英语阅读");
        assertFalse(texts(search).contains("暂无热门搜索"));
        // The Enter key with an empty keyword is refused with a toast and nothing is searched.
        enter(search, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        search(search, "导数");
        waitForText(search, "函数与导数精讲");
        assertFalse(texts(search).contains("古诗文阅读入门"));
        // The backend counts each searched keyword in its searches table.
        assertTrue(server.table("searches").stream().anyMatch(h -> h.get("hotSearchName").getAsString().equals("导数")));

        // A new screen reads the history afresh and shows no results until a keyword is searched.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitForText(again, "英语阅读");
        assertFalse(texts(again).contains("函数与导数精讲"));
        // The search is started from the history list, not from the hot searches, even though the
        // text may be in both.
        tap(again.findViewById(R.id.history_recycler), "导数");
        waitForText(again, "函数与导数精讲");
        assertFalse(texts(again).contains("英语阅读"));

        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(cleared, "清空");
        // 清空 asks first, and the history is emptied only by the dialog's confirm.
        dialogWith(R.id.common_dialog_sure).findViewById(R.id.common_dialog_sure).performClick();
        assertTrue(texts(cleared).contains("暂无搜索历史"));
        // With no history left, the clear button is hidden as well.
        assertFalse(texts(cleared).contains("清空"));
    }

    /** J10: a keyword that ends one already in the history is kept beside it. */
    @Test
    public void keywordEndingAnEarlierOneIsKept() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "函数与导数");
        // 导数 is the tail of 函数与导数. It has to be kept as its own entry, not merged into or replaced
        // by the earlier one.
        search(search, "导数");
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitForText(again, "英语阅读");
        // Newest first: 导数, searched last, heads the list.
        assertEquals(Arrays.asList("导数", "函数与导数"), texts(again.findViewById(R.id.history_recycler)));
    }

    /** Types the keyword and presses the soft keyboard's search key, which comes as an editor action. */
    private static void search(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        // The search key reaches the view's editor-action listener through an input connection,
        // not as a key event.
        input.onCreateInputConnection(new EditorInfo()).performEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void enter(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(keyword);
        // A key-down Enter event, unlike the editor action in search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
