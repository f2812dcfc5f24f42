package com.selnovex.app.activity.shopmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/** Test helpers: lay out a popup or a list as the screen would, and a gallery answering a picked video's path. */
final class Screens {
    private Screens() {
    }

    /**
     * Measures at a fixed 1080-pixel width and at most 1920 high, then lays out at the measured
     * height. A height of 0 is raised to 1 so the view still gets real bounds.
     */
    static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(1, view.getMeasuredHeight()));
        return view;
    }

    /**
     * Popup content is not attached to a window here, so it is measured and laid out directly
     * before its children are read.
     */
    static View popup(PopupWindow pop) {
        return layout(pop.getContentView());
    }

    /** the row of a list at the position, once laid out */
    static View row(RecyclerView list, int position) {
        // A 20000-pixel tall list lays out enough rows for the position to get a view holder. A
        // row beyond that has none, and itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the device's gallery: one video, its file path in MediaStore's DATA column */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test sets it before the app queries; every query answers this one value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The single value fills a one-column projection such as DATA. A projection of any
            // other width makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
