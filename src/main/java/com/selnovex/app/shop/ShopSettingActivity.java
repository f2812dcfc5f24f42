/*
 * Shows and saves a store's settings form. When storeType() returns null, it loads the current
 * settings from the server and saves them back through the update call. A subclass that returns a
 * type sends the same fields as an application and can edit the name. Each picture picked for the
 * logo or the three store slots, and a video picked from the gallery, is uploaded on a background
 * thread to a BOS bucket, and its CDN address goes into the shared urls array by slot. submit
 * builds one JSON body from that array and the text fields, and it refuses to run while the
 * uploading counter is above zero.
 */
package com.selnovex.app.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidubce.BceClientException;
import com.baidubce.services.bos.BosClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.ShopSettingData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.utils.newmedie.NurVideoView;
import com.selnovex.app.utils.picture.PictureBean;
import com.selnovex.app.utils.picture.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 店铺设置: the store's name, contact, phone, office, address, coordinates, logo, three store images, video and intro.
 * PersonalShopActivity and EnterpriseApplyActivity fill the same form to apply for a store.
 */
public class ShopSettingActivity extends SPBaseActivity {
    /**
     * Bucket that upload() checks, creates if it is absent, and writes every picked file into.
     */
    static final String BUCKET = "knappv2";
    /**
     * Prefix joined to the object key to form the address kept in urls, so the key is everything
     * after this prefix.
     */
    static final String CDN = "https://knappv2.cdn.bcebos.com/";
    /**
     * Request code for the gallery video pick, kept outside 1-4, the range onActivityResult
     * reserves for the picture slots.
     */
    static final int VIDEO = 1000;

