/*
 * Shows one store's goods in a vertical list, fetched page by page from
 * APIService.getGoodsListData with the store id and name taken from the launching intent. Three
 * header controls (composite, price, quantity) each flip their own direction flag, copy it into
 * orderByDesc, set orderType to -1, 1 or 2 and reload from page one. Pull-to-refresh calls
 * requestData, which resets paging and replaces the list. Load-more calls loadMoreData, which
 * advances page and appends, rolling page back on failure. The fields page, orderType, orderByDesc
 * and refreshFlag carry the current query between these calls.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.selnovex.app.api.model.TradingData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.SubStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;

public class AllShopGoodActivity extends SPBaseActivity {
    @BindView(R.id.home_search_img)
    RelativeLayout homeSearchImg;
    @BindView(R.id.shop_title)
    TextView shopTitle;

    TextView allCompositeTv;
    TextView priceTv;
    TextView numTv;
    RelativeLayout price_rl;
    /**
     * Passed as the goods-name argument of every request; nothing in this class assigns it, so it
     * stays null.
     */
    String key;
    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;
    /**
     * The page last requested; requestData always restarts it at 1, so the initial 0 is never
     * sent.
     */
    int page = 0;
    /**
     * Holds only the latest refresh result, and the item click handler reads goods ids from it by
     * adapter position.
     */
    List<TradingData> data;
    RecyclerView allShopRv;
    AllShopGoodActivity mContext;
    /**
     * Each sort control keeps its own direction flag, so switching controls does not carry the
     * previous direction over.
     */
    boolean firstDesc;
    boolean priceDesc;
    boolean numDesc;
    private String storeId;
    String storeName;
    /**
     * Selects the sort sent to the server: -1 for composite, 1 for price, 2 for quantity.
     */
    int orderType = -1;
    /**
     * Set once a load-more page comes back empty; it makes the next load-more stop without a
     * request until requestData clears it.
     */
    private boolean refreshFlag;
    boolean orderByDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop);
        ButterKnife.bind(this);
        // initSubViews, the adapters and every API call read mContext, so it is assigned before
        // super.init().
        mContext = this;
        super.init();
    }

    @Override
    public void initSubViews() {
        allShopRv = findViewById(R.id.all_shop_rv);
        //设置适配器
        allShopRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        allShopRv.setLayoutManager(layoutManager);
        allShopAdapter = new AllShopAdapter();
        allShopRv.setAdapter(allShopAdapter);
        allCompositeTv = findViewById(R.id.all_composite_tv);
        priceTv = findViewById(R.id.price_tv);
        numTv = findViewById(R.id.num_tv);
        price_rl = findViewById(R.id.price_rl);
        // Missing extras give null here, and that null is passed unchanged to the title and to
        // every request.
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        shopTitle.setText(storeName);
        //初始化刷新组件
        setRefresh();
    }

    private void setRefresh() {
        //刷新回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(key);
            }
        });
        //加载更多回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData(key);
            }
        });

    }

    @Override
    public void initData() {
        requestData(key);
    }

    AllShopAdapter allShopAdapter;

    @Override
    public void initEvent() {
        // Example: on the first tap firstDesc goes false to true, the top-triangle icon is shown
        // and orderByDesc becomes true. A second tap flips both back and shows the black triangle.
        allCompositeTv.setOnClickListener(v -> {
            if (!firstDesc) {
                Drawable up = getResources().getDrawable(R.drawable.triangle_top);
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                allCompositeTv.setCompoundDrawables(null, null, up, null);
                firstDesc = true;
            } else {
                Drawable up = getResources().getDrawable(R.drawable.triangle_black);
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                allCompositeTv.setCompoundDrawables(null, null, up, null);
                firstDesc = false;
            }
            //排序 0 倒序 1 正序
            orderByDesc = firstDesc;
            page = 1;
            orderType = -1;
            requestData(key);
        });
        // The same toggle as composite, but the click target is the price_rl container while the
        // icon is drawn on priceTv. orderType 1 selects price sorting.
        price_rl.setOnClickListener(v -> {
            if (!priceDesc) {
                Drawable up = getResources().getDrawable(R.drawable.triangle_top);
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                priceTv.setCompoundDrawables(null, null, up, null);
                priceDesc = true;
            } else {
                Drawable up = getResources().getDrawable(R.drawable.triangle_black);
                up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                priceTv.setCompoundDrawables(null, null, up, null);
                priceDesc = false;
            }
            //排序 0 倒序 1 正序
            orderByDesc = priceDesc;
            page = 1;
            orderType = 1;
            requestData(key);
        });
        // The quantity toggle sends orderType 2 with numDesc as the direction.
        numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!numDesc) {
                    Drawable up = getResources().getDrawable(R.drawable.triangle_top);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    numTv.setCompoundDrawables(null, null, up, null);
                    numDesc = true;
                } else {
                    Drawable up = getResources().getDrawable(R.drawable.triangle_black);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    numTv.setCompoundDrawables(null, null, up, null);
                    numDesc = false;
                }
                //排序 0 倒序 1 正序
                orderByDesc = numDesc;
                page = 1;
                orderType = 2;
                requestData(key);
            }
        });
        // The position indexes the data field, which holds the list from the last refresh.
        allShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, KNDetailActivity.class);
            intent.putExtra("goodId",data.get(position).getGoods_Id());
            startActivity(intent);
        });
        homeSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void requestData(String goodsName) {
        //请求数据
        Log.i("devB", "orderType=" + orderType);
        Log.i("devB", "desc=" + orderByDesc);
        // Every refresh restarts at page 1 and clears refreshFlag, so a list that had run out can
        // page again under a new sort.
        page = 1;
        refreshFlag = false;
        APIService.getsSelnovexService(mContext).getGoodsListData(storeId, goodsName, page, orderType, orderByDesc).enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
            @Override
            public void onSucess(BaseResponse<List<TradingData>> data) {
                AllShopGoodActivity.this.data = data.data;
                allShopAdapter.setNewData(data.data);
                // Load-more is enabled only when the first page had items; an empty store disables
                // the footer entirely.
                if (AllShopGoodActivity.this.data.size() > 0) {
                    allShopAdapter.notifyDataSetChanged();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Resets any earlier no-more-data state left by loadMoreData.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(context, responseBody);
                // Passing false ends the refresh animation as a failure while keeping the current
                // list.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData(String goodsName) {
        // An earlier empty page set refreshFlag, so this attempt only shows the no-more-data
        // footer. The server is not asked again.
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }

        // page is advanced before the call so the request asks for the next page. Example: after a
        // refresh page is 1, and this sends 2.
        page++;
        APIService.getsSelnovexService(mContext).getGoodsListData(storeId, goodsName, page, orderType, orderByDesc).enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
            @Override
            public void onSucess(BaseResponse<List<TradingData>> data) {
                if (data != null) {
                    if (data.data.size() > 0) {
                        allShopAdapter.addData(data.data);
                    } else {
                        // An empty page does not mark no-more-data yet; the footer changes on the
                        // next load-more attempt through the check at the top.
                        refreshFlag = true;
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    // Rolling back keeps page pointing at the last page that loaded. Example: 2
                    // fails and returns to 1, so the next attempt asks for 2 again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(context, responseBody);
                // The same rollback as a null response, so a network error can be retried with the
                // same page number.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Reloads page one with the current sort and direction, replacing the list rather than
     * emptying it first.
     */
    private void clearData() {
        requestData(key);
    }

    /**
     * Adapter for a row of tag labels, styled only by position.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public TabRvAdapter() {
            super(R.layout.item_tab_rv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView name_tv = helper.getView(R.id.tag_name_tv);
            int layoutPosition = helper.getLayoutPosition();
            // Only positions 0 and 1 are styled; later positions keep whatever colour and
            // background the recycled view already had.
            if (layoutPosition == 0) {
                name_tv.setTextColor(getResources().getColor(R.color.white));
                name_tv.setBackgroundResource(R.drawable.feature_item_red_bg);
            } else if (layoutPosition == 1) {
                name_tv.setTextColor(getResources().getColor(R.color.color_666666));
                name_tv.setBackgroundResource(R.drawable.feature_item_gray_bg);
            }
            name_tv.setText(item);
        }
    }

    /**
     * Binds one goods row: cover image, name, store name, price and remaining stock.
     */
    private class AllShopAdapter extends BaseQuickAdapter<TradingData, BaseViewHolder> {


        public AllShopAdapter() {
            super(R.layout.item_feature_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingData item) {

            RoundedImageView riv_icon = helper.getView(R.id.icon_riv);
            Glide.with((Context) mContext).load(item.getCover()).into(riv_icon);
            TextView name_tv = helper.getView(R.id.name_list_tv);
            name_tv.setText(item.getGoodsName());
            RecyclerView item_tab_rv = helper.getView(R.id.item_tab_rv);
            TextView stock_tv = helper.getView(R.id.stock_tv);

            TextView local_tv = helper.getView(R.id.local_tv);
            local_tv.setText(item.getStoreName());

            // A new horizontal layout manager is attached to the nested tag list each time a row
            // is bound.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            item_tab_rv.setLayoutManager(layoutManager);
            item.getTag();
            TextView price_tv = helper.getView(R.id.price_tv);
            String price = item.getPrice();
            // An empty or null price leaves price_tv untouched, so a recycled row can still show
            // the previous item's price. A non-empty price is prefixed with ¥ and formatted by
            // SubStringUtils.setTextSize3 with 15 and 12.
            if (!TextUtils.isEmpty(price)) {
                price_tv.setText(SubStringUtils.setTextSize3("¥" + price, 15, 12));
            }
            // Stock text is the 库存 label joined directly to the remaining quantity, for example
            // 库存12.
            stock_tv.setText("库存" + item.getRemainingQty());
        }
    }
}
