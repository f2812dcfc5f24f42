package com.selnovex.app.trading;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnovex.app.StandIn;
import com.selnovex.server.Store;
import com.selnovex.server.TransactionEndpoints;


import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Login through the stand-in's store, its trading data, and what a screen shows. */
final class Trade {
    private Trade() {
    }

    /**
     * Wraps the IOException as unchecked, so this can be called inside waitFor lambdas.
     */
    static Store store() {
        try {
            return StandIn.server().store();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static TransactionEndpoints.TradeData data() {
        return TransactionEndpoints.data(store());
    }

    /** saves the token as ZLoginActivity does */
    static void login(Context context, String phone) throws IOException {
        // The display name uses the digits after the seventh; for "13811180010" they are "0010". A
        // number shorter than seven characters throws.
        StandIn.logIn(phone, "用户" + phone.substring(7));
    }

    /** the text of the latest toast (blankj's ToastUtils shows it from the main looper, in its own view) */
    static String toast() {
        // Runs the main looper first, so a toast posted but not yet shown is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return StandIn.toast();
    }

    /** lets the fragments' delayed first loads run */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** every text shown under root, after a layout pass */
    static List<String> texts(View root) {
        // A fixed 1080×4000 px layout makes RecyclerViews bind their rows even when the window has
        // not laid them out. Rows below 4000 px stay unbound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView under root, or null if there is none.
     */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rows(View root) {
        RecyclerView list = list(root);
        // Counts the adapter's data, not the bound views. The adapter must be a BaseQuickAdapter
        // or the cast throws.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** taps the row at position (its item view, or the child view with id) */
    static void tapRow(View root, int position, int id) {
        // Lays out first, because an unbound position gives a null view holder and the next line
        // would throw.
        texts(root);
        RecyclerView list = list(root);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }
}
