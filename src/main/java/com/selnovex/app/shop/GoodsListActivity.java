/*
 * Pages through the goods for one linkType taken from the Intent and lists them with
 * pull-to-refresh and load-more; tapping a good opens KNDetailActivity with its id. requestData(n)
 * posts linkType and page n as JSON; page 1 replaces the list and any later page appends to it.
 * page advances only inside the success callback, so a failed load-more asks for the same page
 * again next time. An empty page marks the end of the list.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 商品列表: the goods of the home page's big image (linkType)
public class GoodsListActivity extends SPBaseActivity {
    @BindView(R.id.home_search_img)
    RelativeLayout homeSearchImg;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Holds this activity for Context arguments inside lambdas, callbacks and the adapter.
     */
    GoodsListActivity mContext;
    SmartRefreshLayout refreshLayout;
    GoodsAdapter goodsAdapter;
    /**
     * Taken from the "linkType" Intent extra in initSubViews and sent unchanged with every page
     * request.
     */
    String linkType;
    /**
     * The last page that loaded successfully; it stays 0 until the first response arrives.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop);
        mContext = this;
        ButterKnife.bind(mContext);
        // Runs after ButterKnife.bind, so the bound views exist when the init steps use them.
        super.init();
    }

    @Override
    public void initSubViews() {
        linkType = getIntent().getStringExtra("linkType");
        shopTitle.setText("商品列表");
        backIv.setVisibility(View.VISIBLE);
        RecyclerView goodsRv = findViewById(R.id.all_shop_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new GoodsAdapter();
        goodsRv.setAdapter(goodsAdapter);
        refreshLayout = findViewById(R.id.refresh_Layout110);
        // Pull-to-refresh always restarts at page 1, which replaces the adapter's data.
        refreshLayout.setOnRefreshListener(layout -> requestData(1));
        // After pages 1 and 2 have loaded, page is 2, so load-more asks for page 3.
        refreshLayout.setOnLoadMoreListener(layout -> requestData(page + 1));
    }

    @Override
    public void initData() {
        requestData(1);
    }

    @Override
    public void initEvent() {
        backIv.setOnClickListener(view -> finish());
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, KNDetailActivity.class);
            // Reads the good at the tapped position from the adapter's current data.
            intent.putExtra("goodId", goodsAdapter.getItem(position).getGoods_Id());
            startActivity(intent);
        });
    }

    private void requestData(int toPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("linkType", linkType);
        params.put("page", toPage);
        // The body looks like {"linkType":"…","page":2}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        APIService.getsSelnovexService(mContext).getTradingData(requestBody).enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
            @Override
            public void onSucess(BaseResponse<List<TradingData>> response) {
                // Set only here, on success, so the page count matches the data actually shown.
                page = toPage;
                if (toPage == 1) {
                    goodsAdapter.setNewData(response.data);
                    refreshLayout.finishRefresh();
                } else {
                    goodsAdapter.addData(response.data);
                    refreshLayout.finishLoadMore();
                }
                // An empty page stops further load-more; a later refresh that returns data clears
                // that state through the same call.
                refreshLayout.setNoMoreData(response.data.isEmpty());
            }
        });
    }

    private class GoodsAdapter extends BaseQuickAdapter<TradingData, BaseViewHolder> {

        public GoodsAdapter() {
            super(R.layout.item_feature_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingData item) {
            RoundedImageView iconRiv = helper.getView(R.id.icon_riv);
            // The cast picks Glide's Context overload instead of its Activity one.
            Glide.with((Context) mContext).load(item.getCover()).into(iconRiv);
            helper.setText(R.id.name_list_tv, item.getGoodsName());
            helper.setText(R.id.local_tv, item.getStoreName());
            // Prices are set only when non-empty; the ¥-prefixed text goes through
            // SubStringUtils.setTextSize3 with the two sizes given.
            if (!TextUtils.isEmpty(item.getPrice())) {
                helper.setText(R.id.price_tv, SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12));
            }
            // Remaining quantity is shown after the 库存 label.
            helper.setText(R.id.stock_tv, "库存" + item.getRemainingQty());
        }
    }
}
