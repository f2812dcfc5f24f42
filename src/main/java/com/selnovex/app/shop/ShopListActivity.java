/*
 * Shows a paged list of stores with pull-to-refresh and pull-up loading, and opens
 * StoreHomeActivity for a tapped store. onCreate sets the layout and calls init(). initSubViews
 * creates the views and listAdapter, initData loads page 1, and initEvent wires clicks. A refresh
 * (requestData) reloads page 1 and replaces every row. A pull-up (loadMoreData) requests the next
 * page, appends it, and rolls the page counter back on failure. The page, refreshFlag and data
 * fields are shared between these two paths.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopListData;
import com.selnovex.app.common.SPBaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;

public class ShopListActivity extends SPBaseActivity {
    ShopListActivity mContext;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    RecyclerView list_recycler;
    SmartRefreshLayout refreshLayout;
    List<ShopListData> data;
    ListAdapter listAdapter;
    /**
     * Last page loaded. requestData sets it to 1. loadMoreData increments it before sending a
     * request and decrements it again if that request fails.
     */
    int page;
    /**
     * Becomes true once a load-more returns an empty page; after that, loadMoreData sends no more
     * requests. Only requestData clears it.
     */
    private boolean refreshFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        mContext = this;
        init();

    }

    @Override
    public void initSubViews() {
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("店铺列表");
        rl_base_back = findViewById(R.id.rl_base_back);
        list_recycler = findViewById(R.id.list_recycler);
        refreshLayout = findViewById(R.id.refresh_Layout110);
        // Creates listAdapter, which initEvent later uses to register the item click listener, so
        // it must exist before that hook runs.
        initRecyclerAdapterList();
        setRefresh();
    }

    private void initRecyclerAdapterList(){
        list_recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list_recycler.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows (null data) until requestData's response arrives.
        listAdapter = new ListAdapter();
        list_recycler.setAdapter(listAdapter);
    }

    private void setRefresh(){
        // Pull-down always restarts from page 1; pull-up goes through loadMoreData, which may skip
        // the request entirely.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds every loaded page; "data" only holds the latest one
                ShopListData item = listAdapter.getData().get(position);
                Intent intent = new Intent(mContext, StoreHomeActivity.class);
                intent.putExtra("storeId", item.getStoreId());
                intent.putExtra("storeName", item.getStoreName());
                startActivity(intent);
            }
        });
    }

    private void requestData(){
        // Always asks for page 1, so any pages appended earlier are discarded by setNewData below.
        APIService.getsSelnovexService(mContext).getList(1).enqueue(new MyCallBack<BaseResponse<List<ShopListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopListData>> mBaseResponse) {
                // Resetting page and refreshFlag lets the next pull-up request page 2 again, even
                // after an earlier end-of-list.
                page = 1;
                refreshFlag = false;
                data = mBaseResponse.data;
                listAdapter.setNewData(data);
                // Load-more is enabled only when page 1 has rows. An empty first page leaves only
                // pull-down available.
                if (data.size() > 0){
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Clears a "no more data" state left by an earlier end-of-list, so the footer can
                // load again.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
                // Marks the refresh as failed; the list, page and refreshFlag are left as they
                // were.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData(){
        // Once an empty page has been seen, this branch shows the end-of-list state and closes the
        // spinner without calling the server.
        if (refreshFlag){
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else {
            // Example: with page 2 loaded, this requests page 3. If that fails, page returns to 2,
            // so the next pull retries page 3.
            page++;
            APIService.getsSelnovexService(mContext).getList(page).enqueue(new MyCallBack<BaseResponse<List<ShopListData>>>() {
                @Override
                public void onSucess(BaseResponse<List<ShopListData>> mBaseResponse) {
                    if (mBaseResponse != null){
                        data = mBaseResponse.data;
                        if (data.size() > 0){
                            // Appends to the adapter's existing rows, so the adapter holds every
                            // page loaded since the last refresh.
                            listAdapter.addData(data);
                        } else {
                            // An empty page only sets the flag. The spinner is closed normally
                            // here, and the following pull-up shows "no more data".
                            refreshFlag = true;
                        }
                        refreshLayout.finishLoadMore();
                    } else {
                        // A null response counts as a failure: the page number is rolled back so
                        // the same page is requested next time.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void OnError(Context context, ResponseBody errorBody) {
                    super.OnError(mContext, errorBody);
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            });
        }
    }

    /**
     * Binds one ShopListData to an item_shop_list row: name, phone, address, logo, and a divider
     * line.
     */
    private class ListAdapter extends BaseQuickAdapter<ShopListData, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_shop_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListData item) {
            RoundedImageView iconRiv = helper.getView(R.id.icon_riv);
            TextView nameTv = helper.getView(R.id.name_tv);
            TextView phoneTv = helper.getView(R.id.phone_tv);
            TextView addressTv = helper.getView(R.id.address_tv);
            nameTv.setText(item.getStoreName());
            phoneTv.setText(item.getPhoneNo());
            addressTv.setText(item.getAddress());
            // Glide loads the logo URL into the rounded image, using the activity as its context.
            Glide.with((Context) mContext).load(item.getLogo()).into(iconRiv);
            View view = helper.getView(R.id.line);
            // The divider is hidden only on the last row. With 10 rows, position 9 hides it and
            // positions 0 to 8 show it.
            if (helper.getLayoutPosition() == getData().size() - 1){
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
