/*
 * Shows article search results in a paged list and leaves fetching to the hosting activity.
 * Scrolling to the end calls LoadMoreCallbacks.onLoadMoreData, and the host returns each page
 * through setNewData. Before items reach the adapter, setType counts the URLs in each item's
 * comma-separated image string to pick a row type, and NewsAdapter renders the two types with
 * different layouts. Tapping a row opens the article detail screen with the item's URL, title and
 * raw image string. The host activity must implement LoadMoreCallbacks, because onAttach casts its
 * context to it.
 */
package com.selnovex.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentSearchArticleBinding;
import com.selnovex.app.entity.ArticleItemsEntity;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps no page counter of its own; the page number arrives with each setNewData call from the
 * host.
 */
public class SearchArticleFragment extends BaseBindingFragment<FragmentSearchArticleBinding> implements IPagingLoadListener {

    /**
     * Starting data handed to the adapter in initView; the local variable of the same name in
     * setNewData shadows this field.
     */
    private List<ArticleItemsEntity> articleList = new ArrayList<>();

    private SearchArticleFragment.NewsAdapter mArticleAdapter;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so onPageChange depends on
     * the fragment being attached.
     */
    private LoadMoreCallbacks mCallbacks;

    @Override
    public void initView() {
        // Only loading more is allowed; with pull-to-refresh off, a fresh first page comes only
        // from the host calling setNewData with page 1.
        mBinding.pageLoadView.setPagingLoadListener(this);
        mBinding.pageLoadView.setRefreshEnable(false);
        mBinding.pageLoadView.setLoadMoreEnable(true);
        mArticleAdapter = new SearchArticleFragment.NewsAdapter(articleList);
        mBinding.pageLoadView.setAdapter(mArticleAdapter);
        mBinding.pageLoadView.syncNoData(mArticleAdapter);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData either replaces or
                // extends.
                ArticleItemsEntity item = mArticleAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("detail_url", item.getDetailUrl());
                intent.putExtra("detail_title", item.getTitle());
                // The image string is passed as is, still comma-separated when the article has
                // several images.
                intent.putExtra("detail_image", item.getImageUrls());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // page and pageSize are ignored here; the host tracks which page to fetch next and answers
        // through setNewData.
        mCallbacks.onLoadMoreData();
    }

    public void setNewData(List<ArticleItemsEntity> list, int page) {
        // The paging view is given the raw list before the items are typed and shown.
        mBinding.pageLoadView.finish(list);
        // setType changes the items in place and returns the same list object.
        List<ArticleItemsEntity> articleList = setType(list);
        // Page 1 replaces every row, as for a new search; any other page number appends to the
        // existing rows.
        if (page == 1) {
            mArticleAdapter.setNewData(articleList);
        } else {
            mArticleAdapter.addData(articleList);
        }
    }

    // Item type 1 for a single image, 0 otherwise
    private List<ArticleItemsEntity> setType(List<ArticleItemsEntity> list) {
        // For "a.jpg,b.jpg" the split gives two URLs and type 0, for "a.jpg" one URL and type 1,
        // and for an empty string none and type 0. String.split drops trailing empty parts, so
        // "a.jpg," also counts as one URL.
        for (ArticleItemsEntity item : list) {
            List<String> picList = new ArrayList<>();
            String imgUrl = item.getImageUrls();
            if (!MyStringUtil.isEmpty(imgUrl)) {
                if (imgUrl.contains(",")) {
                    picList = Arrays.asList(imgUrl.split(","));
                } else {
                    picList.add(imgUrl);
                }
            }
            if (picList.size() == 1) {
                item.setItemType(1);
            } else {
                item.setItemType(0);
            }
        }
        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement LoadMoreCallbacks.
        mCallbacks = (LoadMoreCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach means no callback targets an activity the fragment has
        // left.
        mCallbacks = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_article;
    }

    /**
     * Implemented by the hosting activity to fetch the next page of results.
     */
    public interface LoadMoreCallbacks {

        void onLoadMoreData();
    }

    private class NewsAdapter extends BaseMultiItemQuickAdapter<ArticleItemsEntity, BaseViewHolder> {

        public NewsAdapter(List<ArticleItemsEntity> data) {
            super(data);
            // These view types must match the values setType assigns: 0 uses the multi-image row
            // and 1 the single-image row.
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleItemsEntity item) {
            List<String> picList;
            String imgUrl = "";
            int type = item.getItemType();
            String author = MyStringUtil.isEmpty(item.getAuthor()) ? "" : item.getAuthor();
            String date;
            // Dates are shown as month-day, e.g. 03-07. An item with no release date shows today's
            // date instead.
            if (MyStringUtil.isEmpty(item.getReleaseDate())) {
                date = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("MM-dd"));
            } else {
                date = TimeUtils.millis2String(TimeUtils.string2Millis(item.getReleaseDate()), new SimpleDateFormat("MM-dd"));
            }
            switch (type) {
                case 0:
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_from, author)
                            .setText(R.id.tv_look_num, " / " + date);
                    // The image list is rebuilt from the same comma-separated string that setType
                    // used, so both count the URLs the same way.
                    picList = new ArrayList<>();
                    imgUrl = item.getImageUrls();
                    if (!MyStringUtil.isEmpty(imgUrl)) {
                        if (imgUrl.contains(",")) {
                            picList = Arrays.asList(imgUrl.split(","));
                        } else {
                            picList.add(imgUrl);
                        }
                    }

                    NineImageLayout nineImageLayout = helper.getView(R.id.nine_layout);
                    // Type 0 also covers items with no image, and those rows get no grid at all.
                    if (MyStringUtil.isEmpty(imgUrl)) {
                        nineImageLayout.setVisibility(View.GONE);
                    } else {
                        nineImageLayout.setVisibility(View.VISIBLE);
                        NineImageLoader<String> mNineImageLoader = new NineImageLoader<>(nineImageLayout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView imageView, String imagePath) {
                                ImageLoadUtil.loadCutImageC(imageView, imagePath);
                            }
                        });
                        mNineImageLoader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String s) {
                                // Each list entry is already an image path, so the getter returns
                                // it unchanged.
                                return s;
                            }
                        });
                        mNineImageLoader.loadImages(picList);
                    }
                    break;
                case 1:
                    ImageView iv_pic = helper.getView(R.id.iv_pic);
                    // The whole image string is loaded directly as one path, with no splitting.
                    ImageLoadUtil.loadCutImageC(iv_pic, item.getImageUrls());
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + date)
                            .setText(R.id.tv_name, author)
                            .setVisible(R.id.tv_look_num, false);
                    break;
            }
        }
    }
}
