/*
 * Shows a bottom, full-width sheet of four share icons, reports which one was tapped and closes.
 * Taps on iv_py_quan, iv_wechat, iv_qq and iv_shoucang send codes 0, 1, 2 and 3 to the listener
 * and then dismiss. btn_cancel_share only dismisses.
 */
package com.selnovex.app.dialog;

import android.view.ViewGroup;

import com.selnovex.app.R;
import com.syralio.oceans.dialog.BaseNiceDialog;
import com.syralio.oceans.dialog.NiceDialog;
import com.syralio.oceans.dialog.ViewHolder;

public class ShareDialog extends NiceDialog {

    private OnSelectTypeListener mOnSelectTypeListener;

    @Override
    public int intLayoutId() {
        setShowBottom(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return R.layout.dialog_share;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        holder.getView(R.id.iv_py_quan).setOnClickListener(v -> {
            // The listener is called before dismiss and must already be set through
            // setOnSelectTypeListener.
            mOnSelectTypeListener.selectType(0);
            dismiss();
        });
        holder.getView(R.id.iv_wechat).setOnClickListener(v -> {
            mOnSelectTypeListener.selectType(1);
            dismiss();
        });
        holder.getView(R.id.iv_qq).setOnClickListener(v -> {
            mOnSelectTypeListener.selectType(2);
            dismiss();
        });
        holder.getView(R.id.iv_shoucang).setOnClickListener(v -> {
            mOnSelectTypeListener.selectType(3);
            dismiss();
        });

        holder.getView(R.id.btn_cancel_share).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        mOnSelectTypeListener = onSelectTypeListener;
    }

    /**
     * The type is always one of 0 to 3, as assigned in convertView.
     */
    public interface OnSelectTypeListener {
        void selectType(int type);
    }
}
