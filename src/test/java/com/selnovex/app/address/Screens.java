package com.selnovex.app.address;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.StandIn;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** What the address, invoice and wallet tests share: a logged-in new user, list rows, views of the latest dialog. */
public final class Screens {
    /**
     * Counts across the whole run, so no two logIns share a phone.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    private Screens() {
    }

    /** registers a new phone on the stand-in and saves its token as ZLoginActivity does; returns the phone */
    public static String logIn() throws IOException {
        // The third call gives 13700000003. After 9999 calls the number grows a digit.
        String phone = String.format("1370000%04d", USERS.incrementAndGet());
        // The name is 用户 plus the last four digits, e.g. 用户0003.
        StandIn.logIn(phone, "用户" + phone.substring(7));
        return phone;
    }

    /** the laid-out rows of a list */
    public static List<View> rows(RecyclerView list) {
        // Four screens tall, so short lists get a view holder for every row. A row laid out past
        // that height has none, and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920 * 4);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the view of the latest dialog showing this text */
    public static View dialogText(String text) {
        // Only the latest dialog is searched; text in an earlier dialog is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        return found;
    }

    /** the views of a type under root */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first, with the root before its children. This matches the view tree's order,
        // which pickRegion relies on to tell the wheels apart.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // contentEquals compares any CharSequence, styled text included, by its characters.
            // The first match in tree order wins.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
