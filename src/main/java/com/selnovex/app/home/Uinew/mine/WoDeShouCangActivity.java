/*
 * Shows the user's collected items as a paged list, one page per POST to the collect endpoint.
 * initView connects the paging view to this activity and requests page 1, and onPageChange
 * requests every later page; both go through getmycollect. Before the adapter replaces or extends
 * its rows, setType tags each item with a row layout type from the number of comma-separated image
 * URLs it holds. Tapping a row opens ArticleDetailActivity with that row's link, title and image
 * field.
 */
package com.selnovex.app.home.Uinew.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.ActivityWoDeShouCangBinding;
import com.selnovex.app.entity.MyCollectEntity;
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

public class WoDeShouCangActivity extends BaseBindingActivity<ActivityWoDeShouCangBinding> implements IPagingLoadListener {

    private NewsAdapter mNewsAdapter;
    private List<MyCollectEntity.DataBean> itemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de_shou_cang;
    }

    @Override
    public void initView() {
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mDataBing.pageLoadView.getRecyclerView().addItemDecoration(DividerUtil.getRvDivider());
        mNewsAdapter = new NewsAdapter(itemList);
        mDataBing.pageLoadView.setAdapter(mNewsAdapter);
        // The first page is requested here; pages the paging view asks for later arrive through
        // onPageChange.
        getmycollect(1);
    }

    /**
     * Sends the page number, passed through ParamsUtil.getParams, and shows a loading indicator
     * that both the success and the failure callback dismiss.
     */
    private void getmycollect(int page) {
        showLoading("");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        HashMap<String, Object> params = ParamsUtil.getParams(this, hashMap);
        NetUtil.getInstance().setUrl("https://api.app-host.example/api/my/collect")
                .setParams(params)
                .post(MyCollectEntity.class)
                .observe(this, new BaseObser<MyCollectEntity>() {
                    @Override
                    public void onSuccess(MyCollectEntity o) {
                        dismissLoading();
                        List<MyCollectEntity.DataBean> data = o.getData();
                        // setType tags the items in place and returns the same list, so data and
                        // dataBeans are one list; an empty page yields an empty list, while a null
                        // data list would fail inside setType's loop.
                        List<MyCollectEntity.DataBean> dataBeans = setType(data);
                        mDataBing.pageLoadView.finish(data);
                        // The paging view's current page, not the page argument, decides between
                        // replacing all rows (page 1) and appending them after the rows already
                        // loaded.
                        if (mDataBing.pageLoadView.getCurrentPage() == 1) {
                            mNewsAdapter.setNewData(dataBeans);
                        } else {
                            mNewsAdapter.addData(dataBeans);
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        dismissLoading();
                        // On failure the paging view is finished without data and the adapter's
                        // rows are left unchanged.
                        mDataBing.pageLoadView.finish();
                    }
                });
    }

    @Override
    public void onPageChange(int pageIndex, int pageSize) {
        getmycollect(pageIndex);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which after paging holds every
                // loaded page in order.
                MyCollectEntity.DataBean dataBean = mNewsAdapter.getData().get(position);
                Intent intent = new Intent(WoDeShouCangActivity.this, ArticleDetailActivity.class);
                intent.putExtra("detail_url", dataBean.getDetailUrl());
                intent.putExtra("detail_title", dataBean.getTitle());
                // detail_image carries the raw file URL field, which for multi-image items is
                // still the whole comma-separated string.
                intent.putExtra("detail_image", dataBean.getFileUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void resultData() {
        super.resultData();
    }

    /**
     * Chooses the row layout from the item type set by setType: type 0 uses the multi-image
     * layout, which also serves items without images, and type 1 uses the single-image layout.
     */
    private class NewsAdapter extends BaseMultiItemQuickAdapter<MyCollectEntity.DataBean, BaseViewHolder> {

        public NewsAdapter(List<MyCollectEntity.DataBean> data) {
            super(data);
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCollectEntity.DataBean item) {
            int itemType = item.getItemType();

            // A missing author is shown as an empty string.
            String name = MyStringUtil.isEmpty(item.getAuthor()) ? "" : item.getAuthor();
            String date;
            // Both branches parse the date string with TimeUtils.string2Millis and print it in
            // month-day form ("MM-dd"); it is shown after a " / " separator.
            if (MyStringUtil.isEmpty(item.getFileUrl())) {
                // 没有图片
                date = TimeUtils.millis2String(TimeUtils.string2Millis(item.getDate()), new SimpleDateFormat("MM-dd"));
            } else {
                date = TimeUtils.millis2String(TimeUtils.string2Millis(item.getDate()), new SimpleDateFormat("MM-dd"));
            }
            switch (itemType) {
                case 0:

                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + date)
                            .setText(R.id.tv_from, name);
                    // The view-count field is hidden with INVISIBLE here, so it keeps its space,
                    // while the single-image row removes it with GONE.
                    helper.getView(R.id.tv_look_num).setVisibility(View.INVISIBLE);


                    List<String> urls = new ArrayList<>();
                    String imgUrl = "";
                    String imgs = item.getFileUrl();
                    if (!MyStringUtil.isEmpty(imgs)) {
                        imgUrl = imgs;
                        // A comma means several URLs, so "a,b,c" gives three entries; without a
                        // comma the whole string is one entry.
                        if (imgUrl.contains(",")) {
                            String[] split = imgUrl.split(",");
                            urls = Arrays.asList(split);
                        } else {
                            urls.add(imgUrl);
                        }
                    }

                    NineImageLayout nine_layout = helper.getView(R.id.nine_layout);
                    // With no image URL the grid is hidden, which is how type 0 rows without
                    // pictures are shown.
                    if (MyStringUtil.isEmpty(imgUrl)) {
                        nine_layout.setVisibility(View.GONE);
                    } else {
                        nine_layout.setVisibility(View.VISIBLE);
                        // 加载网格图
                        NineImageLoader<String> nineImageLoader = new NineImageLoader<>(nine_layout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView imageView, String url) {
                                ImageLoadUtil.loadCutImageC(imageView, url);
                            }
                        });
                        nineImageLoader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String s) {
                                return s;
                            }
                        });
                        nineImageLoader.setIsClick(false);
                        // A single URL goes through loadSingleImage with 0 for both size
                        // arguments; two or more fill the grid through loadImages.
                        if (urls.size() == 1) {
                            nineImageLoader.loadSingleImage(urls.get(0), 0, 0);
                        } else {
                            nineImageLoader.loadImages(urls);
                        }
                    }
                    break;
                case 1:

                    // setType gives type 1 only when splitting found exactly one URL, and the raw
                    // field is passed to the loader here without splitting.
                    ImageLoadUtil.loadCutImageC((ImageView) helper.getView(R.id.iv_pic), item.getFileUrl());
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + date)
                            .setText(R.id.tv_name, name);
                    helper.getView(R.id.tv_look_num).setVisibility(View.GONE);
                    // The player icon is made visible only when the file type is 2; this branch
                    // never hides it again.
                    if (item.getFileType() == 2) {
                        helper.getView(R.id.iv_player).setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Sets each item's layout type in place from its image count: exactly one URL gives type 1,
     * and none or several give type 0. For example, "a,b" splits into two entries and gets 0,
     * while "a," counts as one entry because String.split drops trailing empty strings. The list
     * must not be null.
     */
    private List<MyCollectEntity.DataBean> setType(List<MyCollectEntity.DataBean> itemList) {
        String imgUrl = "";
        for (MyCollectEntity.DataBean item : itemList) {
            List<String> urls = new ArrayList<>();
            imgUrl = item.getFileUrl();
            if (!MyStringUtil.isEmpty(imgUrl)) {
                if (imgUrl.contains(",")) {
                    String[] split = imgUrl.split(",");
                    urls = Arrays.asList(split);
                } else {
                    urls.add(imgUrl);
                }
            }
            if (urls.size() == 1) {
                // 1张图片
                item.setItemType(1);
            } else {
                // 多张图片 or 无图片
                item.setItemType(0);
            }
        }
        return itemList;
    }
}
