package com.selnovex.app.book;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.selnovex.app.StandIn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

/** Logs a new user in as ZLoginActivity leaves it (token and user name in the "KNiu" preferences); reads what a screen shows. */
public final class TestUser {
    private static int count;

    private TestUser() {
    }

    /** a fresh user of the stand-in server, logged in on the device; returns the phone */
    public static String login(String name) throws IOException {
        // An 11-digit phone starting 137. Example: count 1 and nanoTime % 1000 = 123 give 1 +
        // 123000 = 123001, so "13700123001".
        String phone = String.format("137%08d", ++count + (int) (System.nanoTime() % 1000) * 1000);
        StandIn.logIn(phone, name);
        // The user name is stored where the app reads it after login.
        RuntimeEnvironment.getApplication().getSharedPreferences("KNiu", Context.MODE_PRIVATE).edit()
                .putString("user_name", name).commit();
        return phone;
    }

    /** the texts of every row of a list, as each row shows when scrolled to */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String rows(androidx.recyclerview.widget.RecyclerView list) {
        StringBuilder out = new StringBuilder();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(texts(holder.itemView)).append("--\n");
        }
        return out.toString();
    }

    /** the text of every shown TextView under root, one per line */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Includes TextView subclasses such as buttons and fields.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
