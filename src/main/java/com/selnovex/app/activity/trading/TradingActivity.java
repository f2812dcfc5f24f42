/*
 * Shows a list of trading goods fetched from the server and lets the user narrow it by keyword,
 * region, sort order and six popup filter groups. Every change ends in requestTradingData, which
 * posts all current filter and sort fields as one JSON body and swaps the list, or shows the empty
 * hint when nothing comes back. The region comes back through an EventBus CityEvent, while the
 * popup's chip adapters store choices in activity fields that only take effect when the confirm
 * button copies them into the request fields. The popup content is wired in getChildView each time
 * showPop builds a new window, and requestConditionData then fills the fresh adapters.
 */
package com.selnovex.app.activity.trading;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.selnovex.app.api.model.CityEvent;
import com.selnovex.app.api.model.ConditionData;
import com.selnovex.app.api.model.TradingData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.DensityUtil;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.views.CommonPopupWindow;
import com.selnovex.app.views.GridSpaceItemDecoration;
import com.selnovex.app.views.PopupButton;
import com.selnovex.app.views.citypickerview.CityPickerView;
import com.selnovex.app.views.config.CityConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CommonPopupWindow.ViewInterface so the filter popup hands its inflated view back to
 * getChildView for wiring.
 */
public class TradingActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.titlebar_right_txt)
    TextView titleRight;
    //地区
    PopupButton region_btn;
    /**
     * Latest list from requestTradingData, replaced on every successful response.
     */
    List<TradingData> data;
    CityPickerView mCityPickerView = new CityPickerView();
    TextView name_tv;
    RecyclerView condition_Rv;
    RecyclerView condition2_Rv;
    RecyclerView condition3_Rv;
    RecyclerView condition4_Rv;
    RecyclerView condition5_Rv;
    RecyclerView condition6_Rv;
    /**
     * Chip adapters for the six filter groups, created anew in getChildView whenever the popup is
     * built and filled by requestConditionData in this order: farm name, catalog, stage, weight
     * range, sex, place.
     */
    ConditionAdapter mFilterAdapter;
    Condition2Adapter mFilter2Adapter;
    Condition3Adapter mFilter3Adapter;
    Condition4Adapter mFilter4Adapter;
    Condition5Adapter mFilter5Adapter;
    Condition6Adapter mFilter6Adapter;
    /**
     * Pending choice per filter group, written by each adapter's convert when it binds the
     * highlighted chip; sure_btn copies them into the request fields, so a choice made in the
     * popup does nothing until confirmed.
     */
    String selectName;
    String selectName2;
    String selectName3;
    String selectName4;
    String selectName5;
    String selectName6;
    @BindView(R.id.ti_tv)
    TextView tiTv;
    /**
     * 最多显示的条目个数
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    /**
     * 是否显示背景
     */
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    /**
     * 滚轮显示的模式
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO;

    private CommonPopupWindow pop;
    /**
     * Held so the anonymous listeners, the adapters and Glide can reach the activity as a Context.
     */
    TradingActivity mContext;
    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;
    String defaultProvinceName, defaultCityName, defaultDistrict;

    RecyclerView tradingRv;
    LinearLayout choose_ll;
    RelativeLayout title_rl;
    RelativeLayout filter_rl;//筛选的rl

    RegionChooseActivity chooseActivity;

    RelativeLayout region_rl, inventory_rl, price_rl;
    private TextView all_city_tv;
    TradingAdapter tradingAdapter;
    /**
     * Filter values sent with every list request; clearData sets them to empty strings and
     * sure_btn overwrites the six popup ones from the selectName fields.
     */
    private String provice, city, stage, catalog, framName, weightRange, sex, place, key;
    /**
     * Never assigned in this class, so every request asks for page 0 and each response replaces
     * the whole list rather than appending to it.
     */
    private int page;
    /**
     * Set to 1 by the inventory header and 0 by the price header; as an int field it starts at 0,
     * so the first load sorts by the price key.
     */
    private int orderByFieldType;
    /**
     * Copied from the toggle of whichever header was tapped last; false until a header is tapped.
     */
    private boolean orderByDesc;
    TextView inventory_tv, price_tv;
    /**
     * isInventory and isPrice each flip on their own header's taps and also pick that header's
     * arrow icon; isSelect here is read only by ConditionAdapter, since the other condition
     * adapters declare their own.
     */
    boolean isInventory, isPrice, isSelect;
    private boolean isFirst = true;
    /**
     * Index of the highlighted chip in each filter group, -1 for none; kept on the activity so a
     * choice is highlighted again when the popup is rebuilt and its list reloads.
     */
    int singleSelect1 = -1;
    int singleSelect2 = -1;
    int singleSelect3 = -1;
    int singleSelect4 = -1;
    int singleSelect5 = -1;
    int singleSelect6 = -1;
    /**
     * Taken from the launching intent in initSubViews and passed through unchanged in every list
     * request.
     */
    String linkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        mContext = this;
        ButterKnife.bind(this);
        mCityPickerView.init(this);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops onMessageEvent from running against a destroyed activity and its
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initEvent() {
        region_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is read back here; a chosen city is picked up by onMessageEvent when a
                // CityEvent is posted.
                Intent intent = new Intent(mContext, RegionChooseActivity.class);
                intent.putExtra("which", "0");
                startActivity(intent);
            }
        });
        inventory_rl.setOnClickListener(v -> {
            // Example: the first tap sets type 1, flips isInventory to true, shows the up triangle
            // and sends orderByDesc true; a second tap flips it back to false with the black
            // triangle.
            orderByFieldType = 1;
            if (!isInventory) {
                // setBounds is required because setCompoundDrawables, unlike the intrinsic-bounds
                // variant, draws nothing for a drawable without bounds.
                Drawable drawable = getResources().getDrawable(R.drawable.triangle_top);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                inventory_tv.setCompoundDrawables(null, null, drawable, null);
                isInventory = true;
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.triangle_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                inventory_tv.setCompoundDrawables(null, null, drawable, null);
                isInventory = false;
            }
            // The descending flag follows the inventory toggle only; isPrice keeps its own state,
            // so switching headers resumes that header's last direction.
            orderByDesc = isInventory;
            requestTradingData();
        });
        price_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle logic as the inventory header, but with sort type 0 and the isPrice
                // flag.
                orderByFieldType = 0;
                if (!isPrice) {
                    Drawable drawable = getResources().getDrawable(R.drawable.triangle_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    price_tv.setCompoundDrawables(null, null, drawable, null);
                    isPrice = true;
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.triangle_black);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    price_tv.setCompoundDrawables(null, null, drawable, null);
                    isPrice = false;
                }
                orderByDesc = isPrice;
                requestTradingData();
            }
        });
        filter_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPop must run first: it builds the window whose getChildView creates the
                // adapters that this request fills. If the popup is already showing, showPop
                // returns early and the existing adapters are refilled.
                showPop(R.layout.pop_condition);
                requestConditionData();
            }
        });

        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; the keyboard is hidden, the box text becomes
                // the key, and the list reloads with every other filter unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    key = searchEt.getText().toString();
                    requestTradingData();
                    return true;
                }
                // Returning false for other actions leaves them to the default editor handling.
                return false;
            }
        });
        titleRight.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initSubViews() {
        key = getIntent().getStringExtra("key");
        linkType = getIntent().getStringExtra("linkType");
        searchEt.setText(key);
        tradingRv = findViewById(R.id.trading_rv);
        choose_ll = findViewById(R.id.choose_ll);
        title_rl = findViewById(R.id.title_rl);
        region_rl = findViewById(R.id.region_rl);
        all_city_tv = findViewById(R.id.all_city_tv);
        inventory_rl = findViewById(R.id.inventory_rl);
        inventory_tv = findViewById(R.id.inventory_tv);
        price_rl = findViewById(R.id.price_rl);
        price_tv = findViewById(R.id.price_tv);
        filter_rl = findViewById(R.id.filter_rl);
        initRecyclerAdapterList();
    }

    @Override
    public void initData() {
        requestTradingData();
    }


    private void initRecyclerAdapterList() {
        // Nested scrolling is turned off on the list, as on every chip grid in the popup.
        tradingRv.setNestedScrollingEnabled(false);
        LinearLayoutManager moduleLayoutManager = new LinearLayoutManager(mContext);
        moduleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradingRv.setLayoutManager(moduleLayoutManager);
        tradingAdapter = new TradingAdapter();
        tradingRv.setAdapter(tradingAdapter);
        tradingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TradingData item = (TradingData) adapter.getItem(position);
                Intent intent = new Intent(mContext, KNDetailActivity.class);
                intent.putExtra("goodId", item.getGoods_Id());
                startActivity(intent);
            }
        });

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        Button reset_btn = view.findViewById(R.id.reset_btn);
        name_tv = view.findViewById(R.id.name_tv);
        name_tv.setText("大型牧场");
        condition_Rv = view.findViewById(R.id.condition_Rv);
        condition_Rv.setNestedScrollingEnabled(false);
        // Each filter group is a three-column grid; this first one has no spacing decoration,
        // unlike the five below.
        condition_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilterAdapter = new ConditionAdapter();
        condition_Rv.setAdapter(mFilterAdapter);
        // Reset clears every filter and pending choice (keeping the search text), reloads the list
        // and closes the popup.
        reset_btn.setOnClickListener(v -> {
            clearData();
            requestTradingData();
            disPop(pop);
        });
        mFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition2_Rv = view.findViewById(R.id.condition2_Rv);
        condition2_Rv.setNestedScrollingEnabled(false);
        condition2_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilter2Adapter = new Condition2Adapter();
        // Grid spacing of 20 and 10 dp, converted to pixels with DensityUtil.dip2px for three
        // columns.
        condition2_Rv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        condition2_Rv.setAdapter(mFilter2Adapter);
        mFilter2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition3_Rv = view.findViewById(R.id.condition3_Rv);
        condition3_Rv.setNestedScrollingEnabled(false);
        condition3_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilter3Adapter = new Condition3Adapter();
        condition3_Rv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        condition3_Rv.setAdapter(mFilter3Adapter);
        mFilter3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        Button sure_btn = view.findViewById(R.id.sure_btn);
        // Confirm copies each group's pending name into its request field, in the same order
        // requestConditionData fills the adapters: group 1 to framName, 2 to catalog, 3 to stage,
        // 4 to weightRange, 5 to sex, 6 to place. A group with no chip chosen since the last reset
        // keeps its previous pending value.
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                framName = selectName;
                catalog = selectName2;
                stage = selectName3;
                weightRange = selectName4;
                sex = selectName5;
                place = selectName6;
                requestTradingData();
                disPop(pop);
            }
        });

        // Touches on this frame dismiss the popup.
        FrameLayout filter_fl = view.findViewById(R.id.filter_fl);
        setOnTouchDisPop(filter_fl);

        condition4_Rv = view.findViewById(R.id.condition4_Rv);
        condition4_Rv.setNestedScrollingEnabled(false);
        condition4_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilter4Adapter = new Condition4Adapter();
        condition4_Rv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        condition4_Rv.setAdapter(mFilter4Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition5_Rv = view.findViewById(R.id.condition5_Rv);
        condition5_Rv.setNestedScrollingEnabled(false);
        condition5_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilter5Adapter = new Condition5Adapter();
        condition5_Rv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        condition5_Rv.setAdapter(mFilter5Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition6_Rv = view.findViewById(R.id.condition6_Rv);
        condition6_Rv.setNestedScrollingEnabled(false);
        condition6_Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilter6Adapter = new Condition6Adapter();
        condition6_Rv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        condition6_Rv.setAdapter(mFilter6Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * The null check covers the time before showPop has created a window.
     */
    private void disPop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    private void setOnTouchDisPop(FrameLayout frameLayout) {
        // Returning false leaves the touch unconsumed, so the event still passes on after the
        // popup is dismissed.
        frameLayout.setOnTouchListener((v, event) -> {
            disPop(pop);
            return false;
        });
    }

    /**
     * Every field is sent on every call, so a request always reflects the full current state of
     * search, region, popup filters and sort.
     */
    private void requestTradingData() {
        Map<String, Object> params = new HashMap<>();
        params.put("framName", framName);
        params.put("key", key);
        params.put("page", page);
        params.put("orderByFieldType", orderByFieldType);
        params.put("orderByDesc", orderByDesc);
        params.put("catalog", catalog);
        params.put("city", city);
        params.put("stage", stage);
        params.put("weightRange", weightRange);
        params.put("sex", sex);
        params.put("place", place);
        params.put("linkType", linkType);
        // The map is serialized with Gson and posted as an application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        APIService.getsSelnovexService(mContext).getTradingData(requestBody)
                .enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<TradingData>> response) {
                        data = response.data;
                        // A non-empty result shows the refresh layout and list and hides tiTv; an
                        // empty one hides both and shows tiTv instead, leaving the old rows in the
                        // adapter but out of view.
                        if (data.size() > 0) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            tiTv.setVisibility(View.GONE);
                            tradingRv.setVisibility(View.VISIBLE);
                            tradingAdapter.setNewData(response.data);
                            tradingAdapter.notifyDataSetChanged();
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            tradingRv.setVisibility(View.GONE);
                            tiTv.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody processData) {
                        super.OnError(mContext, processData);
                    }
                });
    }

    /**
     * Empty strings, not null, mark a cleared filter. The sort fields, the city label text and the
     * header arrows are left as they are.
     */
    private void clearData() {
        framName = "";
        // The keyword is re-read from the box rather than cleared, so a reset keeps the current
        // search.
        key = searchEt.getText().toString();
        catalog = "";
        stage = "";
        weightRange = "";
        sex = "";
        place = "";
        city = "";
        selectName = "";
        selectName2 = "";
        selectName3 = "";
        selectName4 = "";
        selectName4 = "";
        selectName5 = "";
        selectName6 = "";
        singleSelect1 = -1;
        singleSelect2 = -1;
        singleSelect3 = -1;
        singleSelect4 = -1;
        singleSelect5 = -1;
        singleSelect6 = -1;
    }

    /**
     * Fills the six popup adapters from one response; their current selections are shown again
     * through the singleSelect indices when the rows bind.
     */
    private void requestConditionData() {
        APIService.getsSelnovexService(mContext).getConditionData()
                .enqueue(new MyCallBack<BaseResponse<ConditionData>>() {
                    @Override
                    public void onSucess(BaseResponse<ConditionData> response) {
                        List<String> farmName = response.data.getFramName();
                        mFilterAdapter.setNewData(farmName);
                        List<String> catalog = response.data.getCatalog();
                        mFilter2Adapter.setNewData(catalog);
                        List<String> stage = response.data.getStage();
                        mFilter3Adapter.setNewData(stage);
                        List<String> weightRange = response.data.getWeightRange();
                        mFilter4Adapter.setNewData(weightRange);
                        List<String> sex = response.data.getSex();
                        mFilter5Adapter.setNewData(sex);
                        List<String> place = response.data.getPlace();
                        mFilter6Adapter.setNewData(place);
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody processData) {
                        super.OnError(mContext, processData);
                    }
                });
    }

    /**
     * Builds the filter popup at most once per showing; while a window is visible, further calls
     * do nothing.
     */
    public void showPop(int layoutID) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        if (pop != null && pop.isShowing()) {
            return;
        } else {

            // Width is the screen width minus 210 px, for example 1080 − 210 = 870 px, at full
            // height, with the background dimmed to level 0.7 and outside touches allowed.
            pop = new CommonPopupWindow.Builder(mContext)
                    .setView(layoutID)
                    .setWidthAndHeight(width - 210, ViewGroup.LayoutParams.MATCH_PARENT)//设置弹窗的宽高
                    .setViewOnclickListener(this)
                    .setBackGroundLevel(0.7f)//0~1
                    .setOutsideTouchable(true)
                    .create();//弹窗生成实例

            pop.setTouchable(true);
            // With clipping off, the window may extend past the screen edges instead of being
            // pushed inside them.
            pop.setClippingEnabled(false);
            // Anchored to the title bar and pinned to the right edge, so the popup slides over the
            // list from that side.
            pop.showAtLocation(title_rl, Gravity.RIGHT, 0, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent message) {
        city = message.getCityName();
        if (!TextUtils.isEmpty(city)) {
            all_city_tv.setText(city);
        } else {
            all_city_tv.setText("地区");
        }
        requestTradingData();
    }

    /**
     * Tag chips inside each list row: only the first two positions are styled here, the first with
     * white text on the red background and the second with gray text on the gray background.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TabRvAdapter() {
            super(R.layout.item_tab_rv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView title_tv = helper.getView(R.id.tag_name_tv);
            int layoutPosition = helper.getLayoutPosition();
            if (layoutPosition == 0) {
                title_tv.setTextColor(getResources().getColor(R.color.white));
                title_tv.setBackgroundResource(R.drawable.feature_item_red_bg);
            } else if (layoutPosition == 1) {
                title_tv.setTextColor(getResources().getColor(R.color.color_666666));
                title_tv.setBackgroundResource(R.drawable.feature_item_gray_bg);
            }
            title_tv.setText(item);
        }
    }

    /**
     * Binds one goods row: cover image, name, store name, a horizontal list of tags, price and
     * stock.
     */
    private class TradingAdapter extends BaseQuickAdapter<TradingData, BaseViewHolder> {

        public TradingAdapter() {
            super(R.layout.item_feature_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingData item) {

            RoundedImageView roundedImageView = helper.getView(R.id.icon_riv);
            Glide.with(mContext).load(item.getCover()).into(roundedImageView);

            TextView name_tv = helper.getView(R.id.name_list_tv);
            name_tv.setText(item.getGoodsName());

            RecyclerView labelRv = helper.getView(R.id.item_tab_rv);
            TextView stock_tv = helper.getView(R.id.stock_tv);
            TextView local_tv = helper.getView(R.id.local_tv);
            local_tv.setText(item.getStoreName());

            LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
            tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labelRv.setLayoutManager(tabLayoutManager);
            // The tag string is split on commas, so "a,b,c" gives three chips, the first red and
            // the second gray; a new tag adapter is attached on every bind.
            String[] tag = item.getTag().split(",");
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < tag.length; i++) {
                tagList.add(tag[i]);
            }
            TabRvAdapter mFeatureLabelAdapter = new TabRvAdapter();
            labelRv.setAdapter(mFeatureLabelAdapter);
            mFeatureLabelAdapter.setNewData(tagList);

            TextView rmb_tv = helper.getView(R.id.price_tv);
            String price = item.getPrice();
            // The price gets a leading ¥ and is styled by SubStringUtils.setTextSize3 with 15 and
            // 12; an empty price skips setting the text.
            if (!TextUtils.isEmpty(price)) {
                rmb_tv.setText(SubStringUtils.setTextSize3("¥" + price, 15, 12));
            }
            stock_tv.setText("库存" + item.getRemainingQty());
        }
    }

    /**
     * Single-choice chip grid for the first filter group; the highlight and the pending name both
     * come from singleSelect1, not from the click handler.
     */
    private class ConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ConditionAdapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            // The tag stores the bind-time position so the click handler can read which chip was
            // tapped.
            city_tv.setTag(position);
            // Binding the highlighted row is what records selectName. For example, after a tap on
            // position 2 the rebind sets selectName to that chip's text and grays every other
            // chip.
            if (singleSelect1 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The color change in the branch below is short-lived: notifyDataSetChanged
                    // rebinds every row from singleSelect1. Tapping the highlighted chip again
                    // rewrites the same index, so it stays selected.
                    int p = (int) v.getTag();
                    singleSelect1 = p;
                    // isSelect holds whatever the most recently bound row left in it, not the
                    // tapped chip's own state.
                    if (!isSelect) {
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class Condition2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Shadows the activity's isSelect, so this flag is written only by this adapter's binds
         * and clicks.
         */
        boolean isSelect;

        public Condition2Adapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            city_tv.setTag(position);
            if (singleSelect2 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName2 = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    singleSelect2 = p;
                    if (!isSelect) {
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));

                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class Condition3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;

        public Condition3Adapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            city_tv.setTag(position);
            if (singleSelect3 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName3 = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    singleSelect3 = p;
                    if (!isSelect) {
                        // Unlike the first two groups, this one also records the pending name on
                        // the click itself; the rebind then writes the same value again.
                        selectName3 = item;
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));

                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class Condition4Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;

        public Condition4Adapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            city_tv.setTag(position);
            if (singleSelect4 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName4 = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    singleSelect4 = p;
                    if (!isSelect) {
                        selectName4 = item;
                        // Groups four to six also set their own isSelect on click, but the rebind
                        // that follows resets it per row from singleSelect4.
                        isSelect = true;
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));

                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        isSelect = false;
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class Condition5Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;

        public Condition5Adapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            city_tv.setTag(position);
            if (singleSelect5 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName5 = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    singleSelect5 = p;
                    if (!isSelect) {
                        isSelect = true;
                        selectName5 = item;
                        // Logs the pending sex choice under the "trading" tag whenever a chip in
                        // this group is tapped while isSelect is false.
                        Log.i("trading", "selectName5=" + selectName5);
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));

                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        isSelect = false;
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class Condition6Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;

        public Condition6Adapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView city_tv = helper.getView(R.id.city_tv);
            city_tv.setText(item);
            int position = helper.getLayoutPosition();
            city_tv.setTag(position);
            if (singleSelect6 == position) {
                city_tv.setSelected(true);
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
                isSelect = true;
                selectName6 = item;
            } else {
                city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                city_tv.setSelected(false);
                isSelect = false;
            }
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    singleSelect6 = p;
                    if (!isSelect) {
                        isSelect = true;
                        selectName6 = item;
                        city_tv.setSelected(true);
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));

                    } else {
                        city_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
                        isSelect = false;
                        city_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
