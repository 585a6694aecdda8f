/*
 * Checks the post detail screen, fed with the first post from the test server or with a post built
 * from JSON. It covers the author, text and image, the report action, the comment dialog, and the
 * avatar tap that stores the author and opens a chat. firstServedPost fetches the list the way the
 * app's API expects, with a signed form, and converts the untyped response data into
 * CircleListRespone objects.
 */
package com.obnolia.lj71yqw;

import static com.obnolia.lj71yqw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnolia.lj71yqw.activity.ChatActivity;
import com.obnolia.lj71yqw.activity.CircleInfoActivity;
import com.obnolia.lj71yqw.model.CircleListRespone;
import com.obnolia.lj71yqw.model.CommentModel;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.network.RetrofitUtil;
import com.obnolia.lj71yqw.utils.GsonUtil;
import com.obnolia.lj71yqw.verificationCode.MD5;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleInfoTest {

    /**
     * The sign is the upper-cased MD5 digest of MD5.getSign over the phone, the fixed random
     * string "r1", the current time and 86. The same time value goes into the form, so sign and
     * time match. blockingFirst keeps the test synchronous.
     */
    private static CircleListRespone firstServedPost(String phone) {
        TestSupport.server();
        long time = System.currentTimeMillis();
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("randStr", "r1");
        form.put("time", "" + time);
        form.put("sign", MD5.getMessageDigest(MD5.getSign(phone, "r1", time, 86).getBytes()).toUpperCase());
        // getData returns a plain Object, so it is serialised back to JSON and parsed as a list.
        // get(0) takes the first post and throws if the server sent none.
        Object data = RetrofitUtil.getInstance().getBaseApi().getCircleList(form).blockingFirst().getData();
        return GsonUtil.GsonToList(GsonUtil.GsonToString(data), CircleListRespone.class).get(0);
    }

    /** The post page shows the author, text and image, reports, adds a comment (blank refused) and chats with the author. */
    @Test
    public void postShowsCommentsAndOpensChat() {
        TestSupport.login(1001, "13800000005", "me");
        // jump is called from a throwaway activity, and the intent it starts is then used to build
        // CircleInfoActivity. That way the test also covers the extras jump puts in.
        CircleInfoActivity.jump(Robolectric.buildActivity(Activity.class).setup().get(), firstServedPost("13800000005"));
        CircleInfoActivity activity = Robolectric.buildActivity(CircleInfoActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("一只小熊", text(activity.getWindow().getDecorView(), R.id.nameTv));
        assertEquals("今天的晚霞太好看了，随手一拍都是壁纸", text(activity.getWindow().getDecorView(), R.id.contentTv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cCv).getVisibility());
        // Reporting only shows a toast; the test checks nothing else for it.
        TestSupport.click(activity.findViewById(R.id.jubao));
        assertEquals("举报成功！我们会及时进行处理", ShadowToast.getTextOfLatestToast());
        TestSupport.click(activity.findViewById(R.id.messageTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.contentEt);
        // A blank comment is refused with a toast, and no CommentModel is written.
        input.setText("  ");
        TestSupport.click(dialog.findViewById(R.id.okBtn));
        assertEquals("不能保存空字符！", ShadowToast.getTextOfLatestToast());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(CommentModel.class).findAll().size());
        // The padded text is stored trimmed, with aId 301 for this served post, and it appears as
        // the list's first numbered row.
        input.setText(" 真好看 ");
        TestSupport.click(dialog.findViewById(R.id.okBtn));
        List<CommentModel> comments = realm.where(CommentModel.class).findAll();
        assertEquals(1, comments.size());
        assertEquals(301, comments.get(0).getaId());
        assertEquals("真好看", comments.get(0).getComment());
        RecyclerView list = activity.findViewById(R.id.cRlv);
        assertEquals(1, TestSupport.rows(list));
        assertEquals("1楼", text(list.getChildAt(0), R.id.numTv));
        assertEquals("真好看", text(list.getChildAt(0), R.id.commentTv));
        // The author 20003 is not stored before the avatar tap. The tap stores the author under
        // the served name and starts ChatActivity with toUserId 20003.
        assertTrue(realm.where(UserModel.class).equalTo("id", 20003L).findAll().isEmpty());
        TestSupport.click(activity.findViewById(R.id.headCiv));
        assertEquals("一只小熊", realm.where(UserModel.class).equalTo("id", 20003L).findFirst().getName());
        Intent chat = TestSupport.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(20003, chat.getLongExtra("toUserId", -1));
    }

    /** Fault: an author whose sex is not given is stored on the avatar tap, and the chat opens. */
    @Test
    public void authorWithoutSexOpensChat() {
        TestSupport.login(1001, "13800000005", "me");
        // The hand-built post has only a circle id and a userVo with userId and nick; sex is left
        // out entirely. The avatar tap must still store "Kim" and open the chat.
        CircleListRespone post = GsonUtil.GsonToList("[{\"circleVo\":{\"id\":9},\"userVo\":{\"userId\":20099,\"nick\":\"Kim\"}}]", CircleListRespone.class).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleInfoActivity.class).putExtra("data", post);
        CircleInfoActivity activity = Robolectric.buildActivity(CircleInfoActivity.class, intent).setup().get();
        TestSupport.click(activity.findViewById(R.id.headCiv));
        assertEquals("Kim", Realm.getDefaultInstance().where(UserModel.class).equalTo("id", 20099L).findFirst().getName());
        assertEquals(20099, TestSupport.nextStarted().getLongExtra("toUserId", -1));
    }
}
