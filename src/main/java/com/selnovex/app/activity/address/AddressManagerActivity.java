/*
 * Lists the user's saved shipping addresses and lets them add, edit or choose one. requestData
 * fetches the list and passes it to the RecyclerView adapter. It runs from initData and again on
 * every onResume, so the list refreshes after the add or edit screens close. When the launching
 * intent's "enter" extra is anything but "1", tapping a row returns that address under
 * "addressManager" with result code 101 and closes the screen. A connectivity check switches
 * between the content and a no-network panel, whose retry text requests the list again.
 */
package com.selnovex.app.activity.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AddressManagerData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.utils.NetSpeed;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 管理收获地址
 */
public class AddressManagerActivity extends SPBaseActivity {


    Button once_pay_btn;
    RecyclerView managerAddressRv;
    AddressManagerActivity mContext;

    TextView titlebar_title_txtv;
    RelativeLayout rl_base_back;

    RelativeLayout internetRl;
    LinearLayout contentLl;
    TextView loadAgainTv;
    /* 当前页面有几种状态        1。获取接口显示正常页面
     *                          2。无网络显示的空白页面
     * */

    FrameLayout base_layout;

    AddressRvAdapter addressRvAdapter;
    /**
     * Read from the launching intent in initSubViews; the value "1" turns off returning a tapped
     * row to the caller.
     */
    String enter;
    /**
     * The last list received from the server; the adapter is given this same list, so a row
     * position indexes it directly.
     */
    List<AddressManagerData> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_address);
        mContext = this;
        super.init();
        // Picks the normal or no-network layout at start from the current connectivity.
        checkCurState();

    }

    @Override
    public void initSubViews() {

        enter=getIntent().getStringExtra("enter");

        managerAddressRv = findViewById(R.id.manager_address_rv);
        titlebar_title_txtv=findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("地址管理");

        base_layout = findViewById(R.id.base_layout);
        once_pay_btn = findViewById(R.id.once_pay_btn);
        rl_base_back = findViewById(R.id.rl_base_back);
        internetRl = findViewById(R.id.rl_non_internet);
        contentLl = findViewById(R.id.content_ll);
        loadAgainTv = findViewById(R.id.tv_load_again);
        initRecyclerList();
    }



    private void initRecyclerList() {
        //禁止滑动
        managerAddressRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        managerAddressRv.setLayoutManager(linearLayoutManager);
        // Created with no data; rows appear only after requestData calls setNewData.
        addressRvAdapter = new AddressRvAdapter();
        managerAddressRv.setAdapter(addressRvAdapter);
    }


    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initEvent() {
        once_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with startActivity, so its result code 102 is not read here; onResume
                // reloads the list instead.
                startActivity(new Intent(mContext, AddAddressActivity.class));
            }
        });

        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!enter.equals("1")) {
            addressRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddressManagerData manager = data.get(position);
                    Intent intent = new Intent(AddressManagerActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("addressManager", manager);
                    // Result code 101 carries the chosen AddressManagerData under
                    // "addressManager"; setResult ignores the intent's target class.
                    setResult(101, intent);
                    finish();
                }
            });

        }

        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues a new request, then re-checks connectivity to choose between the content
                // and the no-network panel.
                requestData();
                checkCurState();
            }
        });
    }


    /**
     * State 1 shows the list and the add button and hides the no-network panel; state 2 does the
     * reverse. Any other value leaves visibility unchanged, and INVISIBLE keeps each hidden view's
     * space in the layout.
     */
    private void setShowEmptyPage(int curState) {
        switch (curState) {
            case 1:
                internetRl.setVisibility(View.INVISIBLE);
                contentLl.setVisibility(View.VISIBLE);
                once_pay_btn.setVisibility(View.VISIBLE);
                break;
            case 2:
                internetRl.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.INVISIBLE);
                once_pay_btn.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up addresses that were added or edited on the screens this
        // activity starts.
        requestData();
    }


    private void requestData() {

        APIService.getsSelnovexService(mContext).getAddressList().enqueue(new MyCallBack<BaseResponse<List<AddressManagerData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AddressManagerData>> res) {
                // Replaces the kept list so that later row clicks index the new data.
                data=res.data;
                addressRvAdapter.setNewData(data);
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });

    }


    /**
     * Binds each AddressManagerData to an item_manager_address row; it starts empty and is filled
     * by setNewData.
     */
    private class AddressRvAdapter extends BaseQuickAdapter<AddressManagerData, BaseViewHolder> {
        public AddressRvAdapter() {
            super(R.layout.item_manager_address, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressManagerData item) {
            TextView addressNameTv = helper.getView(R.id.address_name_tv);
            TextView addressTeleTv = helper.getView(R.id.address_tele_tv);
            TextView moTv = helper.getView(R.id.mo_tv);
            TextView detailAddressTv = helper.getView(R.id.detail_address_tv);

            ImageView editIv = helper.getView(R.id.edit_address_iv);

            // The listener is set on every bind and captures this row's item, so a recycled view
            // always edits the address it currently shows.
            editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressManagerActivity.this, EditAddressActivity.class);

                    intent.putExtra("shippingAddressId", item.getShippingAddressId());
                    intent.putExtra("receiver", item.getReceiver());

                    intent.putExtra("phoneNo", item.getPhoneNo());
                    intent.putExtra("province", item.getProvince());
                    intent.putExtra("city", item.getCity());
                    intent.putExtra("area", item.getArea());
                    intent.putExtra("detailAddress", item.getDetailAddress());
                    intent.putExtra("isDefault", item.getIsDefault());
                    startActivity(intent);

                }
            });

            addressNameTv.setText(item.getReceiver());
            addressTeleTv.setText(item.getPhoneNo());
            // Only an isDefault of exactly 1 shows the default marker; otherwise GONE removes the
            // marker from the layout.
            if (item.getIsDefault() == 1) {
                moTv.setVisibility(View.VISIBLE);
            } else {
                moTv.setVisibility(View.GONE);
            }
            // Uses getFullAddress instead of joining province, city, area and detail here.
            detailAddressTv.setText(item.getFullAddress());

        }
    }

}
