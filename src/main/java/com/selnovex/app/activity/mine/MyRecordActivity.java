/*
 * Shows the user's browsing records as a paged list with pull-to-refresh and load-more.
 * requestMyBrowseData loads page 1 and replaces the rows. loadMoreData appends later pages. Both
 * share the page counter and refreshFlag, which marks that an empty page has been seen. After each
 * request is queued, checkCurState swaps the list for the no-network panel if the device is
 * offline. Tapping a row opens KNDetailActivity with that row's goods id.
 */
package com.selnovex.app.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ListData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.SubStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class MyRecordActivity extends SPBaseActivity {

    TextView titlebar_title_txtv;
    RelativeLayout rl_base_back;

    RecyclerView list_recycler;

    /**
     * The activity itself, used as the Context for API calls, Glide loads and intents.
     */
    MyRecordActivity mContext;
    FeatureListAdapter listAdapter;
    List<ListData> data;
    /**
     * Number of the last page requested, starting at 1. A refresh sets it back to 1, load-more
     * raises it before sending, and a failed load-more lowers it again so the next pull asks for
     * the same page.
     */
    int page;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_non_internet)
    RelativeLayout nonInternet;
    @BindView(R.id.tv_load_again)
    TextView loadAgainTv;

    /**
     * Set once a load-more page comes back empty, and cleared only by requestMyBrowseData.
     */
    private boolean refreshFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);

        mContext= this;
        // Binds refreshLayout, nonInternet and loadAgainTv. checkCurState on the next lines uses
        // nonInternet and refreshLayout, so the binding must come first.
        ButterKnife.bind(this);
        super.init();
        // Sets the first visibility of the list and the no-network panel from the current
        // connectivity.
        checkCurState();

    }

    @Override
    public void initSubViews() {

        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("我的浏览");
        rl_base_back = findViewById(R.id.rl_base_back);

        list_recycler = findViewById(R.id.list_recycler);
        initRecyclerAdapterList();
    }

    private void initRecyclerAdapterList() {
        setRecordRefresh();
        list_recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_recycler.setLayoutManager(mLayoutManager);
        listAdapter = new FeatureListAdapter();
        list_recycler.setAdapter(listAdapter);
    }

    private void setRecordRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is only queued here. The check after it therefore reflects
                // connectivity at the moment of the pull, not the result of the request.
                requestMyBrowseData();
                checkCurState();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
                checkCurState();
            }
        });
    }

    @Override
    public void initData() {
        requestMyBrowseData();
        checkCurState();
    }

    /**
     * Offline maps to state 2 (no-network panel shown, list hidden) and online maps to state 1
     * (the reverse).
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * Any value other than 1 or 2 leaves both views as they are. INVISIBLE hides a view but keeps
     * its layout space.
     */
    private void setShowEmptyPage(int i) {
        switch (i) {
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
                ListData listData = (ListData) adapter.getItem(position);
                // Guards against a null item, so a missing row opens nothing.
                if(listData!= null){
                    Intent intent =  new Intent(mContext, KNDetailActivity.class);
                    // The detail screen receives the id under the key "goodId".
                    intent.putExtra("goodId",listData.getGoods_Id());
                    startActivity(intent);
                }

            }
        });

        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button runs the same full reload as a pull-to-refresh.
                requestMyBrowseData();
                checkCurState();
            }
        });
    }

    private void requestMyBrowseData() {
        // Each reload starts again at page 1 and clears the end-of-data mark, so load-more can
        // fetch pages again.
        page = 1;
        refreshFlag = false;
        APIService.getsSelnovexService(mContext)
                .getMyBrowseList(page)
                .enqueue(new MyCallBack<BaseResponse<List<ListData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ListData>> response) {
                        data = response.data;
                        // setNewData replaces every row with the first page.
                        listAdapter.setNewData(data);
                        // Load-more is allowed only when page 1 had rows. An empty first page
                        // leaves nothing to page through.
                        if(data.size() > 0){
                            refreshLayout.setEnableLoadMore(true);
                        }else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Clears any "no more data" footer left by an earlier load-more.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody body) {
                        super.OnError(MyRecordActivity.this.mContext, body);
                        // Stops the refresh spinner as a failure; the rows already shown stay as
                        // they were.
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    private void loadMoreData() {
        // Once an empty page has been seen, the next pull shows "no more data" without a request.
        // For example, if page 4 came back empty, page stays 4 and this branch returns at once.
        if(refreshFlag){
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is raised before the call, so the first load-more after a refresh asks for page
        // 2.
        page++;
        APIService.getsSelnovexService(mContext)
                .getMyBrowseList(page)
                .enqueue(new MyCallBack<BaseResponse<List<ListData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ListData>> response) {
                        if(response != null){
                            // A page with rows is appended. An empty page only sets refreshFlag,
                            // and page keeps its value.
                            if(response.data.size() > 0){
                                listAdapter.addData(response.data);
                            }else {
                                refreshFlag = true;
                            }

                            refreshLayout.finishLoadMore();
                        }else {
                            // A null response undoes the increment, so the next pull asks for the
                            // same page again.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody body) {
                        super.OnError(MyRecordActivity.this.mContext, body);
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Renders one tag chip. The chip at position 0 gets white text on the red background, and the
     * chip at position 1 gets gray text on the gray background.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public TabRvAdapter() {
            super(R.layout.item_tab_rv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tagNameTv = helper.getView(R.id.tag_name_tv);
           int adapterPosition = helper.getLayoutPosition();
           if(adapterPosition == 0){
               tagNameTv.setTextColor(getResources().getColor(R.color.white));
               tagNameTv.setBackgroundResource(R.drawable.feature_item_red_bg);
           }else if(adapterPosition ==1){
               tagNameTv.setTextColor(getResources().getColor(R.color.color_666666));
               tagNameTv.setBackgroundResource(R.drawable.feature_item_gray_bg);
           }

            tagNameTv.setText(item);
        }
    }

    /**
     * Binds one browsing record: cover, name, tag chips, price, stock and store name.
     */
    private class FeatureListAdapter extends BaseQuickAdapter<ListData,BaseViewHolder>{

        public FeatureListAdapter() {
            super(R.layout.item_feature_list,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListData item) {

            RoundedImageView iconRiv = helper.getView(R.id.icon_riv);
            // Glide loads the cover URL into the rounded image view.
            Glide.with((Context) mContext).load(item.getCover()).into(iconRiv);
            ((TextView)helper.getView(R.id.name_list_tv)).setText(item.getGoodsName());

            RecyclerView tabRv = helper.getView(R.id.item_tab_rv);
            TextView stockTv = helper.getView(R.id.stock_tv);

            // Every bind builds a new horizontal layout manager and a new tag adapter for the
            // nested list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tabRv.setLayoutManager(mLayoutManager);
            // The tag string is split on commas, so "a,b,c" gives three chips. Trailing empty
            // parts are dropped, so "a,b," gives two.
            String[] tab = item.getTag().split(",");
            List<String> tabList = new ArrayList<>();
            for (int i = 0; i<tab.length; i++){
                tabList.add(tab[i]);
            }
            TabRvAdapter tabAdapter = new TabRvAdapter();
            tabRv.setAdapter(tabAdapter);
            tabAdapter.setNewData(tabList);

            TextView  tvPriceGoodsDetail = helper.getView(R.id.price_tv);
            String salePrice = item.getPrice();
            // A null or empty price skips setText. Otherwise the "¥"-prefixed text goes through
            // setTextSize3 with the sizes 15 and 12.
            if (!TextUtils.isEmpty(salePrice)) {
                tvPriceGoodsDetail.setText(SubStringUtils.setTextSize3("¥" + salePrice,15,12));
            }

            // The stock label is followed directly by the remaining quantity.
            stockTv.setText("库存" + item.getRemainingQty());

            ((TextView)helper.getView(R.id.local_tv)).setText(item.getStoreName());

        }
    }
}
