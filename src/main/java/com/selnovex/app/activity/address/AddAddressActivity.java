/*
 * Collects a new shipping address and saves it to the server. The receiver name and phone number
 * come from text fields. Tapping the address text opens a wheel picker that fills in the province,
 * city and district. The default checkbox becomes an "isDefault" flag. The save button checks
 * connectivity and then requestData posts everything as JSON; on success the activity returns
 * result code 102 with the saved AddressManagerData under "addAddress" and closes. The region
 * fields start out null and are only set once a picker selection has been made.
 */
package com.selnovex.app.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.wheel.CityBean;
import com.selnovex.app.api.model.wheel.DistrictBean;
import com.selnovex.app.api.model.wheel.ProvinceBean;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.inteface.OnCityItemClickListener;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.citypickerview.CityPickerView;
import com.selnovex.app.views.config.CityConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AddAddressActivity extends SPBaseActivity {

    RelativeLayout rlBaseBack;
    TextView titleTv;
    EditText receiver_name_et;
    EditText phone_et;
    TextView addressTv;
    Button btn_login;
    CheckBox check_cb;
    EditText detail_et;

    /**
     * Holds this activity so anonymous listeners and network callbacks can use it as a Context.
     */
    AddAddressActivity mContext;
    String defaultProvinceName;
    String defaultCityName;
    String defaultDistrict;
    /**
     * Created with the field but only usable after init(this) in onCreate; wheel() gives it a new
     * config before each display.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Picker settings fed into CityConfig in wheel(): five visible rows, with looping wheels for
     * province, city and district.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    /**
     * Names chosen in the picker; written by onSelected and sent by requestData as province, city
     * and area. Each stays null until its level has been picked.
     */
    private String provice;
    private String cityName;
    private String disctrit;
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    // 地址选择的WheelType
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Starts true and is cleared only by the save button after it has queued a request.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        mContext = this;
        mCityPickerView.init(this);
        super.init();
    }

    @Override
    public void initSubViews() {
        rlBaseBack = findViewById(R.id.rl_base_back);
        titleTv = findViewById(R.id.titlebar_title_txtv);
        titleTv.setText("添加地址管理");
        receiver_name_et = findViewById(R.id.receiver_name_et);
        phone_et = findViewById(R.id.phone_et);
        btn_login = findViewById(R.id.btn_login);
        check_cb = findViewById(R.id.check_cb);
        detail_et = findViewById(R.id.detail_et);
        addressTv = findViewById(R.id.address_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The nested network check only runs once isFirst is false, so the first call makes no
        // request.
        if(!isFirst)
        if (!NetSpeed.checkNetworkState(mContext)) {
            ToastUtils.showToast(AddAddressActivity.this,"网络未连接，请打开网络",Toast.LENGTH_SHORT);
        } else {
            requestData();
        }

    }

    @Override
    public void initEvent() {
        rlBaseBack.setOnClickListener((view) -> finish());
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection only a toast is shown and nothing is sent.
                if (!NetSpeed.checkNetworkState(mContext)) {
                    ToastUtils.showToast(AddAddressActivity.this,"网络未连接，请打开网络",Toast.LENGTH_SHORT);
                } else {
                    requestData();
                    // Cleared after the request is queued, so later calls to initData also submit
                    // the form.
                    isFirst = false;
                }
            }
        });

        addressTv.setOnClickListener(view -> {
            //收起键盘
            InputMethodManager imm =(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
            }
            wheel();
        });
    }

    private void setShowEmptyPage(int curState) {
    }

    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * 保存收货地址
     */
    private void requestData() {
        // The name and detail fields pass through replaceBlank, which strips all whitespace; the
        // phone number is sent exactly as typed.
        Map<String, String> map=new HashMap<>();
        map.put("receiver",replaceBlank(receiver_name_et.getText().toString()));
        map.put("phoneNo",phone_et.getText().toString());
        map.put("province",provice);
        map.put("city",cityName);
        map.put("area",disctrit);
        map.put("detailAddress",replaceBlank(detail_et.getText().toString()));
        // The checkbox maps to the string "1" when checked and "0" otherwise.
        if(check_cb.isChecked()){
            map.put("isDefault","1");
        }else {
            map.put("isDefault","0");
        }

        // The map is serialised with Gson and posted as an application/json body.
        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),strEntity);

        APIService.getsSelnovexService(mContext).getAddAddress(body).enqueue(new MyCallBack<BaseResponse<AddressManagerData>>() {
            @Override
            public void onSucess(BaseResponse<AddressManagerData> res) {

                AddressManagerData data=res.data;
                // setResult hands this intent back to the caller; the ConfirmOrderActivity class
                // in it does not start anything.
                Intent intent = new Intent(AddAddressActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("addAddress", data);
                // The caller reads result code 102 with extra "addAddress"; the server message is
                // shown before the activity finishes.
                setResult(102, intent);
                Toast.makeText(mContext,res.message,Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // Errors are passed to the shared MyCallBack handling with this activity as the
                // context, and the form stays open.
                super.OnError(mContext, errorBody);
            }
        });
    }

    /**
     * 去除空格换行符
     */
    public static String replaceBlank(String str) {
        // Returns an empty string for null input. The pattern removes tabs, carriage returns,
        // newlines and any run of whitespace, so inner spaces go too: "Li  Ming\n" becomes
        // "LiMing".
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Builds a fresh CityConfig on each call, so the wheels always open on 北京 / 北京 / 东城区 instead
     * of the last choice. It then registers the selection listener and shows the picker.
     */
    private void wheel() {
        // 重置地址
        defaultProvinceName = "北京";
        defaultCityName = "北京";
        defaultDistrict = "东城区";
        CityConfig config = new CityConfig.Builder()
                .title("选择城市")
                .visibleItemsCount(visibleItems)
                .province(defaultProvinceName)
                .city(defaultCityName)
                .district(defaultDistrict)
                .provinceCyclic(isProvinceCyclic)
                .cityCyclic(isCityCyclic)
                .districtCyclic(isDistrictCyclic)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(isShowGAT)
                .build();

        mCityPickerView.setConfig(config);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + " " + province.getId() + "\n");
                    provice=  province.getName();
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId() + "\n");
                    cityName = city.getName();
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                    disctrit = district.getName();
                }
                //判断省份和城市一样不用显示，同含直辖市
                if(province.getName().equals(city.getName())){
                    // For 北京, 北京, 东城区 the text becomes 北京东城区; when the province and city names
                    // differ, all three names are joined with no separator.
                    addressTv.setText(province.getName()+district.getName());
                }else {
                    addressTv.setText(province.getName()+city.getName()+district.getName());
                }

            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; earlier selections and the address text keep
                // their values.
                ToastUtils.showToast(AddAddressActivity.this, "已取消", false);
            }
        });

        //显示
        mCityPickerView.showCityPicker();

    }


}
