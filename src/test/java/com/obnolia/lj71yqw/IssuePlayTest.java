/*
 * Checks the publish flow in IssuePlayActivity: choose a type, go to the second step, enter text,
 * then issue. The result is a DisCoverModel for the current user, which the discover list shows
 * beside the served plays. It also covers refusals and how a new id is picked. open goes through
 * jump from a throwaway activity so the launch extras are used too.
 */
package com.obnolia.lj71yqw;

import static com.obnolia.lj71yqw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obnolia.lj71yqw.activity.IssuePlayActivity;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.model.DisCoverModel;

import io.realm.Realm;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IssuePlayTest {

    private static IssuePlayActivity open() {
        IssuePlayActivity.jump(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(IssuePlayActivity.class, TestSupport.nextStarted()).setup().get();
    }

    private static List<DisCoverModel> plays() {
        return Realm.getDefaultInstance().where(DisCoverModel.class).findAll();
    }

    /** A chosen type and its text are stored as the current user's play, which the discover tab then shows. */
    @Test
    public void issuedPlayIsStoredAndShown() {
        TestSupport.login(1001, "13800000002", "me");
        IssuePlayActivity activity = open();
        TestSupport.click(activity.findViewById(R.id.type5));
        // The second step only appears once a type is chosen.
        TestSupport.click(activity.findViewById(R.id.nextTv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.secondLl).getVisibility());
        ((EditText) activity.findViewById(R.id.inputEt)).setText("  一起背单词  ");
        TestSupport.click(activity.findViewById(R.id.issueTv));
        assertEquals(1, plays().size());
        DisCoverModel play = plays().get(0);
        assertEquals(5, play.getType());
        assertEquals("一起背单词", play.getContent());
        assertEquals(1001, play.getUserId());
        assertTrue(activity.isFinishing());
        // The server starts only after the play is stored, so the list should hold the 30 served
        // plays plus this local one.
        TestSupport.server();
        RecyclerView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.dRlv);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 31);
        assertEquals(31, TestSupport.rows(list));
        // Counting matches, rather than finding the first one, shows the local play is listed
        // exactly once.
        int shown = 0;
        for (int i = 0; i < 31; i++) {
            View row = list.getChildAt(i);
            if ("学习".equals(text(row, R.id.typeTv)) && "一起背单词".equals(text(row, R.id.contentTv))) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** No type or blank text is refused with a toast; a new id is one past the largest stored. */
    @Test
    public void refusalsAndNewId() {
        TestSupport.login(1001, "13800000002", "me");
        Realm realm = Realm.getDefaultInstance();
        // Three plays are seeded with ids 2, 0 and 1, not in order. The new play is expected at 3,
        // one past the largest.
        realm.beginTransaction();
        for (long id : new long[]{2, 0, 1}) {
            realm.createObject(DisCoverModel.class).setId(id);
        }
        realm.commitTransaction();
        IssuePlayActivity activity = open();
        // Next without a type gives a toast, and the second step stays hidden.
        TestSupport.click(activity.findViewById(R.id.nextTv));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.secondLl).getVisibility());
        // The toast is cleared so the next check must see a fresh toast, not the one left over.
        ShadowToast.reset();
        EditText input = activity.findViewById(R.id.inputEt);
        input.setText("word");
        // Issuing text with no type is refused with the same toast.
        TestSupport.click(activity.findViewById(R.id.issueTv));
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        TestSupport.click(activity.findViewById(R.id.type9));
        input.setText("   ");
        TestSupport.click(activity.findViewById(R.id.issueTv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // After the refusals nothing is stored and the screen stays open.
        assertEquals(3, plays().size());
        assertFalse(activity.isFinishing());
        input.setText("word");
        TestSupport.click(activity.findViewById(R.id.issueTv));
        assertEquals(4, plays().size());
        assertEquals(3, realm.where(DisCoverModel.class).equalTo("type", 9).findFirst().getId());
    }
}
