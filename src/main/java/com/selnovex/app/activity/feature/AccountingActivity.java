/*
 * Records a single bookkeeping entry of expense or income. The entry type and category are picked
 * from bottom popups, and the date comes from a date-only picker. On save, the required fields are
 * checked in order and the network state is tested. The form is then posted as a JSON map, and the
 * activity closes when the call succeeds. The popups share the `pop` field: each show method
 * returns early while one is open. `getChildView` fills the list inside a popup according to its
 * layout id, and each item click writes the chosen text back to the form and dismisses `pop`.
 */
package com.selnovex.app.activity.feature;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.selnovex.app.api.model.CattleSaveData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.CustomDatePicker;
import com.selnovex.app.utils.DateFormatUtil;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.CommonPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class AccountingActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface{
    /**
     * Holds this activity so that lambdas and anonymous listeners can pass it as the Context for
     * toasts, the network check and the layout manager.
     */
    AccountingActivity mContext;
    @BindView(R.id.rl_base_back)
    RelativeLayout baseBack;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;
    //主页面
    @BindView(R.id.top_ll)
    LinearLayout topLl;

    @BindView(R.id.accounting_type_tv)
    TextView accountType;

    @BindView(R.id.contact_et)
    TextView categoryTv;

    @BindView(R.id.save_btn)
    Button saveBtn;

    @BindView(R.id.detail_date_et)
    TextView detailDateTv;

    @BindView(R.id.money_et)
    EditText moneyEt;

    @BindView(R.id.number_et)
    EditText numberEt;

    @BindView(R.id.detail_price_et)
    EditText priceEt;
    @BindView(R.id.detail_note_et)
    EditText detailNoteEt;


    /**
     * Holds only the most recent popup; the type and category popups both write here, and the item
     * listeners dismiss whatever it points to when they run.
     */
    private CommonPopupWindow pop;
    private CustomDatePicker mTimerPicker;

    /**
     * Built in initDatePicker; the date field's click listener and onDestroy both dereference it,
     * so it must be created before either runs.
     */
    private CustomDatePicker mDatePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting);
        // Must follow setContentView so the bound view ids exist in the inflated layout; the
        // @BindView fields are still null before this call.
        ButterKnife.bind(this);
        mContext = this;
        super.init();
    }

    @Override
    public void initSubViews() {
        titleTv.setText("记账");
        initDatePicker();
    }

    PopFilterAdapter popFilterAdapter;

    @Override
    public void initEvent() {
        // The entry type popup offers two choices, and its selection decides the bookType that
        // requestData sends.
        accountType.setOnClickListener(v -> {
            showPop(R.layout.pop_sex_layout);
        });

        categoryTv.setOnClickListener(v -> {
            showSecondPop(R.layout.pop_cate_layout);
        });

        // Checks category, amount, quantity, unit price and date in that order and stops at the
        // first empty one with its own toast; the note is optional and is not checked.
        saveBtn.setOnClickListener(v -> {
            if(TextUtils.isEmpty(categoryTv.getText().toString())){
                Toast.makeText(mContext,"请选择分类",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(moneyEt.getText().toString())){
                Toast.makeText(mContext,"请输入金额",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(numberEt.getText().toString())){
                Toast.makeText(mContext,"请输入数量",Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(priceEt.getText().toString())){
                Toast.makeText(mContext,"请输入单价",Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(detailDateTv.getText().toString())) {
                Toast.makeText(mContext,"请选择日期",Toast.LENGTH_SHORT).show();
                return;
            }

            // A request is only started when a network is available; otherwise the user gets a
            // toast and the form stays filled.
            if (!NetSpeed.checkNetworkState(mContext)) {
                ToastUtils.showToast(this, "网络未连接，请打开网络",
                        Toast.LENGTH_SHORT);
            } else {
                requestData();
            }
        });

        detailDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's current text so the picker opens on the date already shown,
                // which is today until the user picks another.
                mDatePicker.show(detailDateTv.getText().toString());
            }
        });

        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showDateDialog() {

    }

    /**
     * Builds a JSON body whose keys match the server's bookkeeping fields; all values are sent as
     * the raw strings typed or chosen, including the numbers.
     */
    private void requestData(){
        Map map = new HashMap();

        // Only the exact text "支出" gives "0"; any other text, including an unchanged default
        // label, gives "1".
        if(accountType.getText().toString().equals("支出"))//bookType (integer)关账流水类型：0支出;1收入 ,
            map.put("bookType","0");
        else
            map.put("bookType","1");

        if(!TextUtils.isEmpty(categoryTv.getText().toString()))//Catalog (牛类型)关账流水类别 ,
            map.put("Catalog",categoryTv.getText().toString());
        else
            Toast.makeText(mContext,"请选择分类",Toast.LENGTH_SHORT).show();

        if(!TextUtils.isEmpty(moneyEt.getText().toString()))//TotalPrice (number)记账金额 ,
            map.put("TotalPrice",moneyEt.getText().toString());
        else
            Toast.makeText(mContext,"请输入金额",Toast.LENGTH_SHORT).show();

        if(!TextUtils.isEmpty(numberEt.getText().toString()))//Qty (number)数量 ,
            map.put("Qty",numberEt.getText().toString());
        else
            Toast.makeText(mContext,"请输入数量",Toast.LENGTH_SHORT).show();

        if(!TextUtils.isEmpty(priceEt.getText().toString()))//UnitPrice (number)单价 ,
            map.put("UnitPrice",priceEt.getText().toString());
        else
            Toast.makeText(mContext,"请输入单价",Toast.LENGTH_SHORT).show();

        if (!TextUtils.isEmpty(detailDateTv.getText().toString()))//BookDate (string)记账日期 ,
            map.put("BookDate",detailDateTv.getText().toString());
        else
            Toast.makeText(mContext,"请选择日期",Toast.LENGTH_SHORT).show();

        // With Gson's default settings a null map value is left out of the JSON, so an empty note
        // sends no Remark key at all.
        if(!TextUtils.isEmpty(detailNoteEt.getText().toString()))//Remark (string)备注 ,
            map.put("Remark",detailNoteEt.getText().toString());
        else
            map.put("Remark",null);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        APIService.
                getsSelnovexService(this).
                getCattleSave(body)
                .enqueue(new MyCallBack<BaseResponse<CattleSaveData>>(){
                    @Override
                    public void onSucess(BaseResponse<CattleSaveData> cattleSaveDataBaseResponse) {
                        // Shows the server's message and closes the form; errors go to the
                        // MyCallBack handling and leave the form open for another try.
                        Toast.makeText(mContext,cattleSaveDataBaseResponse.message,Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * Full-width popup sized to its content, anchored at the bottom of topLl, with the background
     * dimmed to 0.7 and closing on an outside touch.
     */
    public void showPop(int id) {
        if (pop != null && pop.isShowing()) {
            return;
        }
        WindowManager wm = mContext.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        pop = new CommonPopupWindow.Builder(this)
                .setView(id)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .create();
        pop.setTouchable(true);
        pop.showAtLocation(topLl, Gravity.BOTTOM, 0, 0);
    }

    public void showSecondPop(int id) {
        if (pop != null && pop.isShowing()) {
            return;
        }
        WindowManager wm = mContext.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        // The category list is long, so this popup is fixed at half the screen height, e.g. 960 px
        // on a 1920 px display, and its list scrolls inside it.
        pop = new CommonPopupWindow.Builder(this)
                .setView(id)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, height / 2)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .create();
        pop.setTouchable(true);
        pop.showAtLocation(topLl, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {

        // Chooses the list contents by the layout id of the popup being built; both layouts use
        // the same RecyclerView id, and popFilterAdapter is replaced each time.
        switch (layoutResId) {
            case R.layout.pop_sex_layout:
                RecyclerView recyclerView = view.findViewById(R.id.sex_recycler);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(linearLayoutManager);
                DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getApplicationContext(), DividerItemDecoration.VERTICAL);
                recyclerView.addItemDecoration(itemDecoration);
                popFilterAdapter = new PopFilterAdapter();
                recyclerView.setAdapter(popFilterAdapter);
                List<String> filterList = new ArrayList<>();
                filterList.add("支出");
                filterList.add("收入");
                popFilterAdapter.setNewData(filterList);
                // Copies the tapped label into the type field and then closes the popup through
                // the shared field.
                popFilterAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    String itemString = (String) adapter.getItem(position);
                    accountType.setText(itemString);
                    disPop(pop);
                });
                break;
            case R.layout.pop_cate_layout:
                RecyclerView cate_recyclerView = view.findViewById(R.id.sex_recycler);
                LinearLayoutManager cate_linearLayoutManager = new LinearLayoutManager(mContext);
                cate_recyclerView.setLayoutManager(cate_linearLayoutManager);
                DividerItemDecoration cate_itemDecoration = new DividerItemDecoration(this.getApplicationContext(), DividerItemDecoration.VERTICAL);
                cate_recyclerView.addItemDecoration(cate_itemDecoration);
                popFilterAdapter = new PopFilterAdapter();
                cate_recyclerView.setAdapter(popFilterAdapter);
                // 27 fixed labels in four groups: cattle breeds, forage, feed, and labour,
                // supplies and veterinary costs. The chosen text is sent unchanged as Catalog.
                String[] category = new String[]{
                        "荷斯坦","安格斯","西门塔尔","其他品牌",
                        "全株青贮","黄贮","首蓿","燕麦草","玉米秸杆","其他草料",
                        "代乳粉","浓缩料","精补料","预混料","玉米","压片玉米","豆饼","豆粕","棉粕",
                        "DDGS","喷浆玉米皮","白酒糟","其他饲料",
                        "人工","低易品","兽药","其他费用"
                };
                List<String> cate_filterList = new ArrayList<>();

                for(int i = 0;i < category.length;i++){
                    cate_filterList.add(category[i]);
                }
                popFilterAdapter.setNewData(cate_filterList);
                popFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String itemString = (String) adapter.getItem(position);
                        categoryTv.setText(itemString);
                        disPop(pop);
                    }
                });
                break;
        }


    }

    /**
     * Null-safe, and does nothing if the popup was already dismissed.
     */
    private void disPop(PopupWindow pop) {
        if (pop == null) {
            return;
        }
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Shows each label in the item_unit layout. It starts with no data; setNewData supplies the
     * list after the popup is built.
     */
    public class PopFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PopFilterAdapter() {
            super(R.layout.item_unit, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.getView(R.id.city_tv)).setText(item);
        }
    }

    /**
     * Sets up a date-only picker limited to the span from 2009-05-01 up to the moment it is built,
     * and fills the date field with today's date as the default.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtil.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        long nowTimestamp = System.currentTimeMillis();
        detailDateTv.setText(DateFormatUtil.long2Str(nowTimestamp, false));
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                detailDateTv.setText(DateFormatUtil.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime1(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        return str;
    }

    private String getStartTime() {
        String result = "";
        if (TextUtils.isEmpty(detailDateTv.getText())) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
            Date curDate = new Date(System.currentTimeMillis());
            result = formatter.format(curDate);
        } else {
            try {
                String text = detailDateTv.getText().toString();
                SimpleDateFormat orgFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                Date orgDate = orgFormatter.parse(text);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                result = formatter.format(orgDate);
            } catch (ParseException e) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
                Date curDate = new Date(System.currentTimeMillis());
                result = formatter.format(curDate);
            }
        }

        return result;
    }

    private String getEndTime() {

        Calendar calendar = Calendar.getInstance(Locale.CHINESE);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 200);
        Date date = calendar.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
        String str = formatter.format(date);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker after the base class is torn down; this relies on initDatePicker
        // having run.
        mDatePicker.onDestroy();
    }
}
