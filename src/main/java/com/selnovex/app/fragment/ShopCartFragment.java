/*
 * Shows the signed-in user's shopping cart, grouped by store, and lets the user select goods,
 * change quantities, delete goods and start checkout. Cart data is fetched from the server into
 * allList and shown through three nested adapters: a store row, a store header, and goods rows.
 * Selection flags live on the ShopCartData and Goods objects in allList. The GoodsSlot sets
 * goodsInfoList (goods picked one by one) and goodsParentList (goods picked through a store
 * checkbox) feed server price requests and the checkout intent. isGuanli switches between normal
 * mode and manage mode, where the delete bar replaces checkout. lazyLoad must run before any
 * request, because it sets mContext and creates mFirstAdapter, which every response callback uses.
 */
package com.selnovex.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;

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
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.mine.shopcart.ConfirmOrderActivity;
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

public class ShopCartFragment extends LazyLoadFragment {


    /**
     * Pull-to-refresh container; finishRefresh is called when a load or delete succeeds, and
     * refreshing is turned off while in manage mode.
     */
    @BindView(R.id.refresh_Layout110)
    SmartRefreshLayout refreshLayout;
    /**
     * Toggles between normal mode (text 管理) and manage mode (text 完成); it is hidden whenever the
     * empty view is shown.
     */
    @BindView(R.id.hdj_shop_titlebar_edit)
    TextView managerTv;//管理
    /**
     * Spacer whose height is set to the system status bar height in initSubViews.
     */
    @BindView(R.id.status_bar)
    TextView statusBar;//状态栏
    @BindView(R.id.my_listview)
    RecyclerView myListView;//店铺
    @BindView(R.id.delete_btn)
    Button deleteBtn;//删除
    @BindView(R.id.content_Ll)
    LinearLayout contentLl;
    @BindView(R.id.rl_empty_shopcar)
    RelativeLayout emptyRl;//空页面
    /**
     * Select-all box; its listener acts only while isAllSelectflag is true.
     */
    @BindView(R.id.checkall_del_cb)
    CheckBox allCheck;// 全选
    @BindView(R.id.tv_go_firstpager)
    TextView tvGoFirstpager;//去首页按钮
    /**
     * Holds the delete button; visible only in manage mode.
     */
    @BindView(R.id.delete_shop_car_include)
    RelativeLayout deleteRl;//删除

    private Context mContext;
    private FirstAdapter mFirstAdapter;

    /**
     * Mode value: 0 is normal mode, 1 is set by manageStatus, and 2 or 3 are set when select-all
     * is checked or unchecked. Any nonzero value hides each store's checkout bar and skips price
     * requests.
     */
    int isGuanli = 0;
    /**
     * Goods ids handed to ConfirmOrderActivity under the "id" extra; arrayList is filled from
     * goodsInfoList and arrayListP from goodsParentList, and both are cleared in onResume.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    ArrayList<String> arrayListP = new ArrayList<>();
    //记录店铺子的选择状态
    Set<GoodsSlot> goodsInfoList = new HashSet<>();
    //记录店铺父选的数据
    Set<GoodsSlot> goodsParentList = new HashSet<>();

    Map<String,String>mapStore = new HashMap<>();
    /**
     * True while manage mode is on; read by the manage button to decide which way to switch.
     */
    private boolean flag = false;
    /**
     * When true, every store total is shown as "0"; set after a quantity update with no
     * individually picked goods, and reset by any selection change.
     */
    private boolean isUpdateNum;
    /**
     * Set to false while setChildSelect or setParentSelect runs, so their own allCheck.setChecked
     * calls do not re-enter the select-all listener.
     */
    private boolean isAllSelectflag = true;
    /**
     * Set by the selection methods from the stores' full-selection state; when goodsInfoList is
     * empty it decides whether goodsParentList is priced.
     */
    private boolean isAll;
    private boolean isNext;
    /**
     * Quantity most recently sent to the server from a row's minus, plus or dialog.
     */
    int currentNum;
    /**
     * True while the fragment is shown through onHiddenChanged(false); onResume reloads only in
     * that case.
     */
    private boolean isResume = false;
    List<ShopCartData> allList;//接口返回全部数据的集合
    /**
     * Mirrors whether allCheck was last set to checked by the selection methods.
     */
    private boolean isAllChange;
    private boolean isChange;
    @Override
    protected int setContentView() {
        return R.layout.fragment_shop_cart;
    }



    @Override
    protected void lazyLoad() {
        // Order matters: mContext is needed by every APIService call, and initSubViews creates
        // mFirstAdapter before initData starts the first request whose callback uses it.
        mContext = getActivity();
        initSubViews();
        initEvent();
        initData();
    }

