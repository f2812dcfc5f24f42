/*
 * Lets the user choose a personal or enterprise store and open a management web page. initData
 * fetches the user's store info. The success callback sets isClick, isStore and yyUrl from that
 * info and shows the audit status in red on the button for the current store type. Only after that
 * does it attach the personal button's listener, so that button does nothing until the response
 * arrives. The enterprise button checks data itself, and the enter button passes yyUrl, which is
 * null until the fetch succeeds.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnovex.app.R;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.UserStoreData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;

import okhttp3.ResponseBody;

public class ShopTypeActivity extends SPBaseActivity {
    ShopTypeActivity mContext;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    Button personal_btn;
    Button enterprise_btn;
    Button enter_btn;
    UserStoreData data;
    /**
     * Whether the personal button may open PersonalShopActivity. It is set true for store type -1
     * or 1, false for 0, and left unchanged for any other value.
     */
    boolean isClick;
    boolean isStore;
    String yyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_type);
        mContext = this;
        init();

    }

    @Override
    public void initSubViews() {
        personal_btn = findViewById(R.id.personal_btn);
        enterprise_btn = findViewById(R.id.enterprise_btn);
        enter_btn = findViewById(R.id.enter_btn);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("店铺类型");
        rl_base_back = findViewById(R.id.rl_base_back);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initEvent() {
        enterprise_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before data loads, or when the store type is 1.
                if (data != null && data.isCommpanyStore() != 1) {
                    Intent intent = new Intent(mContext, EnterpriseApplyActivity.class);
                    startActivity(intent);
                }
            }
        });
        enter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user gets the web page at yyUrl. Anyone else is sent to
                // ZLoginActivity first.
                if (SPApplication.isIsLogined()) {
                    Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                    intent.putExtra("url", yyUrl);
                    intent.putExtra("title", "养殖户管理");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ZLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        rl_base_back.setOnClickListener(v -> finish());
    }

    private void requestData(){
        APIService.getsSelnovexService(mContext).getStoreInfo().enqueue(new MyCallBack<BaseResponse<UserStoreData>>() {
            @Override
            public void onSucess(BaseResponse<UserStoreData> mBaseResponse) {
                data = mBaseResponse.data;
                // Example: for type 0, isClick becomes false and the personal button shows the
                // audit status. For type 1, the enterprise button shows it instead.
                if (data.isCommpanyStore() == -1){
                    isClick = true;
                } else if (data.isCommpanyStore() == 1){
                    isClick = true;
                    enterprise_btn.setText(data.getAuditStatus());
                    enterprise_btn.setTextColor(getResources().getColor(R.color.color_ff3232));
                } else if (data.isCommpanyStore() == 0){
                    isClick = false;
                    personal_btn.setText(data.getAuditStatus());
                    personal_btn.setTextColor(getResources().getColor(R.color.color_ff3232));
                }
                isStore = data.isHasStore();
                yyUrl = data.getYunYingUrl();

                // If the user already has a store, a tap only toasts the audit status. Otherwise
                // it navigates only when isClick allows.
                personal_btn.setOnClickListener(v -> {
                    if (isStore){
                        Toast.makeText(mContext, data.getAuditStatus(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (isClick){
                            Intent intent = new Intent(mContext, PersonalShopActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // On error, no personal-button listener is set and data stays null, so the
                // personal and enterprise buttons stay inert.
                super.OnError(mContext, errorBody);
            }
        });
    }
}
