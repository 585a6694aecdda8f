/*
 * Checks the "my" tab of the main screen for a logged-in owner: the owner's name, sign and the
 * version line, then each action in turn. It opens the edit page, sends feedback and quits. The
 * steps share one activity and one tab view. Each expected page is taken from the application's
 * queue of started intents, in the order the clicks started them.
 */
package com.obnolia.lj71yqw;

import static com.obnolia.lj71yqw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.obnolia.lj71yqw.activity.EditInfoActivity;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.fragment.MyFragment;
import com.obnolia.lj71yqw.verificationCode.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** Own profile and version, edit, feedback (blank refused), quit to the login screen. */
    @Test
    public void myTabShowsTheOwnerAndItsActions() {
        // Starts the local server once for the JVM. Later calls reuse the same static instance.
        TestSupport.server();
        TestSupport.login(1001, "13500000001", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.myLl));
        View my = null;
        // Takes the root view of the fragment that is a MyFragment. If several match, the last one
        // wins. If none match, my stays null and the first lookup below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            my = fragment instanceof MyFragment ? fragment.getView() : my;
        }
        assertEquals("Ann", text(my, R.id.nameTv));
        assertEquals("sign of Ann", text(my, R.id.signTv));
        assertEquals("1.0.0", text(my, R.id.versionTv));

        TestSupport.click(my.findViewById(R.id.editInfoTv));
        // nextStarted takes the intent off the queue. The quit click later therefore sees its own
        // intent and not this one.
        assertEquals(EditInfoActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        TestSupport.click(my.findViewById(R.id.feedbackRl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the content field still blank, OK must raise the refusal toast and leave the dialog
        // open.
        TestSupport.click(dialog.findViewById(R.id.okBtn));
        assertEquals("请输入反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.contentEt)).setText("nice");
        TestSupport.click(dialog.findViewById(R.id.okBtn));
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        // Once content is entered, the same button reports success and dismisses the dialog.
        assertFalse(dialog.isShowing());

        TestSupport.click(my.findViewById(R.id.quitRl));
        assertEquals(RegisterActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Quitting both opens the registration page from the verificationCode package and finishes
        // the main activity.
        assertTrue(main.isFinishing());
    }
}
