/*
 * Shows a paged list of wallet bill records for one chosen month, with a spending and income
 * summary and an all, income or expense filter. The month lives in dateTv as year-month text and
 * is read back for every request. requestLookData loads page 1 and resets paging state.
 * loadMoreData appends later pages until an empty page sets refreshFlag. Choosing a month in the
 * date picker or a type in the popup changes the query, through the picked text or loanMark, and
 * reloads from page 1.
 */
package com.selnovex.app.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.MoneyQueryBillData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.CustomDatePicker;
import com.selnovex.app.utils.DateFormatUtil;
import com.selnovex.app.views.CommonPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class LookBillActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;

    @BindView(R.id.rl_base_back)
    RelativeLayout backRl;

    @BindView(R.id.date_tv)
    TextView dateTv;

    @BindView(R.id.choose_tv)
    TextView chooseTv;

    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.income_tv)
    TextView incomeTv;

    @BindView(R.id.filter_tv)
    TextView filterTv;

    @BindView(R.id.tip_tv)
    TextView tipTv;

    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    @BindView(R.id.tip_rl)
    RelativeLayout tipRl;

    /**
     * Same object as this, kept so that anonymous listeners and callbacks can pass the activity as
     * a Context.
     */
    LookBillActivity mContext;
    /**
     * Last year-month picked in the date picker; requests read dateTv instead.
     */
    String date;
    /**
     * Page last asked of the server, starting at 1; loadMoreData moves it up before a request and
     * back down when the request fails.
     */
    private int page;
    /**
     * Set once a load-more page comes back empty, so later load-more gestures stop without calling
     * the server; requestLookData clears it.
     */
    private boolean refreshFlag;
    private CustomDatePicker mDatePicker;
    BillRvAdapter adapter;

    private CommonPopupWindow pop;
    private  int loanMark =0;//类型 0全部 1收入 2支出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_bill);
        ButterKnife.bind(this);
        mContext = this;
        // Comes after ButterKnife.bind so the bound view fields are already set when the base
        // class setup runs.
        super.init();


    }

    @Override
    public void initSubViews() {
        titleTv.setText("账单查询");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The filter stays hidden until the first successful load shows it.
        filterTv.setVisibility(View.GONE);
        initDatePicker();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BillRvAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 for whatever month dateTv shows now.
                requestLookData(dateTv.getText().toString());

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData(dateTv.getText().toString());
            }
        });

        dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker takes a full date, so day 01 is appended to the year-month text shown
                // in dateTv.
                mDatePicker.show(dateTv.getText().toString() +"-01");
            }
        });


    }

    private void initDatePicker() {
        long beginTimestamp = DateFormatUtil.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        String now = DateFormatUtil.long2Str(System.currentTimeMillis(), false);
        // Only the first seven characters, the year and month, are kept as the current month.
        dateTv.setText(now.substring(0, 7));
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // dateTv and date both get the same year-month prefix of the picked timestamp; the
                // tip and choose prompts from an empty result are hidden before reloading.
                dateTv.setText(DateFormatUtil.long2Str(timestamp, false).substring(0, 7));
                date = DateFormatUtil.long2Str(timestamp, false).substring(0, 7);
                tipTv.setVisibility(View.GONE);
                chooseTv.setVisibility(View.GONE);
                requestLookData(date);


            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);//是否显示时间 false显示年月

        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    public void initData() {
        String now = DateFormatUtil.long2Str(System.currentTimeMillis(), false);
        dateTv.setText(dateTv.getText().toString());
        // Loads page 1 for the month that initDatePicker put in dateTv.
        requestLookData(dateTv.getText().toString());

    }

    @Override
    public void initEvent() {
        backRl.setOnClickListener(view -> finish());
        filterTv.setOnClickListener(view -> {
            showPop(R.layout.pop_look_type);
        });

    }

    public void showPop(int layoutResId) {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = manager.getDefaultDisplay().getWidth();
        int screenHeight = manager.getDefaultDisplay().getHeight();
        // A new popup is built only when none is showing, so a second tap while it is open does
        // nothing.
        if (pop == null || !pop.isShowing()) {
            pop = new CommonPopupWindow.Builder(mContext)
                    .setView(layoutResId)
                    .setWidthAndHeight(-2, -2)
                    .setViewOnclickListener(this)
                    .setBackGroundLevel(0.7f)
                    .setOutsideTouchable(true)
                    .create();
            pop.setTouchable(true);
            pop.setClippingEnabled(false);
            // Opens under filterTv at zero offset; the popup's views are filled in by getChildView
            // through the ViewInterface passed to the builder.
            pop.showAsDropDown(filterTv, 0, 0, -1);
        }
    }


    /**
     * Loads page 1 for the given year-month and current loanMark, replacing the list; both
     * refresh, date picks and filter picks go through here.
     */
    private void requestLookData(String date) {
        showLoadingToast();
        // Resetting these lets load-more work again after a previous list ran out, e.g. page 3 was
        // empty, and a new query starts over at page 1.
        refreshFlag = false;
        page = 1;

        APIService.getsSelnovexService(mContext)
                .getQueryBill(page, date, loanMark)
                .enqueue(new MyCallBack<BaseResponse<MoneyQueryBillData>>() {
                    @Override
                    public void onSucess(final BaseResponse<MoneyQueryBillData> entity) {
                        hideLoadingToast();
                        refreshLayout.finishRefresh();

                        filterTv.setVisibility(View.VISIBLE);
                        dateTv.setVisibility(View.VISIBLE);
                        // Writes the requested month back into dateTv so later refreshes and
                        // load-more calls use the same month.
                        dateTv.setText(date);

                        String mTotal = entity.data.getTotal();
                        String expend = entity.data.getExpend();
                        String income = entity.data.getInCome();

                        // The summary shows expense before income; the total read above is not
                        // shown.
                        incomeTv.setText("支出￥" + expend + "  收入￥" + income);

                        List<MoneyQueryBillData.QueryList> billLists = entity.data.getList();
                        // A non-empty first page shows the list and enables load-more; an empty
                        // one hides the list and summary, shows a tip and a button that reopens
                        // the date picker, and disables load-more.
                        if (billLists.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            // Replaces any rows from an earlier month or filter rather than
                            // appending to them.
                            adapter.setNewData(billLists);
                            refreshLayout.setEnableLoadMore(true);
                            topRl.setVisibility(View.VISIBLE);
                            incomeTv.setVisibility(View.VISIBLE);
                            tipRl.setVisibility(View.VISIBLE);


                        } else {
                            recyclerView.setVisibility(View.GONE);
                            tipTv.setVisibility(View.VISIBLE);
                            topRl.setVisibility(View.GONE);
                            incomeTv.setVisibility(View.GONE);
                            tipTv.setText("当前日期没有记录，请选择日期！");
                            tipRl.setVisibility(View.VISIBLE);
                            refreshLayout.setEnableLoadMore(false);
                            chooseTv.setVisibility(View.VISIBLE);
                            chooseTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDatePicker.show(dateTv.getText().toString() +"-01");
                                }
                            });
                        }
                        // Clears the no-more-data footer state that loadMoreData may have set for
                        // the previous query.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody responsebody) {
                        super.OnError(mContext, responsebody);
                        hideLoadingToast();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Asks for the next page with the same month and loanMark and appends the rows it gets back.
     */
    private void loadMoreData(String date) {
        // Once an empty page has been seen, no request is made; the footer is marked as finished.
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the request; e.g. after page 1, this asks for page 2.
        page += 1;
       APIService.getsSelnovexService(mContext)
                .getQueryBill(page, date, loanMark)
                .enqueue(new MyCallBack<BaseResponse<MoneyQueryBillData>>() {
                    @Override
                    public void onSucess(final BaseResponse<MoneyQueryBillData> entity) {
                        // A null entity counts as a failure: the page is rolled back and load-more
                        // is reported as failed.
                        if (entity != null) {
                            if (entity.data.getList().size() > 0) {
                                adapter.addData(entity.data.getList());
                            } else {
                                // An empty page means the end of the list; the next load-more then
                                // stops at the refreshFlag check.
                                refreshFlag = true;
                            }
                            refreshLayout.finishLoadMore();
                        } else {
                            // Rolling back keeps retries on the same page, e.g. a failed request
                            // for page 2 leaves page at 1, so the next attempt asks for 2 again.
                            page -= 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void OnError(Context context, ResponseBody responsebody) {
                        super.OnError(mContext, responsebody);
                        page -= 1;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }


    /**
     * Called with the popup's inflated view; it fills the type list, whose item order 0, 1, 2
     * matches the loanMark codes.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        RecyclerView typeRv = view.findViewById(R.id.type_rl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRv.setLayoutManager(linearLayoutManager);
        List<String> typeList = new ArrayList<>();
        typeList.add("全部");
        typeList.add("收入");
        typeList.add("支出");

        LookTypeAdapter typeAdapter = new LookTypeAdapter();
        typeRv.setAdapter(typeAdapter);
        typeAdapter.setNewData(typeList);
        typeAdapter.setOnItemClickListener((adapter, view1, pos) -> {
            // The clicked position becomes loanMark, then page 1 is reloaded for the current month
            // before the filter label changes and the popup closes.
            loanMark = pos;
            requestLookData(dateTv.getText().toString());
            if (pos == 0) {
                filterTv.setText("全部");
            }else if (pos ==1){
                filterTv.setText("收入");
            }else {
                filterTv.setText("支出");
            }
            disPop(pop);
        });

    }

    /**
     * Dismisses only a popup that exists and is showing, so a null or closed popup is ignored.
     */
    private void disPop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * Binds one bill record per row: name, signed amount, order number, time, balance and type
     * label.
     */
    private class BillRvAdapter extends BaseQuickAdapter<MoneyQueryBillData.QueryList, BaseViewHolder> {
        public BillRvAdapter() {
            super(R.layout.item_look_bill, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyQueryBillData.QueryList data) {
            TextView billName = helper.getView(R.id.bill_name);
            billName.setText(data.getAcctName());
            TextView moneyTv = helper.getView(R.id.money_tv);
            // Income rows get a plus sign and the color_ff3232 color; all other rows get a minus
            // sign and color_333333.
            if (data.isIncome()) {
                moneyTv.setTextColor(getResources().getColor(R.color.color_ff3232));
                moneyTv.setText("+" + data.getTransAmt());
            } else {
                moneyTv.setTextColor(getResources().getColor(R.color.color_333333));
                moneyTv.setText("-" + data.getTransAmt());
            }
            TextView orderTv = helper.getView(R.id.order_tv);

            orderTv.setText("订单号:" + data.getOrderNo());
            TextView timeTv = helper.getView(R.id.time_tv);
            // When the record has no time, the time view's text is left as it was.
            if (!TextUtils.isEmpty(data.getTransTime())) {
                timeTv.setText(data.getTransTime());
            }

            TextView balanceTv = helper.getView(R.id.balance_tv);
            balanceTv.setText("余额 " + data.getPostBal());

            TextView typeNameTv = helper.itemView.findViewById(R.id.type_tv);
            typeNameTv.setText(data.getTransAmt());

        }
    }

    /**
     * Renders the type labels in the filter popup, one text per row.
     */
    class LookTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public LookTypeAdapter() {
            super(R.layout.item_look_tab, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String data) {
            TextView tagName = helper.getView(R.id.tag_name_tv);
            int pos = helper.getLayoutPosition();
            tagName.setText(data);
        }
    }

    /**
     * Treats s as epoch milliseconds and formats it as year-month-day hour:minute in the default
     * time zone; non-numeric or null input makes Long.parseLong throw.
     */
    public String stampToTime(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        long timeStamp = Long.parseLong(s);
        date.setTime(timeStamp);
        res = simpleDateFormat.format(date);
        return res;
    }

}
