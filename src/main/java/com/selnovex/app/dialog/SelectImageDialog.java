/*
 * Shows a bottom sheet that asks how to get media and passes a code to the listener. The
 * take-photo button sends 0, pick-photo sends 1 and pick-video sends 2, and each then dismisses.
 * The video button is shown only when the dialog was built with showVideoOption true; otherwise it
 * is gone and cannot be tapped. Cancel dismisses without calling the listener.
 */
package com.selnovex.app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnovex.app.R;
import com.syralio.oceans.dialog.BaseNiceDialog;
import com.syralio.oceans.dialog.NiceDialog;
import com.syralio.oceans.dialog.ViewHolder;

public class SelectImageDialog extends NiceDialog {

    private OnSelectTypeListener mOnSelectTypeListener;
    /**
     * Stays false with the no-argument constructor, which hides the video option.
     */
    private boolean showVideoOption;
    private TextView pickVideoTv;

    public SelectImageDialog() {
    }

    public SelectImageDialog(boolean showVideoOption) {
        this.showVideoOption = showVideoOption;
    }

    @Override
    public int intLayoutId() {
        setShowBottom(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        return R.layout.dialog_select_img;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        holder.getView(R.id.btn_take_photo)
                .setOnClickListener(
                        view -> {
                            mOnSelectTypeListener.selectType(0);
                            dismiss();
                        });
        holder.getView(R.id.btn_pick_photo)
                .setOnClickListener(
                        view -> {
                            mOnSelectTypeListener.selectType(1);
                            dismiss();
                        });

        pickVideoTv = holder.getTextView(R.id.btn_pick_video);
        // Uses GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        pickVideoTv.setVisibility(showVideoOption ? View.VISIBLE : View.GONE);
        pickVideoTv.setOnClickListener(
                view -> {
                    mOnSelectTypeListener.selectType(2);
                    dismiss();
                });

        holder.getView(R.id.btn_cancel).setOnClickListener(view -> dismiss());
    }

    /**
     * Must be set before any option button is tapped, because each tap calls it directly.
     */
    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        mOnSelectTypeListener = onSelectTypeListener;
    }

    public interface OnSelectTypeListener {
        void selectType(int type);
    }
}
