/*
 * Shows news for one top-level category, grouped into rows by second-level category, each row
 * holding its own nested list of articles. newInstance stores the category id, initView copies it
 * into the view model, and lazyLoadInit triggers the fetch after a short delay. resultData
 * observes the view model's LiveData and replaces the outer adapter's rows with the response.
 * NewsAdapter sets each article's layout type and builds an ItemNewsAdapter for the nested list,
 * which binds either a multi-image or a single-image layout. Tapping an article opens
 * ArticleDetailActivity, and tapping a row's "more" view opens CowSecondMoreActivity.
 */
package com.selnovex.app.cow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentCowNewsBinding;
import com.selnovex.app.entity.ClassItemsEntity;
import com.selnovex.app.entity.CowNewsEntity;
import com.selnovex.app.entity.NewsItemsEntity;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.syralio.oceans.decor.DividerDecor;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CowNewsFragment extends BaseBindingFragment<FragmentCowNewsBinding> implements IPagingLoadListener {

    private CowNewsFragmentViewModel mViewModel;
    private NewsAdapter mNewsAdapter;
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // The fetch runs 500 ms later and needs mViewModel, which initView creates.
        handler.postDelayed(new getDataHandler(), 500);
    }

    private class getDataHandler implements Runnable {
        @Override
        public void run() {
            mViewModel.getNewsData();
        }
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
    }

    public static CowNewsFragment newInstance(int source_type) {
        CowNewsFragment fragment = new CowNewsFragment();
        Bundle bundle = new Bundle();
        // Read back in initView under the same "cow_type" key.
        bundle.putInt("cow_type",source_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mViewModel = new CowNewsFragmentViewModel(getContext());
        mBinding.setModel(mViewModel);
        // getInt returns 0 if the key is absent; getArguments is set only when the fragment was
        // built through newInstance.
        int classifyId = getArguments().getInt("cow_type");
        // Stored as a String, so id 3 is sent as "3" in the ClassifyId parameter.
        mViewModel.mClassifyId.set(""+classifyId);
        // getNewsData sends no page number, so every page change reloads the whole data set, and
        // load-more is switched off.
        mBinding.pageLoadView.setLoadMoreEnable(false);
        mBinding.pageLoadView.setPagingLoadListener(this);
        mNewsAdapter = new NewsAdapter(R.layout.item_cow_news);
        mBinding.pageLoadView.setAdapter(mNewsAdapter);
        mBinding.pageLoadView.syncNoData(mNewsAdapter);
    }

    @Override
    public void resultData() {
        super.resultData();
        // Both callbacks dismiss the loading dialog started in lazyLoadInit and end the paging
        // view's loading state.
        mViewModel.mCowNewsLiveData.observe(this, new BaseObser<CowNewsEntity>() {
            @Override
            public void onSuccess(CowNewsEntity cowNewsEntity) {
                dismissLoading();
                CowNewsEntity.DataBean dataBean = cowNewsEntity.getData();
                List<ClassItemsEntity> classItemsEntityList = dataBean.getClassItems();
                mBinding.pageLoadView.finish();
                // Rows are always replaced, never appended, matching the single full-set request.
                mNewsAdapter.setNewData(classItemsEntityList);
            }

            @Override
            public void onFailed(int code, Throwable e) {
                mBinding.pageLoadView.finish();
                dismissLoading();
            }
        });
    }

    private class NewsAdapter extends BaseQuickAdapter<ClassItemsEntity, BaseViewHolder> {


        public NewsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassItemsEntity item) {
            // The tv_check_more child click is handled by the listener set in initListenter.
            helper.setText(R.id.tv_title, item.getSecondClassifyTitle())
                    .addOnClickListener(R.id.tv_check_more);
            String title = item.getSecondClassifyTitle();
            RecyclerView recyclerView = helper.getView(R.id.rv_item_news);
            recyclerView.addItemDecoration(new DividerDecor(2,0,0, 0xFFDCE2E3));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each entity is updated before the nested adapter is created below, so its types are
            // fixed by the time ItemNewsAdapter binds.
            List<NewsItemsEntity> items = item.getItems();
            for(NewsItemsEntity entity:items){
                // Entities in the category titled "视频" get newsType 1, which makes the
                // single-image layout show the play icon.
                if(title.equals("视频")){
                    entity.setNewsType(1);
                }
                List<String> strings = new ArrayList<>();
                String covers = entity.getImageUrls();
                if (!MyStringUtil.isEmpty(covers)) {
                    if (covers.contains(",")) {
                        strings = Arrays.asList(covers.split(","));
                    } else {
                        strings.add(covers);
                    }
                }
                // Exactly one URL gives type 1, the single-image layout; zero or several give type
                // 0, so an article without images uses the multi-image layout with its grid
                // hidden.
                if(strings.size()==1){
                    entity.setItemType(1);
                } else {
                    entity.setItemType(0);
                }
            }

            // A new nested adapter is set on each bind, holding this category's articles.
            recyclerView.setAdapter(new ItemNewsAdapter(items));
        }
    }

    private class ItemNewsAdapter extends BaseMultiItemQuickAdapter<NewsItemsEntity, BaseViewHolder> {

        public ItemNewsAdapter(List<NewsItemsEntity> data) {
            super(data);

            // 0: several images, 1: a single image
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsItemsEntity item) {
            // The type set by NewsAdapter selects the layout registered for it in the constructor.
            switch (item.getItemType()) {
                case 0:
                    String date = "";
                    if(item.getReleaseDate()!=null){
                        // The release date is parsed with TimeUtils' default pattern and
                        // reformatted as MM-dd; a null date leaves tv_date showing just " / ".
                        date = TimeUtils.millis2String(TimeUtils.string2Millis(item.getReleaseDate()), new SimpleDateFormat("MM-dd"));
                    }
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_look_num, item.getViewCount()+"浏览")
                            .setText(R.id.tv_date, " / "+date)
                            .setText(R.id.tv_from, item.getAuthor());

                    List<String> strings = new ArrayList<>();
                    String covers = item.getImageUrls();
                    if (MyStringUtil.isEmpty(covers)) {
                        covers = "";
                    } else {
                        if (covers.contains(",")) {
                            strings = Arrays.asList(covers.split(","));
                        } else {
                            strings.add(covers);
                        }
                    }
                    NineImageLayout mNineImageLayout = helper.getView(R.id.nine_layout);
                    // An empty URL string hides the grid, and the grid is shown again otherwise
                    // because rows are recycled.
                    if (MyStringUtil.isEmpty(covers)) {
                        mNineImageLayout.setVisibility(View.GONE);
                    } else {
                        mNineImageLayout.setVisibility(View.VISIBLE);
                        NineImageLoader<String> nineImageLoader = new NineImageLoader<>(mNineImageLayout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView iv, String data) {
                                ImageLoadUtil.loadCutImageC(iv, data);
                            }
                        });
                        nineImageLoader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String data) {
                                return data;
                            }
                        });
                        nineImageLoader.setIsClick(false);
                        if(strings.size()==1){
                            nineImageLoader.loadSingleImage(strings.get(0), 0, 0);
                        } else {
                            nineImageLoader.loadImages(strings);
                        }
                    }
                    break;
                case 1:
                    String date_one = "";
                    if(item.getReleaseDate()!=null){
                        date_one = TimeUtils.millis2String(TimeUtils.string2Millis(item.getReleaseDate()), new SimpleDateFormat("MM-dd"));
                    }
                    // The raw imageUrls string is loaded into iv_pic as it is, without splitting.
                    ImageLoadUtil.loadCutImageC(helper.getView(R.id.iv_pic),item.getImageUrls());
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / "+date_one)
                            .setText(R.id.tv_name, item.getAuthor())
                            .setText(R.id.tv_look_num, item.getViewCount()+"浏览");
                    // The play icon is set both ways, so a reused row does not keep it from an
                    // earlier item.
                    if(item.getNewsType()==1){
                        helper.setVisible(R.id.iv_player,true);
                    } else {
                        helper.setVisible(R.id.iv_player,false);
                    }
                    break;
                default:
                    break;
            }

            // Set on every bind, this replaces any earlier listener on the reused item view and
            // passes the article's URL, title and raw image string.
            helper.itemView.setOnClickListener(v->{
                String detail_url = item.getDetailUrl();
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("detail_url",detail_url);
                intent.putExtra("detail_title",item.getTitle());
                intent.putExtra("detail_image",item.getImageUrls());
                startActivity(intent);
            });
        }

    }

    @Override
    public void initListenter() {
        super.initListenter();
        mNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view's position indexes the outer adapter's category rows; the
                // second-level id is sent as a String beside the top-level id from the view model.
                int second_classify_id = mNewsAdapter.getData().get(position).getSecondClassifyId();
                String second_title = mNewsAdapter.getData().get(position).getSecondClassifyTitle();
                String classify_id = mViewModel.mClassifyId.get();
                Intent intent = new Intent(getContext(), CowSecondMoreActivity.class);
                intent.putExtra("classify_id",classify_id);
                intent.putExtra("second_classify_id",""+second_classify_id);
                intent.putExtra("second_title",second_title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // Refetches the full category regardless of the page number.
        mViewModel.getNewsData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cow_news;
    }
}
