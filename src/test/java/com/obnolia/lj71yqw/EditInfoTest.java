/*
 * Edits the logged-in user's profile in EditInfoActivity through its dialogs and the image picker.
 * Save must write every edit to the stored user and finish; back must finish and leave the user as
 * login set it up. describe joins name, gender, sign and head URL with "|" so one assertion covers
 * all four.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.obnolia.lj71yqw.activity.EditInfoActivity;
import com.obnolia.lj71yqw.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    /** Name (blank refused), gender, sign and head edits reach the stored user on save. */
    @Test
    public void saveWritesTheEdits() {
        UserModel user = TestSupport.login(1001, "13400000001", "Ann");
        Activity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        TestSupport.click(edit.findViewById(R.id.nikeRl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK on an empty name dialog is refused with a toast, and the dialog stays open.
        TestSupport.click(dialog.findViewById(R.id.okBtn));
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        answer(dialog, "Bea");
        assertEquals("Bea", ((TextView) edit.findViewById(R.id.nickTv)).getText().toString());
        TestSupport.click(edit.findViewById(R.id.genderRl));
        // girlBtn sets the female label on screen, and the save below stores gender 2.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.girlBtn));
        assertEquals("女", ((TextView) edit.findViewById(R.id.genderTv)).getText().toString());
        TestSupport.click(edit.findViewById(R.id.signRl));
        answer(ShadowDialog.getLatestDialog(), "new sign");

        // Read permission is granted before the tap, and the test then expects a start-for-result
        // with request code 1010.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TestSupport.click(edit.findViewById(R.id.editHead));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1010, pick.requestCode);
        // The picker answers RESULT_OK with a file URI, and that URI string becomes the saved
        // headUrl.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));

        TestSupport.click(edit.findViewById(R.id.save));
        assertEquals("Bea|2|new sign|file:///sdcard/a.png", describe(user));
        assertTrue(edit.isFinishing());
    }

    /** Back drops the edits. */
    @Test
    public void backDropsTheEdits() {
        UserModel user = TestSupport.login(1001, "13400000002", "Ann");
        Activity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        TestSupport.click(edit.findViewById(R.id.nikeRl));
        answer(ShadowDialog.getLatestDialog(), "Bea");
        TestSupport.click(edit.findViewById(R.id.genderRl));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.girlBtn));
        TestSupport.click(edit.findViewById(R.id.backTv));
        // These are the values login gave the user: gender 1, sign "sign of Ann" and a null head
        // URL. The name and gender edits were dropped.
        assertEquals("Ann|1|sign of Ann|null", describe(user));
        assertTrue(edit.isFinishing());
    }

    /**
     * Uses the same dialog layout for name and sign: contentEt for the text and okBtn to confirm.
     */
    private static void answer(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.contentEt)).setText(text);
        TestSupport.click(dialog.findViewById(R.id.okBtn));
    }

    private static String describe(UserModel user) {
        return user.getName() + "|" + user.getGender() + "|" + user.getSign() + "|" + user.getHeadUrl();
    }
}
