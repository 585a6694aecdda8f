/*
 * Checks the discover tab of MainActivity against the data file the test server serves. That
 * covers storing users and their plays, showing them, opening pages from the tab, filtering by
 * game, and reloading without doubles. served reads the same file the server uses, so expectations
 * come from the data rather than fixed values. main builds MainActivity and blocks until the list
 * adapter holds the 30 served entries.
 */
package com.obnolia.lj71yqw;

import static com.obnolia.lj71yqw.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import appserver.AppServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnolia.lj71yqw.activity.IssuePlayActivity;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.activity.UserInfoActivity;
import com.obnolia.lj71yqw.activity.ZuCpActivity;
import com.obnolia.lj71yqw.model.DisCoverModel;
import com.obnolia.lj71yqw.model.UserModel;

import io.realm.Realm;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * Takes the "users" array from the default data file, and try-with-resources closes the
     * reader.
     */
    private static JsonArray served() throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(AppServer.DEFAULT_DATA))) {
            return new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("users");
        }
    }

    private static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dRlv);
        // Loading is asynchronous, so the test polls until the adapter reports all 30 entries.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 30);
        return activity;
    }

    private static int count(Class<? extends io.realm.RealmObject> type) {
        return Realm.getDefaultInstance().where(type).findAll().size();
    }

    /** The discover tab loads, stores and shows the served users and opens a user, the sign-up and the issue pages. */
    @Test
    public void discoverLoadsStoresShowsAndOpens() throws Exception {
        TestSupport.login(1001, "13800000001", "me");
        TestSupport.server();
        MainActivity activity = main();
        JsonArray users = served();
        // There are 31 users but 30 plays: the 30 served users plus the one set up by login, who
        // has no play.
        assertEquals(31, count(UserModel.class));
        assertEquals(30, count(DisCoverModel.class));
        // Each served field must land on the stored user: nick to name, sex to gender, age to age,
        // face to headUrl.
        for (int i = 0; i < 30; i++) {
            JsonObject u = users.get(i).getAsJsonObject();
            UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("id", u.get("userId").getAsLong()).findFirst();
            assertEquals(u.get("nick").getAsString(), user.getName());
            assertEquals(u.get("sex").getAsInt(), user.getGender());
            assertEquals(u.get("age").getAsInt(), user.getAge());
            assertEquals(u.get("face").getAsString(), user.getHeadUrl());
        }
        RecyclerView list = activity.findViewById(R.id.dRlv);
        assertEquals(30, TestSupport.rows(list));
        // Position 4 has type types[4 % 3] = 3 by the rule in the next test, and it shows the same
        // label as the third filter tab.
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(users.get(4).getAsJsonObject().get("nick").getAsString(), text(row, R.id.nameTv));
        assertEquals("连麦", text(row, R.id.typeTv));
        // Tapping a row opens UserInfoActivity with the served userId in the "id" extra.
        TestSupport.click(row);
        android.content.Intent next = TestSupport.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(users.get(4).getAsJsonObject().get("userId").getAsLong(), next.getLongExtra("id", -1));
        TestSupport.click(activity.findViewById(R.id.zrcpRl));
        assertEquals(ZuCpActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        TestSupport.click(activity.findViewById(R.id.playTv));
        assertEquals(IssuePlayActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    /** The i-th served user's play type, the game filter tabs, no user stored twice on a reload. */
    @Test
    public void typeSplitFiltersAndNoDoubles() throws Exception {
        TestSupport.login(1001, "13800000001", "me");
        TestSupport.server();
        MainActivity activity = main();
        JsonArray users = served();
        // Types follow served order in a cycle: user 0 gets 2, user 1 gets 3, user 2 gets 1, and
        // so on. Each type therefore holds exactly 10 of the 30.
        int[] types = {2, 3, 1};
        for (int i = 0; i < 30; i++) {
            long id = users.get(i).getAsJsonObject().get("userId").getAsLong();
            assertEquals(types[i % 3], Realm.getDefaultInstance().where(DisCoverModel.class).equalTo("userId", id).findFirst().getType());
        }
        RecyclerView list = activity.findViewById(R.id.dRlv);
        int[] tabs = {R.id.wzRl, R.id.cjRl, R.id.lmRl};
        String[] labels = {"王者", "吃鸡", "连麦"};
        // Each game tab must leave exactly its 10 rows, every one carrying that tab's label, and
        // the all tab brings back 30.
        for (int t = 0; t < 3; t++) {
            TestSupport.click(activity.findViewById(tabs[t]));
            assertEquals(10, TestSupport.rows(list));
            for (int r = 0; r < 10; r++) {
                assertEquals(labels[t], text(list.getChildAt(r), R.id.typeTv));
            }
        }
        TestSupport.click(activity.findViewById(R.id.allRl));
        assertEquals(30, TestSupport.rows(list));
        // A second MainActivity loads the same data again, and the counts must not grow, so stored
        // users and plays are updated rather than added.
        main();
        assertEquals(31, count(UserModel.class));
        assertEquals(30, count(DisCoverModel.class));
    }
}