    private void initSubViews() {
        // Height comes from StatusBarUtil, so the title bar sits below the system status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getActivity()));
        statusBar.setLayoutParams(layoutParams);
        initListRecyclerAdapter1();
    }
    private void initEvent() {
        managerTv.setOnClickListener(new View.OnClickListener() {//管理
            @Override
            public void onClick(View v) {
                // Leaving manage mode resets isGuanli to 0 and reloads, so store totals and
                // checkout bars come back from fresh server data. Entering manage mode clears
                // every selection through setSelectState(0).
                if (flag) {
                    finishStatus();
                    requestShopData();
                } else {//管理状态
                    manageStatus();
                    setSelectState(0);
                }

            }
        });

        allCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//全选
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calls made from inside the selection methods are ignored here, because they
                // clear isAllSelectflag first; otherwise a single-item change would be overwritten
                // by a full select or clear.
                if (isAllSelectflag) {
                    if (isChecked) {
                        //记录管理还是非管理
                        isGuanli = 2;
                        setSelectState(1);
                    } else {
                        // Unchecking records 3 so that isGuanli stays nonzero; a later reload then
                        // goes through setSelectState(0) and the checkout bars stay hidden.
                        isGuanli = 3;
                        setSelectState(0);
                    }
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Any exception while collecting ids or building the dialog is shown to the user
                // as a toast with its message.
                try {
                    final List<String> goodsIds = new ArrayList<>();
                    // A null or empty cart shows a toast, and no dialog is opened.
                    if (null == allList || allList.size() <= 0) {
                        showToast("当前购物车为空");
                    } else {
                        // Collects the ids of all selected goods across all stores; for example,
                        // store A with a1 selected and store B with b2 selected gives [a1, b2].
                        for (int i = 0; i < allList.size(); i++) {
                            for (int j = 0; j < allList.get(i).getGoods().size(); j++) {
                                if (true == allList.get(i).getGoods().get(j).isSelected()) {
                                    goodsIds.add(allList.get(i).getGoods().get(j).getGoodsId());
                                }
                            }
                        }
                        CommonDialog commonDialog = new CommonDialog();
                        commonDialog.initDialog(ShopCartFragment.this.getActivity(), "确定要删除么？", 17, R.color.color_333333, "确定", 17,
                                R.color.color_f54440, "取消", 17, -1, -1, -1);
                        commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                            @Override
                            public void clickConfirmButton(View view) {
                                // The ids are sent as a JSON array string, for example
                                // ["a1","b2"], which deleteProductFromCart posts as the request
                                // body.
                                deleteProductFromCart(new Gson().toJson(goodsIds));
                            }

                            @Override
                            public void clickCancelButton(View view) {

                            }
                        });
                    }
                } catch (Exception ex) {
                    showToast(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        });
    }


    //初始化数据
    public void initData() {
        requestShopData();
    }


    //请求购物车数据
    private void requestShopData() {
        // Loads the whole cart. A non-empty list shows the content view; a null response or an
        // empty list shows the empty view. The list is bound directly in normal mode, and through
        // setSelectState(0) otherwise.
        APIService.getsSelnovexService(mContext)
                .getUserCartInfo()
                .enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ShopCartData>> response) {
                        refreshLayout.finishRefresh();
                        if (response != null) {
                            allList = response.data;
                            if (allList.size() > 0) {
                                setTypeView(TYPE_ONE);
                                // In any mode other than normal, the fresh list goes through
                                // setSelectState(0). This clears every goods and store flag and
                                // the select-all box before binding.
                                if (0 != isGuanli) {
                                    //当全选非全选监专门校验
                                    setSelectState(0);
                                } else {
                                    //非管理
                                    mFirstAdapter.setNewData(allList);
                                }

                            } else {
                                setTypeView(TYPE_TWO);
                            }
                        } else {
                            setTypeView(TYPE_TWO);
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        // The fragment's own context is passed up in place of the callback's
                        // parameter.
                        super.OnError(ShopCartFragment.this.mContext, errorBody);
                    }
                });

    }



    //删除商品
    private void deleteProductFromCart(String info) {
        // Posts the JSON id list as an application/json body. On success it shows the server's
        // message and reloads the full cart, so the local list is replaced rather than edited.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
              info);
        APIService.getsSelnovexService(mContext).getDelInfo(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse baseResponse) {
                refreshLayout.finishRefresh();
                if (baseResponse != null) {
                    Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show();
                    requestShopData();
                }
            }

            @Override
            public void OnError(Context mContext, ResponseBody errorBody) {
                super.OnError(ShopCartFragment.this.mContext, errorBody);
            }
        });
    }

    //删除后刷新数据
    private void refreshLocationData(List<String>goodsIds) {
        for (int j = 0; j < goodsIds.size(); j++) {
            String goodId = goodsIds.get(j);
            for (int i = 0; i < allList.size(); i++) {//父
                for (int m = 0; m < allList.get(i).getGoods().size(); m++) {
                    allList.get(i).getGoods().get(m).setSelected(false);
                    if (allList.get(i).getGoods().get(m).getGoodsId().equals(goodId)) {
                        allList.get(i).getGoods().remove(allList.get(i).getGoods().get(m));//子
                    }
                    if (allList.get(i).getGoods().size() == 0) {
                        allList.get(i).getGoods().remove(allList.get(i).getGoods().get(m));//删除子的
                    }
                }
                if (allList.get(i).getGoods().size() == 0) {
                    allList.remove(allList.get(i));//删除父
                }
            }
            if (allList.size() == 0) {
                allList.clear();
                managerTv.setVisibility(View.GONE);
            }
        }
        mFirstAdapter.setNewData(allList);
        mFirstAdapter.notifyDataSetChanged();
    }



    //根据选择的状态显示
    private void setSelectState(int state) {
        // State 1 selects every goods and marks every store selected; any other value clears them
        // all. allCheck and isAllChange are synced to match. goodsInfoList and goodsParentList are
        // left unchanged.
        for (int j = 0; j < allList.size(); j++) {//商店
            allList.get(j).setStoreIdSelected(state);
            for (int k = 0; k < allList.get(j).getGoods().size(); k++) {//商品
                if (state == 1) {
                    allList.get(j).getGoods().get(k).setSelected(true);
                } else {
                    allList.get(j).getGoods().get(k).setSelected(false);
                }
            }
        }
        if (state == 1) {
            allCheck.setChecked(true);
            isAllChange = true;
        } else {
            allCheck.setChecked(false);
            isAllChange = false;
        }
        mFirstAdapter.setNewData(allList);
    }


    //初始化适配器
    private void initListRecyclerAdapter1() {
        // Outer list of store rows; nested scrolling is off here as in each inner list below, so
        // the lists scroll as part of their parent.
        myListView.setNestedScrollingEnabled(false);
        myListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFirstAdapter = new FirstAdapter();
        myListView.setAdapter(mFirstAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, it reloads the cart if the user is logged in.
        // Otherwise it shows the empty view with a login prompt and makes no request.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isResume = true;
            //如果没有登录给出提示
            if (!SPApplication.isIsLogined()) {
                setTypeView(TYPE_TWO);
                return;
            }
            requestShopData();
        } else {
            isResume = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Picks held in the GoodsSlot sets and id lists are dropped on every resume, including the
        // return from ConfirmOrderActivity, so checkout ids do not pile up across trips.
        goodsParentList.clear();
        goodsInfoList.clear();
        arrayList.clear();
        arrayListP.clear();
        // Only reloads once onHiddenChanged(false) has set isResume; the first load comes from
        // lazyLoad.
        if (isResume) {
            if (!SPApplication.isIsLogined()) {
                setTypeView(TYPE_TWO);
                return;
            }
            requestShopData();
        }
    }

    /**
     * View states used by setTypeView: TYPE_ONE means the cart has goods, and TYPE_TWO means there
     * is nothing to show or the user is logged out.
     */
    private static final int TYPE_ONE = 1;//有数据
    private static final int TYPE_TWO = 2;//无数据
    private static final int TYPE_THREE = 3;

    /**
     * @param loadWarningType 不同的提醒类型
     */
    private void setTypeView(int loadWarningType) {
        // Each case sets the visibility of the content list, the manage button and the empty view
        // together, so exactly one of content or empty view is visible for TYPE_ONE and TYPE_TWO.
        switch (loadWarningType) {
            case TYPE_ONE://有商品

                contentLl.setVisibility(View.VISIBLE);
                managerTv.setVisibility(View.VISIBLE);
                emptyRl.setVisibility(View.GONE);

                break;
            case TYPE_TWO://无数据
                emptyRl.setVisibility(View.VISIBLE);
                contentLl.setVisibility(View.GONE);
                managerTv.setVisibility(View.GONE);
                // Logged-in users see 暂无数据; logged-out users get a prompt that opens
                // ZLoginActivity when tapped.
                if (SPApplication.isLogined) {
                    tvGoFirstpager.setText("暂无数据");

                } else {

                    tvGoFirstpager.setText("您还未登录，请先登录");
                    tvGoFirstpager.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), ZLoginActivity.class));
                        }
                    });
                }
                break;
            case TYPE_THREE:
                emptyRl.setVisibility(View.GONE);
                contentLl.setVisibility(View.GONE);
                managerTv.setVisibility(View.GONE);
                break;
        }
    }




    /**
     * 非管理完成状态
     */
    private void finishStatus() {
        // Pull-to-refresh is turned back on only here; manageStatus turns it off.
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
        managerTv.setText("完成");
        refreshLayout.setEnableRefresh(false);
        isGuanli = 1;
        deleteRl.setVisibility(View.VISIBLE);
        flag = true;

    }

    /**
     * Top level: one row per store, holding the store's checkout bar and a nested SecondAdapter
     * list that contains just that store.
     */
    class FirstAdapter extends BaseQuickAdapter<ShopCartData, BaseViewHolder> {
        String totalStr;

        FirstAdapter() {
            super(R.layout.shop_car_new_item, null);
        }

        public void setTotal(String total) {
            totalStr = total;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShopCartData oneItem) {
            final List<ShopCartData.Goods> goodList = oneItem.getGoods();
            if (goodList != null) {
                goodList.size();
            }
            // With BaseQuickAdapter's setGone, the flag is the visibility, so false hides the
            // checkout bar outside normal mode.
            if (isGuanli != 0) {
                baseViewHolder.setGone(R.id.jiesuan_fruit_include, false);
            } else {
                baseViewHolder.setGone(R.id.jiesuan_fruit_include, true);
                TextView totalPriceTv = baseViewHolder.getView(R.id.totalfee_price);
                //计算店铺全选和非全选状态下的价格
                if (!TextUtils.isEmpty(oneItem.getTotalMoney())) {
                    Double totalPrice = Double.parseDouble(oneItem.getTotalMoney());
                    if (isUpdateNum) {
                        totalPriceTv.setText("0");
                    } else {
                        if (totalPrice > 0.0) {
                            totalPriceTv.setText("¥" + oneItem.getTotalMoney());
                        } else {
                            totalPriceTv.setText("0");
                        }
                    }
                }
                Button buy_btn = baseViewHolder.getView(R.id.buy_btn);
                // Every store's buy button reads the same fragment-wide sets. Goods picked one by
                // one take priority over a store pick; if both sets are empty, nothing happens.
                // Request code 2 is matched in onActivityResult.
                buy_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //记录数据
                        if (goodsInfoList.size() > 0) {
                            for (GoodsSlot goodsSlot : goodsInfoList) {
                                arrayList.add(goodsSlot.getGoodsId());
                                Log.i("tian", "goodsSlot.getGoodsId()=" + goodsSlot.getGoodsId());

                            }
                            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                            intent.putStringArrayListExtra("id", arrayList);
                            startActivityForResult(intent, 2);
                        } else {
                            if (goodsParentList.size() > 0) {
                                for (GoodsSlot goodsSlot : goodsParentList) {
                                    arrayListP.add(goodsSlot.getGoodsId());
                                }
                                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                intent.putStringArrayListExtra("id", arrayListP);
                                startActivityForResult(intent, 2);
                            }
                        }
                    }
                });
            }
            // A new SecondAdapter is created on each bind and fed a one-element list with this
            // store, so the store header and its goods are drawn by the nested adapters.
            RecyclerView my_listview = baseViewHolder.getView(R.id.shop_car_item_lv);
            my_listview.setNestedScrollingEnabled(false);
            my_listview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            SecondAdapter shopAdapter = new SecondAdapter();
            my_listview.setAdapter(shopAdapter);
            List<ShopCartData> lists = new ArrayList<>();
            lists.add(oneItem);
            shopAdapter.setNewData(lists);

            // A tap on the store checkbox (ck_shop) flips storeIdSelected between 0 and 1 and
            // passes the new value to setParentSelect, in either mode.
            shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopCartData baseBean = (ShopCartData) adapter.getItem(position);
                    if (baseBean != null) {
                        if (baseBean.getStoreIdSelected() == 0) {
                            baseBean.setStoreIdSelected(1);
                        } else {
                            baseBean.setStoreIdSelected(0);
                        }
                        if (isGuanli == 0) {
                            setParentSelect(baseBean.getStoreIdSelected(), baseBean.getStoreId());
                        } else {
                            setParentSelect(baseBean.getStoreIdSelected(), baseBean.getStoreId());
                        }

                    }
                }
            });
        }
    }

    //第二层
    class SecondAdapter extends BaseQuickAdapter<ShopCartData, BaseViewHolder> {

        /**
         * Middle level: the store name with its checkbox ck_shop, and a ThirdAdapter list of the
         * store's goods.
         */
        SecondAdapter() {
            super(R.layout.shop_car_parent_new_product_item, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final ShopCartData item) {
            TextView shopName = baseViewHolder.getView(R.id.ck_shop);
            // The header and goods list are bound only when the store has goods; with setGone,
            // true makes ck_shop visible.
            if (item.getGoods() != null && item.getGoods().size() > 0) {
                baseViewHolder.setGone(R.id.ck_shop, true);
                //店铺名称
                shopName.setText(item.getStoreName());
                final RecyclerView shop_car_parent_item_lv = baseViewHolder.getView(R.id.shop_car_parent_item_lv);
                shop_car_parent_item_lv.setNestedScrollingEnabled(false);
                shop_car_parent_item_lv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ThirdAdapter thirdAdapter = new ThirdAdapter();
                shop_car_parent_item_lv.setAdapter(thirdAdapter);
                thirdAdapter.setNewData(item.getGoods());
                baseViewHolder.addOnClickListener(R.id.ck_shop);
                // Handles the three child views that ThirdAdapter registers. The check icon
                // toggles the goods flag and calls setChildSelect; minus and plus read the
                // quantity shown in the row, not the model, and send it to the server.
                thirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ShopCartData.Goods goodInfoBean = (ShopCartData.Goods) adapter.getItem(position);
                        if (goodInfoBean != null) {

                            switch (view.getId()) {
                                case R.id.check_iv://选中
                                    if (!goodInfoBean.isSelected()) {
                                        goodInfoBean.setSelected(true);
                                    } else {

                                        goodInfoBean.setSelected(false);
                                    }
                                    if (isGuanli == 0) {
                                        setChildSelect(item.getStoreId(), goodInfoBean.isSelected(), goodInfoBean.getGoodsId());
                                    } else {
                                        setChildSelect(item.getStoreId(), goodInfoBean.isSelected(), goodInfoBean.getGoodsId());
                                    }
                                    break;
                                case R.id.reduce_iv://减号

                                    // getViewByPosition finds the row's count view inside this
                                    // inner list; a null result (row not laid out) leaves the tap
                                    // with no effect.
                                    TextView cartCountEt = (TextView) adapter.getViewByPosition(shop_car_parent_item_lv, position, R.id.cart_count);
                                    if (cartCountEt != null) {
                                        //以当前条目显示的数量为准
                                        String countText = cartCountEt.getText().toString().trim();
                                        // Empty text counts as 0. Only counts above 1 are lowered,
                                        // so 3 becomes 2, while at 1 a toast is shown and nothing
                                        // is sent, which keeps the quantity at least 1.
                                        int count = TextUtils.isEmpty(countText) ? 0 : Integer.valueOf(countText);
                                        if (count > 1) {
                                            currentNum = count - 1;
                                            // The request is sent with selectState false, and the
                                            // row text is updated at once, before the response.
                                            // The response then replaces allList.
                                            updateCarNum(goodInfoBean.getGoodsId(), currentNum, false);
                                            cartCountEt.setText(String.valueOf(currentNum));
                                            Log.i("tian", "goodsInfoList=" + goodsInfoList.size());
                                            Log.i("tian", "goodsParentList=" + new Gson().toJson(goodsParentList));
                                        } else {
                                            showToast("数量不能少于0");
                                        }

                                    }


                                    break;
                                case R.id.add_iv://加号
                                    TextView cartCountEt1 = (TextView) adapter.getViewByPosition(shop_car_parent_item_lv, position, R.id.cart_count);
                                    if (cartCountEt1 != null) {
                                        // The displayed text must parse as an int; for example,
                                        // "4" sends 5. Empty or non-numeric text makes
                                        // Integer.valueOf throw.
                                        currentNum = Integer.valueOf(cartCountEt1.getText().toString().trim()) + 1;
                                        updateCarNum(goodInfoBean.getGoodsId(), currentNum, false);
                                        cartCountEt1.setText(String.valueOf(currentNum));
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
        }
    }

    //第三层
    class ThirdAdapter extends BaseQuickAdapter<ShopCartData.Goods, BaseViewHolder> {

        /**
         * Bottom level: one row per goods with name, price, image, quantity and a check icon.
         */
        ThirdAdapter() {
            super(R.layout.shop_car_new_product_item, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final ShopCartData.Goods item) {
            TextView shopTitle = baseViewHolder.getView(R.id.tv_good_name);
            shopTitle.setText(item.getGoodsName());
            TextView shopPrice = baseViewHolder.getView(R.id.shop_good_price_tv);
            if (!TextUtils.isEmpty(item.getPrice())) {
                shopPrice.setText(SubStringUtils.setTextSize3("¥" + item.getPrice(), 15, 12));
            }
            RoundedImageView shopImg = baseViewHolder.getView(R.id.shop_icon_riv);
            // Glide loads the goods image into the rounded image view.
            Glide.with(mContext).load(item.getImg()).into(shopImg);
            final TextView cartCountEt = baseViewHolder.getView(R.id.cart_count);
            ImageView reduce_iv = baseViewHolder.getView(R.id.reduce_iv);
            ImageView add_iv = baseViewHolder.getView(R.id.add_iv);
            // The quantity is the server's qty string; tapping it opens showDialog to type a
            // quantity.
            cartCountEt.setText(item.getQty());
            Log.i("tian","qty="+item.getQty());
            cartCountEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(cartCountEt,item);


                }
            });
            // The check icon follows the model's selected flag. Every selection change rebinds
            // from allList, so this is what the user sees as selected.
            if (true == item.isSelected()) {
                //判断是否被选中，有选中的则为true状态
                baseViewHolder.setImageResource(R.id.check_iv, R.drawable.shop_car_checked);
            } else {
                //未选中（false状态）
                baseViewHolder.setImageResource(R.id.check_iv, R.drawable.shop_car_normal);
            }
            // Registering these three ids routes their taps to the OnItemChildClickListener set in
            // SecondAdapter.
            baseViewHolder.addOnClickListener(R.id.check_iv).addOnClickListener(R.id.reduce_iv).addOnClickListener(R.id.add_iv);

        }
    }

    /**
     * 设置子父子关系
     */
    private void setChildSelect(String sId, boolean isSelect, String id) {
        // Applies one goods toggle (sId is the goods' store, id the goods id) across all stores.
        // In normal mode it updates goodsInfoList, then recomputes each store's storeIdSelected
        // and the select-all box. isAllSelectflag stays false until the end so setChecked here
        // does not trigger the select-all listener.
        isAllSelectflag = false;
        // Any selection change makes store totals show server values again instead of "0".
        isUpdateNum = false;
        // Holds the id of the store that contains the goods; it stays "" if no goods matches, and
        // calculatePrice only logs it.
        String storeId = "";
        if (isSelect) {
            int allSelectNum = 0;//已选中的数目
            int allProductNum = 0;
            for (int i = 0; i < allList.size(); i++) {//店铺
                List<ShopCartData.Goods> goodsList = allList.get(i).getGoods();
                // Counts every goods in every store, so select-all can be checked when the
                // selected count reaches it.
                allProductNum += goodsList.size();
                int selectNum = 0;
                for (int j = 0; j < goodsList.size(); j++) {//商品

                    if (goodsList.get(j).getGoodsId().equals(id)) {
                        //商品选中为true
                        goodsList.get(j).setSelected(true);
                        if (isGuanli == 0) {//非管理
                            //获取当前店铺名称
                            storeId = allList.get(i).getStoreId();
                            //判断当前goodId是否在同一个店铺
                            if (isInStore(goodsInfoList, allList.get(i))) {
                                Log.i("tian", "sId=" + sId);
                                Log.i("tian", "storeId=" + allList.get(i).getStoreId());
                                //勾选同一个店铺（goodsId）
                                GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());

                                if (isSelect) {
                                    //店铺是否选中
                                    allList.get(i).setIsSelectShop("1");
                                    goodsInfoList.add(goodsSlot);
                                } else {
                                    goodsInfoList.remove(goodsSlot);
                                    isAll = true;
                                    if (isAll) {//不在同一个店铺
                                        if (goodsParentList.size() > 0) {
                                            goodsParentList.remove(goodsSlot);
                                        }
                                    }
                                }


                            } else {
                                //在不同店铺时全部移除再填加
                                goodsInfoList.clear();
                                Log.i("tian", "sId2=" + sId);
                                Log.i("tian", "storeId2=" + allList.get(i).getStoreId());

                                //勾选同一个店铺（goodsId）
                                GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());

                                if (isSelect) {
                                    //店铺是否选中
                                    allList.get(i).setIsSelectShop("1");
                                    goodsInfoList.add(goodsSlot);
                                } else {
                                    goodsInfoList.remove(goodsSlot);
                                    isAll = true;
                                    if (isAll) {//不在同一个店铺
                                        if (goodsParentList.size() > 0) {
                                            goodsParentList.remove(goodsSlot);
                                        }
                                    }
                                }


                            }

                        }
                    }

                    // Counts after the flag change, both per store and across all stores.
                    if (goodsList.get(j).isSelected()) {
                        selectNum++;
                        allSelectNum++;
                    }

                }
                // A store is marked selected when all of its goods are selected, for example 3 of
                // 3.
                if (selectNum == goodsList.size()) {
                    allList.get(i).setStoreIdSelected(1);
                    isAll = false;
                } else {
                    allList.get(i).setStoreIdSelected(0);
                    isAll = true;
                }
            }
            // Prices are requested only in normal mode: individually picked goods if any,
            // otherwise the store pick when isAll is set.
            if (isGuanli == 0) {
                //当全选状态下
                if (goodsInfoList.size() > 0) {
                    calculatePrice(storeId, goodsInfoList);
                } else {
                    if (isAll) {
                        //不同的店铺时计算价格
                        if (goodsParentList.size() > 0) {
                            calculatePrice(storeId, goodsParentList);
                        }
                    }
                }
            }
            if (isSelect) {
                // For example, stores with 3 and 2 goods need all 5 selected to check select-all;
                // otherwise a checked box is cleared.
                if (allSelectNum == allProductNum) {
                    allCheck.setChecked(true);
                    isAllChange = true;
                } else {
                    if (allCheck.isChecked()) {
                        allCheck.setChecked(false);
                        isChange = false;
                        isAllChange = false;
                    }
                }

            }
        } else {
            // Deselect branch: clears the goods flag, and in normal mode removes its slot from
            // goodsInfoList and, when isAll is set, from goodsParentList.
            for (int i = 0; i < allList.size(); i++) {
                List<ShopCartData.Goods> goodsList = allList.get(i).getGoods();
                int selectNum = 0;//已选中的数目
                for (int j = 0; j < goodsList.size(); j++) {
                    if (goodsList.get(j).getGoodsId().equals(id)) {
                        goodsList.get(j).setSelected(false);
                        if (isGuanli == 0) {//非管理
                            //获取作用店铺名称
                            storeId = allList.get(i).getStoreId();

                            //勾选同一个店铺（goodsId）
                            GoodsSlot goodsSlot = new GoodsSlot(goodsList.get(j).getGoodsId(), goodsList.get(j).getPrice(), goodsList.get(j).getQty());

                            if (isSelect) {
                                //店铺是否选中
                                allList.get(i).setIsSelectShop("1");
                                goodsInfoList.add(goodsSlot);
                            } else {
                                goodsInfoList.remove(goodsSlot);
                                if (isAll) {//不在同一个店铺
                                    if (goodsParentList.size() > 0) {
                                        goodsParentList.remove(goodsSlot);
                                    }
                                }
                            }
                        }
                    }

                    if (goodsList.get(j).isSelected()) {
                        selectNum++;
                    }
                }
                // Requiring selectNum > 0 keeps a store with no goods from being marked selected
                // in this branch.
                if (selectNum > 0 && selectNum == goodsList.size()) {
                    Log.i("tian", "goodsList.size())=" + goodsList.size());
                    allList.get(i).setStoreIdSelected(1);
                    isAll = false;
                } else {
                    allList.get(i).setStoreIdSelected(0);
                    isAll = true;
                }
            }
            if (isGuanli == 0) {
                //当全选状态下
                if (goodsInfoList.size() > 0) {
                    calculatePrice(storeId, goodsInfoList);
                } else {
                    if (isAll) {
                        //不同的店铺时计算价格
                        if (goodsParentList.size() > 0) {
                            calculatePrice(storeId, goodsParentList);
                        }
                    }
                }
            }

            // Deselecting any goods always unchecks select-all.
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
                isChange = false;
                isAllChange = false;
            }
        }
        // Rebinds the full list so check icons and store checkboxes show the new flags.
        mFirstAdapter.setNewData(allList);

        isAllSelectflag = true;
    }


    /**
     * 非全选时选择父
     *
     * @param id
     */
    private void setParentSelect(int i, String id) {
        // Applies a store checkbox toggle; i is the store's new storeIdSelected and id the store
        // id. Both GoodsSlot sets are cleared first, so a store pick replaces any earlier picks
        // used for pricing and checkout.
        isAllSelectflag = false;
        isUpdateNum = false;
        goodsParentList.clear();
        goodsInfoList.clear();
        Map map = new HashMap<>();
        if (1 == i) {
            isAll = false;

            int allSelectNum = 0;//已选中的数目
            int allProductNum = 0;//商品数目
            String storeId = "";
            for (int k = 0; k < allList.size(); k++) {
                // Only the matching store is selected. All of its goods are flagged, and in normal
                // mode each is added to goodsParentList as a GoodsSlot of id, price and qty. Other
                // stores keep their current flags.
                if (allList.get(k).getStoreId().equals(id)) {
                    allList.get(k).setStoreIdSelected(1);
                    allList.get(k).setIsSelectShop("1");
                    storeId = allList.get(k).getStoreId();
                    allProductNum += allList.get(k).getGoods().size();
                    for (int j = 0; j < allList.get(k).getGoods().size(); j++) {
                        allList.get(k).getGoods().get(j).setSelected(true);
                        if (isGuanli == 0) {
                            map.put("goodsId", allList.get(k).getGoods().get(j).getGoodsId());
                            map.put("qty", allList.get(k).getGoods().get(j).getQty());
                            map.put("price", allList.get(k).getGoods().get(j).getPrice());
                            GoodsSlot goodsSlot = new GoodsSlot(allList.get(k).getGoods().get(j).getGoodsId(),
                                    allList.get(k).getGoods().get(j).getPrice(),
                                    allList.get(k).getGoods().get(j).getQty());
                            goodsParentList.add(goodsSlot);
                        }
                    }
                }
                // Counts fully selected stores across the whole list. For example, with 3 stores
                // where 2 were already selected, picking the third gives 3 and checks select-all.
                if (allList.get(k).getStoreIdSelected() == 1) {
                    allSelectNum++;
                }
            }
            // In normal mode, the picked store's goods are priced on the server.
            if (isGuanli == 0) {
                calculatePrice(storeId, goodsParentList);
            }
            if (allSelectNum == allList.size()) {
                allCheck.setChecked(true);
                isAllChange = true;
            } else {
                if (allCheck.isChecked()) {
                    allCheck.setChecked(false);
                    isChange = true;
                    isAllChange = false;
                }

            }

        } else {
            // Deselecting a store clears the selected flag on every goods in every store, but
            // resets storeIdSelected only on the matching store.
            isAll = true;

            for (int k = 0; k < allList.size(); k++) {
                for (int j = 0; j < allList.get(k).getGoods().size(); j++) {
                    allList.get(k).getGoods().get(j).setSelected(false);
                }
                if (allList.get(k).getStoreId().equals(id)) {
                    allList.get(k).setStoreIdSelected(0);
                }
            }
            goodsParentList.clear();
            mFirstAdapter.setNewData(allList);
            mFirstAdapter.notifyDataSetChanged();

            // Unchecks select-all while isAllSelectflag is false, so the listener ignores the
            // change.
            if (allCheck.isChecked()) {
                allCheck.setChecked(false);
                isAllChange = false;
            }
        }
        mFirstAdapter.setNewData(allList);


        isAllSelectflag = true;
    }

    /**
     * 接口更新购车数量
     *
     * @param ids
     * @param num
     */
    private void updateCarNum(String ids, final int num, boolean selectState) {
        // Sends the new quantity for one goods id. On success the server's cart replaces allList
        // and is rebound. If goods were picked one by one, that goods' qty is updated in
        // goodsInfoList and the picks are repriced; otherwise isUpdateNum makes store totals read
        // "0" until the next selection.
        APIService.getsSelnovexService(mContext)
                .getUpdateQty(ids, num, selectState)
                .enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ShopCartData>> response) {
                        Log.i("tian12", "goodsInfoList = " + goodsInfoList.size());
                        Log.i("tian", "update2");
                        if (response != null) {
                            allList = response.data;
                            mFirstAdapter.setNewData(allList);
                            Log.i("tian", "update3");

                        }
                        if (goodsInfoList.size() > 0) {
                            isUpdateNum = false;
                            // The returned set is freshly built, so each slot is re-hashed after
                            // its qty change.
                            goodsInfoList = updateSetValue(ids, goodsInfoList, num);
                            calculatePrice(allList.get(0).getStoreId(), goodsInfoList);
                        } else {
                            isUpdateNum = true;
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        super.OnError(ShopCartFragment.this.mContext, errorBody);
                    }
                });
    }

    /**
     * 去更新set的值
     *
     * @param goodsSlot
     */
    public Set<GoodsSlot> updateSetValue(String goodsId, Set<GoodsSlot> goodsSlot, int num) {
        // Sets the qty of the slot whose goodsId matches and copies every slot, changed or not,
        // into a new set. For example, goodsId "g1" with num 3 gives slot g1 a qty of "3".
        Set<GoodsSlot> slotSet = new HashSet<>();
        for (GoodsSlot slot : goodsSlot) {
            if (goodsId.equals(slot.getGoodsId())) {
                if (!slot.getQty().equals(num)) {
                    slot.setQty(String.valueOf(num));
                } else {
                    slot.setQty(String.valueOf(num));
                }
            }
            slotSet.add(slot);
        }
        return slotSet;
    }

    /**
     * True as soon as any slot's goodsId matches any goods in the store; an empty slot set gives
     * false.
     */
    private boolean isInStore(Set<GoodsSlot> slots, ShopCartData store) {
        for (GoodsSlot slot : slots) {
            for (ShopCartData.Goods goods : store.getGoods()) {
                if (goods.getGoodsId().equals(slot.getGoodsId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 计算价格
     */
    private void calculatePrice(String storeId, Set<GoodsSlot> goodsSlot) {
        // Posts {"goodsInfo": [slots]} as JSON. The server's list replaces the adapter data only,
        // not allList, so the next rebind from allList shows allList's totals again.
        Map map = new HashMap();
        map.put("goodsInfo", goodsSlot);
        Log.i("tian", "goodsInfo1=" + new Gson().toJson(goodsSlot));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        APIService.getsSelnovexService(mContext).getCalculatePrice(body)
                .enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ShopCartData>> baseResponse) {
                        if (baseResponse != null) {
                            mFirstAdapter.setNewData(baseResponse.data);
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        // Unlike the other callbacks, this passes the callback's own context
                        // parameter up.
                        super.OnError(mContext, errorBody);

                    }
                });
        // These lines only log; storeId has no other use here.
        Log.i("tian", "calculatePrice=" + new Gson().toJson(goodsSlot));
        Log.i("tian", "storeId=" + storeId);
        Log.i("tian", "price = " + new JSONObject(map).toString());

    }

    /**
     * 接口更新购车数量
     *
     * @param ids
     * @param num
     */
    private void updateCarNum(String ids, final int num) {
        APIService.getsSelnovexService(mContext)
                .getUpdateQty(ids, num)
                .enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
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
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        super.OnError(ShopCartFragment.this.mContext, errorBody);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the checkout launch; result 222 drops the individually picked goods.
        if (requestCode == 2 && resultCode == 222) {
            goodsInfoList.clear();


        }
    }

    /**
     * Opens a dialog to type a quantity for one goods row. The dialog does not block, so the
     * returned string is the dialog field's text at the moment it opens, not what the user types
     * later.
     */
    public String showDialog(TextView cartCountEt, ShopCartData.Goods item) {
        View dialogView = View.inflate(mContext, R.layout.dialog_set_num, null);
        TextView later_tv = dialogView.findViewById(R.id.later_tv);//编辑
        TextView now_tv = dialogView.findViewById(R.id.now_tv);//去更新价格
        EditText cart_count = dialogView.findViewById(R.id.cart_count);//数量
        final Dialog dialog = new AlertDialog.Builder(mContext).create();

        // A touch outside does not close the dialog; later_tv dismisses it without changes.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The custom view is set on the window after show(), once the dialog's window exists.
        dialog.getWindow().setContentView(dialogView);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside an AlertDialog window bring up
        // the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Puts the cursor at the end of any existing text.
        cart_count.setSelection(cart_count.getText().length());

        later_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        now_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cartCountEt.setText(cart_count.getText().toString());
                cartCountEt.setText(cart_count.getText().toString());
                // Empty input only blanks the row's count and sends nothing. Otherwise, for
                // example, "7" sends 7 and the row shows "7". No lower bound is checked here, and
                // non-numeric text makes parseInt throw.
                if (!TextUtils.isEmpty(cart_count.getText().toString())) {
                    currentNum = Integer.parseInt(cart_count.getText().toString());
                    updateCarNum(item.getGoodsId(), currentNum, false);
                    cartCountEt.setText(String.valueOf(currentNum));
                }
                dialog.dismiss();

            }
        });
        return cart_count.getText().toString();
    }
}
