/*
 * Lists the user's invoice titles and also serves as a picker. On start, on each resume and on
 * "load again", it checks the network: offline shows the no-internet panel, while online hides the
 * panel and fetches the list asynchronously, then shows either the rows or a hint when the list is
 * empty. Rows offer edit and delete; delete asks for confirmation and refetches the list on
 * success. Unless the screen title is "发票管理", tapping a row posts a BillEvent with the invoice
 * title and id on the default EventBus and closes the screen.
 */
package com.selnovex.app.activity.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.selnovex.app.api.model.BillEvent;
import com.selnovex.app.api.model.InvoiceList;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ChooseBillInfoActivity extends SPBaseActivity {

    @BindView(R.id.rl_base_back)
    RelativeLayout backRl;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTv;

    @BindView(R.id.bill_info_rv)
    RecyclerView billInfoRv;
    @BindView(R.id.create_bill_btn)
    Button createBillBtn;

    @BindView(R.id.tint_tv)
    TextView tintTv;

    ChooseBillInfoActivity mContext;
    String title;
    BillListAdapter adapter;
    /**
     * These three views are looked up with findViewById in initSubViews rather than bound.
     * setShowEmptyPage uses internetRl, so it needs initSubViews to have run first.
     */
    RelativeLayout internetRl;
    LinearLayout contentLl;
    TextView loadAgainTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bill);
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    public void initData() {
        if (!NetSpeed.checkNetworkState(mContext)){
            setShowEmptyPage(2);
        }else {
            requestInvoiceData();
            setShowEmptyPage(1);
        }
    }

    @Override
    public void initSubViews() {
        // The title comes from the intent and must be non-null, because initEvent calls
        // title.equals on it. Its value decides whether rows act as a picker.
        title = getIntent().getStringExtra("title");
        titleTv.setText(title);
        internetRl = findViewById(R.id.rl_non_internet);
        contentLl = findViewById(R.id.content_ll);
        loadAgainTv = findViewById(R.id.tv_load_again);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        billInfoRv.setLayoutManager(layoutManager);
        adapter = new BillListAdapter();
        billInfoRv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetSpeed.checkNetworkState(mContext)){
            setShowEmptyPage(2);
        }else {
            // The panel is hidden right after the request is queued, before any answer arrives.
            // The callback then sets whether the list or the hint is visible.
            requestInvoiceData();
            setShowEmptyPage(1);
        }
    }

    private void requestInvoiceData() {
        APIService.getsSelnovexService(mContext).getInvoiceList().enqueue(new MyCallBack<BaseResponse<List<InvoiceList>>>() {
            @Override
            public void onSucess(BaseResponse<List<InvoiceList>> data) {
                List<InvoiceList> list = data.data;
                // On an empty list setNewData is not called, so the adapter keeps its previous
                // rows. The recycler is hidden and the hint shown instead.
                if (list.size()>0){
                    billInfoRv.setVisibility(View.VISIBLE);
                    tintTv.setVisibility(View.GONE);
                    adapter.setNewData(list);
                }else {
                    billInfoRv.setVisibility(View.GONE);
                    tintTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnError(Context context, ResponseBody data) {
                super.OnError(mContext, data);
            }
        });
    }

    /**
     * Mode 1 only hides the no-internet panel and leaves the list and hint to the fetch callback.
     * Mode 2 shows the panel and hides both the list and the hint. Any other value does nothing.
     * INVISIBLE keeps the hidden views' layout space.
     */
    private void setShowEmptyPage(int i) {
        switch(i) {
            case 1:
                internetRl.setVisibility(View.INVISIBLE);
                break;
            case 2:
                internetRl.setVisibility(View.VISIBLE);
                billInfoRv.setVisibility(View.INVISIBLE);
                tintTv.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvent() {
        createBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,NewBillActivity.class);
                // An isEdit of "0" opens NewBillActivity in create mode with no invoiceId. The row
                // edit button passes "1" plus the invoiceId.
                intent.putExtra("isEdit","0");
                startActivity(intent);
            }
        });
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Under the management title rows get no click listener. Any other title makes the screen
        // a chooser that returns the selection through EventBus rather than an activity result.
        if (!title.equals("发票管理")){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InvoiceList invoiceList = (InvoiceList) adapter.getItem(position);
                    String invoiceTitle = invoiceList.getInvoiceTitle();
                    String invoiceId = invoiceList.getInvoiceId();
                    EventBus.getDefault().post(new BillEvent(invoiceTitle,invoiceId));
                    finish();
                }
            });
        }
        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetSpeed.checkNetworkState(mContext)){
                    setShowEmptyPage(2);
                }else {
                    requestInvoiceData();
                    setShowEmptyPage(1);
                }
            }
        });
    }

    private class BillListAdapter extends BaseQuickAdapter<InvoiceList, BaseViewHolder> {

        public BillListAdapter() {
            super(R.layout.item_bill_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvoiceList item) {
            TextView billNameTv = helper.getView(R.id.bill_name_tv);
            billNameTv.setText(item.getInvoiceTitle());
            TextView phoneNoTv = helper.getView(R.id.contact_tv);
            phoneNoTv.setText(item.getPhoneNo());
            TextView billtypeTv = helper.getView(R.id.bill_type_tv);
            // A titleType of "1" shows 个人, and every other value shows 单位.
            if (item.getTitleType().equals("1")){//个人
                billtypeTv.setText("个人");
            }else {//企业
                billtypeTv.setText("单位");
            }
            TextView editTv = helper.getView(R.id.edit_tv);
            TextView deleteTv = helper.getView(R.id.dele_tv);
            // Listeners are set again on every bind, so a recycled row always acts on the invoice
            // it currently shows.
            editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,NewBillActivity.class);
                    intent.putExtra("isEdit","1");
                    intent.putExtra("invoiceId",item.getInvoiceId());
                    startActivity(intent);
                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                showDeleteDialog(item.getInvoiceId());
                }
            });

        }
    }

    private void showDeleteDialog(String invoiceId) {
        CommonDialog dialog = new CommonDialog();
        dialog.initDialog(mContext,"确定要删除么？",17,R.color.color_333333,"确定",17,R.color.color_f54440,"取消",17,-1,-1,-1);
        dialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
            @Override
            public void clickConfirmButton(View view) {
                requestDelData(invoiceId);
            }

            @Override
            public void clickCancelButton(View view) {

            }
        });
    }

    /**
     * The invoice id is passed straight to getDelBill. On success the list is fetched again
     * instead of closing the screen; if no invoices remain, the list is hidden and the hint shown.
     */
    private void requestDelData(String invoiceId) {
        APIService.getsSelnovexService(mContext).getDelBill(invoiceId).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse data) {
                Toast.makeText(mContext,data.message,Toast.LENGTH_SHORT).show();
                requestInvoiceData();
            }

            @Override
            public void OnError(Context context, ResponseBody data) {
                super.OnError(mContext,data);
            }
        });
    }
}
