/*
 * Lists the goods of one order, passed in as Intent extras, and posts a refund request with a
 * typed reason. The four lists img, name, price and id are parallel: index i of each describes the
 * same good, and the adapter's items are just those indexes. Submitting sends the order id, the
 * reason and the whole id list as a JSON body. On success it shows the server message, posts the
 * string "update" on the default EventBus for any subscriber, and closes.
 */
package com.selnovex.app.mine.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selnovex.app.common.SPBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款: 订单 order_id 及其商品 (img / name / price / id), 填写退款原因后提交
 */
public class ApplyRefuseActivity extends SPBaseActivity {

    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    RecyclerView goodsRv;
    EditText reasonEt;
    Button submitBtn;
    /**
     * Read from the launching Intent in initSubViews; getStringArrayListExtra returns null for an
     * absent extra, so each list may be null.
     */
    String orderId;
    ArrayList<String> img;
    ArrayList<String> name;
    ArrayList<String> price;
    ArrayList<String> id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the findViewById calls in initSubViews can find
        // anything.
        setContentView(R.layout.activity_apply_refuse);
        super.init();
    }

    @Override
    public void initSubViews() {
        orderId = getIntent().getStringExtra("order_id");
        img = getIntent().getStringArrayListExtra("img");
        name = getIntent().getStringArrayListExtra("name");
        price = getIntent().getStringArrayListExtra("price");
        id = getIntent().getStringArrayListExtra("id");
        rl_base_back = findViewById(R.id.rl_base_back);
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        titlebar_title_txtv.setText("申请退款");
        goodsRv = findViewById(R.id.refuse_goods_rv);
        reasonEt = findViewById(R.id.reason_et);
        submitBtn = findViewById(R.id.submit_btn);
        goodsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        goodsRv.setAdapter(goodsAdapter);
        // The adapter's items are indexes 0..name.size()-1 rather than goods; three names give the
        // items [0, 1, 2], and a null name list gives an empty list.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; name != null && i < name.size(); i++) {
            positions.add(i);
        }
        goodsAdapter.setNewData(positions);
    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(view -> finish());
        submitBtn.setOnClickListener(view -> {
            // Trimming makes a reason of only spaces count as empty, so it is rejected with the
            // toast.
            String reason = reasonEt.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                Toast.makeText(this, "请填写退款原因", Toast.LENGTH_SHORT).show();
                return;
            }
            requestApply(reason);
        });
    }

    @Override
    public void initData() {

    }

    private void requestApply(String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("reason", reason);
        // All ids received are sent, not a subset chosen on this screen.
        map.put("goodsIds", id);
        // Gson turns the map into a JSON object, e.g. {"orderId":"…","reason":"…","goodsIds":[…]}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        APIService.getsSelnovexService(this).getApplyRefund(body).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(ApplyRefuseActivity.this, response.message, Toast.LENGTH_SHORT).show();
                // The plain string "update" is the event; subscribers must listen for String
                // events to receive it.
                EventBus.getDefault().post("update");
                finish();
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // Errors go to MyCallBack's default handling, given this activity as the context
                // instead of the one passed in.
                super.OnError(ApplyRefuseActivity.this, errorBody);
            }
        });
    }

    /**
     * An inner class so convert() can read the activity's parallel lists directly.
     */
    class GoodsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_all_order, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer i) {
            // i indexes name, price and img together, so price and img must be at least as long as
            // name.
            helper.setText(R.id.tv_good_name, name.get(i));
            // The price string is shown as received, prefixed with ¥ and not reformatted.
            helper.setText(R.id.price_tv, "¥" + price.get(i));
            ImageView icon = helper.getView(R.id.shop_icon_riv);
            Glide.with(ApplyRefuseActivity.this).load(img.get(i)).into(icon);
        }
    }
}
