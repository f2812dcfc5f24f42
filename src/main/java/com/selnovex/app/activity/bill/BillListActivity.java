/*
 * Shows a bill list screen that stays empty. It binds bill_info_rv through ButterKnife and gives
 * it a vertical LinearLayoutManager, but sets no adapter and loads no data; initData and initEvent
 * do nothing.
 */
package com.selnovex.app.activity.bill;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.model.MoneyBindCardsData;
import com.selnovex.app.common.SPBaseActivity;

public class BillListActivity extends SPBaseActivity {

    @BindView(R.id.bill_info_rv)
    RecyclerView billInfoRv;


    BillListActivity mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Binding must follow setContentView, because the lookup searches the layout just
        // inflated. billInfoRv is null until this call.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        billInfoRv.setLayoutManager(layoutManager);
    }

    @Override
    public void initEvent() {

    }


    /**
     * Row adapter for item_bill_list layouts typed on MoneyBindCardsData.MyList. It starts with no
     * data list.
     */
    private class BillListAdapter extends BaseQuickAdapter<MoneyBindCardsData.MyList, BaseViewHolder> {

        public BillListAdapter() {
            super(R.layout.item_bill_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyBindCardsData.MyList item) {

        }
    }
}
