/*
 * Checks the page of another stored user: it shows the user's name and sign, opens a chat with
 * that user, and answers editInfoTv with a toast. A second test covers an id that is not stored,
 * where the page finishes during setup.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obnolia.lj71yqw.activity.ChatActivity;
import com.obnolia.lj71yqw.activity.UserInfoActivity;
import com.obnolia.lj71yqw.model.UserModel;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /** The user page shows the stored user, opens a chat with it and toasts on editInfoTv. */
    @Test
    public void userPageShowsChatsAndToasts() {
        TestSupport.login(1001, "13800000003", "me");
        // The other user is written straight to Realm, because the page reads the user from local
        // storage.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel other = realm.createObject(UserModel.class);
        other.setId(2002);
        other.setName("小雨");
        other.setSign("爱听歌");
        other.setGender(2);
        realm.commitTransaction();
        // jump only records an intent on the plain host activity. The page is then built from that
        // queued intent.
        UserInfoActivity.jump(Robolectric.buildActivity(Activity.class).setup().get(), 2002);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("小雨", ((TextView) activity.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("爱听歌", ((TextView) activity.findViewById(R.id.signTv)).getText().toString());
        TestSupport.click(activity.findViewById(R.id.chatRl));
        Intent chat = TestSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The -1 default makes a missing or mistyped toUserId extra fail the check instead of
        // passing.
        assertEquals(2002, chat.getLongExtra("toUserId", -1));
        // On this page editInfoTv raises the report toast and does not open an edit page.
        TestSupport.click(activity.findViewById(R.id.editInfoTv));
        assertEquals("举报成功！我们会尽快进行处理", ShadowToast.getTextOfLatestToast());
    }

    /** Fault: the user page for an id that is not stored closes instead of crashing. */
    @Test
    public void unknownUserClosesThePage() {
        // The id goes in as a long extra, and no user with id 2009 is stored, so the page must be
        // finishing once setup ends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("id", 2009L);
        assertTrue(Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get().isFinishing());
    }
}
