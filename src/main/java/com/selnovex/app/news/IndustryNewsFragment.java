/*
 * Shows a paged list of industry news articles, each row laid out by how many images it carries.
 * The first page is requested half a second after lazy loading starts, and later pages when the
 * paging view asks for them. Both requests go through the view model, whose LiveData result is
 * observed here. Each item is given a view type, and the results either replace the list on page
 * one or are appended to it. Tapping a row opens the article detail screen.
 */
package com.selnovex.app.news;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentIndustryNewsBinding;
import com.selnovex.app.entity.IndustryNewsEntity;
import com.selnovex.app.entity.MarketIndexItemEntity;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.utils.DividerUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndustryNewsFragment extends BaseBindingFragment<FragmentIndustryNewsBinding>
        implements IPagingLoadListener {

    private IndustryNewsFragmentViewModel mViewModel;
    private NewsAdapter mNewsAdapter;
    /**
     * The adapter starts out with this list; later pages reach it through setNewData or addData,
     * not by editing this field.
     */
    private List<MarketIndexItemEntity> itemList = new ArrayList<>();
    /**
     * Used only to delay the first page request, and bound to the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_industry_news;
    }

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // The page 1 request runs 500 ms later instead of here; the loading indicator shown above
        // stays until onSuccess or onFailed dismisses it.
        handler.postDelayed(new getDataHandler(), 500);

    }

    @Override
    public void initView() {
        // resultData, onPageChange and the delayed runnable all read mViewModel, so they rely on
        // this having run first.
        mViewModel = new IndustryNewsFragmentViewModel(getContext());
        mBinding.setModel(mViewModel);
        // Lets the paging view call onPageChange on this fragment to request further pages.
        mBinding.pageLoadView.setPagingLoadListener(this);
        mBinding.pageLoadView.getRecyclerView().addItemDecoration(DividerUtil.getRvDivider());
        mNewsAdapter = new NewsAdapter(itemList);
        mBinding.pageLoadView.setAdapter(mNewsAdapter);
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // Only the page number is forwarded; pageSize is not sent with the request.
        mViewModel.getNewsData(page);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data so the position matches the rows on screen
                // after pages have been appended.
                MarketIndexItemEntity itemDataBeans = mNewsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                // The detail screen gets the raw image string, which may hold several
                // comma-separated URLs.
                intent.putExtra("detail_url", itemDataBeans.getDetailUrl());
                intent.putExtra("detail_title", itemDataBeans.getTitle());
                intent.putExtra("detail_image", itemDataBeans.getImageUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mNewsLiveData.observe(this, new BaseObser<IndustryNewsEntity>() {
            @Override
            public void onSuccess(IndustryNewsEntity baseModel) {
                dismissLoading();
                List<MarketIndexItemEntity> list = baseModel.getData();
                // setType tags items in place and returns the same list, so list and typeList are
                // one object.
                List<MarketIndexItemEntity> typeList = setType(list);
                // The paging view is told the page has finished before the adapter changes; its
                // current page is then read to tell a first page from a later one.
                mBinding.pageLoadView.finish(list);
                // On page 1 the adapter's data is replaced; otherwise the new items are added
                // after the earlier pages.
                if (mBinding.pageLoadView.getCurrentPage() == 1)
                    mNewsAdapter.setNewData(typeList);
                else
                    mNewsAdapter.addData(typeList);
            }

            @Override
            public void onFailed(int code, Throwable t) {
                dismissLoading();
                // The adapter is not touched here, so rows already shown stay in place.
                mBinding.pageLoadView.finish();
            }
        });
    }

    // Items with exactly one image use the single-image layout, all others the multi-image one
    private List<MarketIndexItemEntity> setType(List<MarketIndexItemEntity> list) {
        for (MarketIndexItemEntity newsItemBean : list) {
            List<String> imgList = new ArrayList<>();
            String newsImg = newsItemBean.getImageUrl();
            // An empty image string leaves imgList empty, giving type 0. "a.jpg,b.jpg" gives two
            // entries and also type 0. "a.jpg," gives one entry, because split drops trailing
            // empty strings, and so gets type 1.
            if (!MyStringUtil.isEmpty(newsImg))
                if (newsImg.contains(",")) {
                    imgList = Arrays.asList(newsImg.split(","));
                } else imgList.add(newsImg);
            if (imgList.size() == 1) newsItemBean.setItemType(1);
            else newsItemBean.setItemType(0);
        }
        return list;
    }

    /**
     * Posted by lazyLoadInit; it always asks for page 1.
     */
    private class getDataHandler implements Runnable {

        @Override
        public void run() {
            mViewModel.getNewsData(1);
        }
    }

    private class NewsAdapter extends BaseMultiItemQuickAdapter<MarketIndexItemEntity, BaseViewHolder> {


        public NewsAdapter(List<MarketIndexItemEntity> data) {
            super(data);
            // These view types match what setType assigns: 0 for zero or several images, 1 for
            // exactly one.
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketIndexItemEntity item) {
            int type = item.getItemType();
            // A missing author is shown as an empty string.
            String orgName = MyStringUtil.isEmpty(item.getAuthor()) ? "" : item.getAuthor();
            // Both branches format the date as two-digit month and day; an empty release date
            // shows today's date instead.
            String releaseDate = MyStringUtil.isEmpty(item.getReleaseDate()) ? TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("MM-dd")) : TimeUtils.millis2String(TimeUtils.string2Millis(item.getReleaseDate()), new SimpleDateFormat("MM-dd"));

            switch (type) {
                case 0: {
                    // Type 0 rows put the source in tv_from, while type 1 rows use tv_name,
                    // matching their different layouts.
                    helper
                            .setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + releaseDate)
                            .setText(R.id.tv_from, orgName)
                            .setText(R.id.tv_look_num, item.getViewCount() + "浏览");
                    // The image string is split the same way as in setType; the fixed-size list
                    // from Arrays.asList is only read here.
                    List<String> urlList = new ArrayList<>();
                    String imgUrl = item.getImageUrl();
                    if (!MyStringUtil.isEmpty(imgUrl)) {
                        if (imgUrl.contains(",")) {
                            urlList = Arrays.asList(imgUrl.split(","));
                        } else {
                            urlList.add(imgUrl);
                        }
                    }
                    NineImageLayout nineImageLayout = helper.getView(R.id.nine_layout);
                    // Rows are recycled, so visibility is set on both branches to keep a reused
                    // view from showing a previous row's grid state.
                    if (MyStringUtil.isEmpty(imgUrl)) {
                        nineImageLayout.setVisibility(View.GONE);
                    } else {
                        nineImageLayout.setVisibility(View.VISIBLE);
                        // A new loader is built on each bind; it loads each URL through
                        // loadCutImageC, and the getter uses the string itself as the image path.
                        NineImageLoader<String> nineImageLoader = new NineImageLoader<String>(
                                nineImageLayout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView imageView, String item) {
                                ImageLoadUtil.loadCutImageC(imageView, item);
                            }
                        });
                        nineImageLoader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String item) {
                                return item;
                            }
                        });
                        nineImageLoader.setIsClick(false);
                        // A single URL goes through loadSingleImage with both extra arguments 0;
                        // several URLs go through loadImages.
                        if (urlList.size() == 1) {
                            nineImageLoader.loadSingleImage(urlList.get(0), 0, 0);
                        } else {
                            nineImageLoader.loadImages(urlList);
                        }

                    }
                }
                break;
                case 1: {
                    // The image string is passed unsplit, as it came from the item.
                    ImageLoadUtil.loadCutImageC((ImageView) helper.getView(R.id.iv_pic), item.getImageUrl());
                    helper
                            .setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + releaseDate)
                            .setText(R.id.tv_name, orgName)
                            .setText(R.id.tv_look_num, item.getViewCount() + "浏览");
                }
                break;
            }
        }
    }

}
