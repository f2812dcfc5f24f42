package com.selnovex.app.market;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.StandIn;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What the market tests share: a logged-in user, the texts a list shows, and pull gestures. */
final class Market {
    private Market() {
    }

    /** registers a new user in the stand-in and saves its token as ZLoginActivity does */
    static String login(Context context, String phone) throws IOException {
        // The display name uses the digits after the first seven: "13811110001" gives "用户0001".
        return StandIn.logIn(phone, "用户" + phone.substring(7));
    }

    /** waits until the screen's loading dialog is gone: its request has been answered */
    static void answered() {
        // A screen that never showed a dialog counts as answered, the same as a dismissed one.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** lays the list out tall enough for every row and reads the TextView textId of each row */
    static List<String> texts(RecyclerView list, int textId) {
        // Only attached children are read, so the list is laid out tall enough that every row is a
        // child.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Nothing is scrolled, so child order matches adapter order from the top.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // Fixed bounds are used whatever the measured size.
        view.layout(0, 0, 1080, 100000);
    }

    static void clickRow(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** a finger drag on the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more) */
    static void pull(View refreshLayout, float dy) {
        long t = SystemClock.uptimeMillis();
        // A down-pull starts near the top and an up-pull near the bottom. For dy = -2000 the
        // points are 3000, 2500, 2000 and 1000.
        float y = dy > 0 ? 100 : 3000;
        float[] ys = {y, y + dy / 4, y + dy / 2, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The events are spaced 20 ms apart, all share down time t, and x stays at 200.
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 200, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            // Each event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }
}
