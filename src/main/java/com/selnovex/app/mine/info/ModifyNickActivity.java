/*
 * Edits the nickname through a two-way bound field on the activity itself, then posts it and
 * mirrors it locally. The field starts from the stored user_name. Saving trims it, rejects empty
 * input and sends NickName through ParamsUtil.getParams; on success it writes the same trimmed
 * value back to SPSaveData before closing.
 */
package com.selnovex.app.mine.info;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityModifyNickBinding;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

/**
 * 修改昵称：右上角“保存”提交到服务器
 */
public class ModifyNickActivity extends BaseBindingActivity<ActivityModifyNickBinding> {
    public ObservableField<String> mNick = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    public void initView() {
        mDataBing.setModel(this);
        mNick.set(SPSaveData.getString(this, "user_name"));
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.topBar.setOnRightClickListener(v -> saveNick());
    }

    private void saveNick() {
        // Trimming first means input made only of spaces counts as empty, e.g. "  " becomes "" and
        // is rejected.
        final String nick = mNick.get() == null ? "" : mNick.get().trim();
        if (TextUtils.isEmpty(nick)) {
            toast("昵称不能为空");
            return;
        }
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("NickName", nick);
        HashMap<String, Object> param = ParamsUtil.getParams(this, customMap);
        NetUtil.getInstance().setUrl("https://api.app.example/api/user/updateNick").setParams(param)
                .post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
                    @Override
                    public void onSuccess(BaseDataEntity result) {
                        // The local copy changes only after the server accepts the new name, so
                        // PersonalInfoActivity shows it on resume; after a failure the stored name
                        // stays as it was.
                        SPSaveData.putValue(activity, "user_name", nick);
                        toast(result.getMessage());
                        finish();
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                });
    }
}
