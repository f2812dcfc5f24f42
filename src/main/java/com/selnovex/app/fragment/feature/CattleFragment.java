/*
 * Lists catalog items returned by getCatalogItems for the type and key in the argument bundle. The
 * list is fetched in onCreateView and again on every onResume. The data field holds the last
 * response, and the click handler reads it by position to open CattleDictionaryActivity with that
 * item's detail URL, id and a title. Each row shows an image layout when the item has a cover, and
 * a text-only layout otherwise.
 */
package com.selnovex.app.fragment.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.getCatalogItemsData;
import com.selnovex.app.fragment.SPBaseFragment;
import com.selnovex.app.home.CattleDictionaryActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import okhttp3.ResponseBody;

public class CattleFragment extends SPBaseFragment {
    RecyclerView listView;
    CattleListAdapter adapter;
    /**
     * Holds the same list object that the adapter shows, so a row position indexes the matching
     * item.
     */
    List<getCatalogItemsData> data;
    private int type;
    private String key;
    CattleFragment mContext;
    ImageView right_iv;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cattle_fragment, container, false);
        listView = view.findViewById(R.id.listView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            // key stays null if the bundle has no "key" entry.
            key = bundle.getString("key");
        }
        adapter = new CattleListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // onResume also calls initData, so the first showing of the fragment sends two requests.
        initData();
        initEvent();
        return view;
    }

    private void initEvent() {
        // position is valid in data because the adapter was given that same list.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            Intent intent = new Intent(getActivity(), CattleDictionaryActivity.class);
            intent.putExtra("url",data.get(position).getDetailUrl());
            intent.putExtra("id",data.get(position).getId());
            intent.putExtra("title","查看详情");
            startActivity(intent);
        }));
    }

    /**
     * type and key are stored as arguments, which onCreateView reads back.
     */
    public static CattleFragment newInstance(int type, String key) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("key", key);
        CattleFragment fragment = new CattleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the list again, including a return from the detail screen.
        initData();
    }

    private void initData() {
        APIService.getsSelnovexService(getActivity()).getCatalogItems(type, key).enqueue(new MyCallBack<BaseResponse<List<getCatalogItemsData>>>() {
            @Override
            public void onSucess(BaseResponse<List<getCatalogItemsData>> data) {
                // The list is stored before it is handed to the adapter, so clicks and rows see
                // the same items.
                CattleFragment.this.data = data.data;
                adapter.setNewData(CattleFragment.this.data);
            }

            @Override
            public void OnError(Context mContext, ResponseBody responseBody) {
                super.OnError(getActivity(), responseBody);
            }
        });
    }


    private class CattleListAdapter extends BaseQuickAdapter<getCatalogItemsData, BaseViewHolder> {

        public CattleListAdapter() {
            // Starts with no rows until setNewData is called.
            super(R.layout.item_cattle_fragment, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, getCatalogItemsData item) {
            RoundedImageView icon_riv = helper.getView(R.id.icon_riv);
            RelativeLayout second_rl = helper.getView(R.id.second_rl);
            RelativeLayout first_rl = helper.getView(R.id.first_rl);
            // A null or empty cover selects the text-only layout second_rl, and otherwise first_rl
            // with the image. Rows are recycled, so both visibilities must be set on every bind.
            if (TextUtils.isEmpty(item.getCover())) {
                first_rl.setVisibility(View.GONE);
                second_rl.setVisibility(View.VISIBLE);
                // The two layouts use different ids: name_tv, create2_tv, time2_tv and browse2_tv
                // here, against name_list_tv, create_tv, time_tv and browse_tv in the image
                // layout.
                TextView name_list_tv = helper.getView(R.id.name_tv);
                name_list_tv.setText(item.getTitle());
                TextView create_tv = helper.getView(R.id.create2_tv);
                create_tv.setText(item.getCreator());
                TextView time_tv = helper.getView(R.id.time2_tv);
                // Keeps only the text before the first space of the creation date.
                time_tv.setText(item.getCreateDate().split(" ")[0]);
                TextView browse_tv = helper.getView(R.id.browse2_tv);
                // The view count is followed by a fixed label.
                browse_tv.setText(item.getViewCount() + "浏览");
            } else {
                first_rl.setVisibility(View.VISIBLE);
                second_rl.setVisibility(View.GONE);
                // Glide loads the cover image into the rounded image view, using the row's
                // context.
                Glide.with(helper.itemView.getContext()).load(item.getCover()).into(icon_riv);
                TextView name_list_tv = helper.getView(R.id.name_list_tv);
                name_list_tv.setText(item.getTitle());
                TextView create_tv = helper.getView(R.id.create_tv);
                create_tv.setText(item.getCreator());
                TextView time_tv = helper.getView(R.id.time_tv);
                time_tv.setText(item.getCreateDate().split(" ")[0]);
                TextView browse_tv = helper.getView(R.id.browse_tv);
                browse_tv.setText(item.getViewCount() + "浏览");
            }
        }
    }
}
