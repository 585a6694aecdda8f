/*
 * Drives the profile setup page (activity.RegisterActivity) that a new phone reaches. Pictures
 * come through a faked content picker and text is typed into the fields. Pressing finish then
 * either raises one refusal toast or stores an owner user and opens main. start, pick, fill and
 * check are shared steps. check also asserts that a refused finish leaves exactly one user in
 * Realm.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.activity.RegisterActivity;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    /** Pictures through the picker, the fields, finish stores the owner and opens main. */
    @Test
    public void finishStoresTheOwnerAndOpensMain() {
        // No user is logged in beforehand, so the stored owner is the only user and gets id 1001.
        Activity setup = start("13700000001");
        pick(setup, R.id.cameraRl, 1010, "file:///sdcard/head.png");
        pick(setup, R.id.bgIv, 1011, "file:///sdcard/bg.png");
        fill(setup, R.id.nickEt, "Ann");
        // Choosing girlTv is what gives the stored gender 2.
        TestSupport.click(setup.findViewById(R.id.girlTv));
        fill(setup, R.id.ageEt, "21");
        fill(setup, R.id.signEt, "hello");
        TestSupport.click(setup.findViewById(R.id.finishTv));
        List<UserModel> users = Realm.getDefaultInstance().where(UserModel.class).findAll();
        assertEquals(1, users.size());
        UserModel user = users.get(0);
        assertEquals(1001, user.getId());
        assertTrue(user.isOwner());
        assertEquals("13700000001|Ann|2|21|hello|file:///sdcard/head.png|file:///sdcard/bg.png",
                user.getPhone() + "|" + user.getName() + "|" + user.getGender() + "|" + user.getAge() + "|"
                        + user.getSign() + "|" + user.getHeadUrl() + "|" + user.getBackground());
        // UserUtil must now return the very object just stored.
        assertSame(user, UserUtil.getUser());
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }

    /** The finish checks in order, one toast each; owner id 1001 + owners; a known phone is kept. */
    @Test
    public void finishChecksInOrderAndOwnerIds() {
        // The first owner, id 1001, is stored first so the count check in check finds one user.
        UserModel old = TestSupport.login(1001, "13700000009", "Old");
        Activity setup = start("13700000002");
        // The checks follow a fixed order: head picture, nickname, age, background, sign. Each
        // step fills exactly the missing field so that the next toast shows.
        check(setup, "请添加头像");
        pick(setup, R.id.cameraRl, 1010, "file:///sdcard/head.png");
        check(setup, "请输入昵称");
        fill(setup, R.id.nickEt, "Bob");
        check(setup, "请输入年龄");
        fill(setup, R.id.ageEt, "30");
        check(setup, "请添加背景");
        pick(setup, R.id.bgIv, 1011, "file:///sdcard/bg.png");
        check(setup, "请输入个性签名");
        fill(setup, R.id.signEt, "hi");
        TestSupport.click(setup.findViewById(R.id.finishTv));
        // With one owner already stored, the new owner gets 1001 + 1 = 1002.
        assertEquals(1002, Realm.getDefaultInstance().where(UserModel.class).equalTo("phone", "13700000002").findFirst().getId());

        // A phone that is already stored goes through the full setup again.
        setup = start("13700000009");
        pick(setup, R.id.cameraRl, 1010, "file:///sdcard/x.png");
        pick(setup, R.id.bgIv, 1011, "file:///sdcard/y.png");
        fill(setup, R.id.nickEt, "New");
        fill(setup, R.id.ageEt, "40");
        fill(setup, R.id.signEt, "new");
        TestSupport.click(setup.findViewById(R.id.finishTv));
        // The count stays at 2, and the login object still reads its original name, age 20 and a
        // null head URL. The known user is kept unchanged while the page still finishes.
        assertEquals(2, Realm.getDefaultInstance().where(UserModel.class).findAll().size());
        assertEquals("Old|20|null", old.getName() + "|" + old.getAge() + "|" + old.getHeadUrl());
        assertTrue(setup.isFinishing());
    }

    private static Activity start(String phone) {
        // The permission is granted up front so the picker click opens the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page reads the phone from the "phone" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("phone", phone);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void pick(Activity activity, int view, int requestCode, String uri) {
        TestSupport.click(activity.findViewById(view));
        // Expects the click to have started a GET_CONTENT chooser for a result with this request
        // code. It then answers RESULT_OK with the given URI as data.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static void fill(Activity activity, int view, String text) {
        ((EditText) activity.findViewById(view)).setText(text);
    }

    /**
     * A refused finish must show this toast and leave only the one user that existed before.
     */
    private static void check(Activity setup, String toast) {
        TestSupport.click(setup.findViewById(R.id.finishTv));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, Realm.getDefaultInstance().where(UserModel.class).findAll().size());
    }
}
