/*
 * Displays a server-backed list of trading goods that the user can page, sort, search and filter,
 * with a side popup for filter choices. lazyLoad wires listeners and asks for page 1. The filter
 * fields, key, city and sort settings are shared by requestTradingData, which replaces the list
 * with page 1, and loadMoreData, which appends the next page. In the popup, six grid adapters
 * store pending choices in the singleSelectN and selectNameN fields. Confirming copies those
 * choices into the request fields. A region picked in RegionChooseActivity arrives as a CityEvent
 * over EventBus.
 */
package com.selnovex.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.KNDetailActivity;
import com.selnovex.app.R;
import com.selnovex.app.activity.trading.RegionChooseActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CityEvent;
import com.selnovex.app.api.model.ConditionData;
import com.selnovex.app.api.model.TradingData;
import com.selnovex.app.api.model.wheel.CityBean;
import com.selnovex.app.api.model.wheel.DistrictBean;
import com.selnovex.app.api.model.wheel.ProvinceBean;
import com.selnovex.app.inteface.OnCityItemClickListener;
import com.selnovex.app.utils.DensityUtil;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.views.CommonPopupWindow;
import com.selnovex.app.views.GridSpaceItemDecoration;
import com.selnovex.app.views.PopupButton;
import com.selnovex.app.views.citypickerview.CityPickerView;
import com.selnovex.app.views.config.CityConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

import retrofit2.Call;

/**
 * Implements CommonPopupWindow.ViewInterface because showPop passes this fragment as the popup's
 * view callback, so getChildView receives the inflated filter layout.
 */
public class TradingFragment extends LazyLoadFragment implements CommonPopupWindow.ViewInterface{

