/*
 * Shows one trade record chosen by the Intent extras "type", "type2" and "id": a buy request (1),
 * a sell listing (2) or a finished deal (3, "type" only). initView sets the title, hides the views
 * that kind does not use and starts that kind's loader; each loader posts the id to its own
 * endpoint and fills the bound views on success. Sell and deal records feed a banner whose pages
 * show either a video player with a first-frame thumbnail or an image. The confirm button opens
 * CallManageActivity with the same id and type, and video playback is stopped on pause and handled
 * first on back.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityDetialBinding;
import com.selnovex.app.entity.DetailEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailActivity extends BaseBindingActivity<ActivityDetialBinding> {
    /**
     * Record kind from the "type" extra, 0 when absent; mType2 is the same from "type2".
     */
    private int mType;
    /**
     * -1 when the extra is absent, and then sent as the id.
     */
    private int mId;
    /**
     * Player view of the banner page most recently filled.
     */
    private JZVideoPlayerStandard mVideoPlayer;
    private int mType2;
    /**
     * Phone number stored by the buy and sell loaders.
     */
    private String phoneNoStr;

    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", 0);
        mType2 = getIntent().getIntExtra("type2", 0);
        String text = getIntent().getStringExtra("text");
        mId = getIntent().getIntExtra("id", -1);
        // Either extra can choose the kind, checked in order: type 0 with type2 2 loads a sell
        // listing. If no branch matches, no loader runs and the title is not set.
        if (mType == 1 || mType2 == 1) {
            if (TextUtils.isEmpty(text)) {
                mDataBing.topBar.setCenterText("求购信息");
            } else {
                mDataBing.topBar.setCenterText(text);
            }
            // Buy requests have no media and no deal fields, so the banner and deal rows are
            // hidden.
            mDataBing.banner.setVisibility(View.GONE);
            mDataBing.tvChengjiao.setVisibility(View.GONE);
            mDataBing.llChengjiaozhuanshu.setVisibility(View.GONE);
            getbuy();
        } else if (mType == 2 || mType2 == 2) {
            if (TextUtils.isEmpty(text)) {
                mDataBing.topBar.setCenterText("卖牛信息");
            } else {
                mDataBing.topBar.setCenterText(text);
            }
            mDataBing.tvChengjiao.setVisibility(View.GONE);
            mDataBing.tvQiwang.setVisibility(View.GONE);
            mDataBing.llChengjiaozhuanshu.setVisibility(View.GONE);
            getsell();
        } else if (mType == 3) {
            mDataBing.topBar.setCenterText("成交信息");
            mDataBing.llBuySell.setVisibility(View.GONE);
            mDataBing.tvQiwang.setVisibility(View.GONE);
            mDataBing.btnConfirm.setVisibility(View.GONE);
            getend();
        }
        // Called once per banner page with that page's file entry: a non-empty video URL shows the
        // player, otherwise the image URL is loaded, stretched with FIT_XY.
        mDataBing.banner.setAdapter(new BGABanner.Adapter<View, DetailEntity.DataBean.FileUrlBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, DetailEntity.DataBean.FileUrlBean model, int position) {
                ImageView imageView = itemView.findViewById(R.id.iv_pic);
                mVideoPlayer = itemView.findViewById(R.id.m_video);
                if (!TextUtils.isEmpty(model.getVideoUrl())) {
                    mVideoPlayer.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    //设置播放地址、标题、封面图
                    mVideoPlayer.setUp(model.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                    // The thumbnail is read from the video URL on the calling thread and may be
                    // null if the source cannot be read.
                    Bitmap bit = createVideoThumbnail(model.getVideoUrl(), imageView.getWidth(), imageView.getHeight());
                    mVideoPlayer.thumbImageView.setImageBitmap(bit);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoadUtil.loadImageSave(imageView, model.getImageUrl());
                }
            }
        });
    }

    @Nullable
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // From API 14, the overload with an empty header map is used, which takes a network
            // URL; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so a video does not keep playing once the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the back press itself, for example to
        // leave full screen, so the screen stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void initListenter() {
        mDataBing.btnConfirm.setOnClickListener(v -> {
            // A non-zero "type" wins, otherwise "type2" is forwarded: type 0 with type2 2 sends 2.
            startActivity(new Intent(activity, CallManageActivity.class).putExtra("id", mId).putExtra("type", mType != 0 ? mType : mType2));
        });

    }

    private void getbuy() {
        // The loading dialog is closed in both the success and failure callbacks.
        showLoading("");

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mId);
        HashMap<String, Object> params = ParamsUtil.getParams(this, hashMap);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/buyDetail")
                .setParams(params)
                .post(DetailEntity.class)
                .observe(this, new BaseObser<DetailEntity>() {
                    @Override
                    public void onSuccess(DetailEntity DetailBean) {
                        dismissLoading();
                        DetailEntity.DataBean data = DetailBean.getData();
                        mDataBing.title.setText(data.getTitle());
                        // Appending "" turns the value into text before it is shown.
                        mDataBing.tvPrice.setText(data.getPrice() + "");
                        mDataBing.tvChengjiaoshuliang.setText("求购数量：" + data.getQty());
                        mDataBing.tvTime.setText(data.getDate());
                        mDataBing.tvPinzhong.setText(data.getVariety());
                        mDataBing.tvLeixing.setText(data.getCowType());
                        mDataBing.tvZhongliang.setText(data.getWeight() + "");
                        mDataBing.tvXingbie.setText(data.getSex());
                        mDataBing.tvSuozaidizhi.setText(data.getLocation());
                        mDataBing.tvNiuyuanmiaoshu.setText(data.getDescribe());
                        mDataBing.tvContact.setText(data.getContact());
                        mDataBing.tvPhoneNo.setText(data.getPhoneNo());
                        phoneNoStr=data.getPhoneNo();

                    }

                    @Override
                    public void onFailed(int code, Throwable message) {
                        dismissLoading();
                    }
                });
    }

    private void getsell() {
        showLoading("");

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mId);
        HashMap<String, Object> params = ParamsUtil.getParams(this, hashMap);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/sellDetail")
                .setParams(params)
                .post(DetailEntity.class)
                .observe(this, new BaseObser<DetailEntity>() {
                    @Override
                    public void onSuccess(DetailEntity DetailBean) {
                        dismissLoading();
                        DetailEntity.DataBean data = DetailBean.getData();
                        // A null file list hides the banner; a non-null list, even an empty one,
                        // is passed on with one view per entry.
                        if (data.getFileUrl() == null) {
                            mDataBing.banner.setVisibility(View.GONE);
                        } else {
                            List<View> mViews = new ArrayList<>();
                            for (int i = 0; i < DetailBean.getData().getFileUrl().size(); i++) {
                                // One inflated page view per file entry; the banner pairs views
                                // with entries by index, so both lists must have the same length.
                                View view = LayoutInflater.from(DetailActivity.this).inflate(R.layout.banner_iten_view, null);
                                mViews.add(view);
                            }
                            mDataBing.banner.setData(mViews, DetailBean.getData().getFileUrl(), null);
                        }
                        mDataBing.title.setText(data.getTitle());
                        mDataBing.tvPrice.setText(data.getPrice() + "");
                        // Same fields as the buy loader, but the quantity label reads as supply
                        // rather than demand.
                        mDataBing.tvChengjiaoshuliang.setText("供应数量：" + data.getQty());
                        mDataBing.tvTime.setText(data.getDate());
                        mDataBing.tvPinzhong.setText(data.getVariety());
                        mDataBing.tvLeixing.setText(data.getCowType());
                        mDataBing.tvZhongliang.setText(data.getWeight() + "");
                        mDataBing.tvXingbie.setText(data.getSex());
                        mDataBing.tvSuozaidizhi.setText(data.getLocation());
                        mDataBing.tvNiuyuanmiaoshu.setText(data.getDescribe());
                        mDataBing.tvContact.setText(data.getContact());
                        mDataBing.tvPhoneNo.setText(data.getPhoneNo());
                         phoneNoStr=data.getPhoneNo();

                    }

                    @Override
                    public void onFailed(int code, Throwable message) {
                        dismissLoading();
                    }
                });
    }

    private void getend() {
        showLoading("");

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mId);
        HashMap<String, Object> params = ParamsUtil.getParams(this, hashMap);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/accomplishDetail")
                .setParams(params)
                .post(DetailEntity.class)
                .observe(this, new BaseObser<DetailEntity>() {
                    @Override
                    public void onSuccess(DetailEntity DetailBean) {
                        dismissLoading();
                        DetailEntity.DataBean data = DetailBean.getData();
                        if (data.getFileUrl() == null) {
                            mDataBing.banner.setVisibility(View.GONE);
                        } else {
                            List<View> mViews = new ArrayList<>();
                            for (int i = 0; i < DetailBean.getData().getFileUrl().size(); i++) {
                                View view = LayoutInflater.from(DetailActivity.this).inflate(R.layout.banner_iten_view, null);
                                mViews.add(view);
                            }
                            // No tip texts are given for the banner pages.
                            mDataBing.banner.setData(mViews, DetailBean.getData().getFileUrl(), null);
                        }
                        mDataBing.title.setText(data.getTitle());
                        mDataBing.tvPrice.setText(data.getPrice());
                        mDataBing.tvShuliang.setText(data.getQty());
                        mDataBing.tvChengjiaoshijian.setText(data.getDate());
                        // Buyer and seller of the deal go to two separate fields.
                        mDataBing.tvMaifang.setText(data.getPurchaser());
                        mDataBing.tvMaifang2.setText(data.getVendor());
                        mDataBing.tvPinzhong.setText(data.getVariety());
                        mDataBing.tvLeixing.setText(data.getCowType());
                        mDataBing.tvZhongliang.setText(data.getWeight() + "");
                        mDataBing.tvXingbie.setText(data.getSex());
                        mDataBing.tvSuozaidizhi.setText(data.getLocation());
                        mDataBing.tvNiuyuanmiaoshu.setText(data.getDescribe());
                        // The company row is hidden for deals; contact and phone are not filled in
                        // this loader.
                        mDataBing.tvGongsi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed(int code, Throwable message) {
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detial;
    }
}
