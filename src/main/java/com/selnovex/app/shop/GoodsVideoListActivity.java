/*
 * Shows a vertical list of live video channels for a store and opens the chosen one in
 * LookVideoActivity. initSubViews reads the intent extras, including the token, and sets up the
 * list. initData passes that token to requestData, so initSubViews has to run first. requestData
 * keeps only entries with one of six fixed channel numbers and gives each a bundled cover image
 * and title by position. It then hands the list to the adapter. videoData is shared by the
 * response handler and the item click listener, which reads the live address at the clicked
 * position.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.TradingData;
import com.selnovex.app.api.model.YingVideoStoreData;
import com.selnovex.app.common.SPBaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class GoodsVideoListActivity extends SPBaseActivity {
    @BindView(R.id.home_search_img)
    RelativeLayout homeSearchImg;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    GoodsVideoListActivity mContext;
    RecyclerView allShopRv;
    AllShopAdapter allShopAdapter;
    TextView allCompositeTv, priceTv, numTv;
    RelativeLayout price_rl;
    private String storeId;
    private String tokenData;
    String storeName;
    String key;
    List<TradingData> data;
    String linkType;
    List<YingVideoStoreData> videoData = new ArrayList<>();
    /**
     * Covers and titles are assigned by position in videoData, so the kept entry at index i gets
     * image[i] and title[i].
     */
    int[] image = new int[]{R.mipmap.a6, R.mipmap.a2, R.mipmap.a5, R.mipmap.a4, R.mipmap.a3, R.mipmap.a1};
    String[] title = new String[]{"青山农庄-南墙中部向西", "青山农庄-小牛舍走廊向西", "青山农庄-犊牛西南角向北",
            "青山农庄-小牛舍中间向东", "青山农庄-露天牛舍", "青山农庄-小牛舍过道向北"};

    boolean orderByDesc;
    boolean numDesc;
    boolean priceDesc;
    boolean firstDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_shop);
        mContext = this;
        // Binding must happen before anything touches shopTitle, backIv or filterLl, which
        // initSubViews uses.
        ButterKnife.bind(mContext);
        super.init();
    }

    @Override
    public void initSubViews() {
        // An absent extra leaves tokenData null, and that null is what initData then sends to
        // requestData.
        tokenData = getIntent().getStringExtra("token_data");
        linkType = getIntent().getStringExtra("linkType");
        allShopRv = findViewById(R.id.all_shop_rv);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        allShopRv.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allShopRv.setLayoutManager(linearLayoutManager);
        allShopAdapter = new AllShopAdapter();
        allShopRv.setAdapter(allShopAdapter);

        allCompositeTv = findViewById(R.id.all_composite_tv);
        priceTv = findViewById(R.id.price_tv);
        numTv = findViewById(R.id.num_tv);
        price_rl = findViewById(R.id.price_rl);

        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");

        shopTitle.setText("云朵农庄实况视频");
        backIv.setVisibility(View.VISIBLE);
        filterLl.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        requestData(tokenData);
    }

    @Override
    public void initEvent() {
        allShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes videoData, the same list given to the adapter by setNewData, so
                // the clicked row and the address it sends match.
                Intent intent = new Intent(mContext, LookVideoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("liveAddress", videoData.get(position).getLiveAddress());
                startActivity(intent);
            }
        });
        homeSearchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        backIv.setOnClickListener(view -> finish());
    }

    private void requestData(String id) {

        Log.i("ming", "tokenData219 requested");
        // The request is asynchronous, so the list stays empty until onSucess fills videoData.
        APIService.getsSelnovex2Service(mContext).getYingStoreData(id, 0, 18).enqueue(new MyCallBack<BaseResponse<List<YingVideoStoreData>>>() {
            @Override
            public void onSucess(BaseResponse<List<YingVideoStoreData>> response) {
                // 只保留指定通道的视频
                List<YingVideoStoreData> data = response.data;
                // Matching entries are appended in the order the server sends them; for example,
                // channels arriving as 21 then 9 are kept as 21 first, then 9.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getChannelNo() == 21 || data.get(i).getChannelNo() == 14
                            || data.get(i).getChannelNo() == 11 || data.get(i).getChannelNo() == 10
                            || data.get(i).getChannelNo() == 9 || data.get(i).getChannelNo() == 1) {
                        videoData.add(data.get(i));
                    }
                }
                // The second pass numbers only the kept entries: the first gets image[0] and
                // title[0], the second image[1] and title[1], and so on.
                for (int i = 0; i < videoData.size(); i++) {
                    videoData.get(i).setCover(image[i]);
                    videoData.get(i).setCatalogName(title[i]);
                    Log.i("ming", "address=" + videoData.get(i).getLiveAddress());
                }
                // setNewData hands videoData to the adapter, and notifyDataSetChanged then redraws
                // the rows.
                allShopAdapter.setNewData(videoData);
                allShopAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnError(Context context, ResponseBody body) {
                super.OnError(context, body);

            }
        });
    }

    private class AllShopAdapter extends BaseQuickAdapter<YingVideoStoreData, BaseViewHolder> {

        public AllShopAdapter() {
            // The adapter starts with no data; item_feature1_list rows appear once setNewData
            // supplies videoData.
            super(R.layout.item_feature1_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, YingVideoStoreData item) {
            RoundedImageView iconIv = helper.getView(R.id.icon_riv);
            TextView nameListTv = helper.getView(R.id.name_list_tv);

            // getCover returns the value that requestData stored with setCover from the image
            // array, so Glide loads a bundled resource rather than a network picture.
            Glide.with((Context) mContext)
                    .load(item.getCover())
                    .into(iconIv);
            nameListTv.setText(item.getCatalogName());

            ImageView rightIv = helper.getView(R.id.right_iv);
            // The row layout's right-hand image is hidden for video rows.
            rightIv.setVisibility(View.GONE);
        }
    }
}
