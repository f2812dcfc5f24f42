/*
 * Shows the details of one refund by reading an order number from the launching intent, asking the
 * server for that refund, and filling text views and two lists from the reply. Goods rows use
 * RefundDetailAdapter in a vertical list, and evidence photos use RefundImageAdapter in a
 * four-column grid. Views are bound in onCreate before init, and the adapters built in
 * initSubViews must exist before the response handler calls setNewData on them. Tapping a photo
 * opens SPImagePagerActivity at that photo with the full URL list.
 */
package com.selnovex.app.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.RefundDetailData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.home.SPImagePagerActivity;
import com.selnovex.app.utils.SubStringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class RefundDetailActivity extends SPBaseActivity {


    @BindView(R.id.titlebar_title_txtv)
    TextView titleBar;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.refund_state_tv)
    TextView refundStateTv;
    @BindView(R.id.refund_time_tv)
    TextView refundTimeTv;
    @BindView(R.id.refund_number_tv)
    TextView refundNumberTv;
    @BindView(R.id.refuse_rv)
    RecyclerView refuseRv;

    @BindView(R.id.img_rv)
    RecyclerView imgRv;





    RefundDetailAdapter refundDetailAdapter;
    String orderNum;
    List<String> img;

    /**
     * Renders one row of the item_all_order layout per GoodsInfo, showing its name, quantity,
     * image and price.
     */
    class RefundDetailAdapter extends BaseQuickAdapter<RefundDetailData.GoodsInfo, BaseViewHolder> {
        RefundDetailAdapter() {
            super(R.layout.item_all_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundDetailData.GoodsInfo item) {
            TextView tvGoodName =  helper.getView(R.id.tv_good_name);
            tvGoodName.setText(item.getGoodsName());
            TextView numTV =  helper.getView(R.id.num_tv);
            // The quantity gets a multiplication-sign prefix, so a qty of 2 shows as ×2.
            numTV.setText("×"+item.getQty());
            ImageView ivIcon = helper.getView(R.id.shop_icon_riv);
                Glide.with(mContext).load(item.getImg()).into(ivIcon);
                TextView priceTv= helper.getView(R.id.price_tv);
                // A null or empty price leaves this view's text unchanged; otherwise the
                // yen-prefixed string is passed to setTextSize3 with the sizes 15 and 12.
                if(!TextUtils.isEmpty(item.getPrice())){
                    priceTv.setText(SubStringUtils.setTextSize3("¥"+item.getPrice(),15,12));
                }


        }
    }
    RefundImageAdapter refundImageAdapter;
       /**
        * Loads each photo URL of the refund into the rounded image view of an item_photo cell.
        */
       class RefundImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

           RefundImageAdapter() {
               super(R.layout.item_photo);
           }

           @Override
           protected void convert(BaseViewHolder helper, String item) {
            RoundedImageView rivPhoto=   helper.getView(R.id.photo_riv);
               Glide.with(mContext).load(item).into(rivPhoto);

           }
       }

    /**
     * Lets the anonymous response callback and click listener use this activity as the Context for
     * the API service and for starting the pager.
     */
    RefundDetailActivity mContext;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Binding has to come before init so the annotated view fields are non-null when the setup
        // code uses them.
        ButterKnife.bind(this);
        mContext = this;
        super.init();

    }



    @Override
    public void initSubViews() {
        titleBar.setText("退款详情");
        // If the intent has no order_num extra, orderNum is null and is still sent in the request.
        orderNum= getIntent().getStringExtra("order_num");
        refuseRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refundDetailAdapter =new RefundDetailAdapter();
        refuseRv.setAdapter(refundDetailAdapter);
        refundImageAdapter= new RefundImageAdapter();
        imgRv.setLayoutManager(new GridLayoutManager(this,4));
        imgRv.setAdapter(refundImageAdapter);

    }

    @Override
    public void initData() {
    requestReasonData();
    }
    private void requestReasonData(){
        // The request runs asynchronously, and the views are filled only when onSucess is called.
        APIService.getsSelnovexService(mContext).getRefundDetail(orderNum).enqueue(new MyCallBack<BaseResponse<RefundDetailData>>() {
            @Override
            public void onSucess(BaseResponse<RefundDetailData> data) {
                RefundDetailData refundDetailData=data.data;
                reasonTv.setText(refundDetailData.getReason());
                priceTv.setText(refundDetailData.getTotalMoney());
                refundTimeTv.setText(refundDetailData.getRefundDate());
                refundNumberTv.setText(refundDetailData.getRefundOrderNumber());
                refundDetailAdapter.setNewData(refundDetailData.getGoodsInfo());
                refundStateTv.setText(refundDetailData.getProcessStatus());
                 // Stored in a field so the tap listener can still read the list after this
                 // callback returns.
                 img=refundDetailData.getImg();
                // With no photos, the grid stays empty and no tap listener is attached.
                if(img!=null&&img.size()>0){
                    refundImageAdapter.setNewData(img);
                    imgRv.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, SPImagePagerActivity.class);
                            ArrayList<String> select = (ArrayList<String>)img;
                            intent.putExtra("image_urls", select);
                            // position is the index of the tapped cell in img, so the pager opens
                            // on that same photo.
                            intent.putExtra("image_index", position);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void OnError(Context context, ResponseBody data) {
                super.OnError(context, data);
            }
        });

    }

    /**
     * No click or other event handlers are registered here.
     */
    @Override
    public void initEvent() {

    }
}
