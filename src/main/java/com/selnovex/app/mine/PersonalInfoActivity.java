/*
 * Shows the stored nickname and avatar and opens the nickname and password screens. Both values
 * are read from SPSaveData in onResume rather than initView, so a nickname saved by
 * ModifyNickActivity appears as soon as the user returns.
 */
package com.selnovex.app.mine;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityPersonalInfoBinding;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.info.ModifyNickActivity;
import com.selnovex.app.mine.info.ModifyPwdOneActivity;
import com.syralio.oceans.image.ImageLoadUtil;

/**
 * 个人信息：头像、昵称（修改昵称）、修改密码
 */
public class PersonalInfoActivity extends BaseBindingActivity<ActivityPersonalInfoBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Left empty because everything this screen shows is refreshed in onResume.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.rlModifyNick.setOnClickListener(v -> goActivity(ModifyNickActivity.class));
        mDataBing.rlModifyPwd.setOnClickListener(v -> goActivity(ModifyPwdOneActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBing.tvNick.setText(SPSaveData.getString(this, "user_name"));
        ImageLoadUtil.loadRoundImage(SPSaveData.getString(this, "header"), mDataBing.ivHeader, R.drawable.default_icon);
    }
}
