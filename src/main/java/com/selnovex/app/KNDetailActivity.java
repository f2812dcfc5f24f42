package com.selnovex.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CommentData;
import com.selnovex.app.api.model.KNDetailData;
import com.selnovex.app.api.model.RecommendData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.home.DetailCommectActivity;
import com.selnovex.app.home.SPImagePagerActivity;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
import com.selnovex.app.mine.shopcart.ShopCart2Activity;
import com.selnovex.app.shop.StoreHomeActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.PopupContactUtils;
import com.selnovex.app.utils.SubStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

//售卖详情页
    public class KNDetailActivity extends SPBaseActivity {

        AppBarLayout appbar;
        CoordinatorLayout coo_layout;
        BGABanner detail_banner;
        ClickableWebView mWebView;
        TextView tv_search_bar;
        ImageView iv_back;

        TextView detail_price_tv;

        TextView detail_name_tv;

        TextView commentNumTv;

        TextView shop_name_tv;

        TextView place_name_tv;

        TextView attention_tv;

        RelativeLayout comment_rl;

        RelativeLayout noCommentRl;

        RelativeLayout frameLayout;

        TextView shoppingNum;

        TextView collect_tv;

        Button product_plus_btn;

        RecyclerView comment_rv;

        TextView lookMoreTv;

        ImageView shop_iv;

        ImageView iv_title_collect;

        ImageView iv_share;

        View top_first_view;

        TextView call_tv;

        Button productOnceBtn;

        RecyclerView recommend_rv;

        Button jump_btn;

        TextView shop_tv;

        TextView browse_tv;

        TextView express_tv;

        TextView sale_tv;

        RelativeLayout second_title_rl;

        TextView ziyTv;

        RelativeLayout bottom_rl;

        TextView tv_load_again;

        WebView webView;

        Toolbar toolbar;

        RelativeLayout rl_non_internet;

        private View customView;
        private FrameLayout fullscreenContainer;
        private WebChromeClient.CustomViewCallback customViewCallback;

        CommentAdapter mCommentAdapter;

        /**
         * These params are shared by the video view inside the container and by the container
         * inside the decor view. Both fill their parent.
         */
        protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        KNDetailData detailData;
        /**
         * type records the last fully expanded (0) or fully collapsed (1) toolbar state.
         * collect_top and collect_top_cancel read it to pick the matching icon set.
         */
        int type = 0;  // 0透明，1原色
        int cartCount;
        boolean isCollect;
        /**
         * isCollectShow is flipped as soon as the collect click is handled, before the server
         * replies. The icons change only in the success callbacks, and the detail response resets
         * the flag from the server value.
         */
        boolean isCollectShow;
        boolean collectSuc;
        KNDetailActivity mContext;
        String goodId;
        ArrayList<String> arrayList  = new ArrayList<>();
        RecommendRvAdapter recommendRvAdapter; // 排除店铺推荐
        /**
         * Recommendation clicks index into this list by adapter position, so it must be the same
         * list handed to recommendRvAdapter.setNewData.
         */
        List<RecommendData> data; // 排除店铺推荐list

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_kn_detail);
            mContext = this;
            init();
        }

        @Override
        public void initSubViews() {
            detail_banner = findViewById(R.id.detail_banner);
            detail_price_tv = findViewById(R.id.detail_price_tv);
            detail_name_tv = findViewById(R.id.detail_name_tv);
            place_name_tv = findViewById(R.id.place_name_tv);
            // Every request on this page, the comment page and the add-to-cart call all use this
            // id.
            goodId = getIntent().getStringExtra("goodId"); // 在售商品id
            browse_tv = findViewById(R.id.browse_tv);
            express_tv = findViewById(R.id.express_tv);
            sale_tv = findViewById(R.id.sale_tv);
            comment_rv = findViewById(R.id.comment_rv);
            commentNumTv = findViewById(R.id.comment_num_tv);
            comment_rl = findViewById(R.id.comment_rl);
            noCommentRl = findViewById(R.id.no_comment_rl);
            recommend_rv = findViewById(R.id.recommend_rv);
            shop_iv = findViewById(R.id.shop_iv);
            shop_name_tv = findViewById(R.id.shop_name_tv);
            attention_tv = findViewById(R.id.attention_tv);
            mWebView = findViewById(R.id.detail_wv);
            lookMoreTv = findViewById(R.id.look_more_tv);
            shoppingNum = findViewById(R.id.shoppingNum);
            collect_tv = findViewById(R.id.collect_tv);
            product_plus_btn = findViewById(R.id.product_plus_btn);
            appbar = findViewById(R.id.appbar);
            toolbar = findViewById(R.id.toolbar);
            tv_search_bar = findViewById(R.id.tv_search_bar);
            iv_back = findViewById(R.id.iv_back);
            iv_title_collect = findViewById(R.id.iv_title_collect);
            iv_share = findViewById(R.id.iv_share);
            top_first_view = findViewById(R.id.top_first_view);
            productOnceBtn = findViewById(R.id.product_once_btn);
            frameLayout = findViewById(R.id.frameLayout);
            jump_btn = findViewById(R.id.jump_btn);
            shop_tv = findViewById(R.id.shop_tv);
            second_title_rl = findViewById(R.id.second_title_rl);
            call_tv = findViewById(R.id.call_tv);
            webView = findViewById(R.id.webView);
            ziyTv = findViewById(R.id.ziy_tv);
            rl_non_internet = findViewById(R.id.rl_non_internet);
            coo_layout = findViewById(R.id.coo_layout);
            bottom_rl = findViewById(R.id.bottom_rl);
            tv_load_again = findViewById(R.id.tv_load_again);
            initCommentList();
            initRecommentRv();
            initRecommentRv();
            initWebViewVideo();
        }

        @Override
        public void initData() {
            // The offline page shown here only sets the starting view. The three requests below
            // still run, and the detail request's callbacks switch the page again.
            checkCurState();
            request(); // 初始化售卖详情页
            requestComment();  // 评论
            requestRecommend(); // 相关推荐
        }

        /**
         * 检测网络状态
         */
        private void checkCurState() {
            if (!NetSpeed.checkNetworkState(mContext)) {
                setShowEmptyPage(2);
                return;
            }
            setShowEmptyPage(1);
        }

        /**
         * 根据当前状态设置数据page
         * @param state 1 显示主页面，2 显示无网络页面
         */
        private void setShowEmptyPage(int state){
            // Only states 1 and 2 change visibility; any other value leaves the views as they are.
            switch (state){
                case 1:
                    rl_non_internet.setVisibility(View.INVISIBLE);
                    coo_layout.setVisibility(View.VISIBLE);
                    bottom_rl.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rl_non_internet.setVisibility(View.VISIBLE);
                    coo_layout.setVisibility(View.INVISIBLE);
                    bottom_rl.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void initEvent() {

            lookMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(KNDetailActivity.this, DetailCommectActivity.class);
                    intent.putExtra("goodsId", goodId);
                    startActivity(intent);
                }
            });

            collect_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPApplication.isIsLogined()) {
                        if (isCollectShow) {
                            collectCancelGoods();
                            isCollectShow = false;
                        } else {
                            collectGoods();
                            isCollectShow = true;
                        }
                    } else {
                        Intent intent = new Intent(mContext, ZLoginActivity.class);
                        intent.putExtra("other", true);
                        // Request code 333 is shared by every login and cart launch on this page.
                        // Any return with that code reloads all three requests, whatever the
                        // result code.
                        startActivityForResult(intent, 333);
                    }
                }
            });

            product_plus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPApplication.isIsLogined()) {
                        addShopCar();
                    } else {
                        Intent intent = new Intent(mContext, ZLoginActivity.class);
                        intent.putExtra("other", true);
                        startActivityForResult(intent, 333);
                    }

                }
            });

            // An offset of 0 means the bar is fully expanded, and an offset whose size reaches
            // getTotalScrollRange means it is fully collapsed. In between, only the title text is
            // cleared and type keeps its last value.
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (verticalOffset == 0) {
                        //展开状态
                        type = 0;
                        toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        iv_back.setImageResource(R.drawable.detail_black_back);
                        second_title_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));

                        tv_search_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                        tv_search_bar.setText("");
                        if (isCollectShow) {
                            iv_title_collect.setImageResource(R.drawable.detail_top_collected);
                        } else {
                            iv_title_collect.setImageResource(R.drawable.detail_black_collect);
                        }
                    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                        //折叠状态
                        type = 1;
                        iv_back.setImageResource(R.drawable.detail_title_back);

                        if (isCollectShow) {
                            iv_title_collect.setImageResource(R.drawable.detail_title_collected);
                        } else {
                            iv_title_collect.setImageResource(R.drawable.detail_title_collect);
                        }
                        iv_share.setImageResource(R.drawable.detail_title_share);
                        second_title_rl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        tv_search_bar.setText("详情");
                        tv_search_bar.setVisibility(View.VISIBLE);
                    } else {
                        tv_search_bar.setText("");
                    }
                }
            });


            iv_title_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPApplication.isIsLogined()) {
                        if (isCollectShow) {
                            collectCancelGoods();
                            isCollectShow = false;
                        } else {
                            collectGoods();
                            isCollectShow = true;
                        }
                    } else {
                        Intent intent = new Intent(mContext, ZLoginActivity.class);
                        intent.putExtra("other", true);
                        startActivityForResult(intent, 333);
                    }
                }
            });

            recommendRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, KNDetailActivity.class);
                    // This opens another instance of this page for the recommended goods. The
                    // extra key "goodId" matches the one read in initSubViews.
                    intent.putExtra("goodId", data.get(position).getGoodsId());
                    startActivity(intent);
                }
            });

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPApplication.isLogined) {
                        Intent intent = new Intent(mContext, ShopCart2Activity.class);
                        startActivityForResult(intent, 333);

                    } else {
                        Intent intent = new Intent(mContext, ZLoginActivity.class);
                        intent.putExtra("other", true);
                        startActivityForResult(intent, 333);
                    }
                }
            });

            jump_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store page needs the store id and name from the loaded detail, so
                    // nothing happens before the first successful load.
                    if (detailData == null) return;
                    Intent intent = new Intent(KNDetailActivity.this, StoreHomeActivity.class);
                    intent.putExtra("storeId", detailData.getStoreId());
                    intent.putExtra("storeName", detailData.getStoreName());
                    startActivity(intent);
                }
            });

            shop_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailData != null && !TextUtils.isEmpty(detailData.getStoreId())) {
                        Intent intent = new Intent(KNDetailActivity.this, StoreHomeActivity.class);
                        intent.putExtra("storeId", detailData.getStoreId());
                        intent.putExtra("storeName", detailData.getStoreName());
                        startActivity(intent);
                    }
                }
            });

            productOnceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailData == null) return;
                    if (SPApplication.isIsLogined()) {
                        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                        // The list is cleared first so the order screen receives only this goods
                        // id under the "id" key.
                        arrayList.clear();
                        arrayList.add(detailData.getGoodsId());
                        intent.putStringArrayListExtra("id", arrayList);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ZLoginActivity.class);
                        intent.putExtra("other", true);
                        startActivityForResult(intent, 333);
                    }
                }
            });

            // Retry sends the three requests again without re-checking the network. The detail
            // callbacks decide which page ends up visible.
            tv_load_again.setOnClickListener(view -> {
                request(); // 初始化售卖详情页
                requestComment();  // 评论
                requestRecommend(); // 相关推荐
            });

            call_tv.setOnClickListener(view -> {
                if (detailData != null) PopupContactUtils.setDetailCallPhone(mContext,detailData.getPhoneNo());
            });

        }

        // 防止按钮被多点问题
        private static final int DELAY_TIME = 300;
        public static long lastClickTime = DELAY_TIME;
        /**
         * This returns true when this call comes within 300 ms of the previous call. lastClickTime
         * is static, so the window is shared by all instances of this page, and every call moves
         * it forward. For example, calls at t, t+250 and t+500 return false, true, true. The first
         * call compares against 300, so it returns false.
         */
        public boolean isFastDoubleClick() {
            long time = System.currentTimeMillis();
            long delta = time - lastClickTime;
            lastClickTime = time;
            if (delta <= DELAY_TIME) {
                return true;
            }
            return false;
        }


        // 相关推荐适配器
        class RecommendRvAdapter extends BaseQuickAdapter<RecommendData, BaseViewHolder> {

            public RecommendRvAdapter() {
                super(R.layout.item_recomment, null);
            }
            @Override
            protected void convert(BaseViewHolder helper, RecommendData item) {
                RoundedImageView roundedImageView = helper.getView(R.id.recommend_riv);
                Glide.with(mContext).load(item.getCover()).into(roundedImageView);
                TextView recommend_name_tv = helper.getView(R.id.recommend_name_tv);
                TextView stock_num_tv = helper.getView(R.id.stock_num_tv);
                recommend_name_tv.setText(item.getGoodsName());
                stock_num_tv.setText(item.getEmainingQty());
                TextView recommendPriceTv = helper.getView(R.id.recommend_price_tv);
                if (!TextUtils.isEmpty(item.getPrice())) {
                    SpannableString spannableString = SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12);
                    recommendPriceTv.setText(spannableString);
                }
            }
        }



        /**
         * 添加购物车
         */
        private void addShopCar() {
            Call<BaseResponse> call = APIService.getsSelnovexService(mContext).getAddCart(goodId);
            call.enqueue(new MyCallBack<BaseResponse>() {
                @Override
                public void onSucess(BaseResponse response) {
                    // The badge count goes up by one for each successful add, without re-reading
                    // the cart total. The next detail load replaces it with the server value.
                    cartCount++;
                    shoppingNum.setText(cartCount + "");
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                }
            });
        }


        /**
         * 加入喜欢的商品
         */
        private void collectGoods() {
            Call<BaseResponse> call = APIService.getsSelnovexService(mContext).getCollect(goodId);
            call.enqueue(new MyCallBack<BaseResponse>() {
                @Override
                public void onSucess(BaseResponse response) {
                    collect_suc();
                    collect_top();
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                }
            });
        }

        /**
         * 取消喜欢的商品
         */
        private void collectCancelGoods() {
            Call<BaseResponse> call = APIService.getsSelnovexService(mContext).getCancelCollect(goodId);
            call.enqueue(new MyCallBack<BaseResponse>() {
                @Override
                public void onSucess(BaseResponse response) {
                    collect_cancel();
                    collect_top_cancel();
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // This reloads whatever the result code, so it also runs when login was cancelled.
            if (requestCode == 333) {
                request();
                requestComment();
                requestRecommend();
            }
        }

        /**
         * 收藏成功，按顶部栏状态更新收藏图标
         */
        private void collect_top() {
            // If type is neither 0 nor 1, the icon is left unchanged.
            if (type == 0) {
                iv_title_collect.setImageResource(R.drawable.detail_top_collected);
            } else if (type == 1) {
                iv_title_collect.setImageResource(R.drawable.detail_title_collected);
            }
        }

        /**
         * 取消收藏，按顶部栏状态更新收藏图标
         */
        private void collect_top_cancel() {
            if (type == 0) {
                iv_title_collect.setImageResource(R.drawable.detail_black_collect);
            } else if (type == 1) {
                iv_title_collect.setImageResource(R.drawable.detail_title_collect);
            }
        }

        // 图标更新状态
        private void collect_suc() {
            // setCompoundDrawables draws only within the drawable's bounds. The bounds are
            // therefore set to its minimum size before use.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collect_tv.setCompoundDrawables(null, drawable, null, null); //设置图片位于文字的上方

        }

        // 图标更新状态
        private void collect_cancel() {
            Drawable drawable = getResources().getDrawable(R.drawable.detail_comment_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collect_tv.setCompoundDrawables(null, drawable, null, null); //设置图片位于文字的上方
        }

    //售卖详情
        private void request() {
            showLoadingToast();
            Call<BaseResponse<KNDetailData>> call = APIService.getsSelnovexService(mContext).getKNDetailInfo(goodId);
            call.enqueue(new MyCallBack<BaseResponse<KNDetailData>>() {
                @Override
                public void onSucess(final BaseResponse<KNDetailData> response) {
                    hideLoadingToast();
                    // A successful load always switches back to the main page, including a retry
                    // after the offline page.
                    setShowEmptyPage(1);
                    detailData = response.data;
                    List<String> imgUrl = response.data.getGoodsImgs();
                    setDetailBannerData(detail_banner, imgUrl);
                    String priceRMB = response.data.getPrice();
                    if(!TextUtils.isEmpty(priceRMB)) {
                        String priceStr = "¥" + priceRMB;
                        SpannableString spannableString = SubStringUtils.setTextSize3(priceStr, 22, 18);
                        detail_price_tv.setText(spannableString);
                    }

                    detail_name_tv.setText(response.data.getGoodsName());
                    browse_tv.setText("浏览量" + response.data.getViewCount());
                    express_tv.setText("快递" + response.data.getExpress());
                    sale_tv.setText("销量" + response.data.getSoldCount());
                    // The comment count arrives as a string. A null value or exactly "0" hides the
                    // label, and any other text is shown in brackets.
                    if(response.data.getCommentCount() == null || response.data.getCommentCount().equals("0")) {
                        commentNumTv.setVisibility(View.GONE);
                    }else{
                        commentNumTv.setVisibility(View.VISIBLE);
                        commentNumTv.setText("(" + response.data.getCommentCount() + ")");
                    }
                    Glide.with(getApplicationContext()).load(response.data.getLogo()).into(shop_iv);
                    shop_name_tv.setText(response.data.getStoreName());
                    int followedCount = response.data.getFollowedCount();
                    // From 20000 followers up, the count is shown in units of 10000 using integer
                    // division. For example, 25999 shows "2万人关注", while 19999 still shows
                    // "19999人关注".
                    if(followedCount >= 20000) {
                        attention_tv.setText((followedCount/10000) + "万人关注");
                    }else{
                        attention_tv.setText(followedCount + "人关注");
                    }
                    place_name_tv.setText(response.data.getProvince());
                    Drawable drawable = getResources().getDrawable(R.drawable.ziying);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    String selfStore = response.data.getSelfStore();
                    // Only the exact value "1" shows the self-run badge.
                    if (selfStore.equals("1")) {
                        ziyTv.setVisibility(View.VISIBLE);
                    } else {
                        ziyTv.setVisibility(View.GONE);
                    }

                    initWebView(response.data.getDetail());
                    String count = response.data.getCartCount();
                    // The cart count arrives as a string and must parse as an integer. That value
                    // becomes the base for local increments in addShopCar.
                    cartCount = Integer.parseInt(count);
                    shoppingNum.setText(count);
                    // The server's collect flag sets the text icon, the toolbar icon and
                    // isCollectShow together, so all three agree after each load.
                    isCollect = response.data.getIsCollect();
                    if (isCollect == true) {
                        collect_suc();
                        collect_top();
                        isCollectShow = true;
                    } else {
                        collect_cancel();
                        collect_top_cancel();
                        isCollectShow = false;
                    }
                    // Store-type goods hide both buy buttons. INVISIBLE keeps their space in the
                    // bottom bar.
                    if (response.data.isStoreType()) {
                        product_plus_btn.setVisibility(View.INVISIBLE);
                        productOnceBtn.setVisibility(View.INVISIBLE);
                    }else{
                        product_plus_btn.setVisibility(View.VISIBLE);
                        productOnceBtn.setVisibility(View.VISIBLE);
                    }

                    // The detail video, when present, loads into the separate video WebView. An
                    // empty value hides that view.
                    if(!TextUtils.isEmpty(response.data.getDetailVideo())){
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(response.data.getDetailVideo());
                    }else{
                        webView.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse<KNDetailData>> call, Throwable throwable) {
                    // A network failure shows the offline page. A server error response in OnError
                    // closes the page instead.
                    super.onFailure(call, throwable);
                    hideLoadingToast();
                    showToast("网络异常,请稍后重试...");
                    setShowEmptyPage(2);
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                    hideLoadingToast();
                    // An error response ends this page after the shared error handling has run.
                    finish();
                }
            });
        }

        //顶部轮播图--售卖详情
        private void setDetailBannerData(BGABanner banner, List<String> imagePathList) {
            List<String> tipList = new ArrayList<>();
            // The tip list is empty, so the banner items show no captions.
            banner.setData(imagePathList, tipList);
            banner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                    // model is one URL from imagePathList. Glide loads it into the ImageView that
                    // the banner passes in.
                    Glide.with(mContext).load(model).into((ImageView) view);
                }
            });
            banner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    Intent intent = new Intent(mContext, SPImagePagerActivity.class);
                    intent.putExtra("image_urls", (ArrayList<String>) imagePathList);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            });
        }

        // webView入加载kdetail图片使用
        private void initWebView(final String detailHtml) {
            WebSettings webSettings = mWebView.getSettings();

            webSettings.setJavaScriptEnabled(true);            //支持js
            webSettings.setLoadWithOverviewMode(true);          //自适应屏幕
            webSettings.setLoadsImagesAutomatically(true);      //设置自动加载图片
            webSettings.setDefaultTextEncodingName("utf-8");    //设置默认为utf-8
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true); //支持缩放

            // The base URL is null and a style head is placed before the detail HTML. The
            // max-width rule keeps images no wider than the view.
            mWebView.loadDataWithBaseURL(null,
                    "<head><style>img{max-width: 100%; width:auto; !important;}</style></head>" + detailHtml,
                    "text/html", "utf-8", null);

            // A tap on a detail image opens the viewer with only that one image, at index 0.
            mWebView.setOnWebViewClickListener(new OnWebViewClicked() {
                @Override
                public void onClick(String imgUrl) {
                    ArrayList<String> imageUrlArry = new ArrayList<>();
                    imageUrlArry.add(imgUrl);
                    Intent intent = new Intent(mContext, SPImagePagerActivity.class);
                    intent.putExtra("image_urls", imageUrlArry);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            });
        }

        // 排除店铺推荐的适配器
        private void initRecommentRv() {
            // Nested scrolling is off, so the grid moves with the enclosing collapsing page
            // instead of scrolling on its own.
            recommend_rv.setNestedScrollingEnabled(false);
            // Recommendations are laid out in a grid of three columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recommend_rv.setLayoutManager(gridLayoutManager);
            recommendRvAdapter = new RecommendRvAdapter();
            recommend_rv.setAdapter(recommendRvAdapter);
        }

        /**
         * 初始化评论适配器
         */
        private void initCommentList() {
            // Nested scrolling is off, so the comment list moves with the enclosing collapsing
            // page.
            comment_rv.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为竖直流布局
            comment_rv.setLayoutManager(linearLayoutManager);
            mCommentAdapter = new CommentAdapter();
            comment_rv.setAdapter(mCommentAdapter);
        }

        // 评论适配器内评论列表图
        class PhotoRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            public PhotoRvAdapter() {
                super(R.layout.item_photo, null);
            }
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView roundedImageView = helper.getView(R.id.photo_riv);
                Glide.with(mContext).load(item).into(roundedImageView);
            }
        }
        private class CommentAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {

            public CommentAdapter() {
                super(R.layout.item_comment, null);
            }

            @Override
            protected void convert(BaseViewHolder helper, CommentData item) {
                RoundedImageView commentAvatar = helper.getView(R.id.comment_icon_riv);
                Glide.with(mContext).load(item.getHeader()).into(commentAvatar);
                TextView user_name_tv = helper.getView(R.id.user_name_tv);
                user_name_tv.setText(item.getUserName());
                TextView commentTimeTv = helper.getView(R.id.comment_time_tv);
                commentTimeTv.setText(item.getCommentDate());
                LinearLayout commentDataLl = helper.getView(R.id.comment_data_ll);

                RecyclerView photo_rv = helper.getView(R.id.photo_rv);
                // A new layout manager and photo adapter are made on every bind. The click
                // listener below therefore captures this comment's own image list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置 recyclerview 布局方式为水平流布局
                photo_rv.setLayoutManager(linearLayoutManager);
                PhotoRvAdapter photoRvAdapter = new PhotoRvAdapter();
                photo_rv.setAdapter(photoRvAdapter);
                photoRvAdapter.setNewData(item.getImgs());
                TextView comment_tv = helper.getView(R.id.comment_tv);
                comment_tv.setText(item.getCommentContent());
                RatingBar commentRb = helper.getView(R.id.comment_rb);
                // The score must be a numeric string, because parseFloat throws on null or other
                // text.
                commentRb.setRating(Float.parseFloat(item.getScore()));
                // 图片放大展示
                final List<String> imgs = item.getImgs();
                helper.addOnClickListener(R.id.photo_rv);
                photoRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // CommentAdapter.this.mContext is the adapter's own context field, not the
                        // activity field with the same name.
                        Intent intent = new Intent(CommentAdapter.this.mContext, SPImagePagerActivity.class);
                        intent.putExtra("image_urls", (ArrayList<String>) imgs);
                        intent.putExtra("image_index", position);
                        CommentAdapter.this.mContext.startActivity(intent);
                    }
                });
            }
        }

        // 商品评论
        private void requestComment() {
            // Only the first page of comments is requested. The full list is on the comment page.
            Call<BaseResponse<List<CommentData>>> call = APIService.getsSelnovexService(mContext).getCommentInfo(goodId,1);
            call.enqueue(new MyCallBack<BaseResponse<List<CommentData>>>() {
                @Override
                public void onSucess(BaseResponse<List<CommentData>> response) {
                    // An empty or missing list returns early. The comment section then keeps the
                    // visibility it already had.
                    if (response.data == null || response.data.size() == 0) return;
                    List<CommentData> sublist = response.data;
                    // The comments are copied into a new list, so the adapter never holds the
                    // response list itself.
                    List<CommentData> data = new ArrayList<>();
                    for (int i = 0; i < sublist.size(); i++) {
                        data.add(sublist.get(i));
                    }
                    if (data == null || data.size() == 0) {
                        comment_rl.setVisibility(View.GONE);
                        top_first_view.setVisibility(View.GONE);
                    } else {
                        top_first_view.setVisibility(View.VISIBLE);
                        comment_rl.setVisibility(View.VISIBLE);
                        mCommentAdapter.setNewData(data);
                    }
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                }
            });
        }

        // 相关推荐
        private void requestRecommend() {
            Call<BaseResponse<List<RecommendData>>> call = APIService.getsSelnovexService(mContext).getRecommendInfo(goodId,1);
            call.enqueue(new MyCallBack<BaseResponse<List<RecommendData>>>() {
                @Override
                public void onSucess(BaseResponse<List<RecommendData>> response) {
                    // data is replaced before the adapter gets it. A click position then always
                    // refers to the list currently shown.
                    data = response.data;
                    recommendRvAdapter.setNewData(data);
                }

                @Override
                public void OnError(Context paramContext, ResponseBody paramResponseBody) { //重写这个方法，
                    super.OnError(mContext, paramResponseBody);
                }

            });

        }




        //全屏容器界面
        static class FullscreenHolder extends FrameLayout {

            /**
             * A black background sits behind the fullscreen video wherever the video does not fill
             * the screen.
             */
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return true;
            }
        }


        public void initWebViewVideo() {

            WebChromeClient wvcc = new WebChromeClient();

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
            webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            // The video page is never served from the WebView cache, so each load asks the network
            // again.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setSupportZoom(true);
            webView.setWebChromeClient(wvcc);

            WebViewClient wvc = new WebViewClient() {
                // Every navigation inside the video WebView loads in that same view. Returning
                // true stops the default handling after loadUrl has been called.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webView.loadUrl(url);
                    return true;
                }
            };
            webView.setWebViewClient(wvc);


            // This client replaces the plain wvcc set a few lines above. Only this one handles
            // fullscreen video.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public View getVideoLoadingProgressView() {
                    // This empty frame is shown while the video is loading. It fills the width and
                    // wraps its height.
                    FrameLayout frameLayout = new FrameLayout(KNDetailActivity.this);
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    return frameLayout;
                }
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    showCustomView(view, callback);
                    // Fullscreen video forces landscape, and onHideCustomView forces portrait. The
                    // page therefore ends in portrait even if it started in another orientation.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
        }

        private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            // If a fullscreen view is already showing, the new request is refused by calling its
            // own callback at once. The current view and its stored callback stay in place, so
            // customView keeps tracking a single fullscreen view.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            Window window = getWindow();
            View decorView = window.getDecorView();
            // The decor view is cast to FrameLayout so the fullscreen container can be laid over
            // the whole window. Both the video and the container use the shared MATCH_PARENT
            // params.
            FrameLayout decor = (FrameLayout) decorView;

            fullscreenContainer = new FullscreenHolder(KNDetailActivity.this);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            // A non-null customView marks fullscreen as active. hideCustomView and the back-key
            // handler both test it, so it must be set after the container is attached and cleared
            // once it is removed.
            customView = view;
            setStatusBarVisibility(false);
            customViewCallback = callback;
        }

        private void hideCustomView() {

            // Hiding when nothing is shown does nothing, so a repeated back press or callback is
            // harmless.
            if (customView == null) {
                return;
            }

            setStatusBarVisibility(true);
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            // The WebView is told the custom view is gone only after the container has left the
            // decor view and the fields are cleared. This keeps a re-entrant show call from seeing
            // a stale customView.
            customViewCallback.onCustomViewHidden();
            // The video WebView is made visible again after fullscreen ends.
            webView.setVisibility(View.VISIBLE);

        }

        private void setStatusBarVisibility(boolean visible) {
            // setFlags uses FLAG_FULLSCREEN as the mask, so only that bit changes. Passing 0
            // clears it and shows the status bar again; passing the flag sets it and hides the
            // bar.
            int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            // Back is handled in three steps. It first leaves fullscreen video, then steps back in
            // the video WebView's history, then closes the page. Only webView's history is checked
            // here, not the detail page's mWebView.
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (customView != null) {
                        hideCustomView();
                    } else {


                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            KNDetailActivity.this.finish();
                        }
                    }
                    // Returning true consumes the back key in both branches, so the default back
                    // handling never runs for it.
                    return true;
                default:
                    return super.onKeyUp(keyCode, event);
            }
        }
    }