    @BindView(R.id.name_et)
    TextView nameEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.contact_way_tv)
    EditText contactWayTv;
    @BindView(R.id.office_tv)
    EditText officeTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.coordinate_et)
    TextView coordinateEt;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleBar;
    @BindView(R.id.positive_iv)
    ImageView logoIv;
    @BindView(R.id.jy_iv)
    ImageView jyIv;
    @BindView(R.id.jy2_iv)
    ImageView jy2_iv;
    @BindView(R.id.jy3_iv)
    ImageView jy3_iv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.intro_et)
    EditText introEt;
    @BindView(R.id.rl_base_back)
    RelativeLayout baseBack;
    @BindView(R.id.handle_iv)
    ImageView handleIv;
    @BindView(R.id.upgrade_btn)
    Button upgradeBtn;
    @BindView(R.id.videoView)
    NurVideoView videoView;
    @BindView(R.id.del_logo_iv)
    ImageView delLogoIv;
    @BindView(R.id.del_shop1_iv)
    ImageView delShop1Iv;
    @BindView(R.id.del_shop2_iv)
    ImageView delShop2Iv;
    @BindView(R.id.del_shop3_iv)
    ImageView delShop3Iv;
    @BindView(R.id.del_video_iv)
    ImageView del_video_iv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;

    Context mContext;
    /** uploaded urls: 0 logo, 1-3 store images, 4 video */
    final String[] urls = new String[5];
    /** uploads started and not yet ended */
    int uploading;
    /**
     * The four picture views in urls order: logo, then store images 1-3. An index here is also the
     * urls slot, and the index plus one is the PictureSelector request code. Null until
     * initSubViews fills it.
     */
    ImageView[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    /** null: the settings of the open store; "0" personal, "1" enterprise: an application */
    protected String storeType() {
        return null;
    }

    /**
     * Protected, like storeType, so a subclass can relabel the bar.
     */
    protected String title() {
        return "店铺设置";
    }

    @Override
    public void initSubViews() {
        titleBar.setText(title());
        images = new ImageView[]{logoIv, jyIv, jy2_iv, jy3_iv};
        // The name can only be typed when applying. For an open store it is filled from the server
        // and sent back as it was.
        nameEt.setEnabled(storeType() != null);
        // 保存 saves the open store's settings, and 提交申请 submits an application.
        nextBtn.setText(storeType() == null ? "保存" : "提交申请");
        // Hidden at first, requestSetting shows it once the loaded store reports isCommpanyStore()
        // as 0.
        upgradeBtn.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // An application starts from an empty form, so only an open store has settings to load.
        if (storeType() == null) {
            requestSetting();
        }
    }

    @Override
    public void initEvent() {
        baseBack.setOnClickListener(v -> finish());
        // Each picture view opens PictureSelector with request code slot + 1, so codes 1-4 map
        // back to slots 0-3. For example, the second store image (slot 2) uses code 3.
        for (int i = 0; i < images.length; i++) {
            // A final copy per pass, because the lambda cannot capture the changing loop variable.
            final int slot = i;
            images[i].setOnClickListener(v -> PictureSelector.create(this, slot + 1).selectPicture1(true));
        }
        ImageView[] dels = {delLogoIv, delShop1Iv, delShop2Iv, delShop3Iv};
        for (int i = 0; i < dels.length; i++) {
            final int slot = i;
            // Clearing the slot leaves the logo out of the body or drops that image from
            // storeImgs, and the view is blanked to match.
            dels[i].setOnClickListener(v -> {
                urls[slot] = null;
                images[slot].setImageDrawable(null);
            });
        }
        // A plain gallery pick rather than PictureSelector, so the result carries a content Uri in
        // getData() instead of a PictureBean.
        handleIv.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), VIDEO));
        // With urls[4] cleared, submit has no video to send.
        del_video_iv.setOnClickListener(v -> {
            urls[4] = null;
            videoView.setVisibility(View.GONE);
        });
        upgradeBtn.setOnClickListener(v -> startActivity(new Intent(mContext, EnterpriseApplyActivity.class)));
        nextBtn.setOnClickListener(v -> submit());
    }

    /**
     * Copies the current settings into the fields and the urls array, so a slot the user leaves
     * alone is sent back unchanged.
     */
    private void requestSetting() {
        APIService.getsSelnovexService(mContext).getStoreSetting().enqueue(new MyCallBack<BaseResponse<ShopSettingData>>() {
            @Override
            public void onSucess(BaseResponse<ShopSettingData> response) {
                ShopSettingData data = response.data;
                nameEt.setText(data.getStoreName());
                contactEt.setText(data.getContact());
                contactWayTv.setText(data.getContactWay());
                officeTv.setText(data.getOffice());
                addressEt.setText(data.getAddress());
                coordinateEt.setText(data.getCoordinate());
                introEt.setText(data.getIntro());
                urls[0] = data.getLogo();
                // storeImgs is a comma-joined list, and at most three entries are kept, in slots
                // 1-3. For example, "a,b,c,d" puts a, b and c into slots 1-3 and drops d.
                if (!TextUtils.isEmpty(data.getStoreImgs())) {
                    String[] imgs = data.getStoreImgs().split(",");
                    for (int i = 0; i < imgs.length && i < 3; i++) {
                        urls[i + 1] = imgs[i];
                    }
                }
                // Loads only the slots that have an address, so an empty slot keeps its blank
                // view.
                for (int i = 0; i < images.length; i++) {
                    if (!TextUtils.isEmpty(urls[i])) {
                        Glide.with(mContext).load(urls[i]).into(images[i]);
                    }
                }
                urls[4] = data.getVideo();
                if (!TextUtils.isEmpty(urls[4])) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setUp(mContext, urls[4]);
                }
                // The upgrade button opens EnterpriseApplyActivity, and it shows only for a store
                // whose isCommpanyStore() is 0.
                upgradeBtn.setVisibility(data.isCommpanyStore() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });
    }

    private void submit() {
        // urls is filled only when an upload finishes, so sending now would carry the slot's old
        // address or none at all.
        if (uploading > 0) {
            Toast.makeText(mContext, "正在上传，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // type is sent only with an application, and the update body has no type key.
        if (storeType() != null) {
            map.put("type", storeType());
        }
        map.put("storeName", nameEt.getText().toString());
        map.put("contact", contactEt.getText().toString());
        map.put("contactWay", contactWayTv.getText().toString());
        map.put("office", officeTv.getText().toString());
        map.put("address", addressEt.getText().toString());
        map.put("coordinate", coordinateEt.getText().toString());
        map.put("intro", introEt.getText().toString());
        map.put("logo", urls[0]);
        // Empty slots are skipped before joining. Clearing the middle of three images sends "a,c",
        // and the next load then puts c into slot 2.
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                imgs.add(urls[i]);
            }
        }
        map.put("storeImgs", TextUtils.join(",", imgs));
        map.put("video", urls[4]);
        // By default Gson leaves null map values out of the JSON, so a cleared logo or video is
        // omitted rather than sent as null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // A null type saves the open store, and any other type sends the same body as an
        // application.
        Call<BaseResponse> call = storeType() == null
                ? APIService.getsSelnovexService(mContext).getUpdateStoreSetting(body)
                : APIService.getsSelnovexService(mContext).getApplyStore(body);
        call.enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                // The activity closes only after the server accepts, and the message shown is the
                // server's own.
                finish();
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                super.OnError(mContext, errorBody);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no Intent changes nothing on screen and starts no upload.
        if (data == null) {
            return;
        }
        // Codes 1-4 are the picture slots set in initEvent, and the code minus one is both the
        // view index and the urls slot. For example, code 1 shows in logoIv and uploads into
        // urls[0].
        if (requestCode >= 1 && requestCode <= 4) {
            PictureBean bean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
            ImageView image = images[requestCode - 1];
            // A cropped picture carries a file path of its own, and otherwise the path part of its
            // Uri is used. The same path is shown and then uploaded.
            String path = bean.isCut() ? bean.getPath() : bean.getUri().getPath();
            if (bean.isCut()) {
                image.setImageBitmap(BitmapFactory.decodeFile(path));
            } else {
                image.setImageURI(bean.getUri());
            }
            upload(path, requestCode - 1);
        } else if (requestCode == VIDEO && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Asks the media store for the DATA column, the picked video's file path, because
            // upload needs a File.
            String[] column = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, column, null, null, null);
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(column[0]));
            cursor.close();
            videoView.setVisibility(View.VISIBLE);
            videoView.setUp(this, path);
            // Slot 4 is the video's place in urls.
            upload(path, 4);
        }
    }

    /** puts the file into the BOS bucket; its CDN url goes into the slot once stored */
    private void upload(String path, int slot) {
        // Counted on the calling thread before the worker starts, so a save tapped right after a
        // pick already sees the upload.
        uploading++;
        new Thread(() -> {
            try {
                BosClient client = SPApplication.client;
                // Creates the bucket on first use so that putObject has somewhere to write.
                if (!client.doesBucketExist(BUCKET)) {
                    client.createBucket(BUCKET);
                }
                // The key is the prefix, the current millisecond time and the source file's
                // extension. For example, logo.jpg uploaded at 1700 ms gets mall/Android1700.jpg.
                String key = "mall/Android" + System.currentTimeMillis() + "." + path.substring(path.lastIndexOf('.') + 1);
                client.putObject(BUCKET, key, new File(path));
                // Written on the main thread, where submit reads urls.
                runOnUiThread(() -> urls[slot] = CDN + key);
            } catch (BceClientException e) {
                // Only BceClientException is caught, and after it the slot keeps whatever address
                // it had before.
                runOnUiThread(() -> Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show());
            } finally {
                // Queued on the main thread after the address update, so by the time uploading
                // reads 0 the address is already in place. A failed upload still lowers the count.
                runOnUiThread(() -> uploading--);
            }
        }).start();
    }
}
