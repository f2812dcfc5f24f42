/*
 * A non-cancelable loading dialog built in code: a spinner above an optional message on a rounded,
 * translucent dark panel, inside a transparent window that does not dim the screen. The message is
 * kept in mMessage, so setMessage works before the view exists. onCreateView applies it once the
 * TextView is made, and onDestroyView drops the TextView so that later calls only store the text.
 */
package com.syralio.oceans.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class ProgressDF extends DialogFragment {

    private CharSequence mMessage;
    private TextView mTvMessage;

    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mTvMessage != null) {
            mTvMessage.setText(message);
            // Null or empty text hides the label so the spinner stands alone.
            mTvMessage.setVisibility(isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // The back key and outside touches do not close it; only a dismiss call does.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // 16dp in pixels, for example 32 at density 2; the message gets half of that as its top
        // gap.
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha cc, a mostly opaque black.
        background.setColor(0xcc000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar);

        mTvMessage = new TextView(getContext());
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setTextSize(14);
        mTvMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(mTvMessage);
        // Applies any text that was set before the view existed.
        setMessage(mMessage);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Removes the dimming of the screen behind the dialog.
            getDialog().getWindow().setDimAmount(0f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvMessage = null;
    }

    private static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
