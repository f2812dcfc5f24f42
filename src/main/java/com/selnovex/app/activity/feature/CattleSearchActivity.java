/*
 * Screen where the user types or picks a search keyword and is then sent to TradingActivity with
 * that keyword as the "key" extra. onCreate binds the views and calls the base class init().
 * initSubViews builds both lists and loads the saved history, initData asks the server for hot
 * keywords, and initEvent wires the listeners. initEvent relies on hotAdapter already existing
 * from initSubViews. Search history is a comma-joined string stored through SPSaveData under
 * spKey. Each path that changes it rewrites that string, pushes the list to historyAdapter and
 * shows or hides historyRl.
 */
package com.selnovex.app.activity.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.activity.trading.TradingActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.common.SPStringUtils;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.DensityUtil;
import com.selnovex.app.views.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CattleSearchActivity extends SPBaseActivity {

    @BindView(R.id.hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.titlebar_right_txt)
    TextView cancelTv;
    @BindView(R.id.key_et)
    EditText keyEt;
    @BindView(R.id.history_tv)
    RelativeLayout historyRl;
    @BindView(R.id.delete_history_iv)
    ImageView deleteHistoryIv;
    @BindView(R.id.hot_search_tv)
    TextView hotSearchTv;

    /**
     * hotAdapter shows the server-supplied hot keywords; historyAdapter shows the saved history,
     * most recent first.
     */
    HotAdapter hotAdapter;
    ShopAdapter historyAdapter;

    /**
     * Used as the Context inside anonymous listeners, where this would refer to the listener, and
     * for intents, the dialog and pixel conversions.
     */
    CattleSearchActivity mContext;
    /**
     * Preference key under which the history string is kept; it is assigned in initSubViews, so
     * history reads and writes need that to have run first.
     */
    String spKey;
    String key;
    List<String> hotList;
    List<String> historyKeyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_search);
        ButterKnife.bind(this);
        // mContext must be set before init(), because initSubViews uses it for the dip-to-pixel
        // conversions.
        mContext = this;
        init();
    }

    @Override
    public void initSubViews() {
        spKey = "search_key";
        hotAdapter = new HotAdapter();
        // Three columns, with the 20dp and 10dp spacings converted to pixels for the current
        // screen density.
        hotRv.setLayoutManager(new GridLayoutManager(this, 3));
        hotRv.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        hotRv.setAdapter(hotAdapter);
        // The grid and its title start hidden and become visible only when requestData receives a
        // non-empty list.
        hotRv.setVisibility(View.GONE);
        hotSearchTv.setVisibility(View.GONE);

        shopRv.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ShopAdapter();
        shopRv.setAdapter(historyAdapter);
        historyKeyWord = getHistoryKeyWord();
        // An empty or missing stored string yields an empty list, which hides the history header.
        if (historyKeyWord != null && historyKeyWord.size() > 0) {
            historyRl.setVisibility(View.VISIBLE);
        } else {
            historyRl.setVisibility(View.GONE);
        }
        historyAdapter.setNewData(historyKeyWord);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initEvent() {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        keyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    ((InputMethodManager) keyEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // saveHistoryKeyWord returns early on an empty string, so an empty search
                    // leaves the history unchanged.
                    key = keyEt.getText().toString();
                    saveHistoryKeyWord(key);
                    Intent intent = new Intent(mContext, TradingActivity.class);
                    intent.putExtra("key", key);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        deleteHistoryIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllRecord();
            }
        });
    }

    private void requestData() {
        APIService.getsSelnovexService(mContext).getHotKey().enqueue(new MyCallBack<BaseResponse<List<String>>>() {

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(context, errorBody);
            }

            @Override
            public void onSucess(BaseResponse<List<String>> data) {
                // data.data carries the keyword list; when it is null or empty the title is
                // hidden, and the grid keeps the GONE state set in initSubViews.
                hotList = data.data;
                if (hotList != null && hotList.size() > 0) {
                    hotSearchTv.setVisibility(View.VISIBLE);
                    hotRv.setVisibility(View.VISIBLE);
                    hotAdapter.setNewData(hotList);
                } else {
                    hotSearchTv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestShopData() {
        APIService.getsSelnovexService(mContext).getShopKey().enqueue(new MyCallBack<BaseResponse>() {

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(context, errorBody);
            }

            @Override
            public void onSucess(BaseResponse data) {

            }
        });
    }

    /**
     * Moves or inserts key at the front, so the list stays most-recent-first without duplicates.
     * For example, with stored "a,b,c", key "b" gives [b, a, c] and key "d" gives [d, a, b, c].
     */
    private void saveHistoryKeyWord(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> list = getHistoryKeyWord();
        if (list != null && list.size() > 0) {
            if (list.contains(key)) {
                list.remove(key);
                list.add(0, key);
            } else {
                list.add(0, key);
            }
        } else {
            list.add(key);
        }

        // Five saved keys plus a new one make six, and removing index 5 drops the oldest so that
        // five remain.
        if (list.size() > 5) {
            list.remove(5);
        }
        // Persists the list first, then shows that same list object in the adapter.
        keyWord2String(list);
        historyKeyWord = list;
        historyAdapter.setNewData(historyKeyWord);
        if (historyKeyWord.size() > 0) {
            historyRl.setVisibility(View.VISIBLE);
        } else {
            historyRl.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new empty list when the preference is empty; otherwise returns the stored string
     * split on commas.
     */
    private List<String> getHistoryKeyWord() {
        List<String> stringList = new ArrayList<>();
        String data = SPSaveData.getString(this, spKey);
        if (!TextUtils.isEmpty(data)) {
            stringList = SPStringUtils.stringToList(data, ",");
        }
        return stringList;
    }

    /**
     * Joins with commas and no trailing separator, so [b, a, c] becomes "b,a,c", the format that
     * getHistoryKeyWord splits back.
     */
    private void keyWord2String(List<String> data) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                builder.append(data.get(i));
            } else {
                builder.append(",").append(data.get(i));
            }
        }
        SPSaveData.putValue(this, spKey, builder.toString());
    }

    /**
     * Hot keyword cells; tapping one records it in history and opens TradingActivity with it, the
     * same as typing it and pressing search.
     */
    private class HotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HotAdapter() {
            super(R.layout.item_hot, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView keyTv = helper.getView(R.id.city_tv);
            keyTv.setText(item);
            keyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveHistoryKeyWord(item);
                    Intent intent = new Intent(mContext, TradingActivity.class);
                    intent.putExtra("key", item);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * History rows behave like hot cells: tapping one moves it to the front of the history before
     * opening the search screen.
     */
    private class ShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ShopAdapter() {
            super(R.layout.item_key, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView keyTv = helper.getView(R.id.city_tv);
            keyTv.setText(item);
            keyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveHistoryKeyWord(item);
                    Intent intent = new Intent(mContext, TradingActivity.class);
                    intent.putExtra("key", item);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The confirm dialog is built only when stored history exists; otherwise a toast is shown.
     * Confirming clears the whole history, and cancelling does nothing.
     */
    private void deleteAllRecord() {
        List<String> historyRecord = getHistoryKeyWord();
        if (historyRecord != null && historyRecord.size() > 0) {
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.initDialog(this, "确认删除全部历史记录", 18f, -1, "确定", 18f, R.color.color_f54440,
                    "取消", 18f, -1, -1, -1);
            commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                @Override
                public void clickConfirmButton(View v) {
                    deleteAllHistoryKeyWord();
                }

                @Override
                public void clickCancelButton(View v) {
                }
            });
        } else {
            showToast("暂无历史记录");
        }
    }

    /**
     * Writing the cleared list stores an empty string, so later reads return an empty list and the
     * history header is hidden.
     */
    private void deleteAllHistoryKeyWord() {
        List<String> list = getHistoryKeyWord();
        list.clear();
        keyWord2String(list);
        historyKeyWord = list;
        historyAdapter.setNewData(historyKeyWord);
        if (historyKeyWord != null && historyKeyWord.size() > 0) {
            historyRl.setVisibility(View.VISIBLE);
        } else {
            historyRl.setVisibility(View.GONE);
        }
    }

}
