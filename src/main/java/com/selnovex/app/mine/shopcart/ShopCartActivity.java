/*
 * Shows the signed-in user's shopping cart as a three-level nested list (store rows, then the
 * store header, then its goods), tracks which goods are checked, and asks the server for a price
 * whenever the checked set changes. Cart data comes from getUserCartInfo into allList, and every
 * adapter reads from and writes back to that one list. A manage mode switches the bottom bar to
 * select-all and delete, and hides each store's checkout area. Checked goods are collected into
 * goodsInfoList (picked one by one) or goodsParentList (picked by store); calculatePrice and the
 * buy button read these sets, with goodsInfoList taking priority.
 */
package com.selnovex.app.mine.shopcart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.GoodsSlot;
import com.selnovex.app.api.model.ShopCartData;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.utils.SubStringUtils;
import com.selnovex.app.utils.bar.StatusBarUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShopCartActivity extends SPBaseActivity {
    TextView managerTv;
    LinearLayout contentLl;
    TextView statusBar;

    RecyclerView myListView;
    RelativeLayout emptyRl;
    TextView tvGoFirstpager;
    SmartRefreshLayout refreshLayout;

    RelativeLayout deleteRl;
    CheckBox allCheck;
    Button deleteBtn;
    /**
     * Rewritten on each store pass of setChildSelect and setParentSelect, so after a loop it holds
     * the value from the last store processed; true means that store was not fully checked, and it
     * then allows goodsParentList to be used when goodsInfoList is empty.
     */
    private boolean isAll;
    private boolean isAllChange;
    private boolean isChange;

    /**
     * Read by requestShopData, setChildSelect, setParentSelect and FirstAdapter; any value other
     * than 0 suppresses price requests and the per-store checkout area.
     */
    int isGuanli = 0;//0非管理,1管理,2全选,3取消全选
    /**
     * Goods ids sent to ConfirmOrderActivity when goodsInfoList is non-empty; emptied in onResume,
     * so each visit starts empty.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Goods ids sent to ConfirmOrderActivity from goodsParentList when goodsInfoList is empty;
     * also emptied in onResume.
     */
    ArrayList<String> arrayListP = new ArrayList<>();
    /**
     * Goods checked one at a time through setChildSelect. As a HashSet, removing a freshly built
     * GoodsSlot only works as far as GoodsSlot's equals and hashCode match the stored instance.
     */
    Set<GoodsSlot> goodsInfoList = new HashSet<>();
    /**
     * Goods of a store checked as a whole through setParentSelect; cleared at the start of each
     * setParentSelect and in onResume.
     */
    Set<GoodsSlot> goodsParentList = new HashSet<>();
    /**
     * The one list of stores and goods that all selection methods mutate in place and pass back to
     * mFirstAdapter; replaced whole by requestShopData and updateCarNum responses, but not by
     * calculatePrice.
     */
    List<ShopCartData> allList;

    String total;
    /**
     * True while manage mode is active; set only by manageStatus and cleared by finishStatus, and
     * decides what the title-bar button does.
     */
    private boolean flag = false;
    private boolean isAllSelectflag=true;//全选监听是否生效
    /**
     * Once a quantity update reply arrives this is true and FirstAdapter shows "0" as the total;
     * the selection methods reset it to false.
     */
    private boolean isUpdateNum;//点击加号状态
    /**
     * False until the first onResume has run, so that first resume does not fetch the cart a
     * second time.
     */
    private boolean isResume = false;
    private FirstAdapter mFirstAdapter;
    private Context mContext;
    TextView status_bar;
    /**
     * Last quantity sent to the server by the plus, minus or quantity dialog.
     */
    int currentNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shop_cart);
        mContext = this;
        super.init();
    }

    @Override
    public void initSubViews() {
        // statusBar and status_bar both bind R.id.status_bar, so the same view is hidden below and
        // also given the status-bar height.
        statusBar = findViewById(R.id.status_bar);
        myListView = findViewById(R.id.my_listview);
        contentLl = findViewById(R.id.content_Ll);
        managerTv = findViewById(R.id.hdj_shop_titlebar_edit);
        emptyRl = findViewById(R.id.rl_empty_shopcar);
        tvGoFirstpager = findViewById(R.id.tv_go_firstpager);
        refreshLayout = findViewById(R.id.refresh_Layout110);
        deleteRl = findViewById(R.id.delete_shop_car_include);
        allCheck = findViewById(R.id.checkall_del_cb);//全选
        deleteBtn = findViewById(R.id.delete_btn);
        status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.GONE);
        // Height comes from StatusBarUtil so the placeholder matches the device's status bar when
        // shown.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(mContext));
        statusBar.setLayoutParams(linearParams);
        initListRecyclerAdapter1();
    }

    @Override
    public void initData() {
        // Old single-pick selections are dropped before loading, because the fresh server data
        // arrives with its own selection state.
        goodsInfoList.clear();
        requestShopData();
    }

    @Override
    public void initEvent() {
        //点击管理
        managerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag true means manage mode is on: leaving it restores refresh and re-fetches
                // the cart; entering it clears every check mark through setSelect(0).
                if (flag) {
                    finishStatus();
                    requestShopData();
                } else {
                    manageStatus();
                    setSelect(0);
                }
            }
        });
        //点击全选
        allCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isAllSelectflag is false while setChildSelect or setParentSelect sync the box
                // themselves, so those programmatic changes do not check or uncheck everything
                // here.
                if (isAllSelectflag) {
                    if (isChecked) {
                        isGuanli = 2;
                        setSelect(1);
                    } else {
                        isGuanli = 3;
                        setSelect(0);
                    }
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Walks every store and good in allList and gathers the ids of the checked
                    // goods; e.g. stores [A:{g1 checked, g2}], [B:{g3 checked}] give ["g1","g3"].
                    List<String> arrList = new ArrayList<>();
                    if (allList != null && allList.size() > 0) {
                        for (int i = 0; i < allList.size(); i++) {
                            for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                                if (true == allList.get(i).getGoods().get(j).isSelected()) {
                                    arrList.add(allList.get(i).getGoods().get(j).getGoodsId());
                                }
                            }
                        }
                        // The dialog opens whenever allList holds stores, even if nothing is
                        // checked, in which case a confirmation sends an empty JSON array.
                        CommonDialog commonDialog = new CommonDialog();
                        commonDialog.initDialog(mContext, "确定要删除么？",17,
                                R.color.color_333333,"确定", 17, R.color.color_f54440,"取消",17,-1,-1,-1);
                        commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                            @Override
                            public void clickConfirmButton(View view) {
                                // Gson turns the id list into a JSON array string such as
                                // ["g1","g3"], which becomes the body of the delete request.
                                String product_id = new Gson().toJson(arrList);
                                deleteProductFromCart(product_id);
                            }

                            @Override
                            public void clickCancelButton(View view) {

                            }
                        });
                    } else {
                        showToast("当前购物车为空");
                    }
                } catch (Exception e) {
                    // Any exception while collecting ids or building the dialog is shown as a
                    // toast with its message instead of ending the activity.
                    showToast(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        tvGoFirstpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This first listener starts ZLoginActivity; setTypeView(2) binds an identical one
                // again when the user is not logged in.
                startActivity(new Intent(mContext, ZLoginActivity.class));
            }
        });
    }

    /**
     * 获取购物车数据
     */
    private void requestShopData() {
        // On success it stops the pull-to-refresh spinner, replaces allList, and either shows the
        // list or the empty view; a null response is treated the same as an empty cart.
        APIService.getsSelnovexService(mContext).getUserCartInfo().enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopCartData>> response) {
                refreshLayout.finishRefresh();
                if (response != null) {
                    allList = response.data;
                    if (allList.size() > 0) {
                        setTypeView(1);//非空
                        // In manage mode the fresh data is rebound through setSelect(0), which
                        // clears every check mark, so no old selection survives a reload.
                        if (isGuanli != 0) {//管理状态
                            setSelect(0);//全不选中
                        } else {
                            mFirstAdapter.setNewData(allList);
                        }
                    } else {
                        setTypeView(2);//空
                    }
                } else {
                    setTypeView(2);//空
                }
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * 根据选择的id删除购物车
     */
    private void deleteProductFromCart(String chooseData) {
        // The body is the JSON id array built in the delete button handler, sent as
        // application/json in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), chooseData);
        APIService.getsSelnovexService(mContext).getDelInfo(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                refreshLayout.finishRefresh();
                if (response != null) {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    // After the server's message is shown the cart is fetched again, so the list
                    // reflects the deletion from the server's view rather than a local edit.
                    requestShopData();
                }
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * 移除数据
     */
    private void refreshLocationData(List<String> listID) {
        // For each id it clears the selected flag of every good it passes, removes goods whose id
        // matches, drops stores left with no goods, and hides the manage button once no store
        // remains, then rebinds the adapter.
        for (int m = 0; m < listID.size(); m++) {
            String id = listID.get(m);
            for (int i = 0; i < allList.size(); i++) {
                for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                    allList.get(i).getGoods().get(j).setSelected(false);
                    if (allList.get(i).getGoods().get(j).getGoodsId().equals(id)) {
                        allList.get(i).getGoods().remove(allList.get(i).getGoods().get(j));
                    }
                    if (allList.get(i).getGoods().size() == 0) {
                        allList.get(i).getGoods().remove(allList.get(i).getGoods().get(j));
                    }
                }
                if (allList.get(i).getGoods().size() == 0) {
                    allList.remove(allList.get(i));
                }
            }
            if (allList.size() == 0) {
                allList.clear();//全部的集合
                managerTv.setVisibility(View.GONE);
            }
        }
        mFirstAdapter.setNewData(allList);
        mFirstAdapter.notifyDataSetChanged();
    }

    /**
     * 设置各个状态下的全选
     *
     * @param type 选中或者不选中
     */
    private void setSelect(int type) {
        // Sets every store's storeIdSelected to type and every good's selected flag to type == 1,
        // so 1 checks everything and any other value unchecks everything.
        for (int i = 0; i < allList.size(); i++) {
            allList.get(i).setStoreIdSelected(type);
            for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                if (type == 1) {
                    allList.get(i).getGoods().get(j).setSelected(true);
                } else {
                    allList.get(i).getGoods().get(j).setSelected(false);
                }
            }
        }
        // This setChecked is not guarded by isAllSelectflag, so when the box really changes the
        // listener runs, sets isGuanli to 2 or 3 and calls setSelect again; that second call finds
        // the box already in place, so no further callback follows.
        if (type == 1) {
            allCheck.setChecked(true);
        } else {
            allCheck.setChecked(false);
        }
        mFirstAdapter.setNewData(allList);
    }

    /**
     * 初始化数据
     */
    private void initListRecyclerAdapter1() {
        myListView.setNestedScrollingEnabled(false);
        myListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFirstAdapter = new FirstAdapter();
        myListView.setAdapter(mFirstAdapter);
    }

    /**
     * Both selection sets and both id lists are cleared on every resume, so returning from order
     * confirmation starts with no pending picks.
     */
    @Override
    public void onResume() {
        super.onResume();
        goodsParentList.clear();
        arrayList.clear();
        arrayListP.clear();
        // On later resumes a logged-out user gets the empty view with the login prompt, and a
        // logged-in user gets a fresh fetch.
        if (isResume) {
            if (!SPApplication.isIsLogined()) {
                setTypeView(2);
            } else {
                requestShopData();
            }
        }
        isResume = true;
    }

    /**
     * 1 购物车数据正常 2 购物车数据为空 3 进入这个页面
     */
    private void setTypeView(int type) {
        // Case 1 shows the list and manage button, case 2 shows the empty area with text that
        // depends on login state, and case 3 hides everything.
        switch (type) {
            case 1:
                contentLl.setVisibility(View.VISIBLE);
                managerTv.setVisibility(View.VISIBLE);
                emptyRl.setVisibility(View.GONE);
                break;
            case 2:
                emptyRl.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.GONE);
                managerTv.setVisibility(View.GONE);
                if (SPApplication.isLogined) {//登录成功的情况下
                    tvGoFirstpager.setText("暂无数据");
                } else {
                    tvGoFirstpager.setText("您还未登录，请先登录");
                    // Only when logged out is the empty-area text made to start ZLoginActivity
                    // again.
                    tvGoFirstpager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, ZLoginActivity.class));
                        }
                    });
                }
                break;
            case 3:
                emptyRl.setVisibility(View.GONE);
                contentLl.setVisibility(View.GONE);
                managerTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 结束管理状态
     */
    private void finishStatus() {
        // Turns pull-to-refresh back on and hides the delete bar; the caller re-fetches the cart
        // afterwards.
        managerTv.setText("管理");
        refreshLayout.setEnableRefresh(true);
        isGuanli = 0;
        deleteRl.setVisibility(View.GONE);
        flag = false;

    }

    /**
     * 管理状态
     */
    private void manageStatus() {
        // Refresh is turned off in manage mode so a pull cannot replace allList while items are
        // being checked for deletion.
        managerTv.setText("完成");
        refreshLayout.setEnableRefresh(false);
        isGuanli = 1;
        deleteRl.setVisibility(View.VISIBLE);
        flag = true;
    }

    /**
     * 在提交成功后移除数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the buy button's startActivityForResult; only result code 222
        // clears the single-pick set, any other result keeps it.
        if (requestCode == 2 && resultCode == 222) {
            goodsInfoList.clear();
        }
    }

    /**
     *  子单选
     *
     * @param storeId
     * @param select
     * @param goodsId
     */
    private void setChildSelect(String storeId, boolean select, String goodsId) {
        // Updates one good's check state inside allList, recomputes each store's storeIdSelected
        // and the select-all box from the counts, keeps goodsInfoList in step in non-manage mode,
        // and then asks for a new price.
        int AllNum = 0;//所有商品的数量
        int selectTecount = 0;//所有选中商品
        int selectSubtecount = 0;//选中子商品的个数
        String dataId = "";
        // Disables the select-all listener for the duration, so syncing allCheck below does not
        // run setSelect and wipe the other check marks; it is re-enabled at the end.
        isAllSelectflag = false;
        isUpdateNum = false;
        if (select) {//选中
            for (int i = 0; i < allList.size(); i++) {
                List<ShopCartData.Goods> goodsList = allList.get(i).getGoods();
                AllNum = AllNum + goodsList.size();
                selectSubtecount = 0;
                for (int j = 0; j < goodsList.size(); j++) {
                    // Goods are matched by goodsId across all stores, so if the same id appears in
                    // two stores both are changed.
                    if (goodsList.get(j).getGoodsId().equals(goodsId)) {//当前点击item
                        allList.get(i).getGoods().get(j).setSelected(true);
                        if (isGuanli == 0) {//非管理状态
                            dataId = allList.get(i).getStoreId();
                            // storeId here is the clicked good's store; a good from the first
                            // store in allList is added on top of the existing picks, whereas a
                            // good from any other store first clears goodsInfoList, so only that
                            // one good stays picked.
                            if (storeId.equals(allList.get(0).getStoreId())) {//其他商品后加入的和首个不拼单
                                Log.i("tian", "sId=" + storeId);
                                Log.i("tian", "storeId=" + allList.get(i).getStoreId());
                                GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());
                                if (select) {
                                    allList.get(i).setIsSelectShop("1");
                                    goodsInfoList.add(goodsSlot);
                                } else {
                                    goodsInfoList.remove(goodsSlot);
                                    if (isAll) {//全不选
                                        if (goodsParentList.size() > 0) {
                                            goodsParentList.remove(goodsSlot);
                                        }
                                    }
                                }

                            } else {
                                // Clearing here keeps picks from different stores out of a single
                                // price request, because calculatePrice sends only one StoreId.
                                goodsInfoList.clear();
                                Log.i("tian", "sId2=" + storeId);
                                Log.i("tian", "storeId2=" + allList.get(i).getStoreId());
                                GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());
                                if (select) {
                                    allList.get(i).setIsSelectShop("1");

                                    goodsInfoList.add(goodsSlot);
                                } else {
                                    goodsInfoList.remove(goodsSlot);
                                    if (isAll) {//全不选
                                        if (goodsParentList.size() > 0) {
                                            goodsParentList.remove(goodsSlot);
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Counted after the clicked good is updated, so the totals include the new
                    // state.
                    if (allList.get(i).getGoods().get(j).isSelected()) {
                        selectTecount = selectTecount + 1;//选中的商品
                        selectSubtecount = selectSubtecount + 1;//该店铺选中商品
                    }
                }

                // A store becomes fully checked only when all its goods are; with this check alone
                // a store with an empty goods list also counts, since 0 equals 0.
                if (selectSubtecount == goodsList.size()) {//选中子商品
                    allList.get(i).setStoreIdSelected(1);
                    isAll = false;
                } else {
                    allList.get(i).setStoreIdSelected(0);
                    isAll = true;
                }
            }
            //商品全选 后
            if (isGuanli == 0) {
                if (goodsInfoList.size() > 0) {
                    calculatePrice(dataId, goodsInfoList);
                } else {
                    if (isAll) {
                        if (goodsParentList.size() > 0) {
                            calculatePrice(dataId, goodsParentList);
                        }
                    }

                }
            }
            // Example: stores with 2 and 3 goods give AllNum 5; once all 5 are checked
            // selectTecount is 5 and the select-all box is ticked, otherwise it is unticked if it
            // was on.
            if (select) {
                if (selectTecount == AllNum) {
                    allCheck.setChecked(true);
                    isAllChange = true;//全选
                } else {
                    if (allCheck.isChecked()) {
                        allCheck.setChecked(false);
                        isChange = false;
                        isAllChange = false;
                    }
                }

            }
        } else {//不选中
            // Same walk as the checking branch, but the clicked good is unchecked and its slot is
            // removed from goodsInfoList.
            for (int i = 0; i < allList.size(); i++) {
                List<ShopCartData.Goods> goodsList = allList.get(i).getGoods();
                selectSubtecount = 0;
                for (int j = 0; j < goodsList.size(); j++) {
                    if (goodsList.get(j).getGoodsId().equals(goodsId)) {//当前点击item
                        allList.get(i).getGoods().get(j).setSelected(false);

                        if (isGuanli == 0) {
                            dataId = allList.get(i).getStoreId();
                            GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());
                            if (select) {
                                allList.get(i).setIsSelectShop("1");
                                goodsInfoList.add(goodsSlot);

                            } else {

                                // Removal only takes effect if the new slot equals the stored one,
                                // which includes price and quantity at the time it was added.
                                goodsInfoList.remove(goodsSlot);
                                if (isAll) {//全不选
                                    if (goodsParentList.size() > 0) {
                                        goodsParentList.remove(goodsSlot);
                                    }
                                }
                            }
                        }

                    }
                    if (allList.get(i).getGoods().get(j).isSelected()) {
                        selectTecount = selectTecount + 1;
                        selectSubtecount = selectSubtecount + 1;
                    }
                }
                // Unlike the checking branch, a store needs at least one checked good to count as
                // fully checked, so empty stores stay unchecked here.
                if (selectSubtecount > 0 && selectSubtecount == goodsList.size()) {
                    Log.i("tian", "goodsList.size())=" + goodsList.size());
                    allList.get(i).setStoreIdSelected(1);
                    isAll = false;
                } else {
                    allList.get(i).setStoreIdSelected(0);
                    isAll = true;
                }
            }
            if (isGuanli == 0) {
                if (goodsInfoList.size() > 0) {
                    calculatePrice(dataId, goodsInfoList);
                } else {
                    if (isAll) {
                        if (goodsParentList.size() > 0) {
                            calculatePrice(dataId, goodsParentList);
                        }
                    }

                }
            }
            // Unchecking any good always clears the select-all box, since the whole cart can no
            // longer be fully checked.
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
                isChange = false;
                isAllChange = false;
            }
        }
        mFirstAdapter.setNewData(allList);
        // Re-enables the select-all listener only after allCheck has been synced above.
        isAllSelectflag = true;
    }

    //选中父类
    private void setParentSelect(int type, String storeId) {
        // Checks or unchecks a whole store: both selection sets are reset first, so a store-level
        // pick replaces any earlier single picks and earlier store picks.
        isAllSelectflag = false;
        isUpdateNum = false;
        // Clearing both sets means the price request below covers only the goods of this store.
        goodsParentList.clear();
        goodsInfoList.clear();
        int seCount = 0;
        int gAllNum = 0;
        Map<String, Object> yourHashMap = new HashMap<>();
        String dataId = "";
        if (1 == type) {//选中
            isAll = false;
            for (int i = 0; i < allList.size(); i++) {
                // Only the matching store is marked and its goods checked; every store's flag is
                // still counted into seCount below.
                if (allList.get(i).getStoreId().equals(storeId)) {
                    allList.get(i).setStoreIdSelected(1);
                    allList.get(i).setIsSelectShop("1");
                    dataId = allList.get(i).getStoreId();
                    gAllNum = gAllNum + allList.get(i).getGoods().size();
                    for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                        allList.get(i).getGoods().get(j).setSelected(true);
                        if (isGuanli == 0) {
                            yourHashMap.put("goodsId", allList.get(i).getGoods().get(j).getGoodsId());
                            yourHashMap.put("qty", allList.get(i).getGoods().get(j).getQty());
                            yourHashMap.put("price", allList.get(i).getGoods().get(j).getPrice());
                            goodsParentList.add(new GoodsSlot(allList.get(i).getGoods().get(j).getGoodsId(),
                                    allList.get(i).getGoods().get(j).getPrice(),
                                    allList.get(i).getGoods().get(j).getQty()));
                        }
                    }
                }
                // seCount counts stores marked fully checked, while gAllNum counts the goods of
                // the clicked store.
                if (allList.get(i).getStoreIdSelected() == 1) {//选中父商品
                    seCount = seCount + 1;
                }
            }
            if (isGuanli == 0) {
                calculatePrice(dataId, goodsParentList);
            }

            // Example: the only store is clicked and has one good, so seCount 1 equals gAllNum 1
            // and select-all ticks; if that store has 3 goods, 1 is not 3 and select-all stays or
            // goes off.
            if (seCount == gAllNum) {//number 是否全选
                allCheck.setChecked(true);
                isAllChange = true;

            } else {
                if (allCheck.isChecked()) {
                    allCheck.setChecked(false);
                    isChange = true;
                    isAllChange = false;

                }
            }
        } else {//不选中
            isAll = true;
            // Unchecking clears the selected flag of the goods in every store, not only the
            // clicked one, while only the clicked store's own flag is reset.
            for (int i = 0; i < allList.size(); i++) {
                for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                    allList.get(i).getGoods().get(j).setSelected(false);
                }
                if (allList.get(i).getStoreId().equals(storeId)) {
                    allList.get(i).setStoreIdSelected(0);//父类状态
                }
            }
            goodsParentList.clear();//只拼当前店铺的
            // No price request is made when unchecking, so the adapter keeps showing allList's
            // totals.
            total = "";
            mFirstAdapter.setNewData(allList);
            mFirstAdapter.notifyDataSetChanged();
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
                isAllChange = false;

            }
        }
        mFirstAdapter.setNewData(allList);
        isAllSelectflag = true;
    }

    //获取当前选中商品的数据 计算总价格
    private void calculatePrice(String storeId, Set<GoodsSlot> goodsParentList) {
        // Sends {"StoreId": storeId, "goodsInfo": [...slots...]} as JSON; the reply's store list
        // replaces the adapter data so each row shows its server-computed total.
        Map<String, Object> yourHashMap = new HashMap<>();

        yourHashMap.put("StoreId", storeId);
        yourHashMap.put("goodsInfo", goodsParentList);

        Log.i("tian", "StoreId1=" + storeId);
        Log.i("tian", "goodsInfo1=" + new Gson().toJson(goodsParentList));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(yourHashMap));
        APIService.getsSelnovexService(mContext).getCalculatePrice(body).enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopCartData>> response) {
                if (response != null) {
                    // Only the adapter gets the priced list; allList is not replaced, so later
                    // selection changes rebuild from allList's own values.
                    mFirstAdapter.setNewData(response.data);//刷新价格
                    Log.i("tian", "total=" + total);
                }
            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(context, responseBody);
            }
        });
        Log.i("tian", "calculatePrice=" + new Gson().toJson(goodsParentList));
        Log.i("tian", "storeId=" + storeId);
        Log.i("tian", "price = " + (new JSONObject(yourHashMap)).toString());
    }

    //更新购物车数量
    private void updateCarNum(String goodsId, int qty) {
        // Sends the new quantity and on success replaces allList with the server's list and sets
        // isUpdateNum, which makes FirstAdapter show "0" as the total.
        APIService.getsSelnovexService(mContext).getUpdateQty(goodsId, qty).enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopCartData>> response) {
                Log.i("tian店铺状态选中", response.message);
                isUpdateNum = true;
                if (response != null) {
                    allList = response.data;
                    mFirstAdapter.setNewData(allList);
                    mFirstAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    //更新购物车数量
    private void updateCarNum(String goodsId, int qty, boolean isSelect) {
        // Same as the two-argument form, plus an isSelect flag passed to the server and used
        // below.
        APIService.getsSelnovexService(mContext).getUpdateQty(goodsId, qty, isSelect).enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
            @Override
            public void onSucess(BaseResponse<List<ShopCartData>> response) {
                if (response != null) {
                    allList = response.data;
                    mFirstAdapter.setNewData(allList);
                }
                // With isSelect true and single picks present, the picked slot for this good gets
                // the new quantity and the price is recalculated for the first store in the new
                // allList; otherwise isUpdateNum turns on and totals show "0".
                if (goodsInfoList.size() > 0 && isSelect) {
                    isUpdateNum = false;
                    goodsInfoList = updateSetValue(goodsId, goodsInfoList, qty);
                    calculatePrice(allList.get(0).getStoreId(), goodsInfoList);
                } else {
                    isUpdateNum = true;
                }
            }


            @Override
            public void OnError(Context context, ResponseBody responseBody) {
                super.OnError(mContext, responseBody);
            }
        });
    }

    /**
     * Builds a new set holding only the slots whose goodsId equals id, each with its quantity
     * rewritten as a string; slots for other goods are dropped, and an id not in the set yields an
     * empty set.
     */
    public Set<GoodsSlot> updateSetValue(String id, Set<GoodsSlot> goodsInfoList, int qty) {
        Set<GoodsSlot> updSet = new HashSet<>();
        for (GoodsSlot goodsSlot : goodsInfoList) {
            if (id.equals(goodsSlot.getGoodsId())) {
                if (!goodsSlot.getQty().equals(qty)) {
                    goodsSlot.setQty(String.valueOf(qty));
                    updSet.add(goodsSlot);
                } else {
                    goodsSlot.setQty(String.valueOf(qty));
                    updSet.add(goodsSlot);
                }
            }
        }
        return updSet;
    }

    /**
     * Binds one row per store: the store's total and buy button, and a nested SecondAdapter that
     * shows this single store's header and goods.
     */
    class FirstAdapter extends BaseQuickAdapter<ShopCartData, BaseViewHolder> {
        FirstAdapter() {
            super(R.layout.shop_car_new_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartData item) {
            List<ShopCartData.Goods> goodsList = item.getGoods();
            int size = 0;
            if (goodsList != null) {
                size = goodsList.size();
            }
            RecyclerView shopCarChildListView;
            // In manage mode only the checkout area's visibility is changed; the nested goods list
            // is not rebound.
            if (isGuanli != 0) {
                helper.setGone(R.id.jiesuan_fruit_include, false);
            } else {
                helper.setGone(R.id.jiesuan_fruit_include, true);
                TextView totalFeePrice = helper.getView(R.id.totalfee_price);
                // Example: totalMoney "12.50" with isUpdateNum false shows "¥12.50"; "0" or a
                // negative value shows "0"; an empty totalMoney leaves the text and buy button
                // unbound.
                if (!TextUtils.isEmpty(item.getTotalMoney())) {
                    Double s_Fee = Double.parseDouble(item.getTotalMoney());
                    if (isUpdateNum) {
                        totalFeePrice.setText("0");
                    } else {
                        if (s_Fee > 0) {
                            totalFeePrice.setText("¥" + item.getTotalMoney());
                        } else {
                            totalFeePrice.setText("0");
                        }
                    }
                    Button buyBtn = helper.getView(R.id.buy_btn);
                    buyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Accumulate GoodsInfo
                            if (goodsInfoList.size() > 0) {
                                for (GoodsSlot gs : goodsInfoList) {
                                    arrayList.add(gs.getGoodsId());
                                    Log.i("tian", "goodsSlot.getGoodsId()=" + gs.getGoodsId());
                                }
                                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                                intent.putStringArrayListExtra("id", arrayList);
                                startActivityForResult(intent, 2);
                            } else {
                                if (goodsParentList.size() > 0) {
                                    for (GoodsSlot gs : goodsParentList) {
                                        arrayListP.add(gs.getGoodsId());
                                    }
                                    Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                                    intent.putStringArrayListExtra("id", arrayListP);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        }
                    });
                }
                //Parent
                shopCarChildListView = helper.getView(R.id.shop_car_item_lv);
                shopCarChildListView.setNestedScrollingEnabled(false);
                shopCarChildListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // A new SecondAdapter is built on every bind and given a one-item list holding
                // this store, so the header and goods share this row.
                SecondAdapter secondAdapter = new SecondAdapter();
                shopCarChildListView.setAdapter(secondAdapter);
                List<ShopCartData> goodsSetList = new ArrayList<>();
                goodsSetList.add(item);
                secondAdapter.setNewData(goodsSetList);

                // Tapping the store header flips storeIdSelected on the item and hands the new
                // value to setParentSelect.
                secondAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ShopCartData data = (ShopCartData) adapter.getItem(position);
                        if (data != null) {
                            if (data.getStoreIdSelected() == 0) {
                                data.setStoreIdSelected(1);
                            } else {
                                data.setStoreIdSelected(0);
                            }
                            setParentSelect(data.getStoreIdSelected(), data.getStoreId());//数值的选中状态
                        }
                    }
                });

            }
        }
    }

    /**
     * Binds the store name as a clickable header and a nested ThirdAdapter over the store's goods,
     * routing check, plus and minus taps to the activity's methods.
     */
    class SecondAdapter extends BaseQuickAdapter<ShopCartData, BaseViewHolder> {
        SecondAdapter() {
            super(R.layout.shop_car_parent_new_product_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartData bean) {
            TextView storeNameTv = helper.getView(R.id.ck_shop);
            RecyclerView shopCarParentListView;
            ThirdAdapter thirdAdapter;
            // Stores with null or empty goods bind nothing here, so no header or goods appear for
            // them.
            if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                helper.setGone(R.id.ck_shop, true);
                storeNameTv.setText(bean.getStoreName());
                //Child
                shopCarParentListView = helper.getView(R.id.shop_car_parent_item_lv);
                shopCarParentListView.setNestedScrollingEnabled(false);
                shopCarParentListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                thirdAdapter = new ThirdAdapter();
                shopCarParentListView.setAdapter(thirdAdapter);
                thirdAdapter.setNewData(bean.getGoods());
                // Registering ck_shop as a child click is what lets FirstAdapter's listener
                // receive header taps.
                helper.addOnClickListener(R.id.ck_shop);

                thirdAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        ShopCartData.Goods data = (ShopCartData.Goods) baseAdapter.getItem(position);
                        if (data != null) {
                            switch (view.getId()) {
                                case R.id.check_iv:
                                    // The good's flag is flipped here first, and setChildSelect
                                    // receives the new value and reapplies it to allList.
                                    if (!data.isSelected()) {
                                        data.setSelected(true);
                                    } else {
                                        data.setSelected(false);
                                    }
                                    setChildSelect(bean.getStoreId(), data.isSelected(), data.getGoodsId());
                                    break;

                                case R.id.add_iv:
                                    // The current count is read from the visible row rather than
                                    // from the model, and is null when the row is not laid out.
                                    TextView cartCount = (TextView) baseAdapter.getViewByPosition(shopCarParentListView, position, R.id.cart_count);
                                    if (cartCount != null) {
                                        // Example: the row shows "3", so 4 is sent and shown at
                                        // once, before the server replies.
                                        currentNum = Integer.valueOf(cartCount.getText().toString().trim()) + 1;
                                        updateCarNum(data.getGoodsId(), currentNum, false);
                                        cartCount.setText(String.valueOf(currentNum));
                                    }
                                    break;

                                case R.id.reduce_iv:
                                    TextView cartCountTv = (TextView) baseAdapter.getViewByPosition(shopCarParentListView, position, R.id.cart_count);
                                    if (cartCountTv != null) {
                                        String countText = cartCountTv.getText().toString().trim();
                                        // Only counts above 1 are lowered, e.g. "2" becomes 1; at
                                        // "1" a toast is shown and nothing is sent.
                                        if (!TextUtils.isEmpty(countText) && Integer.valueOf(countText) > 1) {
                                            currentNum = Integer.valueOf(countText) - 1;
                                            updateCarNum(data.getGoodsId(), currentNum, false);
                                            cartCountTv.setText(String.valueOf(currentNum));
                                            Log.i("tian", "goodsInfoList=" + goodsInfoList.size());
                                            Log.i("tian", "goodsParentList=" + new Gson().toJson(goodsParentList));
                                        } else {
                                            showToast("数量不能少于0");
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds one good: name, price, image, quantity and check mark, and exposes check, minus and
     * plus as child clicks for SecondAdapter.
     */
    class ThirdAdapter extends BaseQuickAdapter<ShopCartData.Goods, BaseViewHolder> {
        ThirdAdapter() {
            super(R.layout.shop_car_new_product_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopCartData.Goods item) {
            TextView productNameTv = helper.getView(R.id.tv_good_name);
            productNameTv.setText(item.getGoodsName());
            TextView productPriceTv = helper.getView(R.id.shop_good_price_tv);
            if (!TextUtils.isEmpty(item.getPrice())) {
                productPriceTv.setText(SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12));
            }
            RoundedImageView shopIconRiv = helper.getView(R.id.shop_icon_riv);
            Glide.with(mContext).load(item.getImg()).into(shopIconRiv);
            TextView cartCountEt = helper.getView(R.id.cart_count);
            ImageView reduceBtn = helper.getView(R.id.reduce_iv);
            ImageView addBtn = helper.getView(R.id.add_iv);
            // getQty is used as text directly, which is also what the plus and minus handlers
            // later parse.
            cartCountEt.setText(item.getQty());
            Log.i("tian", "qty=" + item.getQty());
            // Tapping the quantity opens a dialog for typing a number instead of stepping one at a
            // time.
            cartCountEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(cartCountEt, item);
                }
            });

            // The check image follows the model flag, so every selection change shows only after
            // the adapter is rebound.
            if (true == item.isSelected()) {
                helper.setImageResource(R.id.check_iv, R.drawable.shop_car_checked);
            } else {
                helper.setImageResource(R.id.check_iv, R.drawable.shop_car_normal);
            }
            // Without these registrations SecondAdapter's child-click listener would never see
            // taps on these views.
            helper.addOnClickListener(R.id.check_iv)
                    .addOnClickListener(R.id.reduce_iv)
                    .addOnClickListener(R.id.add_iv);
        }
    }

    /**
     * Opens a dialog with a number field; confirming copies the text into the row and, if
     * non-empty, parses it and sends the new quantity, and cancelling just closes it.
     */
    public String showDialog(final TextView cartEt, final ShopCartData.Goods bean) {
        View view = View.inflate(mContext, R.layout.dialog_set_num, null);
        TextView laterTv = view.findViewById(R.id.later_tv);
        TextView nowTv = view.findViewById(R.id.now_tv);
        EditText cart_count = view.findViewById(R.id.cart_count);
        final Dialog dialog = new AlertDialog.Builder(mContext).create(); // 先得到构造器
        dialog.setCanceledOnTouchOutside(false);
        // show() runs before setContentView on the window, so the custom layout replaces the empty
        // dialog content.
        dialog.show();
        dialog.getWindow().setContentView(view); // 设置内容界面
        // 允许弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The cursor is placed at the end of any existing text; clearing FLAG_ALT_FOCUSABLE_IM
        // above is what allows the soft keyboard to appear for this field.
        cart_count.setSelection(cart_count.getText().length());
        laterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        nowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row text is changed at once, before the server confirms the quantity.
                cartEt.setText(cart_count.getText().toString());
                cartEt.setText(cart_count.getText().toString());
                if (!TextUtils.isEmpty(cart_count.getText().toString())) {
                    currentNum = Integer.parseInt(cart_count.getText().toString());
                    updateCarNum(bean.getGoodsId(), currentNum, false);
                }
                dialog.dismiss();
            }
        });
        // Returns right after the dialog opens, so the value is the field's text before the user
        // types anything.
        return cart_count.getText().toString();
    }
}
