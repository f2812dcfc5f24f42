/*
 * Base activity that binds its layout through data binding and sets itself up in a fixed order.
 * First an emoji-blocking inflater factory is installed. Then the layout from getLayoutId() is
 * bound into mDataBing, and initView, initListenter and resultData run in that order. Each
 * EditText tag inflated through this activity's inflater gets an input filter that drops any
 * inserted chunk containing emoji and shows a toast. It also offers a loading tip dialog and a
 * helper that makes the status bar transparent.
 */
package com.selnovex.app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syralio.oceans.base.BaseActivity;
import com.syralio.oceans.dialog.ProgressDF;
import com.syralio.oceans.utils.CommonUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * @Name: BaseBindingActivity
 * @Description: 基础的Activity
 * @see com.selnovex.app.base.DataBindingProvider
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity implements DataBindingProvider {
    /**
     * Set in onCreate just before initView, so subclasses can use it from initView onward; null
     * before that.
     */
    public B mDataBing;
    private QMUITipDialog tipDialog;
    private ProgressDF mProgressDF;
    protected Activity activity;

    /**
     * Added after an EditText's existing filters; returning an empty string discards the whole
     * inserted chunk, while null accepts the input unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (CommonUtils.containsEmoji(source.toString())) {
                toast("不支持emoji表情输入");
                return "";
            }

            return null;
        }
    };
    /**
     * Used as the full filter array for EditTexts that have no filters of their own; this one
     * array is shared by all such views.
     */
    private InputFilter[] emojiFilter = {new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (CommonUtils.containsEmoji(source.toString())) {
                toast("不支持emoji表情输入");
                return "";
            }

            return null;
        }
    }};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // LayoutInflater accepts a factory only once, so it is installed before super.onCreate and
        // before setContentView inflates anything.
        disAllowEmoji();
        super.onCreate(savedInstanceState);
        activity = this;
        mDataBing = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initListenter();
        resultData();

    }


    protected void disAllowEmoji() {
        LayoutInflaterCompat.setFactory(getLayoutInflater(), new LayoutInflaterFactory() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

                // Only the exact tag name EditText is swapped for an AppCompatEditText; any other
                // tag returns null so normal inflation handles it.
                if ("EditText".equals(name)) {
                    AppCompatEditText view = new AppCompatEditText(context, attrs);
                    InputFilter[] filters = view.getFilters();
                    // Keeps filters already set from XML, such as a length limit, and puts the
                    // emoji filter last: one existing filter gives a two-element array.
                    if (filters != null && filters.length != 0) {
                        InputFilter[] filters2 = new InputFilter[filters.length + 1];
                        for (int i = 0; i < filters.length; i++) {
                            filters2[i] = filters[i];
                        }
                        filters2[filters.length] = filter;
                        view.setFilters(filters2);

                    } else {
                        view.setFilters(emojiFilter);
                    }
                    return view;
                }

                return null;
            }
        });
    }

    @Override
    public void initListenter() {

    }

    @Override
    public void resultData() {

    }

    protected void setStatusBarColor() {
        // On Lollipop and above both branches run, so the bar is made transparent and also flagged
        // translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void showLoading(CharSequence message) {
        // Each call builds and shows a new dialog stored in tipDialog, which dismissLoading
        // closes.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(true);
        tipDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
