/*
 * Builds a feature home screen with a fixed grid of eight shortcut tiles, an image banner, one
 * large image, a two-column grid of center cards and a vertical product list. The banner, large
 * image, center cards and product list are all filled from one feature-info request. lazyLoad
 * creates the adapters first, then attaches click listeners to them, then shows either the offline
 * page or the content from current connectivity, and only then sends the requests. The successful
 * response is kept in featureData, and most tap handlers read it to build intents carrying URLs,
 * ids and link types. A scroll listener switches the title bar between a transparent and a white
 * style once content scrolls past the banner. A second request stores a token object in tokenData.
 */
package com.selnovex.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.activity.feature.CattleAccountActivity;
import com.selnovex.app.activity.feature.CattleActivity;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.FeatureData;
import com.selnovex.app.api.model.FetureVideoYsData;
import com.selnovex.app.api.model.TabFeatureData;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.home.CattleMarketActivity;
import com.selnovex.app.home.CattleWebViewActivity;
import com.selnovex.app.home.FeatureSearchActivity;
import com.selnovex.app.home.NewsActivity;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.shop.GoodsListActivity;
import com.selnovex.app.shop.ShopListActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.views.DistanceNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FeatureFragment extends LazyLoadFragment {
    @BindView(R.id.feature_cl)
    RelativeLayout feature_cl;
    @BindView(R.id.recycler_tab)
    RecyclerView mTabRecyclerView;
    @BindView(R.id.feature_banner)
    BGABanner mFeatureBanner;
    @BindView(R.id.feature_list)
    RecyclerView mFeatureList;
    @BindView(R.id.big_iv)
    ImageView big_iv;
    /**
     * Assigned in lazyLoad and again in onActivityCreated while attached, and used by the
     * adapters, Glide and the API service, so it is null until one of those has run.
     */
    private Context mContext;
    private TabAdapter mTabAdapter;
    FeatureListAdapter mFeatureListAdapter;

    @BindView(R.id.home_recycler_view2)
    RecyclerView homeRecyclerView2;
    Tab2Adapter tab2Adapter;

    @BindView(R.id.rl_non_internet)
    RelativeLayout rlInternet;

    @BindView(R.id.tv_load_again)
    TextView loadAgainTv;

    @BindView(R.id.distance_scrollview)
    DistanceNestedScrollView distanceScrollview;//滚动布局

    @BindView(R.id.fragment_home_title)
    RelativeLayout fragmentHomeTitle;
    @BindView(R.id.home_msg_img)
    ImageView home_msg_img;
    @BindView(R.id.home_search_img)
    RelativeLayout homeSearchRl;
    @BindView(R.id.line)
    View line;
    /**
     * Null until the first successful requestData and replaced on every later success; the tile,
     * center-card and large-image handlers all read it.
     */
    private FeatureData featureData;
    /**
     * Set by the scroll listener to true once the scroll offset puts the center grid's top at or
     * above the bottom of the title bar; nothing in this class reads it.
     */
    public boolean isTop = false;
    float scale = 1.875f;
    /**
     * Measured once per lazyLoad from the default display.
     */
    int  screenWidth;
    /**
     * Filled only by a successful requestYingFireData call, and it stays null if that call fails.
     */
    FetureVideoYsData tokenData;

    /**
     * The order matters: initView creates mTabAdapter and mFeatureListAdapter, and initEvent calls
     * setOnItemClickListener on them, so swapping the two would dereference null.
     */
    @Override
    protected void lazyLoad() {
        mContext = getActivity();
        screenWidth = getScreenWidth();
        initView();
        initEvent();
        // The page state is set from connectivity before the request starts, so an offline device
        // shows the retry page at once, and a later successful response switches back to the
        // content with setShowEmptyPage(1).
        checkCurState();
        initData();
        requestYingFireData();//获取萤石云
    }

    /**
     * Only flags 1 (content) and 2 (offline) are produced, and they come from
     * NetSpeed.checkNetworkState.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * 展示页面状态
     * flag 2 无网络
     */
    private void setShowEmptyPage(int flag) {
        // Any flag other than 1 or 2 leaves both views as they are; INVISIBLE, unlike GONE, keeps
        // the hidden view's layout space.
        switch (flag) {
            case 2:
                //无网络
                rlInternet.setVisibility(View.VISIBLE);
                distanceScrollview.setVisibility(View.INVISIBLE);
                break;
            case 1:
                rlInternet.setVisibility(View.INVISIBLE);
                distanceScrollview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity returns null when the fragment is detached, and the check keeps the context
        // already stored in that case.
        if (getActivity() != null) {
            mContext = getActivity();
        }
    }


    private void initEvent() {
        setScrollEvent();
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tiles 1, 2 and 5 always read featureData, while tiles 4 and 6 read it only when
                // logged in, because logged-out taps go to the login screen instead; tiles 0, 3
                // and 7 never read it. For example, position 4 tapped while logged out with no
                // data yet passes the guard and opens ZLoginActivity.
                if (featureData == null && (position == 1 || position == 2 || position == 5 || ((position == 4 || position == 6) && SPApplication.isLogined))) {
                    return;
                }
                // Positions follow the order of tabNames in initRecyclerAdapterTab, so reordering
                // that array changes which screen each tile opens.
                if (position == 0) {
                    Intent intent1 = new Intent(mContext, CattleActivity.class);
                    startActivity(intent1);
                } else if (position == 1) {
                    Intent intent2 = new Intent(mContext, CattleMarketActivity.class);
                    intent2.putExtra("url", featureData.getBeefMarket());
                    intent2.putExtra("title", "肉牛行情");
                    startActivity(intent2);
                } else if (position == 2) {
                    Intent intent3 = new Intent(mContext, NewsActivity.class);
                    intent3.putExtra("url", featureData.getNews());
                    intent3.putExtra("title", "行业资讯");
                    startActivity(intent3);
                } else if (position == 3) {
                    if (SPApplication.isLogined) {
                        Intent intent4 = new Intent(mContext, CattleAccountActivity.class);
                        startActivity(intent4);
                    } else {

                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                } else if (position == 4) {
                    if (SPApplication.isLogined) {
                        // The saved login token is added to the URL: here it becomes the first
                        // query parameter through "?", while position 6 adds it with "&", so the
                        // counseling URL has to carry a query string already.
                        String token = SPSaveData.getString(getActivity(), "token");
                        Intent intent5 = new Intent(mContext, CattleWebViewActivity.class);
                        intent5.putExtra("url", featureData.getFarm() + "?token=" + token);
                        intent5.putExtra("title", "牛场管理");
                        startActivity(intent5);
                    } else {
                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                } else if (position == 5) {
                    Intent intent6 = new Intent(mContext, KNDetailActivity.class);
                    intent6.putExtra("linkType", "6");
                    // Opens the same goods detail as the third center card, using the id of
                    // centers index 2 with link type "6".
                    intent6.putExtra("goodId", featureData.getCenters().get(2).getId());
                    startActivity(intent6);
                } else if (position == 6) {
                    if (SPApplication.isLogined) {
                        String token = SPSaveData.getString(getActivity(), "token");
                        Intent intent7 = new Intent(mContext, CattleWebViewActivity.class);
                        intent7.putExtra("url", featureData.getCounseling() + "&token=" + token);
                        intent7.putExtra("title", "咨询服务");
                        startActivity(intent7);
                    } else {
                        startActivity(new Intent(getActivity(), ZLoginActivity.class));
                    }
                } else if (position == 7) {
                    Intent intent8 = new Intent(mContext, ShopListActivity.class);
                    startActivity(intent8);
                }
            }
        });

        mFeatureListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds FeatureData.ListData rows, so the cast matches the data passed
                // in through setNewData in requestData.
                FeatureData.ListData item = (FeatureData.ListData) adapter.getItem(position);
                Intent intent = new Intent(mContext, KNDetailActivity.class);
                intent.putExtra("goodId", item.getGoods_Id());
                startActivity(intent);
            }
        });

        mFeatureBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View convertView, Object model, int position) {
                // Every banner slide opens the trading screen, whatever its position or model.
                startActivity(new Intent(getActivity(), TradingActivity.class));
            }
        });

        big_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (featureData == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                // The goods list is filtered by the link type of the large image from the last
                // response.
                intent.putExtra("linkType", featureData.getBigImg().getLinkType());
                startActivity(intent);
            }
        });

        homeSearchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                Intent intent = new Intent(mContext, FeatureSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Retry resends only the feature-info request, not the token request; the offline/content
     * switch happens in the response callbacks.
     */
    @OnClick(R.id.tv_load_again)
    protected void againLoad() {
        requestData();
    }
    private void setScrollEvent() {
        distanceScrollview.setOnScrollListener(new DistanceNestedScrollView.OnScrollListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onScroll(int scrollY) {
                // For example, with the center grid's top at 900 px and a 150 px title bar, isTop
                // becomes true from scrollY 750.
                isTop = scrollY >= (homeRecyclerView2.getTop() - fragmentHomeTitle.getHeight());
                int bannerHeight = (int) getResources().getDimension(R.dimen.dp_250);//轮播图的高度
                // The title stays transparent until the title bar's bottom reaches the banner's
                // bottom edge: with the dimension at 750 px and a 150 px title, scrollY 600 is
                // still transparent and 601 turns white with the divider line shown.
                if (scrollY <= bannerHeight - fragmentHomeTitle.getHeight()) {
                    bannerHeight = (int) getResources().getDimension(R.dimen.dp_250);

                    fragmentHomeTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));//颜色的绘制
                    home_msg_img.setImageResource(R.drawable.tabbar_message);//图片的处理
                    homeSearchRl.setBackgroundResource(R.drawable.shape_rect_ccc);//搜索框背景处理
                    line.setVisibility(View.GONE);
                } else {
                    fragmentHomeTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));//颜色的绘制
                    home_msg_img.setImageResource(R.drawable.tabbar_message);//图片的处理
                    homeSearchRl.setBackgroundResource(R.drawable.shape_rect_ff88);//搜索框背景处理
                    line.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * All three adapters are created here, and initEvent relies on them.
     */
    private void initView() {
        initRecyclerAdapterTab();
        initRecyclerAdapterView();
        initrecyclerAdapterList();
    }

    private void initrecyclerAdapterList() {
        // Nested scrolling is turned off so that the list moves with the outer
        // DistanceNestedScrollView instead of scrolling by itself; the tab and center grids do the
        // same.
        mFeatureList.setNestedScrollingEnabled(false);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(RecyclerView.VERTICAL);
        mFeatureList.setLayoutManager(layout);
        mFeatureListAdapter = new FeatureListAdapter();
        mFeatureList.setAdapter(mFeatureListAdapter);
    }

    private void initRecyclerAdapterTab() {
        mTabRecyclerView.setNestedScrollingEnabled(false);
        // Four columns place the eight tiles in two rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mTabRecyclerView.setLayoutManager(gridLayoutManager);
        mTabAdapter = new TabAdapter();
        List<TabFeatureData> tabData = new ArrayList<>();
        // Index i of tabImgIds and tabNames forms tile i, and that index is the position the tile
        // click handler switches on; the loop reads exactly eight entries from each array.
        int[] tabImgIds = {R.drawable.home_img1, R.drawable.home_img2, R.drawable.home_img3, R.drawable.home_img6, R.drawable.home_img5, R.drawable.home_img4, R.drawable.home_img7, R.drawable.home_img8};
        String[] tabNames = {"养牛宝典", "肉牛行情", "行业资讯", "养牛账本", "牛场管理", "生产资料", "咨询服务", "肉牛店铺"};
        for (int i = 0; i < 8; i++) {
            TabFeatureData tab = new TabFeatureData();
            tab.setImg(tabImgIds[i]);
            tab.setName(tabNames[i]);
            tabData.add(tab);
        }
        mTabAdapter.addData(tabData);
        mTabRecyclerView.setAdapter(mTabAdapter);
    }


    private void initRecyclerAdapterView() {
        homeRecyclerView2.setNestedScrollingEnabled(false);
        // Two columns lay the center cards out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeRecyclerView2.setLayoutManager(gridLayoutManager);
        tab2Adapter = new Tab2Adapter();
        // A center card navigates only when its position and link type match one of these pairs,
        // and any other combination does nothing. For example, card 1 with link type "8" opens
        // TradingActivity with "8", while card 1 with "6" is ignored; card 2 needs "6" and a
        // non-empty id, and card 3 needs "1" and opens its URL as news.
        tab2Adapter.setOnItemClickListener((adapter, view, position) -> {
            String linkType = featureData.getCenters().get(position).getLinkType();
            if (position == 0 && (linkType.equals("7") || linkType.equals("8") ) ) {
                Intent intent = new Intent(mContext, TradingActivity.class);
                intent.putExtra("linkType", linkType);
                startActivity(intent);
            }
            if (position == 1 && (linkType.equals("7") || linkType.equals("8"))) {
                Intent intent = new Intent(mContext, TradingActivity.class);
                intent.putExtra("linkType", linkType);
                startActivity(intent);
            }
            if (position == 2 && linkType.equals("6") && !TextUtils.isEmpty(featureData.getCenters().get(2).getId())) {
                Intent intent = new Intent(mContext, KNDetailActivity.class);
                intent.putExtra("linkType", "6");
                intent.putExtra("goodId", featureData.getCenters().get(2).getId());
                startActivity(intent);
            }
            if (position == 3 && linkType.equals("1")) {
                Intent intent = new Intent(mContext, NewsActivity.class);
                intent.putExtra("url", featureData.getCenters().get(3).getUrl());
                intent.putExtra("title", "牧场规划设计");
                startActivity(intent);
            }


        });
    }

    private void initData() {
        requestData();
    }

    private void setFeatureRefresh() {

    }

    /**
     * The loading toast is shown before the call is queued, and each of the three callbacks hides
     * it.
     */
    private void requestData() {
        showLoadingToast();
        (APIService.getsSelnovexService(mContext)).getFetureInfo()
                .enqueue(new MyCallBack<BaseResponse<FeatureData>>() {
                    @Override
                    public void onSucess(BaseResponse<FeatureData> response) {
                        hideLoadingToast();
                        // The data is stored before the views are bound so that tap handlers can
                        // read it as soon as the items appear.
                        featureData = response.data;
                        setShowEmptyPage(1);
                        setFeatureBannerData(mFeatureBanner, response.data.getBanner());
                        String img = response.data.getBigImg().getImg();
                        Log.i("tian", "img=" + img);
                        Glide.with(mContext).load(img).into(big_iv);
                        // The center grid gets its adapter only after the first success, so it
                        // stays empty before that; later successes set the same adapter again with
                        // new data.
                        tab2Adapter.setNewData(response.data.getCenters());
                        homeRecyclerView2.setAdapter(tab2Adapter);
                        mFeatureListAdapter.setNewData(response.data.getList());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<FeatureData>> call, Throwable t) {
                        super.onFailure(call, t);
                        hideLoadingToast();
                        showToast("网络异常,请稍后重试...");
                        // A transport failure shows the offline page with its retry button,
                        // whereas OnError below only shows a toast and leaves the current page
                        // state alone.
                        setShowEmptyPage(2);
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        // The parameter named mContext shadows the field, so the fragment's own
                        // context is passed on explicitly.
                        super.OnError(FeatureFragment.this.mContext, errorBody);
                        hideLoadingToast();
                        showToast("网络异常,请稍后重试...");
                    }
                });
    }

    /**
     * Runs once per lazyLoad and is not retried by againLoad; OnError is overridden with an empty
     * body, so error responses skip the base handling and leave tokenData unchanged.
     */
    private void requestYingFireData() {
        (APIService.getsSelnovexService(mContext)).getYingStore("241A3768699F447F8DC644DB4EEA0BF2")
                .enqueue(new MyCallBack<BaseResponse<FetureVideoYsData>>() {
                    @Override
                    public void onSucess(BaseResponse<FetureVideoYsData> response) {
                        tokenData = response.data;
                        Log.i("tian", "tokenData received");
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<FetureVideoYsData>> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {

                    }
                });

    }

    /**
     * Starts with no data; initRecyclerAdapterTab fills it once with addData, and the items never
     * change afterward.
     */
    private class TabAdapter extends BaseQuickAdapter<TabFeatureData, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.feature_tab_item, null);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, TabFeatureData tabData) {
            TextView tv = baseViewHolder.getView(R.id.tv_name);
            RoundedImageView riv = baseViewHolder.getView(R.id.iv);
            tv.setText(tabData.getName());
            riv.setImageResource(tabData.getImg());
        }
    }

    /**
     * Binds each center card's image through Glide together with its title and its getSamll text.
     */
    private class Tab2Adapter extends BaseQuickAdapter<FeatureData.Center, BaseViewHolder> {

        public Tab2Adapter() {
            super(R.layout.feature_tab2_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeatureData.Center item) {
            ImageView img = helper.getView(R.id.center_iv);
            Glide.with(mContext).load(item.getImg()).into(img);
            TextView catTV = helper.getView(R.id.cate_tv);
            catTV.setText(item.getTitle());
            TextView tvAge = helper.getView(R.id.age_tv);
            tvAge.setText(item.getSamll());
        }

    }

    /**
     * Each product row gets its own horizontal tag strip, built from a comma-separated tag string.
     */
    private class FeatureListAdapter extends BaseQuickAdapter<FeatureData.ListData, BaseViewHolder> {

        public FeatureListAdapter() {
            super(R.layout.item_feature_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, FeatureData.ListData item) {
            RoundedImageView icon_riv = helper.getView(R.id.icon_riv);
            Glide.with(mContext).load(item.getCover()).into(icon_riv);
            TextView name_list_tv = helper.getView(R.id.name_list_tv);
            name_list_tv.setText(item.getGoodsName());
            RecyclerView item_tab_rv = helper.getView(R.id.item_tab_rv);
            TextView stock_tv = helper.getView(R.id.stock_tv);
            TextView localtv = helper.getView(R.id.local_tv);
            localtv.setText(item.getStoreName());
            // A new layout manager and TabRvAdapter are created on every bind, because recycled
            // rows must show the tags of the item now bound.
            LinearLayoutManager layout = new LinearLayoutManager(mContext);
            layout.setOrientation(RecyclerView.HORIZONTAL);
            item_tab_rv.setLayoutManager(layout);

            // For example, "新品,热销" gives two chips; String.split drops trailing empty pieces, so
            // "A,," gives one chip, while an empty string gives one empty chip.
            String tags = item.getTag();
            String[] split = tags.split(",");
            List<String> tabList = new ArrayList<>();
            for (int k = 0; k < split.length; k++) {
                tabList.add(split[k]);
            }
            TabRvAdapter tabRvAdapter = new TabRvAdapter();
            item_tab_rv.setAdapter(tabRvAdapter);
            tabRvAdapter.setNewData(tabList);
            TextView price_tv = helper.getView(R.id.price_tv);
            String price = item.getPrice();
            // The price text is written only for a non-empty price, with "¥" in front and the
            // sizes 15 and 12 passed to SubStringUtils.setTextSize3.
            if (!TextUtils.isEmpty(price)) {
                price_tv.setText(SubStringUtils.setTextSize3("¥" + price, 15, 12));

            }
            stock_tv.setText("库存" + item.getRemainingQty());
        }

    }


    /**
     * Styles tags by position: the first chip gets a red background with white text, and the
     * second a gray background with dark gray text.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TabRvAdapter() {
            super(R.layout.item_tab_rv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.tag_name_tv);
            int layoutPosition = helper.getLayoutPosition();
            if (layoutPosition == 0) {
                tag_name_tv.setTextColor(getResources().getColor(R.color.white));
                tag_name_tv.setBackgroundResource(R.drawable.feature_item_red_bg);
            } else if(layoutPosition == 1){
                tag_name_tv.setTextColor(getResources().getColor(R.color.color_666666));
                tag_name_tv.setBackgroundResource(R.drawable.feature_item_gray_bg);
            }
            tag_name_tv.setText(item);
        }
    }
    /**
     * 轮播图的处理
     *
     * @param mBanner 轮播图
     */
    private void setFeatureBannerData(BGABanner mBanner, List<FeatureData.BannerList> mList) {
        // An empty tips list is passed, so slides get no captions; each slide's image is loaded by
        // the adapter set below.
        mBanner.setData(mList, new ArrayList<String>());
        mBanner.setAdapter(new BGABanner.Adapter<View, FeatureData.BannerList>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, FeatureData.BannerList model, int position) {
                // The cast requires every banner item view to be an ImageView.
                Glide.with(mContext).load(model.getImg()).into((ImageView) itemView);
            }
        });
    }
    /**
     * 屏幕宽度
     */
    private int getScreenWidth() {
        // Reads the default display size through WindowManager; the width is also stored in the
        // field as a side effect and then returned.
        WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        System.out.println("screenWidth:" + screenWidth);
        return screenWidth;
    }
    @Override
    protected int setContentView() {
        return R.layout.fragment_feature;
    }
}
