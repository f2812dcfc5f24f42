/*
 * Shows the full order list in a vertical RecyclerView inside a pull-to-refresh layout, fetching
 * it from the server one page number at a time. onCreateView builds the list, attaches the refresh
 * and load-more listeners, then asks for page 1. Pulling down repeats that first-page fetch, and
 * so does any String posted on the default EventBus while the view exists. requestData resets
 * paging and installs a fresh adapter, while loadMoreData appends later pages to that adapter, so
 * a load-more relies on a first page having already arrived.
 */
package com.selnovex.app.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.adapter.AllOrderAdapter;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.AllOrderData;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.fragment.SPBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("FieldCanBeLocal")
public class ShopAllOrderFragment extends SPBaseFragment {

    /**
     * ButterKnife can bind this field, but initView also assigns it with findViewById, so it is
     * set either way.
     */
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    RecyclerView orderRv;
    /**
     * Holds only the first page from the last refresh; later pages go straight into the adapter.
     */
    List<AllOrderData> data;
    AllOrderAdapter allOrderAdapter;
    /**
     * Number of the page last asked for: 1 after each refresh, raised before each load-more and
     * lowered again if that request fails.
     */
    int page;
    /**
     * Set when a load-more returns an empty page, so the next load-more ends the list without a
     * server call; requestData clears it.
     */
    private boolean refreshFlag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(getActivity(), view);
        // The order matters: initView must assign refreshLayout before initEvent attaches
        // listeners to it, and initData's response handler uses both views.
        initView(view);
        initEvent();
        initData();
        return view;
    }

    private void initEvent() {
        setFeatureRefresh();
    }



    private void initView(View view) {
        orderRv = view.findViewById(R.id.order_rv);
        initListRecyclerAdapter();

        refreshLayout = view.findViewById(R.id.refresh_Layout);
    }

    private void initListRecyclerAdapter() {
        orderRv.setNestedScrollingEnabled(false);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }
    private void setFeatureRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the view exists and unregistered in onDestroyView, so events reload the
        // list only while its widgets are alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String type) {
        requestData();
    }


    private void initData() {
        requestData();
    }

    /**
     * Restarts paging by setting page to 1 and clearing the end flag before the request, so the
     * next load-more asks for page 2.
     */
    private void requestData() {
        refreshFlag = false;
        page = 1;
        APIService.getsSelnovexService(getActivity()).getAllOrderList(page).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AllOrderData>> response) {
                data = response.data;
                // A new adapter replaces the old one rather than updating it, which drops every
                // page added by earlier load-mores.
                allOrderAdapter =  new AllOrderAdapter(getActivity(),R.layout.item_second_order,response.data);
                orderRv.setAdapter(allOrderAdapter);
                // Load-more is offered only when the first page has rows, so an empty first page
                // never leads to a page-2 request.
                if (data.size() > 0){
                    refreshLayout.setEnableLoadMore(true);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
                // Clears any no-more-data state that loadMoreData left on the previous list.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();
            }
            @Override
            public void OnError(@NotNull Context context, @NotNull ResponseBody responseBody) {
                super.OnError(getActivity(), responseBody);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Fetches the next page and appends it. For example, after a refresh page is 1, so this asks
     * for 2; if page 2 is empty, refreshFlag is set and the following pull shows no-more-data
     * instead of asking for 3.
     */
    private void loadMoreData() {
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
            return;
        }

        // Raised before the request so the callbacks can roll it back on failure.
        page++;
        APIService.getsSelnovexService(getActivity()).getAllOrderList(page).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
            @Override
            public void onSucess(BaseResponse<List<AllOrderData>> response) {
                if (null != response) {
                    if (response.data.size() > 0) {
                        allOrderAdapter.addData(response.data);
                    } else {
                        refreshFlag = true;
                    }
                    refreshLayout.finishLoadMore();
                } else {//error
                    // A null response counts as a failure; stepping back makes a retry ask for the
                    // same page.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void OnError(@NotNull Context context, @NotNull ResponseBody responseBody) {
                super.OnError(getActivity(), responseBody);
                // Undoes the increment so the next load-more asks for this page again.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        });

    }


}
