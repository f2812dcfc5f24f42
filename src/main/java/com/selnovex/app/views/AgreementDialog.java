/*
 * A dialog built from dialog_agreement that can only be closed with its buttons. The constructor
 * fills the title and one or two body texts and registers the dialog itself as both buttons' click
 * handler. onClick closes the dialog and passes the clicked view to one outside listener, which
 * tells the buttons apart by id (tv_dialog_ok or tv_dialog_no).
 */
package com.selnovex.app.views;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selnovex.app.R;

/**
 * 协议提示框: 标题、可点击链接的正文、"同意"/"不同意"两个按钮; 点任一按钮关闭并回调 (按 id 区分)
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {

    private TextView mOkTv;
    private TextView mNoTv;
    private View.OnClickListener mListener;

    /**
     * @param content  正文(可含 ClickableSpan)
     * @param content2 第二段正文, 可为 null
     * @param title    标题
     */
    public AgreementDialog(Context context, CharSequence content, CharSequence content2, String title) {
        super(context, R.style.KNDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        // The Back key and touches outside do nothing, so the user has to press one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView content1Tv = findViewById(R.id.tv_content1);
        content1Tv.setText(content);
        // LinkMovementMethod makes ClickableSpans in the first body react to taps; the second body
        // gets none, so its spans stay inert.
        content1Tv.setMovementMethod(LinkMovementMethod.getInstance());
        TextView content2Tv = findViewById(R.id.tv_content2);
        content2Tv.setText(content2);
        // A null second body hides its view completely instead of leaving an empty gap.
        content2Tv.setVisibility(content2 == null ? View.GONE : View.VISIBLE);
        mOkTv = findViewById(R.id.tv_dialog_ok);
        mNoTv = findViewById(R.id.tv_dialog_no);
        mOkTv.setOnClickListener(this);
        mNoTv.setOnClickListener(this);
    }

    public void setBtName(String okName, String noName) {
        mOkTv.setText(okName);
        mNoTv.setText(noName);
    }

    /**
     * One listener serves both buttons; setting it again replaces the previous one.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the callback, so the listener can open another dialog without this
        // one still on screen; with no listener a tap only closes the dialog.
        dismiss();
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
