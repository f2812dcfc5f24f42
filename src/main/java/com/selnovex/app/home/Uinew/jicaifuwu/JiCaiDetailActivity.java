/*
 * Shows one procurement record fetched by id: initView reads the "type" and "id" extras, prepares
 * the image banner and web view, and calls getdata, which posts the id and type to the detail
 * endpoint. On success the response fills the title, price, unit, date and quantity texts, feeds
 * comma-separated image URLs to the banner (or hides it) and loads the product info URL into the
 * web view. Type 2 switches the labels to purchase wording; any other value keeps the stock
 * wording.
 */
package com.selnovex.app.home.Uinew.jicaifuwu;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.NetworkUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityJiCaiDetailBinding;
import com.selnovex.app.entity.JICaiDetailEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JiCaiDetailActivity extends BaseBindingActivity<ActivityJiCaiDetailBinding> {

    private int mType;
    private JICaiDetailEntity.DataBean mData;

    @Override
    public void initView() {
        // Defaults to -1 when the extra is missing; only the value 2 changes behaviour in this
        // class.
        mType = getIntent().getIntExtra("type", -1);
        int id = getIntent().getIntExtra("id", -1);
        getdata(mType, id);
        if (mType == 2) {
            mDataBing.tvJiezhishijian.setText("采购时间");
        }
        initWebView();
        // Each banner model is one image URL string taken from the comma split in getdata; FIT_XY
        // stretches the image to fill the item whatever its aspect ratio.
        mDataBing.banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImageSave(itemView, model);
            }
        });
        mDataBing.btnConfirm.setOnClickListener(v -> {
        });

    }


    /**
     * Sends the id and the type as "related"; the label choice in onSuccess reads the field mType
     * set in initView, not the type argument.
     */
    public void getdata(final int type, int id) {
        showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("related", type);
        HashMap<String, Object> params = ParamsUtil.getParams(this, map);
        NetUtil.getInstance().setUrl("http://api.shop-backend.example/api/procurement/detail").setParams(params).post(JICaiDetailEntity.class).observe(this, new BaseObser<JICaiDetailEntity>() {
            @Override
            public void onSuccess(JICaiDetailEntity data) {
                dismissLoading();
                mData = data.getData();
                if (mType == 2) {
                    // For type 2 the unit is appended straight after the quantity, e.g. qty 5 with
                    // unit "吨" gives "采购数量  5吨"; the other branch shows the bare quantity.
                    mDataBing.tvKucunshuliang.setText("采购数量  " + mData.getQty() + mData.getUnit());
                } else {
                    mDataBing.tvKucunshuliang.setText("库存数量  " + mData.getQty());
                }
                mDataBing.title.setText(mData.getTitle());
                // Concatenating with "" turns the price into text whatever its numeric type.
                mDataBing.tvPrice.setText(mData.getPrice() + "");
                mDataBing.tvUnit.setText(mData.getUnit());
                mDataBing.tvChengjiaoshijian.setText(mData.getDate());
                if (!TextUtils.isEmpty(mData.getFileUrl())) {
                    // A value like "a.jpg,b.jpg" gives two banner pages; String.split drops
                    // trailing empty pieces, so "a.jpg," gives one. The null argument means the
                    // banner gets no tip texts.
                    List<String> images = Arrays.asList(mData.getFileUrl().split(","));
                    mDataBing.banner.setData(images, null);
                } else {
                    // With no image URLs the banner is removed from the layout instead of showing
                    // an empty slide area.
                    mDataBing.banner.setVisibility(View.GONE);
                }
                mDataBing.webView.loadUrl(mData.getProductInfoUrl());
            }

            @Override
            public void onFailed(int code, Throwable e) {
                // On failure only the loading indicator is cleared; the views keep their layout
                // defaults.
                dismissLoading();
            }
        });
    }

    private void initWebView() {
        WebSettings settings = mDataBing.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page fit the screen width on first
        // load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        //根据cache-control判断是否请求网络
        if (NetworkUtils.isConnected()) {
            //根据cache-control获取数据
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Lets pages in this web view read file URLs.
        settings.setAllowFileAccess(true);
        // Scripts may open new windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ji_cai_detail;
    }
}
