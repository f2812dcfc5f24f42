/*
 * Shows a paged news list for one second-level category, using the category ids and title passed
 * in the launching Intent. initView wires the paging view and adapter and requests page 1, and
 * later pages arrive through onPageChange. Both routes end in getDatas, which posts the page
 * number and ids and hands each result to setType, then to the paging view and the adapter.
 * setType tags every item with the layout type the multi-item adapter uses, so convert binds
 * either a multi-image row or a single-image row. Tapping a row opens the article detail screen.
 */
package com.selnovex.app.cow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.ActivityCowSecondMoreBinding;
import com.selnovex.app.entity.NewsItemsEntity;
import com.selnovex.app.entity.SecondNewsEntity;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.utils.DividerUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CowSecondMoreActivity extends BaseBindingActivity<ActivityCowSecondMoreBinding> implements IPagingLoadListener {

    /**
     * Backing list handed to the adapter at construction; later pages change it through the
     * adapter's setNewData and addData.
     */
    private List<NewsItemsEntity> itemList = new ArrayList<>();
    /**
     * Category ids read from the Intent in initView and sent with every page request;
     * getStringExtra yields null when an extra is missing.
     */
    private String mClassifyId;
    /**
     * Shown as the top bar title, and also compared against the video label in setType to mark
     * every item of this list as a video.
     */
    private String mSecondTitle;
    private ItemNewsAdapter mAdapter;
    private String mSecondClassifyId;

    @Override
    public void initView() {
        // 获取页面传参
        mClassifyId = getIntent().getStringExtra("classify_id");
        mSecondClassifyId = getIntent().getStringExtra("second_classify_id");
        mSecondTitle = getIntent().getStringExtra("second_title");

        // 设置页面标题
        mDataBing.topBar.setCenterText(mSecondTitle);

        // page view
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mDataBing.pageLoadView.getRecyclerView().addItemDecoration(DividerUtil.getRvDivider());

        // 设置适配器
        mAdapter = new ItemNewsAdapter(itemList);
        mDataBing.pageLoadView.setAdapter(mAdapter);
        mDataBing.pageLoadView.syncNoData(mAdapter);
        // 加载资讯列表
        showLoading("加载中");
        // Page numbering starts at 1; the loading dialog opened just before is closed in both
        // callbacks of getDatas.
        getDatas(1);
    }


    @Override
    public void initListenter() {
        super.initListenter();

    }


    /**
     * Called by the paging view with the page it now needs; preIndex is ignored, so each call
     * fetches exactly currentPageIndex.
     */
    @Override
    public void onPageChange(int currentPageIndex, int preIndex) {
        // 调用列表数据
        getDatas(currentPageIndex);
    }

    /**
     * 获取咨询列表
     *
     * @param currentPageIndex
     */
    private void getDatas(int currentPageIndex) {
        // The page number and both category ids go in as raw values; ParamsUtil.getParams builds
        // the map that is actually posted.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", currentPageIndex);
        map.put("ClassifyId", mClassifyId);
        map.put("SecondClassifyId", mSecondClassifyId);
        final HashMap<String,Object> params = ParamsUtil.getParams(activity, map);
        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/technicalClassify/secondData")
                .setParams(params)
                .post(SecondNewsEntity.class)
                .observe(this, new BaseObser<SecondNewsEntity>() {
                    @Override
                    public void onSuccess(SecondNewsEntity t) {
                        dismissLoading();

                        List<NewsItemsEntity> listData = t.getData();

                        // 设置item类型
                        List<NewsItemsEntity> newData = setType(listData);

                        // The raw page list goes to the paging view and the typed list to the
                        // adapter; they are the same list object, because setType edits items in
                        // place and returns its argument.
                        mDataBing.pageLoadView.finish(listData);

                        // 新加数据
                        if (mDataBing.pageLoadView.getCurrentPage() == 1) {
                            // On page 1 the adapter content is replaced, so a reload drops older
                            // rows; any later page is appended, so rows accumulate in request
                            // order.
                            mAdapter.setNewData(newData);
                        } else {
                            mAdapter.addData(newData);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, Throwable t) {
                        // On failure the paging view is finished without data and the dialog
                        // closed; the adapter keeps whatever rows it already shows.
                        mDataBing.pageLoadView.finish();
                        dismissLoading();
                    }
                });
    }

    /**
     * 设置item 类型
     */
    private List<NewsItemsEntity> setType(List<NewsItemsEntity> listData) {
        // Each item gets itemType 1 when its comma-separated image string yields exactly one URL,
        // else 0. For example, "a.jpg" gives type 1 and "a.jpg,b.jpg" gives two URLs and type 0.
        // "a.jpg," also gives type 1, because split drops trailing empty strings, and an empty
        // string gives no URLs and type 0.
        for (NewsItemsEntity entity : listData) {
            // Title = "视频"
            if (mSecondTitle.equals("视频")) {
                // When the page title equals the video label, every item gets newsType 1, which
                // the single-image row uses to show the player icon.
                entity.setNewsType(1);
            }
            List<String> imgList = new ArrayList<>();
            String img = entity.getImageUrls();
            if (!MyStringUtil.isEmpty(img)) {
                if (img.contains(",")) {
                    imgList = Arrays.asList(img.split(","));
                } else {
                    imgList.add(img);
                }
            }
            if (imgList.size() == 1) {
                entity.setItemType(1);
            } else {
                entity.setItemType(0);
            }
        }
        return listData;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cow_second_more;
    }

    /**
     * Maps itemType 0 to the multi-image layout and itemType 1 to the single-image layout,
     * choosing per item from the type set in setType.
     */
    private class ItemNewsAdapter extends BaseMultiItemQuickAdapter<NewsItemsEntity, BaseViewHolder> {

        public ItemNewsAdapter(List<NewsItemsEntity> data) {
            super(data);
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, final NewsItemsEntity item) {
            final int type = item.getItemType();
            // 时间戳格式转换
            String newsFrom = MyStringUtil.isEmpty(item.getAuthor()) ? "" : item.getAuthor();
            String releaseDate;
            // A missing release date shows today's date; otherwise the stored string is parsed to
            // millis by TimeUtils.string2Millis. Both cases print month-day, for example 03-07.
            if (MyStringUtil.isEmpty(item.getReleaseDate())) {
                releaseDate = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("MM-dd"));
            } else {
                releaseDate = TimeUtils.millis2String(TimeUtils.string2Millis(item.getReleaseDate()), new SimpleDateFormat("MM-dd"));
            }

            switch (type) {
                case 0:
                    // 多图
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_from, newsFrom)
                            .setText(R.id.tv_look_num, " / " + releaseDate);
                    // 显示图片
                    List<String> imgList = new ArrayList<>();
                    // The image string is split the same way as in setType, so a type 0 row here
                    // holds either no URLs or two or more.
                    String img = item.getImageUrls();
                    if (!MyStringUtil.isEmpty(img)) {
                        if (img.contains(",")) {
                            imgList = Arrays.asList(img.split(","));
                        } else {
                            imgList.add(img);
                        }
                    }
                    NineImageLayout nineImageLayout = helper.getView(R.id.nine_layout);
                    // An empty image string hides the grid entirely; GONE also removes the space
                    // it would take in the row.
                    if (MyStringUtil.isEmpty(img)) {
                        nineImageLayout.setVisibility(View.GONE);
                    } else {
                        nineImageLayout.setVisibility(View.VISIBLE);
                        //初始化，必须设置， 加载图片
                        NineImageLoader<String> imageLoader = new NineImageLoader<>(nineImageLayout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView imageView, String path) {
                                //加载图片的逻辑
                                ImageLoadUtil.loadCutImageC(imageView, path);
                            }
                        });
                        //设置数据，必须要设置
                        imageLoader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String data) {
                                return data;
                            }
                        });
                        // A one-element list goes through loadSingleImage with zero size
                        // arguments, and any longer list through loadImages.
                        if (imgList.size() == 1) {
                            //设置单张图片逻辑
                            imageLoader.loadSingleImage(imgList.get(0), 0, 0);
                        } else {
                            imageLoader.loadImages(imgList);
                        }
                    }
                    break;

                case 1:
                    // 单图
                    if (!TextUtils.isEmpty(item.getReleaseDate())) {
                        TimeUtils.string2Millis(item.getReleaseDate());
                    }
                    // Single-image rows pass the whole image string to the loader, which setType
                    // has already found to split to one URL.
                    ImageView imageView = helper.getView(R.id.iv_pic);
                    ImageLoadUtil.loadCutImageC(imageView, item.getImageUrls());
                    // Here the date goes to tv_date and the view count field is hidden, unlike the
                    // multi-image row, which puts the date into tv_look_num.
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + releaseDate)
                            .setText(R.id.tv_name, newsFrom)
                            .setVisible(R.id.tv_look_num, false);
                    // 是否显示视频标识
                    if (item.getNewsType() == 1) {
                        // The player icon is set both ways because rows are recycled and would
                        // otherwise keep the previous item's visibility.
                        helper.setVisible(R.id.iv_player, true);
                    } else {
                        helper.setVisible(R.id.iv_player, false);
                    }
                    break;
            }
            // item 点击跳转事件
            helper.itemView.setOnClickListener(v -> {
                // The listener is reset on every bind and captures this item; the detail screen
                // receives the URL, the title and the raw comma-joined image string.
                String detailUrl = item.getDetailUrl();
                Intent intent = new Intent(activity, ArticleDetailActivity.class);
                intent.putExtra("detail_url", detailUrl);
                intent.putExtra("detail_title", item.getTitle());
                intent.putExtra("detail_image", item.getImageUrls());
                startActivity(intent);
            });
        }
    }

}
