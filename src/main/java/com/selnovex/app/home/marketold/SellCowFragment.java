/*
 * Collects a seller's name, phone and a free-text description capped at 800 characters, then posts
 * them as a sell request. The view model bound in initView holds the form fields. initListenter
 * attaches a watcher that caps the description and updates a remaining-count label, plus a submit
 * button that validates the fields before sending. resultData observes the sell reply and shows a
 * toast on failure.
 */
package com.selnovex.app.home.marketold;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentSellCowBinding;
import com.selnovex.app.entity.TimeEntity;

public class SellCowFragment extends BaseBindingFragment<FragmentSellCowBinding> {


    private CowTransactionViewModel mViewModel;


    @Override
    public void initView() {
        mViewModel = new CowTransactionViewModel(getContext());
        mBinding.setModel(mViewModel);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // Caps the description at 800 characters and keeps the remaining-characters label current.
        mBinding.editContent.addTextChangedListener(new MaxLengthWatcher(800, mBinding.editContent));
        mBinding.btnSubmit.setOnClickListener(view -> {
            // Validation order is name, phone, description. The first failing check toasts and
            // returns without sending.
            if (TextUtils.isEmpty(mViewModel.mName.get())) {
                ToastUtils.showShort("姓名不能为空，请重新输入！");
                return;
            }

            boolean isPhone = !TextUtils.isEmpty(mViewModel.mPhone.get()) && RegexUtils.isMobileExact(mViewModel.mPhone.get());
            if (!isPhone) {
                ToastUtils.showShort("手机号码格式不正确，请重新输入！");
                return;
            }

            if (TextUtils.isEmpty(mViewModel.mCowDesc.get())) {
                ToastUtils.showShort("牛源描述不能为空，请重新输入！");
                return;
            }
            mViewModel.getSellCow();
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mSellCowLiveData.observe(this, new BaseObser<TimeEntity>() {
            @Override
            public void onSuccess(TimeEntity timeEntity) {

            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                ToastUtils.showShort("提交失败，请稍后重试！");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell_cow;
    }


    /**
     * An inner class so it can reach mBinding to update the counter label.
     */
    private class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;

        public MaxLengthWatcher(int maxLen, EditText editText) {
            this.maxLen = maxLen;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,int
                count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            Editable editable = editText.getText();
            int len = editable.length();
            // Remaining characters; for example, 750 typed leaves 50. The label updates on every
            // change, including the pass that follows a truncation.
            int count1 = 800 - len;
            mBinding.tvEditCount.setText(count1 + "");
            // Over the cap, the text is cut to the first maxLen characters and the cursor is
            // restored, clamped to the new end. Pasting up to 810 characters with the cursor at
            // 810 leaves 800 characters with the cursor at 800.
            if (len > maxLen) {
                // The cursor position is read before setText, which would otherwise reset it.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLen);
                // setText triggers this watcher again. That second pass sees a length equal to
                // maxLen, so it only updates the label and stops there.
                editText.setText(newStr);
                // Fetched again because setText replaced the Editable read earlier.
                editable = editText.getText();
                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