    @BindView(R.id.titlebar_right_txt)
    TextView titleRight;
    @BindView(R.id.choose_ll)
    LinearLayout choose_ll;
    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.trading_rv)
    RecyclerView tradingRv;
    @BindView(R.id.rl_non_internet)
    RelativeLayout internetRl;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.region_rl)
    RelativeLayout region_rl;
    @BindView(R.id.all_city_tv)
    TextView all_city_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.inventory_rl)
    RelativeLayout inventory_rl;
    @BindView(R.id.inventory_tv)
    TextView inventory_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.price_rl)
    RelativeLayout price_rl;
    @BindView(R.id.filter_rl)
    RelativeLayout filter_rl;
    @BindView(R.id.ti_tv)
    TextView tiTv;
    /**
     * These six condition lists and their adapters are assigned only in getChildView, so they stay
     * null until the filter popup has been built.
     */
    RecyclerView condition_Rv;
    RecyclerView condition2_Rv;
    RecyclerView condition3_Rv;
    RecyclerView condition4_Rv;
    RecyclerView condition5_Rv;
    RecyclerView condition6_Rv;
    ConditionAdapter mFilterAdapter;
    Condition2Adapter mFilter2Adapter;
    Condition3Adapter mFilter3Adapter;
    Condition4Adapter mFilter4Adapter;
    Condition5Adapter mFilter5Adapter;
    Condition6Adapter mFilter6Adapter;
    /**
     * selectName through selectName6 hold pending filter choices that the adapters' convert
     * methods write. They only reach the request when the popup's confirm button copies them.
     */
    String cityName,provice,defaultProvinceName,defaultCityName,defaultDistrict,selectName,selectName2,selectName3,selectName4,selectName5,selectName6;
    /**
     * These values go into the JSON body of every list request. Gson leaves out null map values by
     * default, so a filter that was never set is absent from the body. After clearData sets it to
     * "", it is sent as an empty string.
     */
    private String framName,catalog,stage,weightRange,sex,place,city,key;
    /**
     * Created directly with new and only read for its city name in lazyLoad, which seeds the
     * initial city filter.
     */
    RegionChooseActivity chooseActivity;
    List<String> framNameList;
    /**
     * Chooses the sort column: the inventory header sets 1 and the price header sets 0. It starts
     * at 0.
     */
    private int orderByFieldType;
    TextView name_tv;
    PopupButton region_btn;
    private CommonPopupWindow pop;
    List<TradingData> data;
    /**
     * Page number sent to the server. requestTradingData resets it to 1, loadMoreData raises it
     * before each request, and it is lowered again when a load-more request fails.
     */
    private int page;
    /**
     * Each field holds the layout position of the chosen chip in one condition grid, and -1 means
     * none. convert compares it with every row's position to decide that row's highlight.
     */
    int singleSelect1 = -1,singleSelect2 = -1,singleSelect3 = -1, singleSelect4 = -1,singleSelect5 = -1,singleSelect6 = -1;
    /**
     * refreshFlag becomes true once a load-more page comes back empty. Until requestTradingData
     * clears it, later pull-ups finish without a request. orderByDesc mirrors the toggle state of
     * whichever sort header was clicked last.
     */
    private boolean refreshFlag,orderByDesc;
    /**
     * isInventory and isPrice are independent toggle states for the two sort headers. isSelect is
     * the outer flag that ConditionAdapter writes for the row it bound most recently.
     */
    boolean isInventory,isPrice,isSelect;
    TradingAdapter tradingAdapter;
    /**
     * Initialised with the activity in lazyLoad, before wheel can configure and show it.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Visible row count that wheel passes to the picker configuration, together with the cyclic
     * and display flags below.
     */
    private int visibleItems = 5;
    private boolean isProvinceCyclic = true;
    private boolean isCityCyclic = true;
    private boolean isDistrictCyclic = true;
    private boolean isShowBg = true;
    private boolean isShowGAT = true;
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO;
    private boolean isFirst = true;
    /**
     * Copies the string under bundle key "c" into the city filter. A request picks it up only when
     * one of the request methods runs next.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            city = data.getString("c");
        }
    };

    /**
     * Replaces the handler field. After that, messages sent to the new handler no longer update
     * city through the anonymous handler above.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * EventBus registration has to be in place before a CityEvent can reach onMessageEvent.
     * initView creates tradingAdapter, which initEvent dereferences, so initView must run before
     * lazyLoad's initEvent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Unregistering here matches the registration in onActivityCreated, so no CityEvent reaches
     * this fragment after its views are torn down.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_trade;
    }

    /**
     * Order matters here. The picker is initialised first, and the city filter is seeded before
     * the first request reads it. Listeners are attached, the page 1 request is queued, and only
     * then does checkCurState set the offline or normal layout, which happens before the
     * asynchronous response arrives.
     */
    @Override
    protected void lazyLoad() {
        mCityPickerView.init(getActivity());
        chooseActivity = new RegionChooseActivity();
        cityName = chooseActivity.getCityName();
        city = cityName;
        initEvent();
        initData();
        checkCurState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initEvent() {
        setFeatureRefresh();
        // Opens the region chooser with extra "which" set to "0". The chosen region comes back as
        // a CityEvent handled by onMessageEvent, not as an activity result.
        region_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegionChooseActivity.class);
                intent.putExtra("which","0");
                startActivity(intent);
            }
        });
        // Each tap flips isInventory, swaps the arrow icon and reloads page 1 sorted by field type
        // 1. For example, the first tap sends (1, desc true), a second tap sends (1, desc false),
        // and a later price tap with isPrice still false sends (0, desc true).
        inventory_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderByFieldType = 1;
                if (!isInventory){
                    // setCompoundDrawables draws a drawable at its current bounds, so the bounds
                    // must be set to the drawable's own minimum size or the icon would not appear
                    // at a usable size.
                    Drawable drawable = getResources().getDrawable(R.drawable.triangle_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    inventory_tv.setCompoundDrawables(null, null, drawable, null);
                    isInventory = true;
                }else {
                    Drawable drawable = getResources().getDrawable(R.drawable.triangle_black);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    inventory_tv.setCompoundDrawables(null, null, drawable, null);
                    isInventory = false;
                }
                orderByDesc = isInventory;
                requestTradingData();
            }
        });
        // Same toggle as the inventory header, but it uses isPrice and field type 0. The two flags
        // do not reset each other when the user switches columns.
        price_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderByFieldType = 0;
                if (!isPrice){
                    Drawable drawable= getResources().getDrawable(R.drawable.triangle_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    price_tv.setCompoundDrawables(null, null, drawable, null);
                    isPrice = true;
                }else {
                    Drawable drawable= getResources().getDrawable(R.drawable.triangle_black);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    price_tv.setCompoundDrawables(null, null, drawable, null);
                    isPrice = false;
                }
                orderByDesc = isPrice;
                requestTradingData();
            }
        });
        // Shows the popup first so that getChildView can create the six condition adapters. The
        // option lists are then fetched and poured into those adapters when the response arrives.
        filter_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.layout.pop_condition);
                requestConditionData();
            }
        });
        // Only the keyboard's search action is handled. It hides the keyboard, stores the typed
        // text as key, reloads page 1 and returns true to consume the action. Any other action
        // returns false and keeps its default handling.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search_et.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    key = search_et.getText().toString();
                    requestTradingData();
                    return true;
                }
                return false;
            }
        });
        // Opens the detail screen for the tapped row, passing that item's goods id under "goodId".
        tradingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TradingData data = (TradingData) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), KNDetailActivity.class);
                intent.putExtra("goodId",data.getGoods_Id());
                startActivity(intent);
            }
        });
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Sets up the picker with fixed default selections and the wheel fields above, then shows it.
     * Choosing a place stores the province name, updates the region label and reloads page 1.
     */
    private void wheel(){
        defaultProvinceName = "北京";
        defaultCityName = "北京";
        defaultDistrict = "东城区";
        CityConfig.Builder cityConfigBuilder = new CityConfig.Builder();
        cityConfigBuilder
                .title("选择城市")//标题
                .visibleItemsCount(visibleItems)//显示item个数
                .province(defaultProvinceName)//pick默认选中省
                .city(defaultCityName)//pick默认选中城市
                .district(defaultDistrict)//pick默认选中区县
                .provinceCyclic(isProvinceCyclic)//省份滚轮是否循环滚动
                .cityCyclic(isCityCyclic)//城市滚轮是否循环滚动
                .districtCyclic(isDistrictCyclic)//区县滚轮是否循环滚动
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里的textViewid
                .setShowGAT(isShowGAT);
        CityConfig cityConfig = cityConfigBuilder.build();
        mCityPickerView.setConfig(cityConfig);
        //回调
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                if (province != null) {

                    sb.append(province.getName() + " " + province.getId() + "\n");
                    provice = province.getName() ;
                }
                if (city != null) {
                    sb.append( city.getName() + " " + city.getId() + "\n");
                    cityName = city.getName();
                }
                if (district != null) {
                    sb.append(district.getName() + " " + district.getId() + "\n");
                }
                // A province name that contains "update" puts back the default region label. Any
                // other name is shown as the label.
                if (province.getName().contains("update")){
                    all_city_tv.setText("地区");
                }else {
                    all_city_tv.setText(province.getName());
                }
                provice = province.getName();
                requestTradingData();
            }

            // Cancelling clears the stored province and still reloads page 1.
            @Override
            public void onCancel() {
                provice = null;
                requestTradingData();
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * Runs on the main thread because it touches views. An empty or null city name puts back the
     * default label, and the same empty value is then sent as the city filter, so the reload
     * covers no single city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityEvent cityEvent){
          city = cityEvent.getCityName();
          if (!TextUtils.isEmpty(city)){
              all_city_tv.setText(city);
          }else {
              all_city_tv.setText("地区");
          }
          requestTradingData();
    }

    /**
     * Pull-down reloads from page 1 and replaces the list. Pull-up appends the next page through
     * loadMoreData.
     */
    private void setFeatureRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestTradingData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    private void initView() {
        initRecyclerAdapterList();
    }

    private void initData() {
        requestTradingData();
    }

    /**
     * For example, after page 1 has loaded, a pull-up asks for page 2. If page 2 is empty,
     * refreshFlag is set, and the next pull-up stops here, marking no more data without a network
     * call.
     */
    private void loadMoreData() {
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is raised before the parameters are built, so the request carries the next
        // page. The failure branches lower it again so a retry asks for the same page.
        page++;
        Map<String, Object> params = new HashMap<>();
        params.put("framName",framName);
        params.put("key",key);
        params.put("page",page);
        params.put("orderByFieldType",orderByFieldType);
        params.put("orderByDesc",orderByDesc);
        params.put("catalog",catalog);
        params.put("city",city);
        params.put("stage",stage);
        params.put("weightRange",weightRange);
        params.put("sex",sex);
        params.put("place",place);

        // Builds the same JSON body as requestTradingData, differing only in the page value.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonType,json);
        APIService.getsSelnovexService(getActivity()).getTradingData(requestBody).enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
            @Override
            public void onSucess(BaseResponse<List<TradingData>> response) {
                hideLoadingToast();
                if (response != null){
                    // A non-empty page is appended. An empty page only sets refreshFlag, so the
                    // footer shows no more data on the following pull-up.
                    if (response.data != null && response.data.size() > 0){
                        tradingAdapter.addData(response.data);
                    }else {
                        refreshFlag = true;
                        if (page == 1) {}
                    }
                    refreshLayout.finishLoadMore();
                }else {
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            // Server error replies also roll the page back, so the next pull-up repeats the same
            // page number.
            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(context,errorBody);
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Sets up the main list as a vertical linear list with nested scrolling turned off and
     * attaches the single TradingAdapter instance that the request methods fill.
     */
    private void initRecyclerAdapterList() {
        tradingRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        tradingRv.setLayoutManager(layoutManager);
        tradingAdapter = new TradingAdapter();
        tradingRv.setAdapter(tradingAdapter);
    }

    /**
     * CommonPopupWindow calls this with the inflated popup layout. Each call creates six
     * three-column grids with fresh adapters, so a later requestConditionData response fills the
     * adapters of the newest popup. Spacing is given in dp and converted to pixels by
     * DensityUtil.dip2px.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        name_tv = view.findViewById(R.id.name_tv);
        Button reset_btn = view.findViewById(R.id.reset_btn);
        condition_Rv = view.findViewById(R.id.condition_Rv);
        condition_Rv.setNestedScrollingEnabled(false);
        condition_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mFilterAdapter = new ConditionAdapter();
        condition_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));

        condition_Rv.setAdapter(mFilterAdapter);
        // Chip selection does not go through this child-click callback. Each adapter's convert
        // attaches its own click listener to the chip's text view.
        mFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isSelect){
                }else {
                }
            }
        });

        condition2_Rv = view.findViewById(R.id.condition2_Rv);
        condition2_Rv.setNestedScrollingEnabled(false);
        condition2_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mFilter2Adapter = new Condition2Adapter();
        condition2_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));

        condition2_Rv.setAdapter(mFilter2Adapter);
        mFilter2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition3_Rv = view.findViewById(R.id.condition3_Rv);
        condition3_Rv.setNestedScrollingEnabled(false);
        condition3_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        condition3_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));
        mFilter3Adapter = new Condition3Adapter();
        condition3_Rv.setAdapter(mFilter3Adapter);
        mFilter3Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Confirm copies each pending chip choice into its request field in grid order, then
        // reloads page 1 and closes the popup. For example, tapping the third stage chip sets
        // singleSelect3 to 2, the rebind stores that chip's text in selectName3, and confirm moves
        // it into stage.
        View sure_btn = view.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener((v)->{
            framName = selectName;
            catalog = selectName2;
            stage = selectName3;
            weightRange = selectName4;
            sex = selectName5;
            place = selectName6;
            requestTradingData();
            disPop(pop);
        });
        // Reset clears every filter and choice through clearData, then reloads page 1 and closes
        // the popup.
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                requestTradingData();
                disPop(pop);
            }
        });
        // Any touch on this frame closes the popup. The listener returns false, so the touch still
        // reaches its normal handling.
        FrameLayout filter_fl = view.findViewById(R.id.filter_fl);
        setOnTouchDisPop(filter_fl);

        condition4_Rv = view.findViewById(R.id.condition4_Rv);
        condition4_Rv.setNestedScrollingEnabled(false);
        condition4_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mFilter4Adapter = new Condition4Adapter();
        condition4_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));

        condition4_Rv.setAdapter(mFilter4Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition5_Rv = view.findViewById(R.id.condition5_Rv);
        condition5_Rv.setNestedScrollingEnabled(false);
        condition5_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mFilter5Adapter = new Condition5Adapter();
        condition5_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));

        condition5_Rv.setAdapter(mFilter5Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        condition6_Rv = view.findViewById(R.id.condition6_Rv);
        condition6_Rv.setNestedScrollingEnabled(false);
        condition6_Rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        mFilter6Adapter = new Condition6Adapter();
        condition6_Rv.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dip2px(getActivity(), 20), DensityUtil.dip2px(getActivity(), 10)));

        condition6_Rv.setAdapter(mFilter6Adapter);
        mFilter4Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Dismisses only a popup that exists and is showing, so a null field or a closed popup is
     * ignored.
     */
    private void disPop(PopupWindow pop){
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
    private void setOnTouchDisPop(FrameLayout filter_fl) {
        filter_fl.setOnTouchListener((view,event)->{
            disPop(pop);
            return false;
        });
    }

    /**
     * Starts a fresh query. Clearing refreshFlag and setting page 1 re-enables paging after an
     * earlier end of data. It also shows the loading toast, which every callback below hides
     * again.
     */
    private void requestTradingData() {
        refreshFlag = false;
        page = 1;
        Map<String,Object> params = new HashMap<>();
        params.put("framName",framName);
        params.put("key",key);
        params.put("page",page);
        params.put("orderByFieldType",orderByFieldType);
        params.put("orderByDesc",orderByDesc);
        params.put("catalog",catalog);
        params.put("city",city);
        params.put("stage",stage);
        params.put("weightRange",weightRange);
        params.put("sex",sex);
        params.put("place",place);
        showLoadingToast();
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(jsonType,json);
        APIService.getsSelnovexService(getActivity()).getTradingData(requestBody).enqueue(new MyCallBack<BaseResponse<List<TradingData>>>() {
            @Override
            public void onSucess(BaseResponse<List<TradingData>> response) {
                hideLoadingToast();
                data = response.data;
                // A non-empty result shows the list, replaces its contents and enables load-more.
                // An empty result hides the list, shows the tiTv view and disables load-more.
                if (data != null && data.size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    tiTv.setVisibility(View.GONE);
                    tradingAdapter.setNewData(data);
                    tradingAdapter.notifyDataSetChanged();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    tiTv.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                }
                // Clears any earlier no-more-data footer state, matching the refreshFlag reset
                // done before the request.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }
            // On a transport failure, a message is shown and the offline layout (state 2) replaces
            // the title and filter bar.
            @Override
            public void onFailure(Call<BaseResponse<List<TradingData>>> call, Throwable t) {
                super.onFailure(call, t);
                hideLoadingToast();
                showToast("网络异常,请稍后重试...");
                setShowEmptyPage(2);
            }

            // On a server error reply, the current list is kept and only the refresh indicator is
            // closed as unsuccessful.
            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(context,errorBody);
                hideLoadingToast();
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Picks the offline layout when NetSpeed reports no network and the normal layout otherwise.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(getActivity())) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * State 1 shows the title and filter bar and hides the offline view. State 2 does the reverse.
     * Any other value changes nothing. INVISIBLE keeps each view's space in the layout.
     */
    private void setShowEmptyPage(int state) {
        switch (state) {
            case 1:
                title_rl.setVisibility(View.VISIBLE);
                internetRl.setVisibility(View.INVISIBLE);
                choose_ll.setVisibility(View.VISIBLE);
                break;
            case 2:
                title_rl.setVisibility(View.INVISIBLE);
                internetRl.setVisibility(View.VISIBLE);
                choose_ll.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The retry button re-checks the network and asks for page 1 again with the current filters.
     */
    @OnClick(R.id.tv_loadAgain)
    protected void againLoad() {
        checkCurState();
        initData();
    }

    /**
     * Filters become "" rather than null, so they are still sent as empty strings. The search key
     * is reread from the box, so reset keeps the typed search, while the city filter is cleared.
     * With every singleSelect at -1, no chip is highlighted on the next bind.
     */
    private void clearData(){
        framName = "";
        key = search_et.getText().toString();
        catalog = "";
        stage = "";
        weightRange = "";
        sex = "";
        place = "";
        city = "";
        singleSelect1 = -1;
        singleSelect2 = -1;
        singleSelect3 = -1;
        singleSelect4 = -1;
        singleSelect5 = -1;
        singleSelect6 = -1;
        selectName = "";
        selectName2 = "";
        selectName3 = "";
        selectName4 = "";
        selectName4 = "";
        selectName5 = "";
        selectName6 = "";
    }

    /**
     * Fills the six grids in a fixed order: framName, catalog, stage, weightRange, sex, place.
     * This order matches the one the confirm button uses to copy the choices into the request
     * fields.
     */
    private void requestConditionData(){
        APIService.getsSelnovexService(getActivity()).getConditionData().enqueue(new MyCallBack<BaseResponse<ConditionData>>() {
            @Override
            public void onSucess(BaseResponse<ConditionData> response) {
                framNameList = response.data.getFramName();
                mFilterAdapter.setNewData(framNameList);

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
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(context,errorBody);
            }
        });
    }

    /**
     * Returns early while a popup is already showing, so only one exists at a time. The popup is
     * the screen width less 210 wide and full height, with a background level of 0.7, and it
     * closes on outside touches. It is anchored to the right of title_rl, and clipping is turned
     * off so it can extend past the window edges.
     */
    public  void showPop(int layoutId) {
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        if (pop !=null && pop.isShowing())return;
        pop = new CommonPopupWindow.Builder(getActivity())
                .setView(layoutId)
                .setWidthAndHeight(width - 210, LinearLayout.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .create();
        pop.setTouchable(true);
        pop.setClippingEnabled(false);
        pop.showAtLocation(title_rl, Gravity.RIGHT, 0, -1);
    }

    /**
     * Styles the tag chips inside a row: position 0 gets white text on the red background and
     * position 1 gets gray text on the gray background. Later positions only have their text set
     * here.
     */
    private class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TabRvAdapter() {
            super(R.layout.item_tab_rv,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.tag_name_tv);
            int position = helper.getLayoutPosition();
            if (position == 0){
                tag_name_tv.setTextColor(getResources().getColor(R.color.white));
                tag_name_tv.setBackgroundResource(R.drawable.feature_item_red_bg);
            }else if (position == 1){
                tag_name_tv.setTextColor(getResources().getColor(R.color.color_666666));
                tag_name_tv.setBackgroundResource(R.drawable.feature_item_gray_bg);
            }
            tag_name_tv.setText(item);
        }
    }

    /**
     * Single choice for the first grid, based on the outer singleSelect1. The chip's layout
     * position is stored as its tag for the click handler. A click sets singleSelect1 and rebinds
     * every row, so only that row is highlighted and its text lands in selectName. Tapping the
     * chosen chip again keeps it selected.
     */
    private class ConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ConditionAdapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect1 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                // This isSelect is the fragment's field, so its value comes from whichever row was
                // bound last, not from the row that is clicked.
                isSelect = true;
                selectName = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    singleSelect1 = index;
                    // The colour change here is immediate. The notifyDataSetChanged rebind that
                    // follows then sets the final look of every chip from singleSelect1.
                    if (!isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Like ConditionAdapter but with its own isSelect, and tapping the already chosen chip clears
     * the choice. For example, with chips A, B, C: tapping B sets singleSelect2 to 1 and the
     * rebind stores "B", and tapping B again resets it to -1 and "".
     */
    private class Condition2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        boolean isSelect;
        public Condition2Adapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect2 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(this.mContext,R.color.color_f54440));
                isSelect = true;
                selectName2 = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    // Deselecting clears selectName2 here because convert only writes the name for
                    // a matching row and would otherwise leave the old text in place.
                    if (singleSelect2 == index) {
                        singleSelect2 = -1;
                        selectName2 = "";
                    } else {
                        singleSelect2 = index;
                    }
                    if (!Condition2Adapter.this.isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition2Adapter.this.mContext,R.color.color_f54440));
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition2Adapter.this.mContext,R.color.color_666666));
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Toggle-style single choice for the third grid, which feeds stage on confirm.
     */
    private class Condition3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;
        public Condition3Adapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect3 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                isSelect = true;
                selectName3 = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (singleSelect3 == index) {
                        singleSelect3 = -1;
                        selectName3 = "";
                    } else {
                        singleSelect3 = index;
                    }
                    if (!Condition3Adapter.this.isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition3Adapter.this.mContext,R.color.color_f54440));
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Toggle-style single choice for the fourth grid, which feeds weightRange on confirm. The
     * click also updates this adapter's own isSelect before the rebind.
     */
    private class Condition4Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;
        public Condition4Adapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect4 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                isSelect = true;
                selectName4 = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (singleSelect4 == index) {
                        singleSelect4 = -1;
                        selectName4 = "";
                    } else {
                        singleSelect4 = index;
                    }
                    if (!Condition4Adapter.this.isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition4Adapter.this.mContext,R.color.color_f54440));
                        isSelect = true;
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition4Adapter.this.mContext,R.color.color_666666));
                        isSelect = false;
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Toggle-style single choice for the fifth grid, which feeds sex on confirm.
     */
    private class Condition5Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;
        public Condition5Adapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect5 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                isSelect = true;
                selectName5 = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (singleSelect5 == index) {
                        singleSelect5 = -1;
                        selectName5 = "";
                    } else {
                        singleSelect5 = index;
                    }
                    if (!Condition5Adapter.this.isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition5Adapter.this.mContext,R.color.color_f54440));
                        isSelect = true;
                        Log.i("tian","selectName5="+selectName5);
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition5Adapter.this.mContext,R.color.color_666666));
                        isSelect = false;
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Toggle-style single choice for the sixth grid, which feeds place on confirm.
     */
    private class Condition6Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isSelect;
        public Condition6Adapter() {
            super(R.layout.item_hot,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tag_name_tv = helper.getView(R.id.city_tv);
            tag_name_tv.setText(item);
            int position = helper.getLayoutPosition();
            tag_name_tv.setTag(position);
            if (singleSelect6 == position){
                tag_name_tv.setSelected(true);
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
                isSelect = true;
                selectName6 = item;
            }else {
                tag_name_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
                tag_name_tv.setSelected(false);
                isSelect = false;
            }
            tag_name_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (singleSelect6 == index) {
                        singleSelect6 = -1;
                        selectName6 = "";
                    } else {
                        singleSelect6 = index;
                    }
                    if (!Condition6Adapter.this.isSelect){
                        tag_name_tv.setSelected(true);
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition6Adapter.this.mContext,R.color.color_f54440));
                        isSelect = true;
                    }else {
                        tag_name_tv.setTextColor(ContextCompat.getColor(Condition6Adapter.this.mContext,R.color.color_666666));
                        isSelect = false;
                        tag_name_tv.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds one goods row: the cover image through Glide, name, store name, tag chips, price and
     * remaining stock. Each bind creates a new horizontal layout manager and TabRvAdapter for the
     * row's nested tag list.
     */
    private class TradingAdapter extends BaseQuickAdapter<TradingData, BaseViewHolder> {

        public TradingAdapter() {
            super(R.layout.item_feature_list,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingData item) {
            RoundedImageView roundedImageView = helper.getView(R.id.icon_riv);
            Glide.with(mContext).load(item.getCover()).into(roundedImageView);
            TextView name_list_tv = helper.getView(R.id.name_list_tv);
            String goodsName = item.getGoodsName();
            name_list_tv.setText(goodsName);
            RecyclerView item_tab_rv = helper.getView(R.id.item_tab_rv);
            TextView stock_tv = helper.getView(R.id.stock_tv);
            TextView local_tv = helper.getView(R.id.local_tv);
            String storeName = item.getStoreName();
            local_tv.setText(storeName);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            item_tab_rv.setLayoutManager(layoutManager);
            String[] tag;
            //分割数据
            tag = item.getTag().split(",");
            List<String> tabList = new ArrayList<>();
            for (int i = 0; i < tag.length; i++) {
                tabList.add(tag[i]);
            }
            TabRvAdapter tabRvAdapter = new TabRvAdapter();
            item_tab_rv.setAdapter(tabRvAdapter);
            tabRvAdapter.setNewData(tabList);
            TextView price_tv = helper.getView(R.id.price_tv);
            String price = item.getPrice();
            // The price text is set only when the price is non-empty. It is prefixed with "¥" and
            // passed to SubStringUtils.setTextSize3 with 15 and 12.
            if (!TextUtils.isEmpty(price))
            price_tv.setText(SubStringUtils.setTextSize3("¥"+price,15,12));
            // The stock label is the fixed prefix followed directly by the remaining quantity.
            stock_tv.setText("库存"+item.getRemainingQty());
        }
    }
}
