/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Creating the view
 * sets up the list, attaches the refresh listeners and fetches page 1. A refresh, or a
 * "cancel_order" or "update" event, reloads page 1 and replaces the adapter. Load-more asks for
 * the next page and appends it. The page and refreshFlag fields carry paging state between these
 * calls, and refreshFlag stops further requests once a page comes back empty.
 */
package com.selnovex.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends SPBaseFragment {

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;

    RecyclerView orderRv;
    AllOrderAdapter allOrderAdapter;
    List<AllOrderData> data;

    /**
     * Number of the last page requested; requestData resets it to 1.
     */
    int page;
    /**
     * Set true when a load-more page comes back empty; while true, loadMoreData stops requesting
     * and only shows the no-more-data footer.
     */
    private boolean refreshFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(getActivity(), view);
        initView(view);
        initEvent();
        // Runs after initView and initEvent, so the list and listeners exist before the first
        // response arrives.
        initData();
        return view;
    }

    private void initEvent() {
        setFeatureRefresh();
    }

    private void initView(View view) {
        orderRv= view.findViewById(R.id.order_rv);
        initListRecyclerAdapter();
        // Looked up directly from the inflated view, so the listener setup in initEvent has a
        // layout to work on.
        refreshLayout= view.findViewById(R.id.refresh_Layout);
    }

    private void initListRecyclerAdapter() {
        orderRv.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        orderRv.setLayoutManager(layoutManager);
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) { //在UI线程执行
        // Both event strings lead to the same full reload from page 1.
        if(event.equals("cancel_order")){
            requestData();
        }else if(event.equals("update")){
            requestData();
        }
    }

    private void initData() {
        requestData();
    }

    private void requestData(){
        // A reload starts paging over, so an earlier end-of-list state no longer blocks load-more.
        refreshFlag = false;
        page= 1;
        APIService.getsSelnovexService(getActivity()).getAllOrderList(page).enqueue(new
                MyCallBack<BaseResponse<List<AllOrderData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<AllOrderData>> response) {
                        data = response.data;
                        // A fresh adapter is built on each reload; loadMoreData appends to this
                        // instance, so load-more relies on a reload having succeeded first.
                        allOrderAdapter = new AllOrderAdapter(getActivity(), R.layout.item_second_order, response.data);
                        orderRv.setAdapter(allOrderAdapter);
                        // An empty first page turns load-more off entirely.
                        if (data.size() > 0) {
                            refreshLayout.setEnableLoadMore(true);
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Clears any no-more-data footer left from the previous paging run.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void OnError(Context c, ResponseBody errorBody) {
                        super.OnError(getActivity(), errorBody);
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    private void loadMoreData(){
        if (refreshFlag) {
            // No request is sent once the end has been reached.
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }else {
            // Advanced before the request and rolled back on failure, so a retry asks for the same
            // page. Example: page 2 loaded, the request for 3 fails, page returns to 2, and the
            // next load-more asks for 3 again.
            page++;

            APIService.getsSelnovexService(getActivity()).getAllOrderList(page).enqueue(new MyCallBack<BaseResponse<List<AllOrderData>>>() {
                @Override
                public void onSucess(BaseResponse<List<AllOrderData>> response) {
                    if (null != response) {
                        if (response.data.size() > 0) {
                            allOrderAdapter.addData(response.data);
                        }else{
                            // The page stays advanced here; later load-more calls take the branch
                            // above.
                            refreshFlag = true;
                        }
                        refreshLayout.finishLoadMore();
                    }else{
                        // With no response the page is treated as not loaded.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }

                }

                @Override
                public void OnError(Context c, ResponseBody errorBody) {
                    super.OnError(getActivity(), errorBody);
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            });
        }
    }
}
