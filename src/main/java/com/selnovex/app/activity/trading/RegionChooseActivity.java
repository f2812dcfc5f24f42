/*
 * Lets the user pick a region and reports the choice by posting a CityEvent on the default
 * EventBus before closing. onCreate builds an A–Z city ListView from CityListLoader's local city
 * list, filing each name under the uppercase first letter of its pinyin, with a side letter bar
 * for jumping. initData fetches hot and history region lists from the server into two three-column
 * grids. Picking a city, hot entry or history entry posts its name, while the title-bar back area
 * and the back key post an empty name.
 */
package com.selnovex.app.activity.trading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CityEvent;
import com.selnovex.app.api.model.CityInfoBean;
import com.selnovex.app.api.model.RegionData;
import com.selnovex.app.api.model.SortModel;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.views.sidebar.CharacterParser;
import com.selnovex.app.views.sidebar.CityListLoader;
import com.selnovex.app.views.sidebar.PinYinUtils;
import com.selnovex.app.views.sidebar.PinyinComparator;
import com.selnovex.app.views.sidebar.SideBar;
import com.selnovex.app.views.sidebar.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class RegionChooseActivity extends SPBaseActivity {
    public static final int CITY_SELECT_RESULT_FRAG = 50;
    public static List<CityInfoBean> sCityInfoBeanList = new ArrayList<>();
    /**
     * Holds the full city list from the last setCityData call; list clicks look a city up in it by
     * name.
     */
    private List<CityInfoBean> cityListInfo = new ArrayList<>();
    /**
     * Replaced on each list click by the entry found under the clicked name.
     */
    private CityInfoBean cityInfoBean = new CityInfoBean();
    ImageView imgBack;
    TextView mCurrentCityTag;
    TextView mCurrentCity;
    TextView mLocalCityTag;
    TextView mLocalCity;
    TextView mDialog;
    SideBar mSidrbar;
    ListView sortListView;
    RelativeLayout backRL;
    CallBackValue callBackValue;
    List<String> list;
    List<String> hot;
    List<String> history;
    TradingHotAdapter hotAdapter;
    TradingHistoryAdapter historyAdapter;
    String cityStr;
    RecyclerView hotRv, historyRv, recycler;
    LinearLayout layout_ll;
    RegionChooseActivity mContext;
    TextView history_tv;

    TextView titleTv;
    SideBar side_bar;
    private CharacterParser characterParser;
    /**
     * Backs the SortAdapter; setCityData appends to this same list and calls notifyDataSetChanged
     * instead of building a new adapter.
     */
    private List<SortModel> sourceDateList;
    public PinYinUtils mPinYinUtils=new PinYinUtils();
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    public SortAdapter adapter;
    private Handler handler;

    List<String> firstList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_layout);
        mContext = this;
        handler = new Handler();
        super.init();
        // initList uses sortListView, mDialog and mSidrbar, which are assigned only in
        // initSubViews, so those lookups must already have happened. It must also run before
        // setCityData, which fills the list and adapter it creates.
        initList();


        setCityData(CityListLoader.getInstance().getCityListData());

    }

    @Override
    public void initSubViews() {
        titleTv = findViewById(R.id.titlebar_title_txtv);
        titleTv.setText("地区选择");
        backRL = findViewById(R.id.rl_base_back);
        initRecyclerAdapterList();
        historyRv = findViewById(R.id.history_rv);
        history_tv = findViewById(R.id.history_tv);
        historyRv.setLayoutManager(new GridLayoutManager(RegionChooseActivity.this, 3));
        historyAdapter = new TradingHistoryAdapter();
        historyRv.setAdapter(historyAdapter);
        hotRv = findViewById(R.id.hot_rv);
        layout_ll = findViewById(R.id.layout_ll);
        sortListView=findViewById(R.id.country_lvcountry);
        mDialog=findViewById(R.id.dialog);
        mSidrbar=findViewById(R.id.sidrbar);
        // Only the exact value "0" shows layout_ll; a missing, empty or any other value hides it.
        String which = getIntent().getStringExtra("which");
        if (!TextUtils.isEmpty(which)) {
            if (which.equals("0")) {
                layout_ll.setVisibility(View.VISIBLE);
            } else {
                layout_ll.setVisibility(View.GONE);
            }
        } else {
            layout_ll.setVisibility(View.GONE);
        }
        initHotAdapter();
    }

    private void initHotAdapter() {
        hotRv.setNestedScrollingEnabled(false);
        hotRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        hotAdapter = new TradingHotAdapter();
        hotRv.setAdapter(hotAdapter);
    }

    /**
     * The list is stored even when it is null, and the method then returns early, leaving the
     * ListView empty. Otherwise the converted entries are appended and sorted with
     * PinyinComparator, so a second call would list each city twice.
     */
    private void setCityData(List<CityInfoBean> cityListData) {

        this.cityListInfo = cityListData;

        if (cityListData == null)return;
        String[] presetData = new String[cityListData.size()];
        for (int i = 0; i < presetData.length; i++) {
            presetData[i] = cityListData.get(i).getName();
        }
        sourceDateList.addAll(filledData(cityListData));
        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<CityInfoBean> date) {
        // Turns each city into a SortModel holding its name and an index letter. Null entries and
        // empty names are skipped, and a name whose pinyin comes back empty is only logged, so the
        // result can be shorter than the input.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            CityInfoBean cityInfoBean = date.get(i);
            if (cityInfoBean == null) {
                continue;
            }
            SortModel sortModel = new SortModel();
            String cityName = cityInfoBean.getName();
            if (!TextUtils.isEmpty(cityName) && cityName.length() > 0) {
                String pinyin;
                // These three names get fixed pinyin instead of the first-character lookup below;
                // both "chong" and "chang" file them under C.
                if (cityName.equals("重庆市")) {
                    pinyin = "chong";
                } else if (cityName.equals("长沙市") || cityName.equals("长春市")) {
                    pinyin = "chang";
                } else {
                    // Only the first character is converted, because only the leading letter of
                    // its pinyin is used.
                    pinyin = mPinYinUtils.getStringPinYin(cityName.substring(0, 1));
                }
                if (!TextUtils.isEmpty(pinyin)) {
                    sortModel.setName(cityName);
                    // For example, "chang" gives "C"; a pinyin starting with a digit or symbol
                    // fails the [A-Z] test below and is filed under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortModel.setSortLetters("#");
                    }
                    mSortList.add(sortModel);
                } else {
                    Log.d("citypicker_log", "null,cityName:-> " + cityName + "       pinyin:-> " + pinyin);
                }
            }
        }
        return mSortList;

    }

    private void initList() {
        sourceDateList = new ArrayList<>();
        // The adapter wraps the still-empty sourceDateList; setCityData fills it later.
        adapter = new SortAdapter(mContext, sourceDateList);
        sortListView.setAdapter(adapter);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // While a letter is being touched, the side bar shows it in mDialog.
        mSidrbar.setTextView(mDialog);
        //设置右侧触摸监听
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A value of -1 means no city is filed under the touched letter, so the list is
                // left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                String cityStr = ((SortModel)adapter.getItem(position)).getName();
                // Only the name is posted; the matching entry from cityListInfo is kept in
                // cityInfoBean.
                cityInfoBean = CityInfoBean.findCity(cityListInfo, cityStr);
                EventBus.getDefault().post(new CityEvent(cityStr));
                finish();
            }
        });




    }

    @Override
    public void initData() {
        requestRegionData();
    }

    @Override
    public void initEvent() {
        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty name, as onKeyDown does for the back key, so listeners also
                // receive an event when the user leaves without choosing.
                EventBus.getDefault().post(new CityEvent(""));
                finish();
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the hot field, which is set in the same callback that hands that
                // list to hotAdapter, so each row matches its entry.
                String regionStr = hot.get(position);
                EventBus.getDefault().post(new CityEvent(regionStr));
                finish();
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // history is set in the same callback that fills historyAdapter, so a clicked
                // position maps to the entry shown in that row.
                String regionStr = history.get(position);
                EventBus.getDefault().post(new CityEvent(regionStr));
                finish();
            }
        });
    }

    private void initRecyclerAdapterList() {
    }

    public String getCityName() {
        return cityStr;
    }

    private void requestRegionData() {
        APIService.getsSelnovexService(mContext).getCityListData().enqueue(new MyCallBack<BaseResponse<RegionData>>() {
            @Override
            public void onSucess(BaseResponse<RegionData> regionDataBaseResponse) {
                list = regionDataBaseResponse.data.getList();
                history = regionDataBaseResponse.data.getHistory();
                // The history title appears only when the server returns at least one entry; with
                // none, the grid keeps its empty data and the title is hidden.
                if (history.size() > 0) {
                    history_tv.setVisibility(View.VISIBLE);
                    historyAdapter.setNewData(history);
                } else {
                    history_tv.setVisibility(View.GONE);
                }

                hot = regionDataBaseResponse.data.getHot();
                hotAdapter.setNewData(hot);

            }

            @Override
            public void OnError(Context model, ResponseBody error) {
                super.OnError(model, error);
            }
        });
    }

    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the empty CityEvent is posted and finish is called, and the key is
        // still passed on to the base handling afterward.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
                EventBus.getDefault().post(new CityEvent(""));
                finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both grids use the item_hot layout, bind each string to city_tv, and start with no data
     * until requestRegionData calls setNewData.
     */
    private class TradingHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TradingHotAdapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            TextView tv = helper.getView(R.id.city_tv);
            tv.setText(item);
        }
    }

    private class TradingHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TradingHistoryAdapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final String item) {
            TextView tv = helper.getView(R.id.city_tv);
            tv.setText(item);
        }
    }

}
