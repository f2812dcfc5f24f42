/*
 * Loads the user's cart as a list of stores, each with its goods, and shows it in an
 * ExpandableListView with every store expanded. Selection lives on each Goods object rather than
 * in the list view; every change calls showSelection, which recomputes the total and the
 * select-all icon and redraws the rows. The title's right button toggles edit mode, which swaps
 * the 结算 button for 删除 and hides the total. Both buttons act on selectedIds(): ordering passes the
 * ids to ConfirmOrderActivity, while deleting posts them after a confirm dialog and then reloads
 * the whole cart through initData.
 */
package com.selnovex.app.mine.shopcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopCartData;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 购物车 as an expandable list: stores are the groups and their goods the children. Tapping a good selects it,
 * 全选 selects all, the total follows the selection; 编辑 switches 结算 to 删除.
 */
public class NewShopCarActivity extends SPBaseActivity {

    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;//编辑
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;//全选
    @BindView(R.id.btn_order)
    Button btnOrder;//结算
    @BindView(R.id.btn_delete)
    Button btnDelete;//删除
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_no_contant)
    ImageView ivNoContant;
    @BindView(R.id.rl_no_contant)
    RelativeLayout rlNoContant;//空页面
    @BindView(R.id.tv_titlebar_left)
    TextView tvTitlebarLeft;

    /**
     * Holds this activity so lambdas and anonymous callbacks can pass it as a Context.
     */
    NewShopCarActivity mContext;
    /**
     * Replaced wholesale by each successful load; the adapter and every loop read this field at
     * call time, so a new list needs no new adapter.
     */
    List<ShopCartData> allList = new ArrayList<>();
    /**
     * Created at field init, but it reads allList live, so it always shows the latest list.
     */
    CarAdapter carAdapter = new CarAdapter();
    /**
     * Starts false, so the screen opens in 结算 mode, matching the hidden delete button set in
     * initSubViews.
     */
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_car);
        ButterKnife.bind(this);
        mContext = this;
        // Called after ButterKnife.bind, so the bound views exist when the init steps use them.
        init();
    }

    @Override
    public void initSubViews() {
        tvTitlebarCenter.setText("购物车");
        tvTitlebarRight.setText("编辑");
        btnDelete.setVisibility(View.GONE);
        elvShoppingCar.setAdapter(carAdapter);
    }

    @Override
    public void initEvent() {
        tvTitlebarLeft.setOnClickListener(v -> finish());
        tvTitlebarRight.setOnClickListener(v -> {
            // One flag drives four views; each click flips all of them together, so 结算 and 删除 are
            // never visible at once.
            isEdit = !isEdit;
            tvTitlebarRight.setText(isEdit ? "完成" : "编辑");
            btnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            btnOrder.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            rlTotalPrice.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        });
        // Returning true consumes group clicks, so a store can never be collapsed by tapping it.
        elvShoppingCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // Toggles the model's flag and lets showSelection redraw; returning true marks the click
        // handled.
        elvShoppingCar.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ShopCartData.Goods goods = allList.get(groupPosition).getGoods().get(childPosition);
            goods.setSelected(!goods.isSelected());
            showSelection();
            return true;
        });
        llSelectAll.setOnClickListener(v -> {
            // The icon's selected state mirrors "all selected" as last set by showSelection, so
            // the click selects everything unless all were already selected, in which case it
            // clears all. With 2 of 3 selected the icon is off, so all 3 become selected.
            boolean all = !ivSelectAll.isSelected();
            for (ShopCartData store : allList) {
                for (ShopCartData.Goods goods : store.getGoods()) {
                    goods.setSelected(all);
                }
            }
            showSelection();
        });
        btnOrder.setOnClickListener(v -> {
            // Ids come out in store order, then goods order within each store.
            ArrayList<String> ids = selectedIds();
            if (ids.isEmpty()) {
                Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            // ConfirmOrderActivity receives the selected goods ids under the extra "id".
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putStringArrayListExtra("id", ids);
            startActivity(intent);
        });
        btnDelete.setOnClickListener(v -> {
            ArrayList<String> ids = selectedIds();
            if (ids.isEmpty()) {
                Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.initDialog(mContext, "确定要删除么？", 17, R.color.color_333333, "确定", 17,
                    R.color.color_f54440, "取消", 17, -1, -1, -1);
            // Only the confirm button acts; cancel does nothing here.
            commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                @Override
                public void clickConfirmButton(View view) {
                    // Uses the ids collected when 删除 was tapped, not a fresh read of the
                    // selection.
                    deleteGoods(ids);
                }

                @Override
                public void clickCancelButton(View view) {
                }
            });
        });
    }

    @Override
    public void initData() {
        APIService.getsSelnovexService(mContext).getUserCartInfo()
                .enqueue(new MyCallBack<BaseResponse<List<ShopCartData>>>() {
                    @Override
                    public void onSucess(BaseResponse<List<ShopCartData>> response) {
                        // A null data field is treated as an empty cart, which shows the empty
                        // page instead of the list.
                        allList = response.data == null ? new ArrayList<>() : response.data;
                        rlNoContant.setVisibility(allList.isEmpty() ? View.VISIBLE : View.GONE);
                        elvShoppingCar.setVisibility(allList.isEmpty() ? View.GONE : View.VISIBLE);
                        // Each store is expanded after every load; since group clicks are
                        // consumed, this is the only place groups open.
                        for (int i = 0; i < allList.size(); i++) {
                            elvShoppingCar.expandGroup(i);
                        }
                        // Totals and the select-all icon follow whatever selected flags the loaded
                        // goods carry.
                        showSelection();
                    }

                    @Override
                    public void OnError(Context context, ResponseBody body) {
                        super.OnError(mContext, body);
                    }
                });
    }

    private void deleteGoods(List<String> ids) {
        // The body is a bare JSON array of goods ids, e.g. ["11","42"], not an object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(ids));
        APIService.getsSelnovexService(mContext).getDelInfo(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                // The cart is reloaded from the server instead of being trimmed locally, so the
                // list shows the server's state after deletion.
                initData();
            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                super.OnError(mContext, body);
            }
        });
    }

    /**
     * Walks every store and good in list order and collects the ids whose flag is set; an empty
     * cart gives an empty list.
     */
    private ArrayList<String> selectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ShopCartData store : allList) {
            for (ShopCartData.Goods goods : store.getGoods()) {
                if (goods.isSelected()) {
                    ids.add(goods.getGoodsId());
                }
            }
        }
        return ids;
    }

    /** the total of the selected goods and the 全选 state */
    private void showSelection() {
        // Sums price × qty over the selected goods in BigDecimal. For example, 12.5 × 2 plus 3.333
        // × 1 gives 28.333, shown as ¥28.33.
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        int selected = 0;
        for (ShopCartData store : allList) {
            for (ShopCartData.Goods goods : store.getGoods()) {
                count++;
                if (goods.isSelected()) {
                    selected++;
                    total = total.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getQty())));
                }
            }
        }
        // count > 0 keeps an empty cart from showing the icon as all selected, since 0 == 0 would
        // otherwise hold.
        ivSelectAll.setSelected(count > 0 && selected == count);
        // Rounds half up to two decimals; toPlainString keeps the result out of exponent notation.
        tvTotalPrice.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Redraws all rows so the check marks follow the model flags changed before this call.
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Reads allList on every call and keeps no copy of its own.
     */
    class CarAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return allList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return allList.get(groupPosition).getGoods().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return allList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return allList.get(groupPosition).getGoods().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so hasStableIds() returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses convertView when given; group rows are only ever inflated from
            // simple_expandable_list_item_1, whose root is a TextView, so the cast holds.
            TextView view = (TextView) (convertView != null ? convertView
                    : View.inflate(mContext, android.R.layout.simple_expandable_list_item_1, null));
            view.setText(allList.get(groupPosition).getStoreName());
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                    : View.inflate(mContext, android.R.layout.simple_list_item_multiple_choice, null));
            ShopCartData.Goods goods = allList.get(groupPosition).getGoods().get(childPosition);
            // A row reads like "Pen ¥3.5 x2" for a good named Pen with price 3.5 and qty 2.
            view.setText(goods.getGoodsName() + " ¥" + goods.getPrice() + " x" + goods.getQty());
            // The check mark shows the model's flag, which the child click listener flips.
            view.setChecked(goods.isSelected());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true, or child clicks never reach the listener set in initEvent.
            return true;
        }
    }
}
