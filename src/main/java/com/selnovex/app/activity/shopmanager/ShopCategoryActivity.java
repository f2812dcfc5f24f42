/*
 * Shows product catalogs in two linked lists: a left ListView of catalog names and a right
 * PinnedHeaderListView driven by PublishShopActivity.CategoryRightAdapter. initSubViews sets up
 * the left list with an empty adapter, and initData starts an asynchronous getGoodsOptions
 * request. The request's success callback stores the response and calls setShopData, which fills
 * both lists from the same catalog list.
 */
package com.selnovex.app.activity.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.adapter.PublishLeftAdapter;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.PushlishOptionData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.views.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ShopCategoryActivity extends SPBaseActivity {
    /**
     * Holds this activity so that the anonymous callback below can pass it where a Context is
     * needed.
     */
    ShopCategoryActivity mContext;
    PublishLeftAdapter leftAdapter;
    PinnedHeaderListView lvRight;
    PushlishOptionData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_list_layout);
        ButterKnife.bind(this);
        mContext = this;
        super.init();
    }

    @Override
    public void initSubViews() {
        ListView lvLeft = findViewById(R.id.lv_left);
        RecyclerView rightRecycler = findViewById(R.id.right_recycler);
        // Overrides the default child layout params, so any item view added without its own params
        // fills the recycler in both width and height.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT);
            }
        };
        lvRight = findViewById(R.id.lv_right);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecycler.setLayoutManager(manager);
        // Starts with no rows; setShopData supplies the catalog names once the request succeeds.
        leftAdapter = new PublishLeftAdapter(mContext);

        lvLeft.setAdapter(leftAdapter);

    }

    @Override
    public void initData() {
        //获取发布页面选项
        requestOptionsData();
    }

    private void requestOptionsData() {
        APIService.getsSelnovexService(mContext).getGoodsOptions().enqueue(new MyCallBack<BaseResponse<PushlishOptionData>>() {
            @Override
            public void onSucess(BaseResponse<PushlishOptionData> optionDataBaseResponse) {
                // Also kept in a field, so the parsed options remain available after this callback
                // returns.
                data = optionDataBaseResponse.data;
                setShopData(data);
            }

            @Override
            public void OnError(Context model, ResponseBody error) {
                // Passes the activity itself to the base error handling instead of the context it
                // was given.
                super.OnError(mContext, error);
            }
        });
    }

    /**
     * Both lists read from one catalog list, so left row i names the catalog at index i in the
     * right adapter's data; a response with an empty catalog list leaves both lists empty.
     */
    private void setShopData(PushlishOptionData data) {
        List<PushlishOptionData.CataLog> infoList = data.getCatalogs();
        List<String> allShopLogs = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            PushlishOptionData.CataLog cataLog = infoList.get(i);
            allShopLogs.add(cataLog.getCatalogName());
        }
        leftAdapter.setLeftData(allShopLogs);
        // Each call builds a fresh right adapter that replaces whatever adapter lvRight had
        // before.
        PublishShopActivity.CategoryRightAdapter rightAdapter = new PublishShopActivity.CategoryRightAdapter(mContext);
        lvRight.setAdapter(rightAdapter);
        rightAdapter.setData(infoList);
    }

    @Override
    public void initEvent() {

    }
}
