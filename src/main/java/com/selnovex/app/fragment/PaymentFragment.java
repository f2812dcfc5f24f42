/*
 * Shows the order list returned by getNotPayOrderList in a RecyclerView with pull-to-refresh and
 * paged load-more. requestData resets to page 1 and replaces the adapter with a new one;
 * loadMoreData asks for the next page and appends to that adapter. refreshFlag, set when a page
 * comes back empty, makes later load-more calls end at once with no request. The EventBus messages
 * "cancel_order" and "update" reload from page 1; the subscription is registered in
 * onActivityCreated and removed in onDestroy.
 */
package com.selnovex.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.adapter.AllOrderAdapter;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AllOrderData;
import com.selnovex.app.api.model.BaseResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentFragment extends SPBaseFragment {
    RecyclerView orderRv;
    AllOrderAdapter allOrderAdapter;
    SmartRefreshLayout refreshLayout;
    /**
     * True once a load-more page returned no items; requestData resets it to false.
     */
    private boolean refreshFlag;
    /**
     * Page number of the last page requested, starting at 1.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(getActivity(), view);
        initView(view);
        // Must follow initView, because the refresh listeners are attached to refreshLayout, which
        // initView looks up.
        initEvent();
        // onResume also calls requestData, so on first display the first page is requested from
        // both places.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Both messages trigger the same reload from page 1; any other string is ignored.
        if (message.equals("cancel_order")) {
            requestData();
        } else if (message.equals("update")) {
            requestData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView(View view) {
        orderRv = view.findViewById(R.id.order_rv);
        refreshLayout = view.findViewById(R.id.refresh_Layout);
        initListRecyclerAdapter();
    }

    private void initListRecyclerAdapter() {
        // Nested scrolling is turned off so the list does not take part in nested scroll handling
        // with its parent.
        orderRv.setNestedScrollingEnabled(false);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    private void initEvent() {
        setFeatureRefresh();
    }

    private void initData() {
        requestData();
    }

    private void setFeatureRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    private void requestData() {
        // Paging state is reset before the request, so a later load-more continues from page 2.
        refreshFlag = false;
        page = 1;
        APIService.getsSelnovexService(getActivity()).getNotPayOrderList(page).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AllOrderData>> response) {
                // response.data is read without a null check on response or data.
                if (response.data.size() > 0) {
                    orderRv.setVisibility(View.VISIBLE);
                    // A new adapter each time replaces earlier pages instead of adding to them.
                    allOrderAdapter = new AllOrderAdapter(getActivity(), R.layout.item_second_order, response.data);
                    orderRv.setAdapter(allOrderAdapter);
                    // Load-more is enabled only when the first page has items; an empty first page
                    // disables it.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    orderRv.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(false);
                }
                refreshLayout.setNoMoreData(false);//重置“没有更多数据”状态
                refreshLayout.finishRefresh();
            }

            @Override
            public void OnError(Context mContext, ResponseBody errorBody) {
                super.OnError(getActivity(), errorBody);
                // Marks the refresh as failed; page stays at 1.
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void loadMoreData() {
        // After an empty page no request is made; the layout is told there is no more data and the
        // load-more animation ends.
        if (refreshFlag == true) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }
        // Example: after a refresh page is 1, so this asks for page 2; on failure page drops back
        // to 1 and the next try asks for page 2 again.
        page++;
        APIService.getsSelnovexService(getActivity()).getNotPayOrderList(page).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AllOrderData>> response) {
                if (response != null) {
                    if (response.data.size() > 0) {
                        // allOrderAdapter exists here because load-more is enabled only after
                        // requestData set an adapter from a non-empty first page.
                        allOrderAdapter.addData(response.data);
                    } else {
                        // The flag takes effect on the next load-more, which then reports no more
                        // data.
                        refreshFlag = true;
                        if (page > 1) {
                        }
                    }
                    refreshLayout.finishLoadMore();
                } else {
                    // Undoes the increment so a retry requests the same page.
                    page--;
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void OnError(Context mContext, ResponseBody errorBody) {
                super.OnError(getActivity(), errorBody);
                // Same rollback as for a null response, so the page number stays in step with the
                // data shown.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
