/*
 * Runs ChatActivity under Robolectric and reads back what it stored in Realm. The tests cover a
 * chat with a stored user, the system thread, a user that is not stored, and the id sequences for
 * chats and messages. Each test logs in through TestSupport first. It then opens chats through
 * start, which builds the activity from an intent carrying either a toUserId extra or a
 * systemMessage flag. send types into the input and taps the send view, and row checks the list is
 * long enough before returning one child.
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
import com.obnolia.lj71yqw.model.ChatModel;
import com.obnolia.lj71yqw.model.MessageModel;
import com.obnolia.lj71yqw.model.UserModel;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The tests see what the activity wrote only through queries on this default instance.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** The chat with a stored user is found or made, a blank send refused, a send stored and shown right. */
    @Test
    public void chatWithAUser() {
        TestSupport.login(1001, "13800000001", "me");
        user(20001, "Tom");
        ChatActivity chat = chatWith(20001);
        assertEquals("Tom", text(chat.getWindow().getDecorView(), R.id.nameTv));
        // This chat is fetched before any send, yet the lastChatId check further down reads it
        // after the send. That relies on a managed Realm object reflecting later commits.
        ChatModel model = realm.where(ChatModel.class).equalTo("userId", 1001).equalTo("toUserId", 20001).findFirst();
        assertEquals(1, realm.where(ChatModel.class).findAll().size());

        // Input that is only spaces must be refused with a toast and store nothing, so the message
        // count stays 0.
        send(chat, "   ");
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, realm.where(MessageModel.class).findAll().size());

        // Padded input is stored trimmed as "hello". It is tied to the chat's id and to sender
        // 1001, and it becomes the chat's last message.
        send(chat, " hello ");
        MessageModel message = realm.where(MessageModel.class).findFirst();
        assertEquals("hello", message.getContent());
        assertEquals(model.getId(), message.getChatId());
        assertEquals(1001, message.getUserId());
        assertEquals(message.getId(), model.getLastChatId());
        // The user's own message sits in the right bubble with the left one gone, and the input is
        // emptied after the send.
        View row = row(chat, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rightMessage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.leftMessage).getVisibility());
        assertEquals("hello", text(row, R.id.rightContentTv));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.sendEt));

        // Opening the same user again must reuse the stored chat rather than add one.
        chatWith(20001);
        assertEquals(1, realm.where(ChatModel.class).findAll().size());
    }

    /** The system thread shows its welcome message on the left, without input, and is made once. */
    @Test
    public void systemThread() {
        TestSupport.login(1001, "13800000001", "me");
        // The system thread is opened twice, and the counts at the end still expect one user
        // 10000, one chat and one welcome message.
        system();
        ChatActivity chat = system();
        assertEquals("系统消息", text(chat.getWindow().getDecorView(), R.id.nameTv));
        // The system thread hides the send bar, so it has no input.
        assertEquals(View.GONE, chat.findViewById(R.id.sendRl).getVisibility());
        View row = row(chat, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.leftMessage).getVisibility());
        assertEquals("一起玩耍吧~", text(row, R.id.leftContentTv));
        assertEquals(1, realm.where(UserModel.class).equalTo("id", 10000).findAll().size());
        assertEquals(1, realm.where(ChatModel.class).findAll().size());
        assertEquals(1, realm.where(MessageModel.class).findAll().size());
    }

    /** Fault: a chat opened for a user that is not stored closes instead of crashing, and makes no chat. */
    @Test
    public void unknownUserClosesTheChat() {
        TestSupport.login(1001, "13800000001", "me");
        // The activity must finish at once for the unknown id 20009 and leave no chat behind.
        assertTrue(chatWith(20009).isFinishing());
        assertEquals(0, realm.where(ChatModel.class).findAll().size());
    }

    /** Rule: chat ids are 500 + chats stored, message ids 2000 + messages stored (the welcome one counted). */
    @Test
    public void idRules() {
        TestSupport.login(1001, "13800000001", "me");
        user(20001, "Tom");
        user(20002, "Ann");
        ChatActivity tom = chatWith(20001);
        chatWith(20002);
        assertEquals(500, realm.where(ChatModel.class).equalTo("toUserId", 20001).findFirst().getId());
        assertEquals(501, realm.where(ChatModel.class).equalTo("toUserId", 20002).findFirst().getId());
        // Two chats already hold ids 500 and 501. The sends "a" and "b" then take message ids 2000
        // and 2001.
        send(tom, "a");
        send(tom, "b");
        assertEquals("a", realm.where(MessageModel.class).equalTo("id", 2000).findFirst().getContent());
        assertEquals("b", realm.where(MessageModel.class).equalTo("id", 2001).findFirst().getContent());
        // Opening the system thread adds its welcome message as 2002, so the next send "c" lands
        // on 2003.
        system();
        send(tom, "c");
        assertEquals("c", realm.where(MessageModel.class).equalTo("id", 2003).findFirst().getContent());
    }

    private static ChatActivity chatWith(long id) {
        return start(new Intent().putExtra("toUserId", id));
    }

    private static ChatActivity system() {
        return start(new Intent().putExtra("systemMessage", true));
    }

    /**
     * The helpers build intents without a component, so the class is set here. setup() drives the
     * activity through create, start and resume before it is returned.
     */
    private static ChatActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.sendEt)).setText(text);
        TestSupport.click(chat.findViewById(R.id.sendTv));
    }

    /**
     * Asserting the row count first makes a short list fail clearly instead of getChildAt handing
     * back null.
     */
    private static View row(ChatActivity chat, int index) {
        RecyclerView list = chat.findViewById(R.id.cRlv);
        assertTrue(TestSupport.rows(list) > index);
        return list.getChildAt(index);
    }
}
