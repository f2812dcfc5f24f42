/*
 * Builds and shows a modal confirm dialog with a one-line or two-line message and cancel and
 * confirm buttons, styled from the arguments. initDialog or initDialogTwo inflates a fresh layout,
 * shows the dialog, then sizes its window; the buttons and the dialog are kept in fields that the
 * click and key helpers act on. setOnClickEvent must come after an init call, because it wires
 * listeners onto the buttons that init just created, and each new init needs it again. In every
 * style argument, -1 means keep the layout's own value.
 */
package com.selnovex.app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnovex.app.R;

import org.json.JSONException;

/**
 * 控件显示 描述
 * 控件二：文字两行 描述
 * 按钮显示：按钮控件 描述
 * 按钮关闭：关闭事件回调 描述
 */
public class CommonDialog {

    /**
     * Replaced by each init call and nulled by clearDialog; the key and click helpers act on
     * whichever dialog is current.
     */
    private AlertDialog alertDialog;

    /**
     * Buttons of the most recently inflated layout; null until an init call.
     */
    private TextView tvNo, tvYes;

    /**
     * One handler for both buttons; a later setOnClickEvent replaces it.
     */
    private DialogButtonClick mClick;

    //给接口对象赋参数的方法
    public void setOnClickEvent(DialogButtonClick click) {
        //点击某个控件，会覆盖原来的
        if (click != null) {
            // A null handler is ignored, which keeps the previous handler and the existing
            // listeners.
            mClick = click; //记录接口对象
            clickEvent();
        }
    }

