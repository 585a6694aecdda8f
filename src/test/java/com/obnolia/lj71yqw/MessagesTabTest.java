/*
 * Checks the messages tab of MainActivity. It shows a system header, then one row per chat with
 * its partner's name, last message and formatted time. Rows open the matching chat, and the list
 * refreshes when the activity resumes. Chats are made beforehand by opening ChatActivity directly,
 * and started checks that a tap launched ChatActivity before returning its intent.
 */
package com.obnolia.lj71yqw;

import static com.obnolia.lj71yqw.TestSupport.text;
import static com.obnolia.lj71yqw.TestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnolia.lj71yqw.activity.ChatActivity;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.model.MessageModel;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    private final Realm realm = Realm.getDefaultInstance();

    /** The system header and the user's chats with last message and time; rows open their chats; refresh on resume. */
    @Test
    public void messagesTab() {
        TestSupport.server();
        TestSupport.login(1001, "13800000001", "me");
        user(20001, "Tom");
        user(20002, "Ann");
        ChatActivity chat = chatWith(20001);
        ((EditText) chat.findViewById(R.id.sendEt)).setText("hello");
        TestSupport.click(chat.findViewById(R.id.sendTv));
        // Only one message has been sent, so findFirst is that message.
        MessageModel message = realm.where(MessageModel.class).findFirst();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.click(main.findViewById(R.id.messageLl));
        RecyclerView list = main.findViewById(R.id.mRlv);
        // The system header sits at row 0 ahead of the single chat.
        assertEquals(2, TestSupport.rows(list));
        assertEquals("系统消息", text(list.getChildAt(0), R.id.nameTv));
        View row = list.getChildAt(1);
        assertEquals("Tom", text(row, R.id.nameTv));
        assertEquals("hello", text(row, R.id.recordTv));
        // The expected time uses the same "MM-dd HH:mm" pattern on the stored createTime, in the
        // default locale and zone.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(message.getCreateTime()));
        assertEquals(time, text(row, R.id.timeTv));

        TestSupport.click(list.getChildAt(0));
        assertTrue(started().getBooleanExtra("systemMessage", false));
        TestSupport.click(row);
        assertEquals(20001, started().getLongExtra("toUserId", -1));

        // A chat with Ann is opened while MainActivity is paused. After resume the list must show
        // three rows, with Ann's chat last and openable, though it has no messages.
        controller.pause();
        chatWith(20002);
        controller.resume();
        TestSupport.idle();
        assertEquals(3, TestSupport.rows(list));
        assertEquals("Ann", text(list.getChildAt(2), R.id.nameTv));
        TestSupport.click(list.getChildAt(2));
        assertEquals(20002, started().getLongExtra("toUserId", -1));
    }

    private static ChatActivity chatWith(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("toUserId", id);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static Intent started() {
        Intent intent = TestSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
