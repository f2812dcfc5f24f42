/*
 * Shows a list of account entries from getCattleList, each marked as income or expense. The type
 * comes from the argument bundle written by newInstance, and date is whatever string last arrived
 * over EventBus. initData runs in onCreateView, before onStart registers the fragment, so the
 * first request sends date as null. A later message only stores the new date and does not trigger
 * a request itself. Registration lasts from onStart to onStop.
 */
package com.selnovex.app.fragment.feature;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CattleListData;
import com.selnovex.app.api.model.getCatalogItemsData;
import com.selnovex.app.fragment.SPBaseFragment;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CattleAccountFragment extends SPBaseFragment {
    RecyclerView listView;
    CattleAccountListAdapter adapter;
    List<getCatalogItemsData> data;
    private int type;
    private String key;
    CattleAccountFragment mContext;
    ImageView right_iv;
    /**
     * Last string received over EventBus, passed as the date argument of getCattleList.
     */
    String date;

    /**
     * type goes into the argument bundle, where onCreateView reads it back.
     */
    public static CattleAccountFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CattleAccountFragment fragment = new CattleAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cattle_fragment, container, false);
        listView = view.findViewById(R.id.listView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a bundle, type keeps its default of 0.
            type = bundle.getInt("type");
        }
        adapter = new CattleAccountListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        initData();
        initEvent();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Only records the value. In the shown code initData runs only from onCreateView, so the
        // new date is used when the view is next created.
        date = message;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, so the check prevents that if onStart
        // runs while the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    private void initEvent() {
    }

    private void initData() {
        // On first creation this prints null, because no message can have arrived before onStart.
        Log.i("tian", "date = " + date);
        // The first argument is always 1, so only that page is requested.
        APIService.getsSelnovexService(getActivity()).getCattleList(1,date,type).enqueue(new MyCallBack<BaseResponse<List<CattleListData>>>() {
            @Override
            public void onSucess(BaseResponse<List<CattleListData>> s) {
                List<CattleListData> data1 = s.data;
                // Replaces all rows with the response list.
                adapter.setNewData(data1);
            }

            @Override
            public void OnError(Context mContext, ResponseBody responseBody) {
                super.OnError(getActivity(), responseBody);
            }
        });
    }

    private class CattleAccountListAdapter extends BaseQuickAdapter<CattleListData, BaseViewHolder> {

        public CattleAccountListAdapter() {
            // Starts with no rows until the response arrives.
            super(R.layout.item_cattle_account, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CattleListData item) {
            TextView name_tv = helper.itemView.findViewById(R.id.name_tv);
            name_tv.setText(item.getCatalog());
            TextView time_tv = helper.itemView.findViewById(R.id.time_tv);
            // Keeps only the text before the first space. For example, "A B" is shown as "A".
            time_tv.setText(item.getBookDate().split(" ")[0]);
            TextView money_tv = helper.itemView.findViewById(R.id.money_tv);
            TextView balance_tv = helper.itemView.findViewById(R.id.balance_tv);
            // A bookType of "1" is shown as income, in red with a plus sign. Any other value is
            // shown as expense, in dark text with a minus sign.
            if (item.getBookType().equals("1")) {
                money_tv.setTextColor(getResources().getColor(R.color.color_ff3232));
                money_tv.setText("+" + item.getTotalPrice());
                balance_tv.setText("收入");
            } else {
                money_tv.setTextColor(getResources().getColor(R.color.color_333333));
                money_tv.setText("-" + item.getTotalPrice());
                balance_tv.setText("支出");
            }
        }
    }
}