    /**
     * @param message1   提示内容1
     * @param messSize1  文字大小内容1
     * @param messColor1 文字颜色内容1
     * @param yesBtnStr  按钮 确定String
     * @param yesSize    按钮 确定文字大小
     * @param yesColor   按钮 确定文字颜色
     * @param noBtnStr   按钮 取消String
     * @param noSize     按钮 取消文字大小
     * @param noColor    按钮 取消文字颜色
     * @param width      弹框宽度
     * @param height     弹框高度
     */
    public void initDialog(Context context, String message1, float messSize1, int messColor1,
                           String yesBtnStr, float yesSize, int yesColor,
                           String noBtnStr, float noSize, int noColor,
                           int width, int height) {
        // A new view tree on every call, so listeners from an earlier setOnClickEvent are not on
        // these buttons.
        View viewInflate = View.inflate(context, R.layout.dialog_btn, null);
        tvNo = viewInflate.findViewById(R.id.tv_no1);
        tvYes = viewInflate.findViewById(R.id.tv_yes1);
        TextView tvMessage1 = viewInflate.findViewById(R.id.tv_content1);


        //设置按钮文字颜色
        //设置按钮取消
        tvNo.setText(noBtnStr);
        // A color is a resource id resolved through ContextCompat, and a size is passed to
        // setTextSize in sp; -1 skips either one.
        if (noColor != -1)
            tvNo.setTextColor(ContextCompat.getColor(context, noColor));
        if (noSize != -1)
            tvNo.setTextSize(noSize);
        //设置按钮确定
        tvYes.setText(yesBtnStr);
        if (yesColor != -1)
            tvYes.setTextColor(ContextCompat.getColor(context, yesColor));
        if (yesSize != -1)
            tvYes.setTextSize(yesSize);

        //设置内容
        tvMessage1.setText(message1); //设置内容
        if (messColor1 != -1)
            tvMessage1.setTextColor(ContextCompat.getColor(context, messColor1));
        if (messSize1 != -1)
            tvMessage1.setTextSize(messSize1);

        //Builder  --> Dialog
        alertDialog = new AlertDialog.Builder(context).create();
        // Only outside taps are blocked; the back key can still cancel the dialog unless a key
        // listener consumes it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.kn_call_phone_shape_white);

        //显示
        alertDialog.show(); //显示    Dialog中设置内容之前
        //setContentView()   参数和alertDialog.show()还是否有关系：有关系
        //正常情况下：显示 默认把内容填充窗体

        //补救:setContentView()   参数和alertDialog.show()没有关系  所以添加alertDialog.show()
        alertDialog.getWindow().setContentView(viewInflate);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // width and height are dimension resource ids, not pixels; -1 picks dp_310 by dp_120 here,
        // while the two-line variant picks dp_270 by dp_149.
        if (width == -1) {
            lp.width = (int) viewInflate.getResources().getDimension(R.dimen.dp_310);
        } else {
            // getDimension converts the resource to pixels and the cast drops the fraction, so
            // 310.5 becomes 310.
            lp.width = (int) viewInflate.getResources().getDimension(width);
        }

        if (height == -1) {
            lp.height = (int) viewInflate.getResources().getDimension(R.dimen.dp_120);
        } else {
            lp.height = (int) viewInflate.getResources().getDimension(height);
        }
        // Writing the attributes back to the window is what resizes it.
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * @param message1   提示内容1
     * @param messSize1  文字大小内容1
     * @param messColor1 文字颜色内容1
     * @param message2   提示内容2
     * @param messSize2  文字大小内容2
     * @param messColor2 文字颜色内容2
     * @param yesBtnStr  按钮 确定String
     * @param yesSize    按钮 确定文字大小
     * @param yesColor   按钮 确定文字颜色
     * @param noBtnStr   按钮 取消String
     * @param noSize     按钮 取消文字大小
     * @param noColor    按钮 取消文字颜色
     * @param width      弹框宽度
     * @param height     弹框高度
     */
    public void initDialogTwo(Context context, String message1, float messSize1, int messColor1,
                              String message2, float messSize2, int messColor2,
                              String yesBtnStr, float yesSize, int yesColor,
                              String noBtnStr, float noSize, int noColor,
                              int width, int height) {
        // Same flow as initDialog, with a second message line and its own default size.
        View viewInflate = View.inflate(context, R.layout.dialog_btn_two, null);
        tvNo = viewInflate.findViewById(R.id.tv_no1);
        tvYes = viewInflate.findViewById(R.id.tv_yes1);
        TextView tvMessage1 = viewInflate.findViewById(R.id.tv_content1);
        TextView tvMessage2 = viewInflate.findViewById(R.id.tv_content2);

        //设置按钮文字颜色
        //设置按钮取消
        tvNo.setText(noBtnStr);
        if (noColor != -1)
            tvNo.setTextColor(ContextCompat.getColor(context, noColor));
        if (noSize != -1)
            tvNo.setTextSize(noSize);
        //设置按钮确定
        tvYes.setText(yesBtnStr);
        if (yesColor != -1)
            tvYes.setTextColor(ContextCompat.getColor(context, yesColor));
        if (yesSize != -1)
            tvYes.setTextSize(yesSize);

        //设置内容
        tvMessage1.setText(message1); //设置内容
        if (messColor1 != -1)
            tvMessage1.setTextColor(ContextCompat.getColor(context, messColor1));
        if (messSize1 != -1)
            tvMessage1.setTextSize(messSize1);

        //设置内容
        tvMessage2.setText(message2); //设置内容
        if (messColor2 != -1)
            tvMessage2.setTextColor(ContextCompat.getColor(context, messColor2));
        if (messSize2 != -1)
            tvMessage2.setTextSize(messSize2);

        //Builder  --> Dialog
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.kn_call_phone_shape_white);

        //显示
        alertDialog.show(); //显示    Dialog中设置内容之前
        //setContentView()   参数和alertDialog.show()还是否有关系：有关系
        //正常情况下：显示 默认把内容填充窗体

        //补救:setContentView()   参数和alertDialog.show()没有关系  所以添加alertDialog.show()

        alertDialog.getWindow().setContentView(viewInflate);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        if (width == -1) {
            lp.width = (int) viewInflate.getResources().getDimension(R.dimen.dp_270);
        } else {
            lp.width = (int) viewInflate.getResources().getDimension(width);
        }

        if (height == -1) {
            lp.height = (int) viewInflate.getResources().getDimension(R.dimen.dp_149);
        } else {
            lp.height = (int) viewInflate.getResources().getDimension(height);
        }
        alertDialog.getWindow().setAttributes(lp);
    }

    //给dialog注册返回键监听事件
    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        // Before any init call, or after clearDialog, there is no dialog and the listener is
        // dropped.
        if (alertDialog == null) {
            return;
        }
        alertDialog.setOnKeyListener(listener);
    }

    //清空 dialog的方法
    public void clearDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Nulled so that setOnKeyListener does nothing until the next init.
        alertDialog = null;
    }

    //让按钮添加点击触发接口回调
    public void clickEvent() {
        //客观条件，判断非空处理
        if (tvNo != null) {
            // The handler runs first and the dialog closes after it, so the handler can still read
            // the dialog's views.
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.clickCancelButton(v);
                    alertDialog.dismiss(); //关闭弹框
                }
            });
        }

        //客观条件，判断非空处理
        if (tvYes != null) {
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A JSONException from the confirm handler is logged and the dialog still
                    // closes.
                    try {
                        mClick.clickConfirmButton(v);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    alertDialog.dismiss(); //关闭弹框
                }
            });
        }
    }
    //点击事件的接口对象

    public interface DialogButtonClick {
        /**
         * May throw JSONException, which the confirm listener catches.
         */
        void clickConfirmButton(View view) throws JSONException; //确定按钮点击事件
        void clickCancelButton(View view); //取消按钮点击事件
    }
}
