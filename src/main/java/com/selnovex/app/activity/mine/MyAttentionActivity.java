/*
 * Shows a pull-to-refresh, page-by-page list of stores, fetched from getMyFoucsList, with each row
 * showing a logo, name, phone and address. onCreate binds the views and then calls init.
 * initSubViews builds the list and hooks up the refresh listeners, and initEvent attaches the
 * click handlers. The fields page, refreshFlag and data are shared by requestMyAttentionData,
 * which reloads page 1, and loadMoreData, which appends the next page. Tapping a row opens
 * StoreHomeActivity for that store, and a network check switches between the list and an offline
 * panel.
 */
package com.selnovex.app.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopListData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.shop.StoreHomeActivity;
import com.selnovex.app.utils.NetSpeed;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class MyAttentionActivity extends SPBaseActivity {
    /**
     * Holds this activity so it can be passed as the Context for the service lookup, the layout
     * manager and Glide.
     */
    MyAttentionActivity mContext;

    RecyclerView list_recycler;

    ListAdapter listAdapter;

    TextView titlebar_title_txtv;
    RelativeLayout rl_base_back;

    /**
     * These three fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_non_internet)
    RelativeLayout nonInternet;

    @BindView(R.id.tv_load_again)
    TextView loadAgainTv;
    /**
     * 页数
     */
    int page;
    /**
     * Holds the list from the last page-1 response, and the row divider rule in ListAdapter reads
     * its size.
     */
    List<ShopListData> data;
    /**
     * 上拉刷新标识,最后一页标识true
     */
    private boolean refreshFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound ids cannot be found;
        // MyCollectActivity uses the same layout.
        setContentView(R.layout.activity_my_collect);
        mContext = this;
        ButterKnife.bind(this);
        // Runs after binding and after mContext is set, so anything it triggers can use both.
        super.init();
        checkCurState();
    }

    @Override
    public void initSubViews() {
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("我的关注");
        rl_base_back = findViewById(R.id.rl_base_back);

        list_recycler = findViewById(R.id.list_recycler);
        // The adapter is created here, and initEvent attaches its item click listener, so
        // initEvent would hit a null listAdapter if it ran before this.
        initRecyclerAdapterList();

        setAttentionRefresh();
    }

    private void initRecyclerAdapterList() {
        list_recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list_recycler.setLayoutManager(layoutManager);

        listAdapter = new ListAdapter();
        list_recycler.setAdapter(listAdapter);
    }

    /**
     * Example: with no network, state 2 makes the offline panel visible and hides the refresh
     * layout.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * State 1 shows the list and state 2 shows the offline panel. Any other value changes nothing,
     * and INVISIBLE keeps the hidden view's space in the layout.
     */
    private void setShowEmptyPage(int state) {
        switch (state) {
            case 1:
                nonInternet.setVisibility(View.INVISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                nonInternet.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void initData() {

        // The request is sent whether or not the network check passes; the check only chooses
        // which panel is visible.
        requestMyAttentionData();
        checkCurState();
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
                // The row's ShopListData supplies the storeId and storeName extras for
                // StoreHomeActivity.
                ShopListData data = (ShopListData) adapter.getItem(position);
                Intent shopInfo = new Intent(mContext, StoreHomeActivity.class);
                shopInfo.putExtra("storeId", data.getStoreId());
                shopInfo.putExtra("storeName", data.getStoreName());
                startActivity(shopInfo);
            }
        });
        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads from page 1 and checks the network again, so the offline panel
                // hides once the connection is back.
                requestMyAttentionData();
                checkCurState();
            }
        });
    }

    /**
     * Pulling down reloads page 1, and pulling up requests the next page.
     */
    private void setAttentionRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestMyAttentionData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    private void requestMyAttentionData() {

        // Resetting page and refreshFlag makes a refresh start over from page 1 and allows
        // load-more again after the end of the list was reached.
        page = 1;
        refreshFlag = false;
        Call<BaseResponse<List<ShopListData>>> meCallback = APIService.getsSelnovexService(mContext).getMyFoucsList(page);
        meCallback.enqueue(new MyCallBack<BaseResponse<List<ShopListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopListData>> data) {
                MyAttentionActivity.this.data = data.data;
                listAdapter.setNewData(MyAttentionActivity.this.data);
                // Pull-up loading is enabled only when the first page has rows, so an empty first
                // page disables it.
                if (MyAttentionActivity.this.data.size()>0){
                    refreshLayout.setEnableLoadMore(true);
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Clears any no-more-data state left from an earlier end of the list.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }


            @Override
            public void OnError(Context ctx, ResponseBody body) {
                super.OnError(mContext, body);
                // Passing false marks the refresh as failed, and the rows already shown are kept.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData() {
        // Once an empty page has been returned, each further pull-up shows the no-more-data state
        // without sending a request.
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // The page number is advanced before the request and rolled back on failure, so a retry
        // asks for the same page. Example: with page 1 loaded, a pull-up asks for page 2; if that
        // fails, page returns to 1 and the next pull-up asks for page 2 again.
        page++;


        Call<BaseResponse<List<ShopListData>>> meCallback = APIService.getsSelnovexService(mContext).getMyFoucsList(page);
        meCallback.enqueue(new MyCallBack<BaseResponse<List<ShopListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopListData>> data) {

                if (data != null) {
                    if (data.data.size() > 0) {
                        listAdapter.addData(data.data);
                    } else {
                        // An empty page only sets the flag and this pull-up finishes normally, so
                        // the no-more-data footer appears on the next pull-up.
                        refreshFlag = true;
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    // A null response undoes the increment and reports the load as failed.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void OnError(Context ctx, ResponseBody body) {
                super.OnError(mContext, body);
                // Rolls the page back so the failed page is requested again on the next pull-up.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Starts with a null list and draws each store row from item_shop_list.
     */
    private class ListAdapter extends BaseQuickAdapter<ShopListData, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_shop_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListData item) {
            RoundedImageView shopIcon = helper.getView(R.id.icon_riv);
            TextView nameTv = helper.getView(R.id.name_tv);
            TextView phoneTv = helper.getView(R.id.phone_tv);
            TextView addressTv = helper.getView(R.id.address_tv);
            nameTv.setText(item.getStoreName());
            phoneTv.setText(item.getPhoneNo());
            addressTv.setText(item.getAddress());
            Glide.with((Context) mContext).load(item.getLogo()).into(shopIcon);
            View line = helper.getView(R.id.line);
            // Hides the divider on the row whose index is the last index of the activity's data
            // list. For example, with 10 rows, position 9 has no line.
            if (helper.getLayoutPosition() == data.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }


        }

    }


}
