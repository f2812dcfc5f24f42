/*
 * Runs the form for creating or editing one invoice title, either personal or organization. The
 * intent extras "isEdit" and "invoiceId" choose the mode: edit mode first fetches the saved record
 * and fills the form, and the submit button sends to either the create or the update endpoint. The
 * text of titleTypeTv is the shared state. The popup list and the edit fetch both write it and
 * switch between the two field groups. Both submit methods read it to pick the titleType code and
 * which fields go into the JSON body. A successful submit shows the server's message and closes
 * the screen.
 */
package com.selnovex.app.activity.bill;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.NewBillData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/*
* new bill
* */
public class NewBillActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;//title

    @BindView(R.id.rl_base_back)
    RelativeLayout backRl;//返回

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    @BindView(R.id.note_et)
    EditText noteEt;

    @BindView(R.id.create_bill_btn)
    Button createBillBtn;//提交

    @BindView(R.id.title_type_tv)
    TextView titleTypeTv;//抬头类型
    @BindView(R.id.title_rl)
    FrameLayout titleRl;//popview 根部局

    @BindView(R.id.personal_ll)
    LinearLayout personalLl;//个人
    @BindView(R.id.company_ll)
    LinearLayout companyLl;//公司

    @BindView(R.id.company_name_et)
    EditText companyNameET;
    @BindView(R.id.company_number_et)
    EditText companyNumEt;
    @BindView(R.id.company_kh_et)
    EditText companyKhEt;
    @BindView(R.id.company_bank_et)
    EditText companyBankEt;
    @BindView(R.id.company_mobile_et)
    EditText companyMobileEt;
    @BindView(R.id.company_email_et)
    EditText companyEmailEt;
    @BindView(R.id.company_note_et)
    EditText companyNoteEt;

    /**
     * Points to this activity; the anonymous listeners and callbacks use it as their Context.
     */
    NewBillActivity mContext;
    /**
     * Sent with every create or update body and used as the key when loading a record; if the
     * extra is absent it is null, and Gson then leaves the key out of the JSON.
     */
    String invoiceId;//抬头id
    /**
     * initSubViews and the submit click treat any value other than "0" as edit, while initData
     * only loads a record when the value is exactly "1".
     */
    String isEdit;//0 新增 ，1修改

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill);
        // Must come after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        // Called last, after the views are bound and mContext is set, because the init* overrides
        // below read both.
        super.init();
    }

    @Override
    public void initSubViews () {
        // Both extras are read here, before initData and initEvent use them.
        isEdit = getIntent().getStringExtra("isEdit");
        invoiceId = getIntent().getStringExtra("invoiceId");
        // equals is called on the extra, so the intent must carry "isEdit".
        if (isEdit.equals("0")) {//新增
            titleTv.setText("新增发票");
        } else {//修改
            titleTv.setText("编辑发票");
        }
    }

    @Override
    public void initData () {
        if (isEdit.equals("1")) {//修改页面请求数据
            requestEditData();
        }
    }

    @Override
    public void initEvent () {
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                finish();
            }
        });
        createBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // The check runs before any request, so no loading indicator is shown when the
                // device is offline.
                if (!NetSpeed.checkNetworkState(mContext)) {
                    ToastUtils.showToast(NewBillActivity.this, "网络未连接，请打开网络", Toast.LENGTH_SHORT);
                    return;
                }
                if (isEdit.equals("0")) {
                    requestNewData();
                } else {
                    requestUpdateData();
                }
            }
        });
        titleTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Opens the bottom list; getChildView fills it with the two title types.
                showPop(R.layout.pop_sex_layout);
            }
        });
    }

    //request new bill
    private void requestNewData () {
        // The body is built from whichever field group matches the current title-type text.
        showLoadingToast();
        Map<String, Object> map = new HashMap<>();
        // Only the exact label "个人" selects the personal branch (titleType 1). Any other text,
        // including "单位", sends titleType 2 with the organization fields, which add taxNumber,
        // bank and bankAccount.
        if (titleTypeTv.getText().toString().equals("个人")) {
            map.put("titleType", 1);// 1个人，2单位
            map.put("invoiceId", invoiceId);
            map.put("invoiceTitle", nameEt.getText().toString());
            map.put("phoneNo", contactEt.getText().toString());
            map.put("email", emailEt.getText().toString());
            map.put("reamark", noteEt.getText().toString());
        } else {
            map.put("titleType", 2);// 1个人，2单位
            map.put("invoiceId", invoiceId);
            map.put("invoiceTitle", companyNameET.getText().toString());
            map.put("taxNumber", companyNumEt.getText().toString());
            map.put("bank", companyKhEt.getText().toString());
            map.put("bankAccount", companyBankEt.getText().toString());
            map.put("phoneNo", companyMobileEt.getText().toString());
            map.put("email", companyEmailEt.getText().toString());
            map.put("reamark", companyNoteEt.getText().toString());
        }

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // Gson turns the map into a JSON object; titleType goes out as a number, and the other
        // values go out as strings.
        RequestBody body = RequestBody.create(jsonType, new Gson().toJson(map));

        // The request is queued asynchronously, and the form stays editable until a callback runs.
        APIService.getsSelnovexService(mContext).getNewBill(body).enqueue(new MyCallBack<BaseResponse<NewBillData>>() {
            @Override
            public void onSucess (BaseResponse<NewBillData> response) {
                // Clears the loading indicator, shows the server's message text, and closes the
                // screen so the caller sees the saved title.
                hideLoadingToast();
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnError (Context context, ResponseBody errorBody) {
                // Error handling is left to MyCallBack, with this activity passed as the Context.
                super.OnError(mContext, errorBody);
            }
        });
    }


    //request edit bill
    private void requestEditData () {
        showLoadingToast();
        // Loads the stored title by invoiceId so that the form starts from the saved values.
        APIService.getsSelnovexService(mContext).getEditBill(invoiceId).enqueue(new MyCallBack<BaseResponse<NewBillData>>() {
            @Override
            public void onSucess (BaseResponse<NewBillData> response) {
                hideLoadingToast();
                NewBillData newBillData = response.data;
                // titleType arrives as a string here: "1" gives the personal layout, and any other
                // value gives the organization layout.
                if (newBillData.getTitleType().equals("1")) {// 1个人，2单位
                    personalLl.setVisibility(View.VISIBLE);
                    companyLl.setVisibility(View.GONE);

                    // Setting the label matters because requestUpdateData later branches on this
                    // text, so an unchanged personal record is sent back as titleType 1.
                    titleTypeTv.setText("个人");

                    nameEt.setText(newBillData.getInvoiceTitle());
                    contactEt.setText(newBillData.getPhoneNo());
                    emailEt.setText(newBillData.getEmail());
                    noteEt.setText(newBillData.getReamark());
                } else {
                    // Here the label becomes "单位", so a later submit takes the organization branch
                    // and sends titleType 2.
                    titleTypeTv.setText("单位");
                    personalLl.setVisibility(View.GONE);
                    companyLl.setVisibility(View.VISIBLE);
                    companyNameET.setText(newBillData.getInvoiceTitle());
                    companyNumEt.setText(newBillData.getTaxNumber());
                    companyKhEt.setText(newBillData.getBank());
                    companyBankEt.setText(newBillData.getBankAccount());
                    companyMobileEt.setText(newBillData.getPhoneNo());
                    companyEmailEt.setText(newBillData.getEmail());
                    companyNoteEt.setText(newBillData.getReamark());
                }

            }

            @Override
            public void OnError (Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });
    }

    //request update bill
    private void requestUpdateData () {
        // Builds the same body as requestNewData but posts it to the update endpoint; invoiceId
        // tells the server which record to change.
        showLoadingToast();
        Map<String, Object> map = new HashMap<>();
        if (titleTypeTv.getText().toString().equals("个人")) {
            map.put("titleType", 1);// 1个人，2单位
            map.put("invoiceId", invoiceId);
            map.put("invoiceTitle", nameEt.getText().toString());
            map.put("phoneNo", contactEt.getText().toString());
            map.put("email", emailEt.getText().toString());
            map.put("reamark", noteEt.getText().toString());
        } else {
            map.put("titleType", 2);// 1个人，2单位
            map.put("invoiceId", invoiceId);
            map.put("invoiceTitle", companyNameET.getText().toString());
            map.put("taxNumber", companyNumEt.getText().toString());
            map.put("bank", companyKhEt.getText().toString());
            map.put("bankAccount", companyBankEt.getText().toString());
            map.put("phoneNo", companyMobileEt.getText().toString());
            map.put("email", companyEmailEt.getText().toString());
            map.put("reamark", companyNoteEt.getText().toString());
        }

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, new Gson().toJson(map));

        APIService.getsSelnovexService(mContext).getUpdateBill(body).enqueue(new MyCallBack<BaseResponse<NewBillData>>() {
            @Override
            public void onSucess (BaseResponse<NewBillData> response) {
                hideLoadingToast();
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void OnError (Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });
    }


    /**
     * Keeps the current popup so that showPop can refuse to open a second one and the item click
     * can dismiss this one.
     */
    private CommonPopupWindow pop;

    public void showPop (int layoutId) {
        // Returns at once if a popup is already visible, so a double tap opens only one list.
        if (pop != null && pop.isShowing()) {
            return;
        }
        Display d2 = mContext.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高用
        d2.getHeight();

        // Full-width, content-high popup with a 0.7 background level; this activity is passed as
        // the ViewInterface, so getChildView fills the inflated layout.
        pop = new CommonPopupWindow.Builder(this)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .create();
        pop.setTouchable(true);
        //show the pop whitch on the bottom of parentview
        pop.showAtLocation(titleRl, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView (View view, int layoutResId) {
        // Only the title-type layout is handled; any other layout id is left as inflated.
        if (layoutResId == R.layout.pop_sex_layout) {
            RecyclerView sexRecycle = view.findViewById(R.id.sex_recycler);
            sexRecycle.setLayoutManager(new LinearLayoutManager(mContext));
            popUnitFilterAdapter = new PopUnitFilterAdapter();
            sexRecycle.setAdapter(popUnitFilterAdapter);
            // The list order sets the positions: 0 is "个人" and 1 is "单位".
            List<String> list = new ArrayList<>();
            list.add("个人");
            list.add("单位");
            popUnitFilterAdapter.setNewData(list);
            popUnitFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
                    // Tapping position 1 gives "单位". The label is set to it, the organization
                    // group is shown, the personal group is hidden, and the popup closes.
                    String unitTypeName = (String) adapter.getItem(position);
                    titleTypeTv.setText(unitTypeName);// 1个人，2单位

                    if (unitTypeName.equals("个人")) {
                        personalLl.setVisibility(View.VISIBLE);
                        companyLl.setVisibility(View.GONE);
                    }else{
                        companyLl.setVisibility(View.VISIBLE);
                        personalLl.setVisibility(View.GONE);
                    }

                    disPop(pop);// 关闭popup
                }
            });
        }
    }

    /**
     * Rebuilt each time the popup is created in getChildView.
     */
    PopUnitFilterAdapter popUnitFilterAdapter;

    /**
     * Dismisses only a popup that exists and is still showing, so a popup already closed or never
     * created is ignored.
     */
    private void disPop (PopupWindow popu) {
        if (popu != null && popu.isShowing()) {
            popu.dismiss();
        }
    }

    /**
     * Shows each string in the item layout's city_tv; it starts with no data, and setNewData fills
     * it.
     */
    public class PopUnitFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PopUnitFilterAdapter () {
            super(R.layout.item_unit, null);
        }

        @Override
        protected void convert (BaseViewHolder holder, String item) {

            TextView typeTv = holder.getView(R.id.city_tv);

            typeTv.setText(item);

        }
    }
}
