/*
 * Lets a logged-in seller publish a new product or, when the intent extra "type" is "1", edit an
 * existing one. The seller fills a form, picks up to three main images, three detail images and an
 * optional video, and the fields are posted as JSON. Each picked file is uploaded on its own
 * background thread with the BOS client, and the stored object key lands in a field (keyPath,
 * reversePath, holdPath, keyPath4–6 or videoStr) that the commit methods prefix with url.
 * Category, unit and stage choices come from requestOptionsData and fill the bottom popups built
 * in getChildView, while the region arrives as a CityEvent over EventBus. The atomic uploading
 * counter ties the two paths together: save refuses to commit while it is above zero, so key
 * fields are read only after their threads end.
 */
package com.selnovex.app.activity.shopmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosObject;
import com.baidubce.services.bos.model.CreateBucketResponse;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.baidubce.util.BLog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.activity.trading.RegionChooseActivity;
import com.selnovex.app.adapter.SectionedBaseAdapter;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CityEvent;
import com.selnovex.app.api.model.ManageProductEditData;
import com.selnovex.app.api.model.PushlishOptionData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.utils.DensityUtil;
import com.selnovex.app.utils.newmedie.NurVideoView;
import com.selnovex.app.utils.permission.PermissionChecker;
import com.selnovex.app.utils.picture.PictureBean;
import com.selnovex.app.utils.picture.PictureSelector;
import com.selnovex.app.views.CommonPopupWindow;
import com.selnovex.app.views.GridSpaceItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the popup builder as its ViewInterface, so getChildView receives each inflated
 * popup view with its layout id and wires that layout's lists and buttons.
 */
public class PublishShopActivity extends SPBaseActivity implements CommonPopupWindow.ViewInterface {

  @BindView(R.id.rl_base_back)
  RelativeLayout rlBaseBack;
  @BindView(R.id.titlebar_title_txtv)
  TextView titleBar;

  @BindView(R.id.cate_rl)
  RelativeLayout cateRl;

  @BindView(R.id.cate_et)
  TextView cateEt;
  @BindView(R.id.detail_unit_et)
  TextView unitEt;

  @BindView(R.id.detail_good_et)
  TextView placeTv;
  @BindView(R.id.shop_name_et)
  EditText shopNameEt;

  @BindView(R.id.logo_iv)
  ImageView logoIv;
  @BindView(R.id.logo2_iv)
  ImageView logo2_iv;
  @BindView(R.id.logo3_iv)
  ImageView logo3_iv;

  @BindView(R.id.shop_loop_iv)
  ImageView shop_loop_iv;
  @BindView(R.id.shop_loop_iv2)
  ImageView shop_loop_iv2;
  @BindView(R.id.shop_loop_iv3)
  ImageView shop_loop_iv3;

  @BindView(R.id.intro_et)
  EditText intro_et;
  @BindView(R.id.price_et)
  EditText priceEt;
  @BindView(R.id.stack_et)
  EditText stackEt;
  @BindView(R.id.detail_code_et)
  EditText detailCodeEt;
  @BindView(R.id.detail_spec_et)
  EditText specEt;
  @BindView(R.id.detail_sex_et)
  TextView sexEt;
  @BindView(R.id.detail_brand_et)
  EditText detailBrandEt;
  @BindView(R.id.detail_jieduan_et)
  TextView stageEt;
  @BindView(R.id.detail_weight_et)
  EditText weightEt;
  /**
   * Not bound by ButterKnife; it is looked up in initSubViews and stays null until then. The
   * stage, weight and sex rows are toggled together from the liveCow flag.
   */
  RelativeLayout stage_rl;
  @BindView(R.id.sex_rl)
  RelativeLayout sex_rl;
  @BindView(R.id.weight_rl)
  RelativeLayout weight_rl;
  @BindView(R.id.save_btn)
  Button saveBtn;
  @BindView(R.id.handle_iv)
  ImageView handleIv;
  @BindView(R.id.web_view)
  WebView webView;
  @BindView(R.id.videoView)
  NurVideoView videoView;

  private String filePath;
  @BindView(R.id.top_ll)
  LinearLayout topLl;
  ConditionAdapter mFilterAdapter;
  PopFilterAdapter popFilterAdapter;
  PopUnitFilterAdapter popUnitFilterAdapter;
  private List<Uri> mSelected = new ArrayList<>();
  private List<File> files = new ArrayList<>();
  private Uri uri;
  /**
   * The activity itself, kept so anonymous callbacks and inner adapters can pass it as the Context
   * for toasts, Glide loads and intents.
   */
  PublishShopActivity mContext;
  Condition2Adapter mFilter2Adapter;
  /**
   * Popup for the option pickers (category, unit, sex, stage), opened by showPop and closed
   * through disPop from the item click handlers.
   */
  private CommonPopupWindow pop;
  /**
   * Separate popup for the video menu opened by showUpPop; its buttons dismiss this field, not
   * pop.
   */
  CommonPopupWindow popupWindow;
  /**
   * Whole options payload from requestOptionsData; the unit and stage popups read their lists from
   * it, so it must have loaded before those popups open.
   */
  PushlishOptionData data;
  /**
   * Category groups from the same payload; null until the options request succeeds, and the
   * category popup expects at least six groups when it is non-empty.
   */
  List<PushlishOptionData.CataLog> catalogs;
  /**
   * Selection toggle read and written only by ConditionAdapter; the other condition adapters each
   * keep their own isSelect field.
   */
  boolean isSelect;
  /**
   * True when the last tapped or bound category item reports isCow; it decides whether the stage,
   * weight and sex rows are shown.
   */
  boolean liveCow;
  /**
   * Set to true when a video result arrives and back to false inside the upload thread once
   * putObject returns for request code 1000.
   */
  private boolean isNewUpload;
  /**
   * BOS object key of the uploaded video; when set, both commit methods send url + videoStr as
   * detailVideo, otherwise no detailVideo key is sent.
   */
  private String videoStr;
  /** uploads started and not yet ended; their paths are read at save */
  private final AtomicInteger uploading = new AtomicInteger();

