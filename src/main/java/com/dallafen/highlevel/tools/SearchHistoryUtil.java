/*
 * Keeps search terms as one comma-joined string, newest first, under a single key in a private
 * SharedPreferences file. The constructor opens that file once through a weakly held Context.
 * getHistory returns the raw string, saveHistory puts a new term in front, and clearHistory
 * empties the file.
 */
package com.dallafen.highlevel.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class SearchHistoryUtil {

    public static final String PREFERENCES_NAME = "highlevel_search_preference_name";

    private static final String SEARCH_HISTORY = "highlevel_searchHistory";

    private SharedPreferences mPreference;

    private SharedPreferences.Editor mEditor;

    private WeakReference<Context> mWeakReference;
    private Context context;

    public SearchHistoryUtil(Context context) {

        mWeakReference = new WeakReference(context);

        // The Context must still be reachable here. The preference handle is taken once, so later
        // calls never need the Context again.
        mPreference = this.getContext().getSharedPreferences(PREFERENCES_NAME
                , Context.MODE_PRIVATE);

    }

    public Context getContext() {
        return mWeakReference.get() != null ? mWeakReference.get() : null;
    }

    //获取搜索历史存储
    public String getHistory() {
        return mPreference.getString(SEARCH_HISTORY, "");
    }

    /**
     * Example: old "b,a," plus "c" stores "c,b,a,". Empty input is ignored, and so is a term
     * already stored as a whole entry ("a" is kept beside "ba").
     */
    public void saveHistory(final String saveStr) {

        String oldText = mPreference.getString(SEARCH_HISTORY, "");
        StringBuilder builder = new StringBuilder(saveStr);

        // Every entry is followed by a comma, so the first save of "a" to empty history stores
        // "a,".
        builder.append("," + oldText);

            // A comma is added in front of the stored text so that the first entry also matches
            // the ",term," pattern, since each entry already ends with a comma.
            if (TextUtils.isEmpty(saveStr) || ("," + oldText).contains("," + saveStr + ",")) {
                return;
            } else {

                mEditor = mPreference.edit();
                mEditor.putString(SEARCH_HISTORY, builder.toString());
                mEditor.apply();

            }


    }

    public void clearHistory() {
        mEditor = mPreference.edit();
        // clear() removes every key in this preference file, not only the history key.
        mEditor.clear();
        mEditor.apply();
    }

}
