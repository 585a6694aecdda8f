/*
 * Drives the plaza tab of the main screen against the local server. The tests cover the 12 served
 * posts, how text and image rows bind, likes, opening a post, and pull-to-refresh. They also cover
 * two faults: a failed request, and an answer that arrives after the activity is gone. The helpers
 * are shared by all tests: plaza switches tabs, pull fakes the refresh gesture, and opened reads
 * which post a click started. Each test logs an owner in first, so the requests carry that owner's
 * phone.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import com.obnolia.lj71yqw.activity.CircleInfoActivity;
import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.model.CircleListRespone;
import com.obnolia.lj71yqw.utils.GsonUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlazaTest {

    /**
     * Takes the next started intent off the queue and checks that it targets CircleInfoActivity.
     * It then returns the id of the post carried in the serializable "data" extra.
     */
    private static long opened() {
        Intent next = TestSupport.nextStarted();
        assertEquals(CircleInfoActivity.class.getName(), next.getComponent().getClassName());
        return ((CircleListRespone) next.getSerializableExtra("data")).getCircleVo().getId();
    }

    /**
     * Clicking the plaza tab first matters, because pRlv is looked up only after that click.
     */
    private static RecyclerView plaza(MainActivity activity) {
        TestSupport.click(activity.findViewById(R.id.plazaLl));
        return activity.findViewById(R.id.pRlv);
    }

    /**
     * Fakes a downward drag on the refresh layout. It sends a press at y 20, moves in 20-pixel
     * steps up to 800 with event times growing by the same amounts, then a release at 800. One
     * second of looper time then passes.
     */
    private static void pull(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 800; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 820, MotionEvent.ACTION_UP, 50, 800, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // View.onAnimationEnd is protected, so it is reached by reflection. Invoked on each child
        // other than the list, it runs the animation-end handling of the view that animates during
        // the pull, as if its animation had finished.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (!(view.getChildAt(i) instanceof RecyclerView)) {
                end.invoke(view.getChildAt(i));
            }
        }
    }

    /** The plaza lists the served posts, likes, opens a post from its row or its comment view, and refreshes on a pull. */
    @Test
    public void plazaListsLikesOpensAndRefreshes() throws Exception {
        TestSupport.login(1001, "13800000004", "me");
        TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = plaza(activity);
        // Loading is asynchronous, so the test idles until the adapter holds the 12 served posts.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // rows lays the list out on a 1080 by 20000 area, so all 12 rows get attached as children.
        assertEquals(12, TestSupport.rows(list));
        View image = list.getChildAt(0);
        View text = list.getChildAt(1);
        assertEquals("一只小熊", ((TextView) image.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.cCv).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.circleIv).getVisibility());
        assertEquals("周末有人一起去爬山吗？", ((TextView) text.findViewById(R.id.contentTv)).getText().toString());
        // Row 1 is a text post: its image is gone and its image container collapses to height 0.
        assertEquals(View.GONE, text.findViewById(R.id.circleIv).getVisibility());
        assertEquals(0, text.findViewById(R.id.cCv).getHeight());
        TestSupport.click(text.findViewById(R.id.likeTv));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // A click on the whole row opens post 303. On row 3, the comment view alone opens post
        // 304.
        TestSupport.click(list.getChildAt(2));
        assertEquals(303, opened());
        TestSupport.click(list.getChildAt(3).findViewById(R.id.messageTv));
        assertEquals(304, opened());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshSrl);
        ((BGARecyclerViewAdapter<?>) list.getAdapter()).setData(null);
        pull(refresh);
        // The reload runs in the background, so the spinner must still be on right after the
        // gesture.
        assertTrue(refresh.isRefreshing());
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Faults: a post with an empty resource list shows as text, and a row that showed a text post shows the next post's image. */
    @Test
    @SuppressWarnings("unchecked")
    public void rowsBindEmptyResourcesAndReusedImageRows() {
        TestSupport.login(1001, "13800000004", "me");
        TestSupport.server();
        // Only the binding is tested here, so the served list is awaited and then replaced by
        // hand-made posts. These posts share one author.
        RecyclerView list = plaza(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        BGARecyclerViewAdapter<CircleListRespone> adapter = (BGARecyclerViewAdapter<CircleListRespone>) list.getAdapter();
        String author = "\"userVo\":{\"userId\":20001}";
        // The first post is of resource type 0 and has no resource list at all.
        adapter.setData(GsonUtil.GsonToList("[{\"circleVo\":{\"id\":1,\"resourceType\":0}," + author + "}]", CircleListRespone.class));
        assertEquals(1, TestSupport.rows(list));
        // Row 0 now binds post 2, which has one image, after having shown the text post. Post 3 is
        // of resource type 1 but its resource list is empty.
        adapter.setData(GsonUtil.GsonToList("[{\"circleVo\":{\"id\":2,\"resourceType\":1}," + author + ",\"circleResourceVos\":[{\"url\":\"http://img.invalid/c1.jpg\"}]},"
                + "{\"circleVo\":{\"id\":3,\"resourceType\":1}," + author + ",\"circleResourceVos\":[]}]", CircleListRespone.class));
        assertEquals(2, TestSupport.rows(list));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.circleIv).getVisibility());
        // Row 0 must set its image visible again. Row 1 must hide the image instead of failing on
        // the empty list.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.circleIv).getVisibility());
    }

    /** Fault: a failed list request stops the refresh and says so. */
    @Test
    public void failedRefreshStopsAndTells() throws Exception {
        TestSupport.login(1001, "13800000004", "me");
        // Stopping the server closes the port, so every request fails. Clearing the static field
        // makes a later server() call start a fresh server.
        TestSupport.server().stop();
        TestSupport.server = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plaza(activity);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshSrl);
        // Clears the toasts shown so far, so the check at the end reads the toast left once the
        // failed refresh has stopped.
        ShadowToast.reset();
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Fault: a list request still running when the plaza is left does not reach it afterwards. */
    @Test
    public void leavingWhileLoadingDropsTheAnswer() {
        TestSupport.login(1001, "13800000004", "me");
        TestSupport.server();
        // The io handler is swapped before the activity is built, so the activity's requests go to
        // this TestScheduler. The scheduler holds their work until triggerActions runs.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            RecyclerView list = plaza(controller.get());
            // The activity is destroyed while the request is still held.
            controller.pause().stop().destroy();
            // The request is then released, and the main looper is idled so any delivery would
            // run. The adapter must stay empty.
            io.triggerActions();
            TestSupport.idle();
            assertEquals(0, list.getAdapter().getItemCount());
        } finally {
            // Restores the default schedulers even when an assertion fails, so later tests use
            // real threads.
            RxJavaPlugins.reset();
        }
    }
}
