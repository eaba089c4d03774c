/*
 * Robolectric tests of choosing an identity on SelectIdentityActivity and seeing it on
 * PersonalInfoActivity, each for a freshly registered user. The student test checks that submit
 * refuses a missing school and grade one at a time, then checks the stored fields and the profile
 * rows. The teacher test adds a certificate photo from a picked file and survives one upload made
 * with the server stopped. After the server rejects the certification, it sees the refusal dialog
 * that leads back to choosing an identity.
 */
package com.dallafen.highlevel.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.personal.info.view.PersonalInfoActivity;
import com.dallafen.highlevel.ui.personal.info.view.SelectIdentityActivity;
import com.dallafen.highlevel.ui.user.AccountTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IdentityTest extends AccountTest {

    /**
     * Clicks submit and asserts that the latest toast is the given refusal. Calls follow the order
     * the screen validates in, so each names the first field still missing.
     */
    private static void submit(Activity activity, String refusal) {
        click(activity, R.id.tv_submit);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /** J30: a user without identity picks student (school and grade asked for first); the
     * stand-in stores it and the profile shows the student rows. */
    @Test
    public void choosesStudent() {
        newUser("13511110008", "pass08");
        login("13511110008", "pass08");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.layout_student).getVisibility());
        click(info, R.id.layout_select_identity);
        // The select screen is built from next(info), the intent the profile started, so it runs
        // with whatever extras the profile passed.
        SelectIdentityActivity select = Robolectric.buildActivity(SelectIdentityActivity.class, next(info)).setup().get();
        submit(select, "请输入学校名称");
        type(select, R.id.et_student_school, "实验中学");
        submit(select, "请输入你的年级");
        type(select, R.id.et_student_grade, "初二");
        click(select, R.id.tv_submit);
        // The profile updates after the select screen submits; polling the school text waits for
        // that.
        waitFor(() -> "实验中学".equals(((TextView) info.findViewById(R.id.tv_student_school)).getText().toString()));
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_student).getVisibility());
        assertTrue(texts(info).contains("学生/家长"));
        assertTrue(select.isFinishing());
        JsonObject user = user("13511110008");
        assertEquals("学生/家长", user.get("identity").getAsString());
        assertEquals("初二", user.get("studentGrade").getAsString());
    }

    /** J30: a teacher uploads a certificate photo and applies; when the reviewer refuses, the
     * profile shows the "审核失败" dialog (slip S7), which leads back to choosing the identity. */
    @Test
    public void teacherAppliesAndSeesRefusal() throws Exception {
        newUser("13511110009", "pass09");
        login("13511110009", "pass09");
        // Built with no intent; tab_teacher switches the form to the teacher fields.
        SelectIdentityActivity select = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();
        click(select, R.id.tab_teacher);
        type(select, R.id.et_teacher_school, "第三中学");
        type(select, R.id.et_teacher_grade, "高二");
        type(select, R.id.et_teacher_subject, "物理");
        // Even with school, grade and subject filled, submit is refused until a certificate is
        // added.
        submit(select, "请上传证书");

        click(select, R.id.iv_action_add);
        // The add-photo dialog's second button leads to a content picker, as the
        // ACTION_GET_CONTENT check below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn2).performClick();
        File photo = File.createTempFile("cert", ".jpg");
        // A real 64 by 48 JPEG is written so the returned file Uri points at a decodable image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's result is delivered by hand, carrying the photo's file Uri.
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The first upload finds no network; its loading dialog closes, and the next try goes through.
        int port = server.port();
        server.stop();
        click(select, R.id.tv_submit);
        waitFor(() -> "请求网络超时".equals(ShadowToast.getTextOfLatestToast()));
        // After the timeout toast, the loading dialog shown for the upload must be closed, not
        // left over the form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.start(port);
        click(select, R.id.tv_submit);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = user("13511110009");
        assertEquals("老师", user.get("identity").getAsString());
        // A teacher application is stored with identity 老师 and status PROCESSING, and its first
        // certificate entry names an upload the server holds.
        assertEquals("PROCESSING", user.get("certificationStatus").getAsString());
        assertNotNull(server.upload(user.getAsJsonArray("certificate").get(0).getAsString()));

        // The rejection reason 证书不清晰 is embedded in the dialog text checked below: 您的身份认证因 +
        // reason + 审核失败.
        server.rejectCertification("13511110009", "证书不清晰");
        // The profile opens after a new login and must show the refusal dialog while still listing
        // 老师.
        login("13511110009", "pass09");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的身份认证因证书不清晰审核失败"));
        assertTrue(texts(info).contains("老师"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_dialog_sure).performClick();
        // The dialog's sure button must start SelectIdentityActivity, checked through the next
        // intent the profile started.
        assertEquals(SelectIdentityActivity.class.getName(), next(info).getComponent().getClassName());
    }
}
