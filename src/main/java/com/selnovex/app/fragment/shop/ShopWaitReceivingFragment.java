/*
 * Shows a paged list of shop orders fetched with getShopShipOrderList. Pull-to-refresh and the
 * first load go through requestData, which resets to page 1 and swaps in a new adapter. Load-more
 * goes through loadMoreData, which requests the next page and appends it to that adapter. The
 * fields page and refreshFlag carry the paging state between the two paths. Any String posted on
 * the default EventBus also reloads page 1; the fragment subscribes in onActivityCreated and
 * unsubscribes in onDestroyView.
 */
package com.selnovex.app.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.adapter.ShopToSendOrderAdapter;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopOrderData;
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

public class ShopWaitReceivingFragment extends SPBaseFragment {


    /**
     * Assigned by findViewById in initView, not by ButterKnife.
     */
    RecyclerView orderRv;
    /**
     * 刷新布局
     */
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set when a load-more page comes back empty; while true, loadMoreData only marks the list as
     * fully loaded and sends no request. requestData clears it.
     */
    private boolean refreshFlag;
    /**
     * Replaced by a new instance on each non-empty page-1 response; load-more appends to whichever
     * instance is current.
     */
    ShopToSendOrderAdapter shopToSendOrderAdapter;
    /**
     * Page number of the last page requested, starting at 1. loadMoreData raises it before its
     * request and lowers it again on failure.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.bind(getActivity(), view);
        // initView must run before initEvent, because setFeatureRefresh uses refreshLayout, which
        // initView assigns.
        initView(view);
        initEvent();
        // Requests the first page as soon as the view is built.
        initData();
        return view;


    }


    private void initView(View view) {


        orderRv = view.findViewById(R.id.order_rv);
        // refreshLayout is also looked up directly here, so it is set whether or not the
        // ButterKnife binding reached this fragment.
        refreshLayout = view.findViewById(R.id.refresh_Layout);
        initListRecyclerAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onActivityCreated, so posted events stop reaching a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The content of the string is ignored; any String event reloads page 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        requestData();

    }


    private void initListRecyclerAdapter() {
        orderRv.setNestedScrollingEnabled(false);
        orderRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    private void initEvent() {
        setFeatureRefresh();

    }


    private void setFeatureRefresh() {
        // A pull-down reloads from page 1, and reaching the bottom loads the next page.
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

    private void initData() {
        requestData();
    }

    /**
     * 主动刷新数据
     */
    private void requestData() {
        // Resetting before the request means the next load-more asks for page 2, even if the
        // previous list had reached its end.
        refreshFlag = false;
        page = 1;
        APIService.getsSelnovexService(getActivity()).getShopShipOrderList(page).enqueue(new MyCallBack<BaseResponse<List<ShopOrderData>>>() {

            @Override
            public void onSucess(BaseResponse<List<ShopOrderData>> baseResponse) {
                List<ShopOrderData> data = baseResponse.data;
                Log.i("tian", "data3=" + data.size());
                // A non-empty page replaces the whole list and enables load-more. An empty page
                // clears the list and disables load-more, so no request for page 2 can follow.
                if (data.size() > 0) {
                    shopToSendOrderAdapter = new ShopToSendOrderAdapter(getActivity(), R.layout.item_send_shop_order, baseResponse.data, 1);
                    orderRv.setAdapter(shopToSendOrderAdapter);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    orderRv.setAdapter(null);
                    refreshLayout.setEnableLoadMore(false);
                }


                // Clears any "no more data" state left over from an earlier load-more that reached
                // the end.
                refreshLayout.setNoMoreData(false);
                refreshLayout.finishRefresh();

            }

            @Override
            public void OnError(Context mContext, ResponseBody response) {
                super.OnError(getActivity(), response);
                // Marks the refresh as failed. page was already reset to 1, so the next load-more
                // requests page 2.
                refreshLayout.finishRefresh(false);
            }
        });

    }

    /**
     * 触发加载更多数据
     */
    private void loadMoreData() {
        // Set only after an earlier page came back empty.
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);

            refreshLayout.finishLoadMore();
        } else {
            // Example: after a refresh, page is 1 and this call requests page 2. If the request
            // fails, page returns to 1, so a retry asks for page 2 again.
            page++;

            APIService.getsSelnovexService(getActivity()).getShopShipOrderList(page).enqueue(new MyCallBack<BaseResponse<List<ShopOrderData>>>() {
                @Override
                public void onSucess(BaseResponse<List<ShopOrderData>> baseResponse) {
                    if (baseResponse != null) {
                        // An empty page leaves page incremented and sets refreshFlag, so the next
                        // load-more call stops at the branch above without a request.
                        if (baseResponse.data.size() > 0) {
                            shopToSendOrderAdapter.addData(baseResponse.data);
                        } else {
                            refreshFlag = true;
                        }
                        refreshLayout.finishLoadMore();

                    } else {
                        // A null response undoes the increment so the same page is requested again
                        // next time.
                        page--;
                        refreshLayout.finishLoadMore(false);

                    }
                }

                @Override
                public void OnError(Context mContext, ResponseBody response) {
                    super.OnError(getActivity(), response);
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            });

        }
    }


}
