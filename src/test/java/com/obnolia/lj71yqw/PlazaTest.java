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

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlazaTest {

    private static long opened() {
        Intent next = Jobs.nextStarted();
        assertEquals(CircleInfoActivity.class.getName(), next.getComponent().getClassName());
        return ((CircleListRespone) next.getSerializableExtra("data")).getCircleVo().getId();
    }

    private static void pull(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 800; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 820, MotionEvent.ACTION_UP, 50, 800, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (!(view.getChildAt(i) instanceof RecyclerView)) {
                end.invoke(view.getChildAt(i));
            }
        }
    }

    /** Job 10: the plaza lists the served posts, likes, opens a post from its row or its comment view, and refreshes on a pull. */
    @Test
    public void plazaListsLikesOpensAndRefreshes() throws Exception {
        Jobs.login(1001, "13800000004", "me");
        Jobs.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(activity.findViewById(R.id.plazaLl));
        RecyclerView list = activity.findViewById(R.id.pRlv);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, Jobs.rows(list));
        View image = list.getChildAt(0);
        View text = list.getChildAt(1);
        assertEquals("一只小熊", ((TextView) image.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, image.findViewById(R.id.cCv).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.circleIv).getVisibility());
        assertEquals("周末有人一起去爬山吗？", ((TextView) text.findViewById(R.id.contentTv)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.circleIv).getVisibility());
        assertEquals(0, text.findViewById(R.id.cCv).getHeight());
        Jobs.click(text.findViewById(R.id.likeTv));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        Jobs.click(list.getChildAt(2));
        assertEquals(303, opened());
        Jobs.click(list.getChildAt(3).findViewById(R.id.messageTv));
        assertEquals(304, opened());
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshSrl);
        ((BGARecyclerViewAdapter<?>) list.getAdapter()).setData(null);
        pull(refresh);
        assertTrue(refresh.isRefreshing());
        Jobs.waitFor(() -> !refresh.isRefreshing());
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
