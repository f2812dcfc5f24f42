/*
 * Shows a pull-to-refresh, page-by-page list of goods fetched from getMyCollectList. Each row
 * shows a cover, name, comma-separated tags in a nested horizontal list, price, stock and store
 * name. Paging works the same way as in MyAttentionActivity: requestMyCollectData resets to page 1
 * and replaces the rows, loadMoreData appends the next page, and both share page and refreshFlag.
 * Tapping a row opens KNDetailActivity with the goods id, and a network check switches between the
 * list and an offline panel.
 */
package com.selnovex.app.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import retrofit2.Call;

public class MyCollectActivity extends SPBaseActivity {

    MyCollectActivity mContext;

    RecyclerView list_recycler;

    FeatureListAdapter listAdapter;

    TextView titlebar_title_txtv;
    RelativeLayout rl_base_back;
    /**
     * Unlike the two annotated fields, this one is found with findViewById in initSubViews, so it
     * stays null until that method runs.
     */
    TextView loadAgainTv;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_non_internet)
    RelativeLayout nonInternet;

    /**
     * 页数
     */
    int page;
    List<ListData> data;
    /**
     * 上拉刷新标识,最后一页标识true
     */
    private boolean refreshFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must come after setContentView; here mContext is set afterwards, but still
        // before super.init.
        ButterKnife.bind(this);
        mContext = this;
        super.init();
        checkCurState();
    }

    @Override
    public void initSubViews() {
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("我的收藏");
        rl_base_back = findViewById(R.id.rl_base_back);

        list_recycler = findViewById(R.id.list_recycler);
        // initEvent sets a click listener on this view, so it must be found before initEvent runs.
        loadAgainTv = findViewById(R.id.tv_load_again);
        initRecyclerAdapterList();

        setCollectRefresh();
    }

    private void setCollectRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestMyCollectData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }


    private void initRecyclerAdapterList() {
        list_recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        list_recycler.setLayoutManager(layoutManager);

        listAdapter = new FeatureListAdapter();
        list_recycler.setAdapter(listAdapter);
    }

    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * State 1 shows the list and state 2 the offline panel; other values leave both views
     * unchanged.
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

        // The request goes out regardless of the network check, which only picks the visible
        // panel.
        requestMyCollectData();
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

        // Passes the row's goods id under the goodId key to KNDetailActivity.
        listAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            ListData data = (ListData) adapter.getItem(position);
            Intent kniuDetail = new Intent(mContext, KNDetailActivity.class);
            kniuDetail.putExtra("goodId", data.getGoods_Id());
            startActivity(kniuDetail);
        });
        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMyCollectData();
                checkCurState();
            }
        });
    }

    private void requestMyCollectData() {
        // A new first-page load resets paging, so load-more works again after the end of the list
        // was reached.
        page = 1;
        refreshFlag = false;
        Call<BaseResponse<List<ListData>>> meCallback = APIService.getsSelnovexService(mContext).getMyCollectList(page);
        meCallback.enqueue(new MyCallBack<BaseResponse<List<ListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ListData>> data) {
                MyCollectActivity.this.data = data.data;
                listAdapter.setNewData(MyCollectActivity.this.data);
                // An empty first page turns pull-up loading off; otherwise it is turned on.
                if (MyCollectActivity.this.data.size()>0){
                    refreshLayout.setEnableLoadMore(true);
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }


            @Override
            public void OnError(Context ctx, ResponseBody body) {
                super.OnError(mContext, body);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData() {
        // After an empty page has been seen, pull-up only shows the no-more-data footer and sends
        // no request.
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // Incremented before the call and decremented on a null response or an error, so the same
        // page is retried.
        page++;


        Call<BaseResponse<List<ListData>>> moreCollect = APIService.getsSelnovexService(mContext).getMyCollectList(page);
        moreCollect.enqueue(new MyCallBack<BaseResponse<List<ListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ListData>> data) {

                if (data != null) {
                    if (data.data.size() > 0) {
                        listAdapter.addData(data.data);
                    } else {
                        // The empty page is remembered here, but the footer only appears on the
                        // following pull-up.
                        refreshFlag = true;
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void OnError(Context ctx, ResponseBody body) {
                super.OnError(mContext, body);
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Builds goods rows from item_feature_list; each row holds its own nested tag list.
     */
    private class FeatureListAdapter extends BaseQuickAdapter<ListData, BaseViewHolder> {

        public FeatureListAdapter() {
            super(R.layout.item_feature_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListData item) {
            RoundedImageView featureIcon = helper.getView(R.id.icon_riv);
            Glide.with((Context) mContext).load(item.getCover()).into(featureIcon);
            TextView nameTv = helper.getView(R.id.name_list_tv);
            nameTv.setText(item.getGoodsName());
            RecyclerView tagRv = helper.getView(R.id.item_tab_rv);
            TextView stockTv = helper.getView(R.id.stock_tv);
            // A new layout manager and a new TabRvAdapter are made on every bind, so a reused row
            // never keeps the previous item's tags.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            tagRv.setLayoutManager(layoutManager);
            // Example: a tag string of "new,hot" becomes two tags, with the first styled red and
            // the second gray by TabRvAdapter.
            String[] tag = item.getTag().split(",");
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tag.length; i++) {
                tagList.add(tag[i]);
            }
            TabRvAdapter adapter = new TabRvAdapter();
            tagRv.setAdapter(adapter);
            adapter.setNewData(tagList);
            final TextView priceTv = helper.getView(R.id.price_tv);
            final String price = item.getPrice();
            // A null or empty price leaves the price view as it is; otherwise a currency sign is
            // added in front and the text goes to SubStringUtils.setTextSize3 with 15 and 12.
            if (!TextUtils.isEmpty(price)) {
                CharSequence charSequence = SubStringUtils.setTextSize3("\u00a5" + price, 15, 12);
                priceTv.setText(charSequence);
            }
            // The stock label is a fixed prefix followed by the remaining quantity.
            stockTv.setText("库存" + item.getRemainingQty());
            TextView localTv = helper.getView(R.id.local_tv);
            localTv.setText(item.getStoreName());

        }

    }

    /**
     * Draws each tag string and styles it by its position in the row.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TabRvAdapter() {
            super(R.layout.item_tab_rv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView tag = helper.getView(R.id.tag_name_tv);
            int position = helper.getLayoutPosition();
            // Only positions 0 and 1 get a text color and background here; later tags are given
            // text only.
            switch (position) {
                case 0:
                    tag.setTextColor(getResources().getColor(R.color.white));
                    tag.setBackgroundResource(R.drawable.feature_item_red_bg);
                    break;
                case 1:
                    tag.setTextColor(getResources().getColor(R.color.color_666666));
                    tag.setBackgroundResource(R.drawable.feature_item_gray_bg);
                    break;
            }
            tag.setText(item);
        }

    }


}
