/*
 * Drives the login screen, found through the package manager's launch intent rather than by class,
 * against the test server. It covers the agreement toggle, asking for a code, typing it into six
 * boxes, routing a new phone to RegisterActivity and a known phone to MainActivity, and refusals.
 * askCode starts the server, launches, types the phone, asks for a code and waits for the code
 * panel. enterCode types the code one digit at a time, then taps login.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Activity activity = launch();
        TextView title = activity.findViewById(R.id.title);
        assertNotNull(title);
        assertEquals("手机号登录", title.getText().toString());
        TextView check = activity.findViewById(R.id.checkTv);
        int unselected = check.getCurrentTextColor();
        // Tapping the check text must change its colour.
        TestSupport.click(check);
        assertNotEquals(unselected, check.getCurrentTextColor());
    }

    /** A new phone, its code from the server, leads to profile setup; a known phone to main. */
    @Test
    public void codeFromTheServerLogsIn() throws Exception {
        Activity login = askCode("13900000001");
        // The server's codes map holds the code issued per phone, so the test enters the real one.
        enterCode(login, TestSupport.server().codes.get("13900000001"));
        TestSupport.waitFor(login::isFinishing);
        Intent next = TestSupport.nextStarted();
        assertEquals(com.obnolia.lj71yqw.activity.RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("phone"));

        // The account is set up so its phone is known, then the current user is cleared. The later
        // assertSame shows login picked up that same stored object.
        UserModel known = TestSupport.login(1001, "13900000002", "Ann");
        UserUtil.setUser(null);
        login = askCode("13900000002");
        enterCode(login, TestSupport.server().codes.get("13900000002"));
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertSame(known, UserUtil.getUser());
    }

    /** An empty phone or code is refused on the spot; a wrong code by the server. */
    @Test
    public void emptyPhoneEmptyCodeAndWrongCodeAreRefused() throws Exception {
        Activity login = launch();
        TestSupport.click(login.findViewById(R.id.get_verification));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No entry under the empty phone shows the empty phone never reached the server.
        assertFalse(TestSupport.server().codes.containsKey(""));

        login = askCode("13900000003");
        TestSupport.click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A wrong code passes the local check and is refused by the server. The screen stays open
        // and nothing is started.
        enterCode(login, "000000");
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(TestSupport.nextStarted());
    }

    /**
     * asSubclass throws if the launcher class is not an Activity, so a wrong manifest entry fails
     * here.
     */
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static Activity askCode(String phone) throws Exception {
        TestSupport.server();
        Activity login = launch();
        ((EditText) login.findViewById(R.id.edit_account)).setText(phone);
        TestSupport.click(login.findViewById(R.id.get_verification));
        // A code request swaps the phone panel pLl for the code panel rCv.
        TestSupport.waitFor(() -> login.findViewById(R.id.rCv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.pLl).getVisibility());
        return login;
    }

    private static void enterCode(Activity login, String code) {
        EditText edit = login.findViewById(R.id.edit_verification);
        int[] boxes = {R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6};
        // Each appended digit must show in the matching box. A code longer than six digits would
        // run past the boxes array.
        for (int i = 0; i < code.length(); i++) {
            edit.append(code.substring(i, i + 1));
            assertEquals(code.substring(i, i + 1), ((TextView) login.findViewById(boxes[i])).getText().toString());
        }
        TestSupport.click(login.findViewById(R.id.tv_login));
    }
}
