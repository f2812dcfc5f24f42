/*
 * Lets the user edit or delete one saved shipping address. Intent extras prefill the form in
 * initSubViews. The region row opens a three-level province/city/district picker that rewrites the
 * region text. The save button posts the form as JSON to the edit endpoint, and the delete link
 * asks for confirmation before posting the address id to the delete endpoint. Both requests close
 * the screen only after the server reports success, showing its message. The region text on screen
 * is the single value later sent as the province field.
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
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.wheel.CityBean;
import com.selnovex.app.api.model.wheel.DistrictBean;
import com.selnovex.app.api.model.wheel.ProvinceBean;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.inteface.OnCityItemClickListener;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.citypickerview.CityPickerView;
import com.selnovex.app.views.config.CityConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class EditAddressActivity extends SPBaseActivity {


    EditAddressActivity mContext;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    EditText receive_name_tv, phone_et, detail_et;
    TextView provice_et;
    CheckBox check_cb;
    TextView delete_tv;
    Button save_btn;
    /**
     * These are copied from the launching intent. Only shippingAddressId is read again later, as
     * the key for both the save and the delete request.
     */
    String shippingAddressId, receiver, phoneNo, province, city, area, detailAddress;
    int isDefault;
    CityPickerView mCityPickerView = new CityPickerView();

    //城市部分常量:
    /**
     * 省份滚轮是否循环滚动
     */
    private boolean isProvinceCyclic = true;
    /**
     * 城市滚轮是否循环滚动
     */
    private boolean isCityCyclic = true;
    /**
     * 区县滚轮是否循环滚动
     */
    private boolean isDistrictCyclic = true;
    /**
     * 滚轮显示的item个数
     */
    private int visibleItems = 5;
    /**
     * 滚轮显示的类型
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * 是否是第一次进来
     */
    private boolean isFirst = true;
    private boolean isShowGAT = true;
    String defaultProvinceName;
    String defaultCityName;
    String defaultDistrict;

    private String cityName;
    private String provice;
    private String disctrit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        mContext = this;
        init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        mCityPickerView.init(this);
        rl_base_back = findViewById(R.id.rl_base_back);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("编辑地址");
        receive_name_tv = findViewById(R.id.receive_name_tv);
        phone_et = findViewById(R.id.phone_et);
        provice_et = findViewById(R.id.provice_et);
        detail_et =  findViewById(R.id.detail_et);
        check_cb =  findViewById(R.id.check_cb);
        delete_tv =  findViewById(R.id.delete_tv);
        shippingAddressId = getIntent().getStringExtra("shippingAddressId");
        receiver = getIntent().getStringExtra("receiver");
        receive_name_tv.setText(receiver);
        phoneNo = getIntent().getStringExtra("phoneNo");
        phone_et.setText(phoneNo);
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        detailAddress = getIntent().getStringExtra("detailAddress");
        detail_et.setText(detailAddress);
        // The region is shown as the three extras joined with no separator. A missing extra shows
        // up as the text "null" in the joined string.
        provice_et.setText(province+city+area);
        // A missing extra falls back to -1, so only an explicit 1 checks the box; 0, -1 or any
        // other value leaves it unchecked.
        isDefault = getIntent().getIntExtra("isDefault",-1);
        if (isDefault == 1){
            check_cb.setChecked(true);
        }else {
            check_cb.setChecked(false);
        }
        save_btn =  findViewById(R.id.save_btn);
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before any request is built. When offline, only a toast
                // is shown and the form keeps what was typed.
                if (!NetSpeed.checkNetworkState(mContext)){
                    ToastUtils.showToast(EditAddressActivity.this,"网络未连接，请打开网络",Toast.LENGTH_SHORT);
                }else {
                    requestData();
                }
            }
        });
        provice_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先隐藏键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
                }
                wheel();
            }
        });
    }

    private void wheel() {

        // The picker always opens on 北京/北京/东城区 as its start position, not on the region of the
        // address being edited.
        defaultProvinceName = "北京";
        defaultCityName = "北京";
        defaultDistrict = "东城区";

        // The wheel settings come from the fields above: five visible rows, all three wheels
        // cyclic, province-city-district mode, and the item_city row layout with its name
        // TextView.
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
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
        mCityPickerView.setConfig(cityConfig);
//监听选择点击事件及返回结果
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + " " + province.getId() + "\n");
                    provice = province.getName();
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId() + "\n");
                    cityName = city.getName();
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                    disctrit = district.getName();
                }
                if (province.getName().equals(city.getName())) {
                    //直辖市
                    provice_et.setText(province.getName() + district.getName());
                } else {
                    provice_et.setText(province.getName() + city.getName() + district.getName());
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(mContext, "已取消", false);
            }
        });

        // The picker is shown only after its config and listener are set, so the user's choice
        // reaches the listener above.
        mCityPickerView.showCityPicker();


    }

    private void showDeleteDialog() {
        // Confirming runs the delete request, and cancelling does nothing. Nothing is sent until
        // the user picks one.
        CommonDialog dialog = new CommonDialog();
        dialog.initDialog(mContext,"确定要删除么？",17,R.color.color_333333,"确定",17,R.color.color_f54440,"取消",17,-1,-1,-1);
        dialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
            @Override
            public void clickConfirmButton(View view) {
                requestDelData();
            }

            @Override
            public void clickCancelButton(View view) {

            }
        });
    }

    private void requestData() {
        // The form goes out as a JSON object of strings. province carries the whole region text
        // from the picker row, while city and area are sent empty, so the region is not split back
        // into its parts. The name and detail pass through replaceBlank; the phone number is sent
        // as typed.
        Map<String,Object> params = new HashMap<>();
        params.put("shippingAddressId",shippingAddressId);
        params.put("receiver",replaceBlank(receive_name_tv.getText().toString()));
        params.put("phoneNo",phone_et.getText().toString());
        params.put("province",provice_et.getText().toString());
        params.put("city","");
        params.put("area","");
        params.put("detailAddress",replaceBlank(detail_et.getText().toString()));
        // isDefault is sent as the string "1" or "0" taken from the checkbox, not as the int read
        // from the intent.
        if (check_cb.isChecked()){
            params.put("isDefault","1");
        }else {
            params.put("isDefault","0");
        }

        // The request is queued asynchronously. The screen closes only in onSucess, so after an
        // error it stays open with the user's input.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        APIService.getsSelnovexService(mContext).getEditAddress(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(mContext,data.message,Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnError(Context context, ResponseBody data) {
                super.OnError(mContext, data);
            }
        });
    }
    /**
     * Removes every tab, carriage return, newline and other whitespace, including spaces inside
     * the text: " Li  Lei\n" becomes "LiLei". Null input yields an empty string rather than null.
     * The \s* branch also matches empty spans, but replacing those with "" changes nothing.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
    private void requestDelData() {
        // The delete body is a JSON array holding just this one id, for example ["42"], rather
        // than an object.
        List<String> list = new ArrayList<>();
        list.add(shippingAddressId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(list));
        APIService.getsSelnovexService(mContext).getDelAddress(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(mContext,data.message,Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnError(Context context, ResponseBody data) {
                super.OnError(mContext, data);
            }
        });
    }
}