  /**
   * keyPath, reversePath and holdPath receive the object keys for request codes 1111, 2222 and
   * 3333. catalog_id is the tapped category's id, and detailIntro holds a loaded detail that
   * contains HTML tags.
   */
  String reversePath, keyPath, catalog_id,detailIntro;
  String holdPath;
  /**
   * Product loaded in edit mode; the edit commit falls back to its stored image lists when new
   * main or detail uploads do not form a usable set.
   */
  ManageProductEditData productEditData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Views are bound and the EventBus subscription is registered before super.init() runs, so
    // handlers and the CityEvent subscriber have their targets in place.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish_shop);
    mContext = PublishShopActivity.this;
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    super.init();
  }

  @Override
  protected void onDestroy() {
    // Unregistering here balances the register call in onCreate; without it the bus would keep
    // delivering CityEvent to a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Renders an HTML product detail in the WebView with JavaScript and pinch zoom enabled and the
   * on-screen zoom buttons hidden.
   */
  private void initWebView(String detailContent) {

    WebSettings mWebSettings = webView.getSettings();
    mWebSettings.setJavaScriptEnabled(true);
    mWebSettings.setLoadWithOverviewMode(true);
    mWebSettings.setLoadsImagesAutomatically(true);
    mWebSettings.setDefaultTextEncodingName("utf-8");
    mWebSettings.setBuiltInZoomControls(true);
    mWebSettings.setDisplayZoomControls(false);
    mWebSettings.setSupportZoom(true);
    // The prepended style caps every image at the view width. For example, a detail of "<p><img
    // src=...></p>" is loaded as this head plus that paragraph, so a wide image scales down
    // instead of scrolling sideways.
    String str = "<head><style>img{max-width: 100%; width:auto; !important;}</style></head>";
    // A null base URL means relative links in the detail have nothing to resolve against; content
    // is decoded as UTF-8 text/html.
    webView.loadDataWithBaseURL(null, str + detailContent, "text/html", "utf-8", null);
  }


  /**
   * Mode from the launching intent: "1" selects edit flows (prefill and update endpoint), any
   * other value selects publish.
   */
  String type;

  @Override
  public void initSubViews() {
    type = getIntent().getStringExtra("type");
    if (type.equals("1")) {
      titleBar.setText("编辑商品");
    } else {
      titleBar.setText("发布商品");
    }
    stage_rl = findViewById(R.id.stage_rl);
    // storeId and goodsId may be null; the commit methods send a null storeId when it is empty,
    // and goodsId is only used in edit mode.
    storeId = getIntent().getStringExtra("storeId");
    goodsId = getIntent().getStringExtra("goodsId");
    BLog.enableLog();

    // 初始化一个BosClient
    BosClientConfiguration config = new BosClientConfiguration();
    DefaultBceCredentials defaultBceCredentials = new DefaultBceCredentials("YOUR_BOS_ACCESS_KEY_ID", "YOUR_BOS_SECRET_ACCESS_KEY");
    config.setCredentials(defaultBceCredentials);
    config.setEndpoint(com.syralio.oceans.http.NetUtil.serverUrl("http://bj.bcebos.com"));

    client = new BosClient(config);
  }

  boolean isClick;

  @Override
  public void initData() {
    if (SPApplication.isIsLogined()) {
      if (type.equals("1")) {
        requestEditOptionsData();
      }
      requestOptionsData();
    } else {
      Intent l = new Intent(mContext, ZLoginActivity.class);
      startActivity(l);
    }
  }

  @Override
  public void initEvent() {

    rlBaseBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    cateEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPop(R.layout.pop_condition1);
      }
    });
    unitEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPop(R.layout.pop_list2_layout);

      }
    });
    placeTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Region choice returns asynchronously as a CityEvent handled by onMessageEvent, not
        // through onActivityResult.
        Intent n = new Intent(mContext, RegionChooseActivity.class);
        n.putExtra("which", "1");
        startActivity(n);
      }
    });

    logoIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Request codes 1111, 2222 and 3333 are the three main image slots; 444, 555 and 666
        // further down are the three detail image slots.
        PictureSelector.create(PublishShopActivity.this, 1111).selectPicture1(true);
      }
    });

    logo2_iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PictureSelector.create(PublishShopActivity.this, 2222).selectPicture1(true);
      }
    });
    logo3_iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PictureSelector.create(PublishShopActivity.this, 3333).selectPicture1(true);
      }
    });

    shop_loop_iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PictureSelector.create(PublishShopActivity.this, 444).selectPicture1(true);

      }
    });


    shop_loop_iv2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PictureSelector.create(PublishShopActivity.this, 555).selectPicture1(true);
      }
    });
    shop_loop_iv3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PictureSelector.create(PublishShopActivity.this, 666).selectPicture1(true);
      }
    });
    sexEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPop(R.layout.pop_sex_layout);
      }
    });
    saveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Blocks the commit while any upload thread is still running, because the key fields it
        // reads are written only at the end of those threads. The user must tap save again later.
        if (uploading.get() > 0) {
          Toast.makeText(mContext, "正在上传，请稍候", Toast.LENGTH_SHORT).show();
          return;
        }
        // Mode chosen at start decides the endpoint: "1" updates the existing goods, anything else
        // publishes a new one.
        if (type.equals("1")) {
          requestEditCommitData();
        } else {
          requestCommitData();
        }

      }
    });
    stageEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showPop(R.layout.pop_stage_layout);
      }
    });
    handleIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the video menu (record, choose, cancel) wired in getChildView under
        // pop_video_layout.
        showUpPop(R.layout.pop_video_layout);
      }
    });

  }

  /**
   * Shows the video menu at the bottom of the screen. It does nothing if that menu is already
   * showing, so repeated taps do not stack popups.
   */
  public void showUpPop(int layoutId) {
    if (null != popupWindow && popupWindow.isShowing()) {
      return;
    }
    popupWindow = new CommonPopupWindow.Builder(this)
        .setView(layoutId)
        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setViewOnclickListener(this)
        .setBackGroundLevel(0.7f)
        .setOutsideTouchable(true)
        .create();
    popupWindow.setTouchable(true);

    popupWindow.showAtLocation(topLl, Gravity.BOTTOM, 0, 0);
  }

  /**
   * Builds the update request from the form and posts it as JSON. Empty price, stock and weight
   * become null, and image, category and place fields fall back to the loaded product when nothing
   * new was chosen.
   */
  private void requestEditCommitData() {
    Map<String, Object> map = new HashMap<>();
    // An empty or missing storeId is sent explicitly as a null value under the same key.
    if (!TextUtils.isEmpty(storeId)) {
      map.put("storeId", storeId);
    } else {
      map.put("storeId", null);
    }
    map.put("goods_Id", goodsId);
    map.put("goodsName", shopNameEt.getText().toString());
    if (TextUtils.isEmpty(priceEt.getText().toString())) {
      map.put("price", null);
    } else
      map.put("price", priceEt.getText().toString());
    if (TextUtils.isEmpty(stackEt.getText().toString())) {
      map.put("remainingQty", null);
    } else
      map.put("remainingQty", stackEt.getText().toString());

    // Without a newly tapped category, the id is looked up by the name shown in cateEt, which in
    // edit mode holds the loaded product's category name.
    if (!TextUtils.isEmpty(catalog_id)) {
      map.put("category_Id", catalog_id);
    } else {
      String pre = getPreValue(cateEt.getText().toString());
      map.put("category_Id", pre);
    }
    map.put("unit", unitEt.getText().toString());
    // city is only set by a CityEvent; if the user never picked a region, the prefilled place text
    // from the loaded product is sent.
    if (!TextUtils.isEmpty(city)) {
      map.put("productionPlace", city);
    } else {
      map.put("productionPlace", placeTv.getText().toString());
    }
    map.put("goodsCode", detailCodeEt.getText().toString());
    map.put("specification", specEt.getText().toString());
    map.put("brand", detailBrandEt.getText().toString());
    map.put("stage", stageEt.getText().toString());
    if (TextUtils.isEmpty(weightEt.getText().toString())) {
      map.put("weight", null);
    } else
      map.put("weight", weightEt.getText().toString());
    map.put("sex", sexEt.getText().toString());

    // Main images are joined only in slot order. For example, with keyPath "k" and reversePath "r"
    // but no holdPath, goodsImgs becomes url+"k,"+url+"r". If keyPath is empty (say only the
    // second slot was replaced), the else branch keeps the product's existing list.
    if ((!TextUtils.isEmpty(keyPath) && TextUtils.isEmpty(reversePath)) && TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath);

    } else if ((!TextUtils.isEmpty(keyPath) && !TextUtils.isEmpty(reversePath)) && TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath + "," + url + reversePath);

    } else if ((!TextUtils.isEmpty(keyPath) && !TextUtils.isEmpty(reversePath)) && !TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath + "," + url + reversePath + "," + url + holdPath);

    } else {
      map.put("goodsImgs", productEditData.getGoodsImgs());
    }
    // Rows are re-shown or hidden from the current liveCow flag before the request is sent; this
    // does not change the map.
    if (liveCow) {
      stage_rl.setVisibility(View.VISIBLE);
      weight_rl.setVisibility(View.VISIBLE);
      sex_rl.setVisibility(View.VISIBLE);
    } else {
      stage_rl.setVisibility(View.GONE);
      weight_rl.setVisibility(View.GONE);
      sex_rl.setVisibility(View.GONE);
    }

    // Detail images follow the same slot-order rule as the main images, using keyPath4, keyPath5
    // and keyPath6; without keyPath4 the product's existing detail list is sent.
    if ((!TextUtils.isEmpty(keyPath4) && TextUtils.isEmpty(keyPath5)) && TextUtils.isEmpty(
        keyPath6)) {
      Log.i("tian", "detailsImgs377=" + keyPath4);
      map.put("detailsImgs", url + keyPath4);
    } else if ((!TextUtils.isEmpty(keyPath4) && !TextUtils.isEmpty(keyPath5)) && TextUtils.isEmpty(
        keyPath6)) {
      map.put("detailsImgs", url + keyPath4 + "," + url + keyPath5);
    } else if ((!TextUtils.isEmpty(keyPath4) && !TextUtils.isEmpty(keyPath5)) && !TextUtils.isEmpty(
        keyPath6)) {
      map.put("detailsImgs", url + keyPath4 + "," + url + keyPath5 + "," + url + keyPath6);
    } else {
      map.put("detailsImgs", productEditData.getDetailsImgs());
    }
    //detail
    if (!TextUtils.isEmpty(intro_et.getText().toString())) {
      map.put("detail", intro_et.getText().toString());
    } else if (!TextUtils.isEmpty(detailIntro)) {
      map.put("detail", detailIntro);
    }
    if (!TextUtils.isEmpty(videoStr)) {
      map.put("detailVideo", url + videoStr);
    }
    // The loading toast is hidden in both the success and the error callback, so a failed request
    // does not leave it showing.
    showLoadingToast();
    Gson gson = new Gson();
    RequestBody body = RequestBody.create(
        MediaType.parse("application/json"),
        gson.toJson(map));  //将MAP转化为String类型
    APIService.getsSelnovexService(mContext).getUpdateGoodInfo(body)
        .enqueue(new MyCallBack<BaseResponse>() {
          @Override
          public void onSucess(BaseResponse response) {
            hideLoadingToast();
            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            // Edit success only closes this screen and returns to whatever launched it.
            finish();
          }

          @Override
          public void OnError(Context mContext, ResponseBody body) {
            super.OnError(PublishShopActivity.this.mContext, body);
            hideLoadingToast();
          }
        });
  }

  /**
   * Maps a category display name to its id by scanning every child list of every catalog group;
   * the first exact name match wins, and null comes back when nothing matches.
   */
  private String getPreValue(String name) {
    // The fetch started here finishes later on its callback; the scan below works on whatever
    // catalogs holds at this moment.
    requestOptionsData();
    if (catalogs.size() > 0) {
      for (PushlishOptionData.CataLog catalog : catalogs) {
        List<PushlishOptionData.CataList> list = catalog.getList();
        for (int i = 0; i < list.size(); i++) {
          PushlishOptionData.CataList cataList = list.get(i);

          if (cataList.getCatalogName().equals(name)) {
            return cataList.getCatalog_Id();
          }
        }
      }
    }
    return null;
  }

  String goodsId;
  String storeId;

  /**
   * Builds and posts a new product. Unlike the edit path there is no goods id, category is only
   * the tapped catalog_id, place is only the CityEvent city, and incomplete image sets are sent as
   * null.
   */
  private void requestCommitData() {
    Map<String, Object> map = new HashMap<>();
    if (!TextUtils.isEmpty(storeId)) {
      map.put("storeId", storeId);
    } else {
      map.put("storeId", null);
    }
    map.put("goodsName", shopNameEt.getText().toString());
    if (TextUtils.isEmpty(priceEt.getText().toString())) {
      map.put("price", null);
    } else
      map.put("price", priceEt.getText().toString());
    if (TextUtils.isEmpty(stackEt.getText().toString())) {
      map.put("remainingQty", null);
    } else
      map.put("remainingQty", stackEt.getText().toString());

    // catalog_id stays null unless a category tag was tapped in the category popup.
    map.put("category_Id", catalog_id);
    map.put("unit", unitEt.getText().toString());
    // city is null until a region is chosen, so a product saved without choosing one carries a
    // null productionPlace.
    map.put("productionPlace", city);
    map.put("goodsCode", detailCodeEt.getText().toString());
    map.put("specification", specEt.getText().toString());
    map.put("brand", detailBrandEt.getText().toString());
    map.put("stage", stageEt.getText().toString());
    if (TextUtils.isEmpty(weightEt.getText().toString())) {
      map.put("weight", null);
    } else
      map.put("weight", weightEt.getText().toString());
    map.put("sex", sexEt.getText().toString());

    if ((!TextUtils.isEmpty(keyPath) && TextUtils.isEmpty(reversePath)) && TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath);

    } else if ((!TextUtils.isEmpty(keyPath) && !TextUtils.isEmpty(reversePath)) && TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath + "," + url + reversePath);

    } else if ((!TextUtils.isEmpty(keyPath) && !TextUtils.isEmpty(reversePath)) && !TextUtils.isEmpty(
        holdPath)) {
      map.put("goodsImgs", url + keyPath + "," + url + reversePath + "," + url + holdPath);

    } else {
      // With no first main image uploaded, goodsImgs is null whatever the other two slots hold,
      // because every joined branch requires keyPath.
      map.put("goodsImgs", null);
    }
    if ((!TextUtils.isEmpty(keyPath4) && TextUtils.isEmpty(keyPath5)) && TextUtils.isEmpty(
        keyPath6)) {
      map.put("detailsImgs", url + keyPath4);
    } else if ((!TextUtils.isEmpty(keyPath4) && !TextUtils.isEmpty(keyPath5)) && TextUtils.isEmpty(
        keyPath6)) {
      map.put("detailsImgs", url + keyPath4 + "," + url + keyPath5);
    } else if ((!TextUtils.isEmpty(keyPath4) && !TextUtils.isEmpty(keyPath5)) && !TextUtils.isEmpty(
        keyPath6)) {
      map.put("detailsImgs", url + keyPath4 + "," + url + keyPath5 + "," + url + keyPath6);
    } else {
      map.put("detailsImgs", null);
    }
    //detail
    if (!TextUtils.isEmpty(intro_et.getText().toString())) {
      map.put("detail", intro_et.getText().toString());
    } else if (!TextUtils.isEmpty(detailIntro)) {
      map.put("detail", detailIntro);
    }
    if (!TextUtils.isEmpty(videoStr)) {
      map.put("detailVideo", url + videoStr);
      Log.i("tian","detailVideo="+url + videoStr);
    }
    showLoadingToast();
    Gson gson = new Gson();
    RequestBody body = RequestBody.create(
        MediaType.parse("application/json"),
        gson.toJson(map));  //将MAP转化为String类型

    // On success the product list screen is opened before this one finishes, so the user lands on
    // the list rather than the previous screen.
    APIService.getsSelnovexService(mContext).getReleaseGoods(body)
        .enqueue(new MyCallBack<BaseResponse>() {

          @Override
          public void onSucess(BaseResponse response) {
            hideLoadingToast();
            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            Intent layout = new Intent(mContext, ManageProductListActivity.class);
            startActivity(layout);
            finish();
          }

          @Override
          public void OnError(Context mContext, ResponseBody body) {
            super.OnError(PublishShopActivity.this.mContext, body);
            hideLoadingToast();
          }
        });
  }

  /**
   * Loads the option payload and keeps both the whole object and its catalog groups for the popups
   * and for getPreValue. Failures only go to the shared error handler, leaving data and catalogs
   * as they were.
   */
  private void requestOptionsData() {
    APIService.getsSelnovexService(mContext).getGoodsOptions()
        .enqueue(new MyCallBack<BaseResponse<PushlishOptionData>>() {

          @Override
          public void onSucess(BaseResponse<PushlishOptionData> response) {
            data = response.data;
            catalogs = data.getCatalogs();
          }

          @Override
          public void OnError(Context mContext, ResponseBody body) {
            super.OnError(PublishShopActivity.this.mContext, body);
          }
        });
  }

  /**
   * Loads the product being edited and fills the form, the image slots, the detail view and the
   * video player from it.
   */
  private void requestEditOptionsData() {
    Log.i("tian", "goodsId=" + goodsId);
    APIService.getsSelnovexService(mContext).getGoodsUpdateOptions(goodsId)
        .enqueue(new MyCallBack<BaseResponse<ManageProductEditData>>() {

          @Override
          public void onSucess(BaseResponse<ManageProductEditData> response) {
            productEditData = response.data;
            shopNameEt.setText(productEditData.getGoodsName());
            priceEt.setText(productEditData.getPrice());
            // Appending "" turns the stock value into text; setText is given a String instead of
            // the value itself.
            stackEt.setText(productEditData.getRemainingQty() + "");
            cateEt.setText(productEditData.getCatalogName());
            // At this point liveCow only reflects a category adapter that has already bound or
            // been tapped; the loaded product does not set it.
            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            unitEt.setText(productEditData.getUnit());
            placeTv.setText(productEditData.getProductionPlace());
            detailCodeEt.setText(productEditData.getGoodsCode());
            specEt.setText(productEditData.getSpecification());
            detailBrandEt.setText(productEditData.getBrand());
            sexEt.setText(productEditData.getSex());
            stageEt.setVisibility(View.VISIBLE);
            stageEt.setText(productEditData.getStage());
            weightEt.setVisibility(View.VISIBLE);
            weightEt.setText(productEditData.getWeight());
            String goodsImgs = productEditData.getGoodsImgs();
            // Any text matching <...> counts as HTML. "<p>hi</p>" matches and is shown in the
            // WebView with the text box hidden; plain "hi" does not match and goes into the
            // editable text box. A null detail leaves both views as they are.
            if (productEditData.getDetail() != null) {
              String regEx = "<[^>]*>";
              Pattern p = Pattern.compile(regEx);
              Matcher m = p.matcher(productEditData.getDetail());
              if (m.find()) {
                detailIntro = productEditData.getDetail();
                initWebView(detailIntro);
                webView.setVisibility(View.VISIBLE);
                intro_et.setVisibility(View.GONE);
              } else {
                intro_et.setVisibility(View.VISIBLE);
                intro_et.setText(productEditData.getDetail());
                webView.setVisibility(View.GONE);
              }
            }
            // goodsImgs must be non-null here. The list is split on commas, so "a,b" gives two
            // entries: the first and second slots show them and the third is hidden. A count above
            // three matches no branch and leaves the slots unchanged.
            String[] split = goodsImgs.split(",");
            if (split.length == 1) {
              logoIv.setVisibility(View.VISIBLE);
              Glide.with(mContext).load(split[0]).into(logoIv);
              logo2_iv.setVisibility(View.GONE);
              logo3_iv.setVisibility(View.GONE);
            } else if (split.length == 2) {
              logoIv.setVisibility(View.VISIBLE);
              logo2_iv.setVisibility(View.VISIBLE);
              Glide.with(mContext).load(split[0]).into(logoIv);
              Glide.with(mContext).load(split[1]).into(logo2_iv);
              logo3_iv.setVisibility(View.GONE);
            } else if (split.length == 3) {
              logoIv.setVisibility(View.VISIBLE);
              logo2_iv.setVisibility(View.VISIBLE);
              logo3_iv.setVisibility(View.VISIBLE);
              Glide.with(mContext).load(split[0]).into(logoIv);
              Glide.with(mContext).load(split[1]).into(logo2_iv);
              Glide.with(mContext).load(split[2]).into(logo3_iv);
            }
            String detailsImgs = productEditData.getDetailsImgs();
            // Detail images are optional; an empty or null string skips this block and the detail
            // slots keep their layout state.
            if (!TextUtils.isEmpty(detailsImgs)) {
              String[] s = detailsImgs.split(",");
              if (s.length == 1) {
                shop_loop_iv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(s[0]).into(shop_loop_iv);
                shop_loop_iv2.setVisibility(View.GONE);
                shop_loop_iv3.setVisibility(View.GONE);
              } else if (s.length == 2) {
                shop_loop_iv.setVisibility(View.VISIBLE);
                shop_loop_iv2.setVisibility(View.VISIBLE);
                shop_loop_iv3.setVisibility(View.GONE);
                Glide.with(mContext).load(s[0]).into(shop_loop_iv);
                Glide.with(mContext).load(s[1]).into(shop_loop_iv2);
              } else if (s.length == 3) {
                shop_loop_iv.setVisibility(View.VISIBLE);
                shop_loop_iv2.setVisibility(View.VISIBLE);
                shop_loop_iv3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(s[0]).into(shop_loop_iv);
                Glide.with(mContext).load(s[1]).into(shop_loop_iv2);
                Glide.with(mContext).load(s[2]).into(shop_loop_iv3);
              }
            }
            // With no stored video the add button is shown; otherwise the player takes its place
            // and starts playing the stored address.
            if (TextUtils.isEmpty(productEditData.getDetailVideo())) {
              videoView.setVisibility(View.GONE);
              handleIv.setVisibility(View.VISIBLE);
            } else {
              videoView.setVisibility(View.VISIBLE);
              videoView.setUp(mContext, productEditData.getDetailVideo());
              videoView.start();
              handleIv.setVisibility(View.GONE);

            }
          }

          @Override
          public void OnError(Context mContext, ResponseBody body) {
            super.OnError(PublishShopActivity.this.mContext, body);
          }
        });
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CityEvent event) {
    city = event.getCityName();
    placeTv.setText(city);

  }

  String city;

  /**
   * Opens the option-picker popup at the bottom of the screen using the pop field. It returns at
   * once if that popup is already showing, so a second tap cannot open a duplicate.
   */
  public void showPop(int layoutId) {

    if (null != pop && pop.isShowing()) {
      return;
    }

    int w = mContext.getWindowManager().getDefaultDisplay().getHeight();
    pop = new CommonPopupWindow.Builder(this)
        .setView(layoutId)
        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setViewOnclickListener(this)
        .setBackGroundLevel(0.7f)
        .setOutsideTouchable(true)
        .create();
    pop.setTouchable(true);

    pop.showAtLocation(rlBaseBack, Gravity.BOTTOM, 0, 0);

  }

  @Override
  public void getChildView(View view, int layoutResId) {
    switch (layoutResId) {

      // Category popup: six three-column grids, one per catalog group, with group i feeding grid
      // i+1. Every grid's tap writes catalog_id and the name into cateEt.
      case R.layout.pop_condition1: {

        TextView nameTv = view.findViewById(R.id.name_tv);
        RecyclerView conditionRv = view.findViewById(R.id.condition_Rv);
        conditionRv.setNestedScrollingEnabled(false);
        conditionRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mFilterAdapter = new ConditionAdapter();
        conditionRv.addItemDecoration(new GridSpaceItemDecoration(3
            , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
        conditionRv.setAdapter(mFilterAdapter);
        // When catalogs is null or empty only the first grid exists and stays empty. When it is
        // non-empty, indices 0 to 5 are read, so at least six groups must be present.
        if (null != catalogs && catalogs.size() > 0) {
          PushlishOptionData.CataLog finalCata = catalogs.get(0);
          nameTv.setText(finalCata.getCatalogName());
          List<PushlishOptionData.CataList> list = finalCata.getList();

          mFilterAdapter.setNewData(list);

          TextView cateTv = view.findViewById(R.id.cate_tv);
          RecyclerView condition2Rv = view.findViewById(R.id.condition2_Rv);
          condition2Rv.setNestedScrollingEnabled(false);
          condition2Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
          mFilter2Adapter = new Condition2Adapter();
          condition2Rv.addItemDecoration(new GridSpaceItemDecoration(3
              , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
          condition2Rv.setAdapter(mFilter2Adapter);

          cateTv.setText(catalogs.get(1).getCatalogName());
          List<PushlishOptionData.CataList> list2 = catalogs.get(1).getList();
          mFilter2Adapter.setNewData(list2);

          //stage
          TextView stageTv = view.findViewById(R.id.stage_tv);
          RecyclerView condition3Rv = view.findViewById(R.id.condition3_Rv);
          condition3Rv.setNestedScrollingEnabled(false);
          condition3Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
          Condition3Adapter mFilter3Adapter = new Condition3Adapter();
          condition3Rv.addItemDecoration(new GridSpaceItemDecoration(3
              , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
          condition3Rv.setAdapter(mFilter3Adapter);

          stageTv.setText(catalogs.get(2).getCatalogName());
          List<PushlishOptionData.CataList> list3 = catalogs.get(2).getList();
          mFilter3Adapter.setNewData(list3);
          //weight
          TextView weightTv = view.findViewById(R.id.weight_tv);
          RecyclerView condition4Rv = view.findViewById(R.id.condition4_Rv);
          condition4Rv.setNestedScrollingEnabled(false);
          condition4Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
          Condition4Adapter mFilter4Adapter = new Condition4Adapter();
          condition4Rv.addItemDecoration(new GridSpaceItemDecoration(3
              , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
          condition4Rv.setAdapter(mFilter4Adapter);

          weightTv.setText(catalogs.get(3).getCatalogName());
          List<PushlishOptionData.CataList> list4 = catalogs.get(3).getList();
          mFilter4Adapter.setNewData(list4);
          //sex
          TextView sexTv = view.findViewById(R.id.sex_tv);
          RecyclerView condition5Rv = view.findViewById(R.id.condition5_Rv);
          condition5Rv.setNestedScrollingEnabled(false);
          condition5Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
          final Condition5Adapter mFilter5Adapter = new Condition5Adapter();
          condition5Rv.addItemDecoration(new GridSpaceItemDecoration(3
              , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
          condition5Rv.setAdapter(mFilter5Adapter);

          sexTv.setText(catalogs.get(4).getCatalogName());
          List<PushlishOptionData.CataList> list5 = catalogs.get(4).getList();
          mFilter5Adapter.setNewData(list5);
          //place
          TextView placeTv = view.findViewById(R.id.place_tv);
          RecyclerView condition6Rv = view.findViewById(R.id.condition6_Rv);
          condition6Rv.setNestedScrollingEnabled(false);
          condition6Rv.setLayoutManager(new GridLayoutManager(mContext, 3));
          final Condition6Adapter mFilter6Adapter = new Condition6Adapter();
          condition6Rv.addItemDecoration(new GridSpaceItemDecoration(3
              , DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 10)));
          condition6Rv.setAdapter(mFilter6Adapter);

          placeTv.setText(catalogs.get(5).getCatalogName());
          List<PushlishOptionData.CataList> list6 = catalogs.get(5).getList();
          mFilter6Adapter.setNewData(list6);
          disPop(pop);
        }
        break;
      }
      // Unit list comes from data.getUnit(), so data must already be loaded; the tapped string
      // goes into the unit field.
      case R.layout.pop_list2_layout: {
        RecyclerView listRecyclerV = view.findViewById(R.id.list_recycler);
        listRecyclerV.setLayoutManager(new LinearLayoutManager(mContext));
        popUnitFilterAdapter = new PopUnitFilterAdapter();

        listRecyclerV.setAdapter(popUnitFilterAdapter);
        popUnitFilterAdapter.setNewData(data.getUnit());
        popUnitFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String resource = (String) adapter.getItem(position);
            unitEt.setText(resource);
            disPop(pop);
          }
        });
        break;
      }

      // Sex choices are a fixed two-item list built here rather than taken from the options
      // payload.
      case R.layout.pop_sex_layout: {
        RecyclerView listRecyclerV = view.findViewById(R.id.sex_recycler);
        listRecyclerV.setLayoutManager(new LinearLayoutManager(mContext));
        popUnitFilterAdapter = new PopUnitFilterAdapter();

        listRecyclerV.setAdapter(popUnitFilterAdapter);
        List<String> list = new ArrayList<>();
        list.add("公牛");
        list.add("母牛");
        popUnitFilterAdapter.setNewData(list);
        popUnitFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String resource = (String) adapter.getItem(position);
            sexEt.setText(resource);
            disPop(pop);
          }

        });
        break;
      }
      // The stage popup reuses the sex_recycler id inside its own layout and lists
      // data.getStage().
      case R.layout.pop_stage_layout: {
        RecyclerView listRecyclerV = view.findViewById(R.id.sex_recycler);
        listRecyclerV.setLayoutManager(new LinearLayoutManager(mContext));
        popUnitFilterAdapter = new PopUnitFilterAdapter();

        listRecyclerV.setAdapter(popUnitFilterAdapter);
        popUnitFilterAdapter.setNewData(data.getStage());
        popUnitFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String resource = (String) adapter.getItem(position);
            stageEt.setText(resource);
            disPop(pop);
          }

        });
        break;
      }

      // Video menu: record with the camera, pick from the gallery, or cancel. Recording and
      // picking both use request code 1000, so onActivityResult handles them identically.
      case R.layout.pop_video_layout: {
        TextView videoTv = view.findViewById(R.id.video_tv);
        TextView chooseTv = view.findViewById(R.id.choose_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        videoTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Permissions are checked one at a time: a missing CAMERA requests only that (code 2),
            // and a missing RECORD_AUDIO requests only that (code 4). In either case nothing is
            // recorded on this tap, so the user taps again after granting.
            if (PermissionChecker.checkSelfPermission(PublishShopActivity.this,
                Manifest.permission.CAMERA)) {
              if (PermissionChecker.checkSelfPermission(PublishShopActivity.this,
                  Manifest.permission.RECORD_AUDIO)) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, 1000);
              } else {
                PermissionChecker.requestPermissions(PublishShopActivity.this, new String[]{
                    Manifest.permission.RECORD_AUDIO,
                }, 4);
              }
            } else {
              PermissionChecker.requestPermissions(PublishShopActivity.this, new String[]{
                  Manifest.permission.CAMERA,
              }, 2);
            }
            // The menu closes whether recording started or a permission was requested.
            popupWindow.dismiss();
          }
        });

        chooseTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            choiceVideo();
          }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            popupWindow.dismiss();
          }
        });
        break;
      }
      default:
        break;
    }
  }

  /*
   * 选择视频
   * */

  private void choiceVideo() {
    // Opens the system gallery filtered to videos; the chosen item comes back in onActivityResult
    // under the same code 1000 as a fresh recording.
    Intent choiceIntent = new Intent(Intent.ACTION_PICK,
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(choiceIntent, 1000);
    popupWindow.dismiss();
  }

  /**
   * Closes the picker popup on any touch on the given layout; returning false lets the touch
   * continue to the layout's own handlers.
   */
  private void setOnTouchDisPop(FrameLayout fl) {
    fl.setOnTouchListener((v, event) -> {
      disPop(pop);
      return false;
    });
  }

  /**
   * Dismisses only a popup that exists and is showing, so it can be called from any click handler
   * without a prior check.
   */
  private void disPop(PopupWindow pop) {
    if (null != pop && pop.isShowing()) {
      pop.dismiss();
    }
  }

  /**
   * Object keys of the three detail images, written by the upload threads for request codes 444,
   * 555 and 666.
   */
  String keyPath4;
  String keyPath5;
  String keyPath6;
  /**
   * Prefix joined to each object key when building the image and video addresses sent to the
   * server.
   */
  String url = "https://knappv2.cdn.bcebos.com/";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 1111:

        // A null intent (for example the picker was backed out of) skips the slot, leaving its
        // image and key untouched.
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          // A cropped result is read from its file path; an uncropped one is shown by URI and
          // uploaded from the URI's path part.
          if (bean.isCut()) {
            logoIv.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 1111);
            Log.i("tian", "path=" + bean.getPath());
          } else {
            logoIv.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 1111);
          }
          // Picking the first main image reveals the second slot, and picking the second reveals
          // the third, so slots fill in order.
          logo2_iv.setVisibility(View.VISIBLE);
        }
        break;
      case 2222:
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          if (bean.isCut()) {
            logo2_iv.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 2222);
          } else {
            logo2_iv.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 2222);
          }
          logo3_iv.setVisibility(View.VISIBLE);
        }
        break;
      case 3333:
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          if (bean.isCut()) {
            logo3_iv.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 3333);
          } else {
            logo3_iv.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 3333);
          }


        }
        // The last slot of each row reveals nothing further, so each row tops out at three images.
        break;
      case 444:
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          if (bean.isCut()) {
            shop_loop_iv.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 444);

          } else {
            shop_loop_iv.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 444);
          }
          shop_loop_iv2.setVisibility(View.VISIBLE);

        }
        break;
      case 555:
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          if (bean.isCut()) {
            shop_loop_iv2.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 555);
          } else {
            shop_loop_iv2.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 555);
          }
          shop_loop_iv3.setVisibility(View.VISIBLE);

        }
        break;
      case 666:
        if (null != data) {
          PictureBean bean = data.getParcelableExtra("picture_result");
          if (bean.isCut()) {
            shop_loop_iv3.setImageBitmap(BitmapFactory.decodeFile(bean.getPath()));
            bosUploadMethod(bean.getPath(), 666);
          } else {
            shop_loop_iv3.setImageURI(bean.getUri());
            bosUploadMethod(bean.getUri().getPath(), 666);
          }
        }
        break;
      case 1000:
        // Only RESULT_OK is handled here; a cancelled recording or pick leaves the player and
        // videoStr as they were.
        if (resultCode == Activity.RESULT_OK) {
          final Uri uri = data.getData();
          String[] filePathColumn = {MediaStore.Video.Media.DATA};
          // The returned content URI is turned into a file path through its MediaStore DATA
          // column, because the upload takes a file path; the first row's value is used.
          Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
          cursor.moveToFirst();
          int dataColumn = cursor.getColumnIndex(filePathColumn[0]);
          String tempVideo = cursor.getString(dataColumn);
          cursor.close();
          videoView.setVisibility(View.VISIBLE);
          videoView.setUp(this, tempVideo);
          videoView.start();
          Log.i("tian", "videopath=" + tempVideo);
          handleIv.setVisibility(View.GONE);
          // Marked as a pending new video until the upload thread records its key and clears the
          // flag.
          isNewUpload = true;
          bosUploadMethodT(tempVideo, 1000);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Uploads the video on a new thread under a timestamped key and stores that key in videoStr when
   * the tag is 1000. The counter is raised before the thread starts, so a save tap in between
   * already sees the upload.
   */
  private void bosUploadMethodT(String filePath, int itag) {
    uploading.incrementAndGet();
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Date date = new Date();
          // Keys use month, day, year, hours, minutes, seconds and milliseconds in GMT, 17 digits
          // in all. Two uploads started in the same millisecond with the same extension get the
          // same key.
          SimpleDateFormat iso8601Format = new SimpleDateFormat("MMddyyyyHHmmssSSS", Locale.CHINA);
          iso8601Format.setTimeZone(new SimpleTimeZone(0, "GMT"));

          String formatDate = iso8601Format.format(date);//格式化后的时间

          // Creates the bucket on first use if it is missing; the response is kept in a field but
          // not read elsewhere here.
          if (!client.doesBucketExist(Bucket)) {
            response = client.createBucket(Bucket);
          }
          // Extension is the text after the last dot: "/x/clip.mp4" gives "mp4". A path without a
          // dot makes lastIndexOf return -1, so the whole path becomes the suffix.
          String substring = filePath.substring(filePath.lastIndexOf(".") + 1);
          File file = new File(filePath);

          PutObjectResponse en = client.putObject(Bucket, "mall/Android" + formatDate + "." + substring, file);
          System.out.println("putObjectFromFileResponse=" + en.getETag());
          // The video key is recorded only after putObject returns; if it throws, videoStr keeps
          // its earlier value.
          if (itag == 1000) {
            isNewUpload = false;
            videoStr = "mall/Android" + formatDate + "." + substring;
            Log.i("tian", "903video=" + videoStr);
          }
          // After the upload, the stored object is read back and its bytes are written over the
          // local file at the same path, in 2048-byte chunks until read returns -1.
          BosObject bosObject = client.getObject(Bucket, "mall/Android" + formatDate + "." + substring);

          // 获取Object的输入流
          ObjectMetadata meta = bosObject.getObjectMetadata();
          InputStream in = bosObject.getObjectContent();
          meta.setContentType("application/octet-stream");
          // 处理Object
          FileOutputStream fos = new FileOutputStream(filePath);
          byte[] buff = new byte[2048];
          int n = 0;

          while ((n = in.read(buff)) >= 0) {
            fos.write(buff, 0, n);
          }
          // 关闭输入流
          in.close();
          fos.close();

          System.out.println(meta.getETag());
          System.out.println(meta.getContentLength());

        } catch (BceServiceException e) {
          System.out.println("Error ErrorCode: " + e.getErrorCode());
          System.out.println("Error RequestId: " + e.getRequestId());
          System.out.println("Error StatusCode: " + e.getStatusCode());
          System.out.println("Error Message: " + e.getMessage());
          System.out.println("Error ErrorType: " + e.getErrorType());
        } catch (BceClientException e) {
          System.out.println("Error Message: " + e.getMessage());
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          // The decrement sits in finally so the counter drops on success, on the caught BOS and
          // IO errors, and on any other exception, and the save button does not stay blocked.
          uploading.decrementAndGet();
        }
      }
    }).start();
  }

  /**
   * Uploads one image on a new thread and records its object key in the field mapped from the
   * request code. It shares the key format, bucket check, read-back and counter handling of
   * bosUploadMethodT.
   */
  private void bosUploadMethod(String filePath, int itag) {
    uploading.incrementAndGet();
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Date date = new Date();
          SimpleDateFormat iso8601Format = new SimpleDateFormat("MMddyyyyHHmmssSSS", Locale.CHINA);
          iso8601Format.setTimeZone(new SimpleTimeZone(0, "GMT"));

          String formatDate = iso8601Format.format(date);//格式化后的时间

          if (!client.doesBucketExist(Bucket)) {
            response = client.createBucket(Bucket);
          }
          String substring = filePath.substring(filePath.lastIndexOf(".") + 1);
          File file = new File(filePath);
          String temp = "mall/Android" + formatDate + "." + substring;

          PutObjectResponse en = client.putObject(Bucket, temp, file);
          System.out.println(en.getETag());
          // Request code to field map: 1111 keyPath, 2222 reversePath, 3333 holdPath, 444
          // keyPath4, 555 keyPath5, 666 keyPath6. Another code uploads the file but stores no key.
          if (itag == 1111) {
            keyPath = temp;
            Log.i("tian", "detailsImgs1427=" + keyPath);

          } else if (itag == 2222) {
            reversePath = temp;
          } else if (itag == 3333) {
            holdPath = temp;
          } else if (itag == 444) {
            keyPath4 = temp;
            Log.i("tian", "detailsImgs1433=" + keyPath4);
          } else if (itag == 555) {
            keyPath5 = temp;
          } else if (itag == 666) {
            keyPath6 = temp;
          }
          BosObject bosObject = client.getObject(Bucket, temp);

          // 获取Object的输入流
          ObjectMetadata meta = bosObject.getObjectMetadata();
          InputStream in = bosObject.getObjectContent();
          meta.setContentType("application/octet-stream");
          // 处理Object
          FileOutputStream fos = new FileOutputStream(filePath);
          byte[] buff = new byte[2048];
          int n = 0;

          while ((n = in.read(buff)) >= 0) {
            fos.write(buff, 0, n);
          }
          // 关闭输入流
          in.close();
          fos.close();

          System.out.println(meta.getETag());
          System.out.println(meta.getContentLength());

        } catch (BceServiceException e) {
          System.out.println("Error ErrorCode: " + e.getErrorCode());
          System.out.println("Error RequestId: " + e.getRequestId());
          System.out.println("Error StatusCode: " + e.getStatusCode());
          System.out.println("Error Message: " + e.getMessage());
          System.out.println("Error ErrorType: " + e.getErrorType());
        } catch (BceClientException e) {
          System.out.println("Error Message: " + e.getMessage());
        } catch (IOException e) {
          e.printStackTrace();
        } finally {
          uploading.decrementAndGet();
        }
      }
    }).start();
  }

  /**
   * Bucket name used for every existence check, upload and read-back in both upload methods.
   */
  String Bucket = "knappv2";
  BosClient client;
  CreateBucketResponse response;
  final int GOTO_READ = 0;


  /**
   * Grid for the first catalog group. Its tap selects a category, writes catalog_id and the name
   * into the form, and shows or hides the stage, weight and sex rows from the item's isCow flag.
   */
  private class ConditionAdapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    public ConditionAdapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      // Binding sets liveCow too, so after the grid binds, the flag holds the value of the last
      // row bound until a tag is tapped.
      liveCow = item.isCow();
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With the toggle clear, the tap selects and colours the tag and applies the category.
          // With it set, the tag is reset to grey and the three rows are hidden. Both paths close
          // the popup.
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            catalog_id = item.getCatalog_Id();
            finalSelect = catalogName;
            cateEt.setText(finalSelect);

            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tagNameTv.setSelected(false);
            isSelect = true;
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });
    }
  }

  /**
   * Grid for the second catalog group with the same tap behaviour, but its own isSelect toggle and
   * no liveCow update while binding.
   */
  private class Condition2Adapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    boolean isSelect;

    public Condition2Adapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            finalSelect = catalogName;
            catalog_id = item.getCatalog_Id();

            cateEt.setText(finalSelect);
            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tagNameTv.setSelected(false);
            isSelect = true;
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });

      // Every bind hides the three rows again, so opening the category popup hides them until a
      // category tap shows them.
      stage_rl.setVisibility(View.GONE);
      weight_rl.setVisibility(View.GONE);
      sex_rl.setVisibility(View.GONE);
    }
  }

  /**
   * Name of the last tapped category; every condition adapter writes it and copies it into cateEt.
   */
  String finalSelect;

  /**
   * Grid for the third catalog group; a tap here also sets catalog_id, so whichever grid was
   * tapped last decides the category sent.
   */
  private class Condition3Adapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    private boolean isSelect;

    public Condition3Adapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            catalog_id = item.getCatalog_Id();

            finalSelect = catalogName;
            cateEt.setText(finalSelect);
            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tagNameTv.setSelected(false);
            isSelect = true;
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });
    }

  }

  /**
   * Grid for the fourth catalog group, with the same tap behaviour and its own toggle.
   */
  private class Condition4Adapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    private boolean isSelect;

    public Condition4Adapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            catalog_id = item.getCatalog_Id();

            finalSelect = catalogName;
            cateEt.setText(finalSelect);
            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tagNameTv.setSelected(false);
            isSelect = true;
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });
    }
  }

  /**
   * Grid for the fifth catalog group, with the same tap behaviour and its own toggle.
   */
  private class Condition5Adapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    private boolean isSelect;

    public Condition5Adapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            catalog_id = item.getCatalog_Id();

            finalSelect = catalogName;

            cateEt.setText(finalSelect);
            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            tagNameTv.setSelected(false);
            isSelect = true;
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });
    }

  }

  /**
   * Grid for the sixth catalog group, with the same tap behaviour and its own toggle.
   */
  private class Condition6Adapter extends BaseQuickAdapter<PushlishOptionData.CataList, BaseViewHolder> {
    private boolean isSelect;

    public Condition6Adapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PushlishOptionData.CataList item) {
      TextView tagNameTv = helper.getView(R.id.city_tv);
      tagNameTv.setText(item.getCatalogName());
      tagNameTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!isSelect) {
            tagNameTv.setSelected(true);
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f54440));
            isSelect = false;
            String catalogName = item.getCatalogName();
            finalSelect = catalogName;
            catalog_id = item.getCatalog_Id();
            cateEt.setText(finalSelect);
            liveCow = item.isCow();

            if (liveCow) {
              stage_rl.setVisibility(View.VISIBLE);
              weight_rl.setVisibility(View.VISIBLE);
              sex_rl.setVisibility(View.VISIBLE);
            } else {
              stage_rl.setVisibility(View.GONE);
              weight_rl.setVisibility(View.GONE);
              sex_rl.setVisibility(View.GONE);
            }
            disPop(pop);
          } else {
            tagNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            isSelect = true;
            tagNameTv.setSelected(false);
            stage_rl.setVisibility(View.GONE);
            weight_rl.setVisibility(View.GONE);
            sex_rl.setVisibility(View.GONE);
            disPop(pop);
          }

        }
      });
    }
  }

  /**
   * Shows only each catalog group's name in the item_hot row; it attaches no click handling.
   */
  public class PopFilterAdapter extends BaseQuickAdapter<PushlishOptionData.CataLog, BaseViewHolder> {
    PopFilterAdapter() {
      super(R.layout.item_hot, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PushlishOptionData.CataLog s) {
      TextView cityTv = baseViewHolder.getView(R.id.city_tv);
      cityTv.setText(s.getCatalogName());

    }
  }

  /**
   * Plain string list used by the unit, sex and stage popups; the click listener set in
   * getChildView reads the tapped string back with getItem.
   */
  public class PopUnitFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    PopUnitFilterAdapter() {
      super(R.layout.item_unit, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      TextView cityTv = helper.getView(R.id.city_tv);
      cityTv.setText(item);
    }
  }

  /**
   * Sectioned list adapter over catalog groups: each group is one section with a header showing
   * its name, and each entry of the group's list is one row.
   */
  public static class CategoryRightAdapter extends SectionedBaseAdapter {
    Context context;
    private List<PushlishOptionData.CataLog> goodsList;
    List<PushlishOptionData.CataLog> goodsBean;
    private LayoutInflater mInflater;

    public CategoryRightAdapter(Context context) {
      this.context = context;
      this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<PushlishOptionData.CataLog> goodsList) {
      // A null or empty list is ignored, so earlier data stays on screen and no refresh is
      // triggered.
      if (goodsList != null && goodsList.size() > 0) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
      }
    }

    @Override
    public Object getItem(int section, int position) {
      // Section picks the group and position indexes into that group's child list; both must be in
      // range.
      return goodsList.get(section).getList().get(position);
    }

    @Override
    public int getSectionCount() {
      // Reports zero sections before setData has received a non-empty list, so the list draws
      // nothing instead of touching a null list.
      return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public int getCountForSection(int section) {
      return goodsList.get(section).getList().size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.item_category_right_scroll, null);
        holder = new ViewHolder();
        holder.rightLl = convertView.findViewById(R.id.right_ll);
        holder.tv1 = convertView.findViewById(R.id.tv1);
        holder.tv2 = convertView.findViewById(R.id.tv2);
        holder.tv3 = convertView.findViewById(R.id.tv3);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      final PushlishOptionData.CataList good = goodsList.get(section).getList().get(position);
      holder.tv1.setText(good.getCatalogName());

      return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
      LinearLayout layout = null;
      if (convertView == null) {
        LayoutInflater inflator = (LayoutInflater) parent.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = (LinearLayout) inflator.inflate(R.layout.hmt_category_header_item, null);
      } else {
        layout = (LinearLayout) convertView;
      }
      layout.setClickable(false);
      TextView textView = layout.findViewById(R.id.textItem);
      textView.setText(goodsList.get(section).getCatalogName());
      return layout;
    }

    @Override
    public long getItemId(int section, int position) {
      return position;
    }

    /**
     * Caches the row's child views so recycled rows skip repeated findViewById calls.
     */
    class ViewHolder {
      public LinearLayout rightLl;
      public TextView tv1, tv2, tv3;
    }


  }
}
