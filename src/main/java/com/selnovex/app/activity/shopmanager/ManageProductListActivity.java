/*
 * Shows a seller's product list with paging, category and status filters, row-by-row and
 * select-all selection, bulk list, delist, recommend and cancel-recommend actions, single
 * deletion, and links to the publish screen. requestShopData loads page 1 with the current
 * catalogId and state and replaces allData, while loadMoreData appends later pages. Each bulk or
 * delete success calls requestShopData again. Row ticks go through setChildSelect into infoList,
 * and the select-all box goes through setParentSelect into goodsParentList. The isAllSelectflag
 * field decides whether a change of that box is passed on. The filter popups are filled in
 * getChildView, which writes catalogId or state and then reloads.
 */
package com.selnovex.app.activity.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ManagerProductData;
import com.selnovex.app.api.model.PushlishOptionData;
import com.selnovex.app.api.model.ShopManagerFilterData;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.CommonPopupWindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 商品管理
 */
public class ManageProductListActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {

    @BindView(R.id.all_rl)
    RelativeLayout allRl;
    @BindView(R.id.state_rl)
    RelativeLayout stateRl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.my_listview)
    RecyclerView managerRv;
    @BindView(R.id.cart_back_rl)
    RelativeLayout cartBackRl;
    /**
     * The select-all box. Its listener in initEvent drives setParentSelect, and setChildSelect and
     * the bulk-action callbacks also tick or untick it in code.
     */
    @BindView(R.id.checkall_del_cb)
    CheckBox allCheck;//全选
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.load_btn)
    Button loadBtn;
    @BindView(R.id.sold_out_btn)
    Button soldOutBtn;
    @BindView(R.id.recommended_btn)
    Button recommendedBtn;
    @BindView(R.id.hdj_shop_add)
    ImageView shopAddIv;
    @BindView(R.id.all_tv)
    TextView allTv;
    /**
     * The single filter popup in use. showPop will not open another while this one is showing, and
     * the filter handlers close it through disPop.
     */
    private CommonPopupWindow pop;
    Condition2Adapter mFilter2Adapter;
    ConditionAdapter mFilterAdapter;
    AllFilterAdapter allFilterAdapter;
    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ti_tv)
    TextView tiTv;
    @BindView(R.id.rl_non_internet)
    RelativeLayout nonInternet;
    @BindView(R.id.tv_load_again)
    TextView loadAgainTv;
    @BindView(R.id.cancel_recommend_btn)
    Button cancelRecBtn;
    /**
     * Set by the filter grids to the tapped item's id, together with catalogId. Only catalogId is
     * sent with list requests.
     */
    String catalog_id;
    /**
     * Category filter sent with every list request. Any of the six filter grids can set it, so a
     * later choice from another group replaces an earlier one. The default option in the category
     * popup sets it to null.
     */
    String catalogId;
    /**
     * Status filter string from the status popup, sent with every list request. It is null until a
     * status is picked.
     */
    String state;
    /**
     * True once a load-more request has returned an empty page. loadMoreData then stops asking,
     * and requestShopData clears it when paging restarts.
     */
    private boolean refreshFlag;
    /**
     * 1-based number of the last requested page. requestShopData resets it to 1 and loadMoreData
     * steps it.
     */
    int page;
    List<PushlishOptionData.CataLog> catalogs;

    private boolean isAll;
    boolean isSelect;
    /**
     * This activity, kept in a field so the anonymous listeners and inner adapters can pass it as
     * a Context.
     */
    ManageProductListActivity mContext;

    /**
     * Binds the views with ButterKnife before super.init(), so any view field used afterwards is
     * already set, then shows either the content or the no-network panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_product_list);
        ButterKnife.bind(this);
        mContext = this;
        super.init();
        checkCurState();
    }

    /**
     * Adapter for the product rows. It is created in initSubViews and used by initEvent, the
     * selection methods and the list requests, so initSubViews must run before any of them.
     */
    ThirdAdapter adapter;

    @Override
    public void initSubViews() {
        managerRv.setNestedScrollingEnabled(false);
        managerRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new ThirdAdapter();
        managerRv.setAdapter(adapter);
    }

    /**
     * Empties both selection lists before the first load so no stale id reaches a bulk request. It
     * then installs the refresh and load-more listeners and fetches the filter groups and the
     * first product page.
     */
    @Override
    public void initData() {
        infoList.clear();
        goodsParentList.clear();
        checkCurState();
        setRefresh();
        requestFilterData();//获取筛选数据
        requestShopData();
    }

    /**
     * Only switches which panel is visible. The requests that follow go out whether or not the
     * network check passed.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }

    /**
     * Code 1 shows the content and hides the no-network panel, and code 2 does the reverse; any
     * other code changes nothing. INVISIBLE keeps each hidden panel's space in the layout.
     */
    private void setShowEmptyPage(int code) {
        switch (code) {
            case 1://有网络
                nonInternet.setVisibility(View.INVISIBLE);
                contentLl.setVisibility(View.VISIBLE);
                break;
            case 2://没网络
                nonInternet.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Runs on every return to this screen, for example after the publish screen closes, so new
     * edits appear. The selection lists are cleared after the requests are queued, and the
     * responses arrive later in their callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestFilterData();//获取筛选数据
        requestShopData();
        infoList.clear();
        goodsParentList.clear();
    }

    /**
     * Pull-to-refresh rechecks the network and reloads page 1. Pulling up rechecks and asks for
     * the next page.
     */
    private void setRefresh() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                checkCurState();
                requestShopData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                checkCurState();
                loadMoreData();
            }
        });
    }

    //删除弹框
    private void showDeleteDialog(String goodId) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.initDialog(mContext, "确定要删除么？"
                , 17, R.color.color_333333, "确定", 17, R.color.color_f54440
                , "取消", 17, -1, -1, -1);
        // Confirm sends the delete only when a network is present and otherwise shows a toast
        // asking the user to turn it on. Cancel runs nothing.
        commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
            @Override
            public void clickConfirmButton(View view) {
                // The network is checked when confirm is pressed, not when the dialog opens.
                if (!NetSpeed.checkNetworkState(mContext)) {
                    ToastUtils.showToast(ManageProductListActivity.this, "网络未连接，请打开网络", 0);
                } else {
                    requestDeleteData(goodId);//发送请求
                }
            }

            @Override
            public void clickCancelButton(View view) {
            }
        });
    }

    @Override
    public void initEvent() {
        // Type "0" opens the publish screen for a new product. The edit button below passes type
        // "1" together with a goodsId.
        shopAddIv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PublishShopActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        });

        // Row child clicks. The check icon flips the row's selected flag between 0 and 1 and hands
        // it to setChildSelect, which updates infoList, the select-all box and the redrawn list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ManagerProductData item = (ManagerProductData) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.check_iv:
                    //select 0:没选中 1：选中
                    if (item.getSelected() == 0) {
                        item.setSelected(1);
                        setChildSelect(item.getSelected(), item.getGoodsId());//设置儿子选中状态
                    } else {
                        item.setSelected(0);
                        setChildSelect(item.getSelected(), item.getGoodsId());
                    }
                    break;
                // Delete asks for confirmation first. The id reaches requestDeleteData only after
                // the confirm button is pressed.
                case R.id.delete_btn:
                    showDeleteDialog(item.getGoodsId());
                    break;
                case R.id.edit_btn:
                    Intent intent = new Intent(mContext, PublishShopActivity.class);
                    intent.putExtra("type", "1");
                    // Reads the id from allData by position, which is the list last given to the
                    // adapter.
                    intent.putExtra("goodsId", allData.get(position).getGoodsId());//编辑需要上送的商品id
                    startActivity(intent);
                    break;
            }
        });


        // getChildView reads filter groups 0 to 5 by index for the category popup. The popup
        // therefore opens only after requestFilterData has delivered at least six groups.
        allRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBeanX == null || listBeanX.size() < 6) {
                    return;
                }
                showPop(R.layout.pop_condition1);
            }
        });

        // Opens the status popup without checking whether the status list has arrived yet.
        stateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(R.layout.pop_all_layout);
            }
        });

        // The listener acts only while isAllSelectflag is true. setChildSelect and setParentSelect
        // clear that flag before unticking the box in code, so an untick caused by a single row
        // does not wipe every other selection.
        allCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isAllSelectflag) {
                if (isChecked) {
                    setParentSelect(1);
                } else {
                    setParentSelect(0);
                }
            }
        });

        // List action. Ids picked one by one in infoList take priority. With none picked, a ticked
        // select-all box sends every id in allData; otherwise a toast asks for a selection.
        // Example: rows A and C ticked singly send ["A","C"] even when the box is also ticked.
        loadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> datas = new ArrayList<>();
                if (infoList.size() > 0) {
                    for (int i = 0; i < infoList.size(); i++) {
                        String id = infoList.get(i).getGoodsId();
                        datas.add(id);
                    }
                    requestShelvesData(datas);
                } else {
                    if (allCheck.isChecked() && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            String id = allData.get(i).getGoodsId();
                            datas.add(id);
                        }
                        requestShelvesData(datas);
                    } else {
                        Toast.makeText(mContext, "请选择数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Delist uses the same order as the list action: infoList first, then all of allData when
        // the select-all box is ticked.
        soldOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> datas = new ArrayList<>();
                if (infoList.size() > 0) {
                    for (int i = 0; i < infoList.size(); i++) {
                        String id = infoList.get(i).getGoodsId();
                        datas.add(id);
                    }
                    requestSoldOutData(datas);
                } else {
                    if (allCheck.isChecked() && allData.size() > 0) {
                        for (int i = 0; i < allData.size(); i++) {
                            String id = allData.get(i).getGoodsId();
                            datas.add(id);
                        }
                        requestSoldOutData(datas);
                    } else {
                        Toast.makeText(mContext, "请选择数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Recommend falls back to goodsParentList, the ids copied by setParentSelect when the box
        // was ticked, instead of reading allData and the box directly.
        recommendedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> datas = new ArrayList<>();
                if (infoList.size() > 0) {
                    for (int i = 0; i < infoList.size(); i++) {
                        String id = infoList.get(i).getGoodsId();
                        datas.add(id);
                    }
                    requestRecommendData(datas);
                } else {
                    if (goodsParentList.size() > 0) {
                        for (int i = 0; i < goodsParentList.size(); i++) {
                            String id = goodsParentList.get(i);
                            datas.add(id);
                        }
                        Log.i("tian", "推荐list=" + datas.toString());
                        requestRecommendData(datas);
                    } else {
                        Toast.makeText(mContext, "请选择数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Cancel-recommend uses the same fallback to goodsParentList as recommend.
        cancelRecBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> datas = new ArrayList<>();
                if (infoList.size() > 0) {
                    for (int i = 0; i < infoList.size(); i++) {
                        String id = infoList.get(i).getGoodsId();
                        datas.add(id);
                    }
                    requestCancelRecommendData(datas);
                } else {
                    if (goodsParentList.size() > 0) {
                        for (int i = 0; i < goodsParentList.size(); i++) {
                            String id = goodsParentList.get(i);
                            datas.add(id);
                        }
                        Log.i("tian", "取消推荐list=" + datas.toString());
                        requestCancelRecommendData(datas);
                    } else {
                        Toast.makeText(mContext, "请选择数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        cartBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Queues the reload before rechecking the network. The check only decides which panel is
        // shown.
        loadAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestShopData();//重新加载
                checkCurState();
            }
        });
    }

    public void showPop(int resId) {
        // A tap while a popup is still open is ignored, so only one window is open at a time.
        if (pop != null && pop.isShowing()) {
            return;
        }
        mContext.getWindowManager().getDefaultDisplay().getHeight();
        // This activity is passed as the view callback, so the popup content is filled in
        // getChildView according to the layout id.
        pop = new CommonPopupWindow.Builder(this)
                .setView(resId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.7f)
                .setOutsideTouchable(true)
                .create();
        pop.setTouchable(true);
        // Anchored on filterLl at the bottom, with no offset.
        pop.showAtLocation(filterLl, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Current product rows. requestShopData replaces them, and the selection methods, the edit
     * button and the bulk buttons read them. The field is null until the first page arrives.
     */
    List<ManagerProductData> allData;

    /**
     * 商品管理列表数据:全部
     */
    private void requestShopData() {
        // Every full reload restarts paging at page 1 and clears refreshFlag, so a filter change
        // never appends to pages fetched under the old filter.
        page = 1;
        refreshFlag = false;
        APIService.getsSelnovexService(mContext).getStoreGoodsList(page, catalogId, state)
                .enqueue(new MyCallBack<BaseResponse<List<ManagerProductData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ManagerProductData>> baseResponse) {
                        // The response list becomes allData and, when it is not empty, the
                        // adapter's data.
                        allData = baseResponse.data;
                        if (allData.size() > 0) {
                            tiTv.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            adapter.setNewData(allData);
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            tiTv.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Clears any no-more-data state left over from earlier paging before
                        // ending the refresh animation.
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        // Passes the error to MyCallBack's own handling, then ends the refresh
                        // marked as failed.
                        super.OnError(mContext, errorBody);
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Appends the next page to the adapter. Example: after page 1, a pull-up asks for page 2 and
     * its rows are appended. If page 3 then comes back empty, refreshFlag is set, and the next
     * pull-up sends no request and only shows the no-more-data footer.
     */
    private void loadMoreData() {
        if (refreshFlag) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else {
            page++;
            APIService.getsSelnovexService(mContext).getStoreGoodsList(page, catalogId, state)
                    .enqueue(new MyCallBack<BaseResponse<List<ManagerProductData>>>() {
                        @Override
                        public void onSucess(BaseResponse<List<ManagerProductData>> baseResponse) {
                            // A non-null response with an empty data list ends paging.
                            // baseResponse.data must be non-null at this point.
                            if (baseResponse != null) {
                                if (baseResponse.data.size() > 0) {
                                    adapter.addData(baseResponse.data);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // page stays at the empty page's number. refreshFlag alone
                                    // stops further requests until requestShopData resets it.
                                    refreshFlag = true;
                                }
                                refreshLayout.finishLoadMore();
                            } else {
                                // A null response steps page back, so the next pull-up asks for
                                // the same page again. For example, a failed page 3 leaves page at
                                // 2, and the retry requests page 3.
                                page--;
                                refreshLayout.finishLoadMore(false);//传入false表示加载失败
                            }
                        }

                        @Override
                        public void OnError(Context context, ResponseBody errorBody) {
                            super.OnError(mContext, errorBody);
                            // The same step back as for a null response, so a failed page can be
                            // requested again.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        }
    }

    /**
     * Status names from the filter response, shown by the status popup. The chosen string becomes
     * state.
     */
    List<String> status;
    /**
     * Filter groups from the filter response. getChildView reads groups 0 to 5 into the six
     * category grids.
     */
    List<ShopManagerFilterData.ListBeanX> listBeanX;

    /**
     * 获取筛选的数据列表
     */
    private void requestFilterData() {
        // Only stores the two lists. The popups read them when they open, so a popup opened before
        // this answer arrives sees the earlier values.
        APIService.getsSelnovexService(mContext).getFilters().enqueue(new MyCallBack<BaseResponse<ShopManagerFilterData>>() {
            @Override
            public void onSucess(BaseResponse<ShopManagerFilterData> stringBaseResponse) {
                status = stringBaseResponse.data.getStatus();//上下架数据
                listBeanX = stringBaseResponse.data.getList();
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });
    }

    /**
     * Products ticked one by one through setChildSelect. It holds fresh ManagerProductData copies,
     * so removal depends on ManagerProductData.equals. Select-all changes, onResume, initData and
     * each bulk or delete success clear it.
     */
    List<ManagerProductData> infoList = new ArrayList<>();
    /**
     * Ids copied from allData when the select-all box is ticked. Only the recommend and
     * cancel-recommend buttons read them.
     */
    List<String> goodsParentList = new ArrayList<>();

    /**
     * Binds each product row (name, price, cover, check icon and stock line) and registers the
     * three child views whose clicks reach the listener set in initEvent.
     */
    class ThirdAdapter extends BaseQuickAdapter<ManagerProductData, BaseViewHolder> {

        ThirdAdapter() {
            super(R.layout.item_manager_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ManagerProductData item) {
            TextView goodsNameTv = helper.getView(R.id.tv_good_name);
            goodsNameTv.setText(item.getGoodsName());
            TextView priceTv = helper.getView(R.id.shop_good_price_tv);
            if (!TextUtils.isEmpty(item.getPrice() + "")) {
                priceTv.setText(SubStringUtils.setTextSize3("¥" + item.getPrice(), 17, 12));
            }
            RoundedImageView coverRiv = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(item.getCover()).into(coverRiv);
            helper.addOnClickListener(R.id.check_iv)
                    .addOnClickListener(R.id.edit_btn)
                    .addOnClickListener(R.id.delete_btn);
            // The check icon mirrors the selected flag: 1 shows the checked picture, and any other
            // value shows the normal one.
            if (1 == item.getSelected()) {
                helper.setImageResource(R.id.check_iv, R.drawable.shop_car_checked);//选中
            } else {
                helper.setImageResource(R.id.check_iv, R.drawable.shop_car_normal);//没选中
            }
            TextView inventoryTv = helper.getView(R.id.inventory_tv);
            // Stock count and status share one text view, separated by a run of spaces.
            inventoryTv.setText("库存" + item.getRemainingQty() + "              " + item.getStaus());
        }
    }

    /**
     * Gate for the select-all listener. While true, a change of the box runs setParentSelect. The
     * selection methods set it to false around unticks they make in code and return it to true
     * before they end.
     */
    private boolean isAllSelectflag = true;

    /**
     * 设置儿子的选中状态
     */
    private void setChildSelect(int select, String goodsId) {
        // Marks every allData row that has the given id, adds or removes a copy in infoList, then
        // syncs the select-all box and redraws. count only counts rows matching goodsId, so it
        // reaches allData.size() only when every row carries that id. In a one-row list, for
        // example, ticking the row ticks the box, and its listener runs setParentSelect(1), which
        // moves the id from infoList into goodsParentList.
        int count = 0;
        for (ManagerProductData product : allData) {
            String id = product.getGoodsId();
            // Compares every row, so rows with the same id change together. Each row must carry a
            // non-null goodsId, since equals is called on it.
            if (id.equals(goodsId)) {
                product.setSelected(select);
                // The copy carries only the id, price and stock, with price and stock turned into
                // strings.
                ManagerProductData info = new ManagerProductData(product.getGoodsId(), product.getPrice() + "", product.getRemainingQty() + "");
                if (select == 1) {
                    count++;
                    infoList.add(info);
                } else {//去掉没选择的
                    // Removes the first element equal to the copy according to
                    // ManagerProductData.equals. Nothing changes when no element matches.
                    infoList.remove(info);
                }
            }
        }
        if (select == 1) {
            isAllSelectflag = true;
            if (count == allData.size()) {
                allCheck.setChecked(true);
            } else {
                if (allCheck.isChecked()) {
                    allCheck.setChecked(false);
                }
            }
        } else {
            // Unticking a row clears the gate first, so unticking the box here leaves the other
            // rows and infoList as they are.
            isAllSelectflag = false;
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
            }
        }
        // Hands allData to the adapter again so every row's check icon is redrawn.
        adapter.setNewData(allData);
        // Reopens the gate for the user's own taps on the box.
        isAllSelectflag = true;
    }

    /**
     * 设置父亲选中状态
     */
    private void setParentSelect(int select) {
        // Select-all replaces single picks. Both lists are emptied first, so an id is never held
        // in both.
        goodsParentList.clear();
        infoList.clear();//去掉儿子选中时，添加的数据
        // Ticking copies every allData id into goodsParentList and marks each row selected.
        // setChecked(true) on a box that is already ticked fires no further change.
        if (1 == select) {
            isAllSelectflag = true;
            isAll = false;
            for (int i = 0; i < allData.size(); i++) {
                String id = allData.get(i).getGoodsId();
                goodsParentList.add(id);
                allData.get(i).setSelected(1);
            }
            allCheck.setChecked(true);
        } else {
            // Unticking clears the gate so the untick made in code below does not re-enter this
            // method, then unmarks every row.
            isAllSelectflag = false;
            for (int i = 0; i < allData.size(); i++) {
                allData.get(i).setSelected(0);
            }
            goodsParentList.clear();
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
            }
        }
        adapter.setNewData(allData);
        isAllSelectflag = true;
    }

    /**
     * 商品上架
     */
    private void requestShelvesData(List<String> datas) {
        // The ids go out as a JSON array body; for example, ids 12 and 15 become ["12","15"].
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(datas));
        APIService.getsSelnovexService(mContext).getShelves(requestBody)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse baseResponse) {
                        // On success, shows the server message, drops both selections, unticks the
                        // box and reloads page 1. The untick runs with the gate open, so if the
                        // box was ticked its listener also runs setParentSelect(0) before the
                        // reload.
                        Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                        infoList.clear();
                        goodsParentList.clear();
                        allCheck.setChecked(false);//上架成功，状态随即改变
                        // Reloading resets paging to page 1, so rows fetched by load-more are
                        // replaced by the first page.
                        requestShopData();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * 商品下架
     */
    private void requestSoldOutData(List<String> datas) {
        Log.i("tian", "下架list=" + datas.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(datas));
        APIService.getsSelnovexService(mContext).getSoldOut(requestBody)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse baseResponse) {
                        // The same after-success steps as listing: message, empty selections,
                        // unticked box, reload.
                        Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                        infoList.clear();
                        goodsParentList.clear();
                        allCheck.setChecked(false);
                        requestShopData();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * 商品推荐
     */
    private void requestRecommendData(List<String> datas) {
        Log.i("tian", "推荐list=" + datas.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(datas));
        APIService.getsSelnovexService(mContext).getRecommend(requestBody)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse baseResponse) {
                        // Unticks the box before clearing the lists. With the gate open, a ticked
                        // box runs setParentSelect(0), which clears the lists as well, so the
                        // order does not change the result.
                        Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                        allCheck.setChecked(false);
                        infoList.clear();
                        goodsParentList.clear();
                        requestShopData();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * 取消推荐
     */
    private void requestCancelRecommendData(List<String> datas) {
        Log.i("tian", "取消推荐list=" + datas.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(datas));
        APIService.getsSelnovexService(mContext).getCancelRecommend(requestBody)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse baseResponse) {
                        Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                        allCheck.setChecked(false);
                        infoList.clear();
                        goodsParentList.clear();
                        requestShopData();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * 商品删除
     */
    private void requestDeleteData(String datas) {
        // Deletes a single product by the id taken from its row. No request body is built here.
        APIService.getsSelnovexService(mContext).getDelete(datas)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse baseResponse) {
                        Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                        // Only infoList is emptied on success. goodsParentList and the select-all
                        // box keep their state across the reload.
                        infoList.clear();
                        requestShopData();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody errorBody) {
                        super.OnError(mContext, errorBody);
                    }
                });
    }

    /**
     * Fills a popup's content by its layout id. The category layout gets a default option and six
     * three-column grids, and the status layout gets one list of status strings.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_condition1://类目筛选
                TextView defaultTv = view.findViewById(R.id.default_tv);
                // The default option drops the category filter, sets the label back and reloads
                // page 1.
                defaultTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        allTv.setText("全部");
                        catalogId = null;
                        disPop(pop);
                        requestShopData();
                    }
                });
                TextView nameTv = view.findViewById(R.id.name_tv);
                RecyclerView recycle1 = view.findViewById(R.id.condition_Rv);//品牌
                recycle1.setNestedScrollingEnabled(false);
                recycle1.setLayoutManager(new GridLayoutManager(mContext, 3));
                mFilterAdapter = new ConditionAdapter();
                recycle1.setAdapter(mFilterAdapter);
                // Group 0 feeds this grid, and groups 1 to 5 feed the next five grids in order.
                // This is why allRl requires at least six groups.
                nameTv.setText(listBeanX.get(0).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list1 = listBeanX.get(0).getList();
                mFilterAdapter.setNewData(list1);
                //----------------------------------------------
                TextView cateTv = view.findViewById(R.id.cate_tv);
                RecyclerView recycle2 = view.findViewById(R.id.condition2_Rv);//品类
                recycle2.setNestedScrollingEnabled(false);
                recycle2.setLayoutManager(new GridLayoutManager(mContext, 3));
                mFilter2Adapter = new Condition2Adapter();
                recycle2.setAdapter(mFilter2Adapter);
                cateTv.setText(listBeanX.get(1).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list2 = listBeanX.get(1).getList();
                mFilter2Adapter.setNewData(list2);

                TextView stageTv = view.findViewById(R.id.stage_tv);//期号
                RecyclerView recycle3 = view.findViewById(R.id.condition3_Rv);
                recycle3.setNestedScrollingEnabled(false);
                recycle3.setLayoutManager(new GridLayoutManager(mContext, 3));
                Condition3Adapter mFilter3Adapter = new Condition3Adapter();
                recycle3.setAdapter(mFilter3Adapter);
                stageTv.setText(listBeanX.get(2).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list3 = listBeanX.get(2).getList();
                mFilter3Adapter.setNewData(list3);

                TextView weightTv = view.findViewById(R.id.weight_tv);//重量
                RecyclerView recycle4 = view.findViewById(R.id.condition4_Rv);
                recycle4.setNestedScrollingEnabled(false);
                recycle4.setLayoutManager(new GridLayoutManager(mContext, 3));
                Condition4Adapter mFilter4Adapter = new Condition4Adapter();
                recycle4.setAdapter(mFilter4Adapter);
                weightTv.setText(listBeanX.get(3).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list4 = listBeanX.get(3).getList();
                mFilter4Adapter.setNewData(list4);

                TextView sexTv = view.findViewById(R.id.sex_tv);//性别
                RecyclerView recycle5 = view.findViewById(R.id.condition5_Rv);
                recycle5.setNestedScrollingEnabled(false);
                recycle5.setLayoutManager(new GridLayoutManager(mContext, 3));
                Condition5Adapter mFilter5Adapter = new Condition5Adapter();
                recycle5.setAdapter(mFilter5Adapter);
                sexTv.setText(listBeanX.get(4).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list5 = listBeanX.get(4).getList();
                mFilter5Adapter.setNewData(list5);

                TextView placeTv = view.findViewById(R.id.place_tv);//产地
                RecyclerView recycle6 = view.findViewById(R.id.condition6_Rv);
                recycle6.setNestedScrollingEnabled(false);
                recycle6.setLayoutManager(new GridLayoutManager(mContext, 3));
                Condition6Adapter mFilter6Adapter = new Condition6Adapter();
                recycle6.setAdapter(mFilter6Adapter);
                placeTv.setText(listBeanX.get(5).getCatalogName());
                List<ShopManagerFilterData.ListBeanX.ListBean> list6 = listBeanX.get(5).getList();
                mFilter6Adapter.setNewData(list6);
                disPop(pop);
                break;
            case R.layout.pop_all_layout://状态
                RecyclerView recyclerview = view.findViewById(R.id.list_recycler);
                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                allFilterAdapter = new AllFilterAdapter();
                recyclerview.setAdapter(allFilterAdapter);
                allFilterAdapter.setNewData(status);
                // Tapping a status shows it in stateTv, stores it as state and reloads page 1 with
                // it.
                allFilterAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    String s = (String) adapter.getItem(position);
                    stateTv.setText(s);
                    // Once a status is chosen, nothing in this activity sets state back to null.
                    state = s;
                    requestShopData();
                    disPop(pop);
                });
                break;
        }
    }

    /**
     * Dismisses only a window that exists and is showing, so it can be called after the popup has
     * already closed.
     */
    private void disPop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * One plain text row per status string.
     */
    class AllFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        AllFilterAdapter() {
            super(R.layout.item_unit, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item);
        }
    }

    /**
     * Grid for filter group 0. isSelect belongs to the whole adapter, not to a cell. The first tap
     * anywhere sets catalogId from that cell, relabels allTv, reloads and closes the popup. The
     * next tap in this grid only resets that cell's look and closes the popup without reloading.
     */
    class ConditionAdapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public ConditionAdapter() {
            super(R.layout.item_hot, null);
        }

        boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            // A new listener is set on each bind, so a recycled cell acts on the item it now
            // shows.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        // catalogId is the value the list request reads; catalog_id only keeps a
                        // copy.
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }

    /**
     * Grid for filter group 1, with the same tap behaviour as ConditionAdapter, including its
     * single isSelect.
     */
    class Condition2Adapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public Condition2Adapter() {
            super(R.layout.item_hot, null);
        }

        boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }

    /**
     * Grid for filter group 2, with the same tap behaviour as ConditionAdapter.
     */
    class Condition3Adapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public Condition3Adapter() {
            super(R.layout.item_hot, null);
        }

        private boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }

    /**
     * Grid for filter group 3, with the same tap behaviour as ConditionAdapter.
     */
    class Condition4Adapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public Condition4Adapter() {
            super(R.layout.item_hot, null);
        }

        private boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }


    /**
     * Grid for filter group 4, with the same tap behaviour as ConditionAdapter.
     */
    class Condition5Adapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public Condition5Adapter() {
            super(R.layout.item_hot, null);
        }

        private boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }


    /**
     * Grid for filter group 5, with the same tap behaviour as ConditionAdapter. Its choice
     * overwrites catalogId just like the other groups.
     */
    class Condition6Adapter extends BaseQuickAdapter<ShopManagerFilterData.ListBeanX.ListBean, BaseViewHolder> {
        public Condition6Adapter() {
            super(R.layout.item_hot, null);
        }

        private boolean isSelect;

        @Override
        protected void convert(BaseViewHolder helper, ShopManagerFilterData.ListBeanX.ListBean item) {
            TextView textView = helper.getView(R.id.city_tv);
            textView.setText(item.getCatalogName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSelect) {
                        textView.setSelected(true);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));//改变文字颜色
                        isSelect = true;////当前品类在下方标示
                        String name = item.getCatalogName();
                        catalog_id = item.getCatalog_Id();
                        allTv.setText(name);
                        catalogId = catalog_id;
                        requestShopData();
                        disPop(pop);
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));//改变文字颜色
                        textView.setSelected(false);
                        isSelect = false;
                        disPop(pop);
                    }
                }
            });
        }
    }

}
