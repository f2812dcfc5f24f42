package com.selnovex.app.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.StandIn;
import com.selnovex.server.SelnovexServer;

import java.util.ArrayList;
import java.util.List;

/** Test helpers of the home area: a logged-in user of the stand-in, what a view tree shows, list taps. */
final class HomeViews {
    /**
     * Keeps each logIn phone unique. It is static, so it keeps counting across tests in the same
     * run.
     */
    private static int users;

    private HomeViews() {
    }

    /** registers a new user in the stand-in and saves its token as ZLoginActivity does; returns the token */
    static String logIn(SelnovexServer server, Context context) {
        // %08d pads the count to eight digits, so the third call gives "13700000003".
        String phone = String.format("137%08d", ++users);
        return StandIn.logIn(phone, "用户" + users);
    }

    /** the texts of the shown TextViews under view */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** makes the list show its rows */
    static void layOut(RecyclerView list) {
        // Runs pending main-looper work, such as adapter updates, so new rows exist before
        // measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 px and the height at most 10000 px. Only rows within that
        // height get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** taps the row at position of the list */
    static void tap(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
