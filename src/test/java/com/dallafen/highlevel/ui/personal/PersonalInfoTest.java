/*
 * Robolectric test of editing profile fields. A new user changes the nickname on
 * ChangeNameActivity, started from the profile's intent, and the birthday through a
 * DatePickerDialog, and both changes reach the profile screen and the server's stored user.
 */
package com.dallafen.highlevel.ui.personal;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.info.view.ChangeNameActivity;
import com.dallafen.highlevel.ui.personal.info.view.PersonalInfoActivity;
import com.dallafen.highlevel.ui.user.AccountTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonalInfoTest extends AccountTest {

    /**
     * Reads the text of a profile TextView by its id.
     */
    private static String text(PersonalInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J29: the nickname is changed on its own screen (an empty one refused) and the birthday
     * from the date picker; the stand-in stores both and the profile shows them again. */
    @Test
    public void changesNicknameAndBirthday() {
        newUser("13511110007", "pass07");
        login("13511110007", "pass07");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // A new user starts with the nickname 新用户 and an id made of u followed by the phone
        // number.
        assertEquals("新用户", text(info, R.id.tv_user_nickname));
        assertEquals("u13511110007", text(info, R.id.tv_user_id));

        click(info, R.id.layout_nickname);
        Intent intent = next(info);
        assertEquals(ChangeNameActivity.class.getName(), intent.getComponent().getClassName());
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
        assertTrue(texts(change).contains("修改昵称"));
        // Submitting with the name field empty is refused with the toast 内容不能空.
        click(change, R.id.tv_submit);
        assertEquals("内容不能空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_name, "小红");
        click(change, R.id.tv_submit);
        // The profile shows the new name without being reopened, and the rename screen finishes.
        waitFor(() -> "小红".equals(text(info, R.id.tv_user_nickname)));
        assertTrue(change.isFinishing());

        click(info, R.id.layout_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is May. The date 1990, 4, 6 shows as
        // 1990-05-06 and is stored with a midnight time, 1990-05-06 00:00:00.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-05-06".equals(text(info, R.id.tv_user_birthday)));

        JsonObject user = user("13511110007");
        assertEquals("小红", user.get("nickName").getAsString());
        assertEquals("1990-05-06 00:00:00", user.get("birthday").getAsString());
    }
}
