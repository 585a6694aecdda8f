package com.obnolia.lj71yqw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import appserver.AppServer;
import com.obnolia.lj71yqw.model.UserModel;
import com.obnolia.lj71yqw.utils.UserUtil;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: the server stand-in, a logged-in owner, the main looper. */
public final class TestSupport {

    /** Started once, on the port the app's setting names. */
    public static AppServer server;

    private TestSupport() {
    }

    public static AppServer server() {
        if (server == null) {
            server = AppServer.start(AppServer.DEFAULT_PORT);
        }
        return server;
    }

    /** Stores an owner user with this phone and logs it in, as the profile setup leaves it. */
    public static UserModel login(long id, String phone, String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setId(id);
        user.setPhone(phone);
        user.setName(name);
        user.setGender(1);
        user.setAge(20);
        user.setSign("sign of " + name);
        user.setOwner(true);
        realm.commitTransaction();
        UserUtil.setUser(phone);
        return user;
    }

    /** Stores a user of the server's kind (not an owner). */
    public static UserModel user(long id, String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setId(id);
        user.setName(name);
        realm.commitTransaction();
        return user;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("waited in vain", condition.getAsBoolean());
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out and returns its visible rows' count. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildCount();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
