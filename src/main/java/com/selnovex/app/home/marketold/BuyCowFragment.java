/*
 * Lets a user order cattle. It loads cow types from the server into a tag list, keeps a quantity
 * counter, and submits name, phone, quantity and the chosen type. The view model created in
 * initView is bound to the layout, so the inputs write straight into its fields, and resultData
 * and the listeners also use that view model. mTypeList is shared by the tag adapter and the
 * select listener, which maps a selected position back to a type string.
 */
package com.selnovex.app.home.marketold;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentBuyCowBinding;
import com.selnovex.app.entity.CowTypeEntity;
import com.selnovex.app.entity.TimeEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BuyCowFragment extends BaseBindingFragment<FragmentBuyCowBinding> {


    private CowTransactionViewModel mViewModel;
    /**
     * Backing list for the tag adapter. It is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same list and only needs onChanged to redraw.
     */
    private List<String> mTypeList = new ArrayList<>();


    @Override
    public void initView() {
        mViewModel = new CowTransactionViewModel(getContext());
        mBinding.setModel(mViewModel);
        // Starts the type request. The reply arrives through mCowTypeLiveData, which is observed
        // in resultData.
        mViewModel.getCowType();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding.flowLayout.setAdapter(new TagAdapter<String>(mTypeList) {


            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The flow layout is passed as the parent so layout params apply, and attachToRoot
                // is false because the tag layout adds the returned view itself.
                TextView textView = (TextView) inflater.inflate(R.layout.fl_cow_kind, mBinding.flowLayout, false);
                textView.setText(s);
                return textView;
            }
        });

    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mCowTypeLiveData.observe(this, new BaseObser<CowTypeEntity>() {
            @Override
            public void onSuccess(CowTypeEntity cowTypeEntity) {
                dismissLoading();
                List<String> data = cowTypeEntity.getData();
                mTypeList.clear();
                mTypeList.addAll(data);
                // Redraws the tags from the refilled list.
                mBinding.flowLayout.onChanged();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
            }
        });
        mViewModel.mBuyCowLiveData.observe(this, new BaseObser<TimeEntity>() {
            @Override
            public void onSuccess(TimeEntity timeEntity) {

            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                ToastUtils.showShort("购买失败，请稍后重试！");
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mBinding.tvAdd.setOnClickListener(view -> {

            int cowNum = mViewModel.mCowNum.get();
            cowNum++;
            mViewModel.mCowNum.set(cowNum);

        });


        mBinding.tvMinus.setOnClickListener(view -> {
            int cowNum = mViewModel.mCowNum.get();
            // Stops at zero so the quantity never goes negative; pressing minus at 0 leaves 0.
            if (cowNum != 0) {
                cowNum--;
            }

            mViewModel.mCowNum.set(cowNum);
        });

        mBinding.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // An empty selection resets the chosen type to an empty string instead of keeping
                // the previous one.
                if (set.isEmpty()) {
                    mViewModel.mCowType.set("");
                    return;
                }
                // Uses the first position in the set as an index into mTypeList; for example, {2}
                // picks the third type.
                Integer position = set.iterator().next();
                String s = mTypeList.get(position);
                mViewModel.mCowType.set(s);
            }
        });

        mBinding.btnSubmit.setOnClickListener(view -> {
            // Checks run in the order name, phone, quantity. The first failing check shows its
            // toast and returns without sending.
            if (TextUtils.isEmpty(mViewModel.mName.get())) {
                ToastUtils.showShort("姓名不能为空，请重新输入！");
                return;
            }

            // A null or empty phone fails before the regex runs; any other value must pass
            // RegexUtils.isMobileExact.
            boolean isPhone = !TextUtils.isEmpty(mViewModel.mPhone.get()) && RegexUtils.isMobileExact(mViewModel.mPhone.get());
            if (!isPhone) {
                ToastUtils.showShort("手机号码格式不正确，请重新输入！");
                return;
            }

            if (mViewModel.mCowNum.get() == 0) {
                ToastUtils.showShort("购买数量不能为0，请重新输入！");
                return;
            }
            // Posts the order; a failure reaches the mBuyCowLiveData observer, which shows a
            // toast.
            mViewModel.getBuyCow();
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_cow;
    }
}
