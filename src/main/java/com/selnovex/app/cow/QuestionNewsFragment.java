/*
 * Shows a question page with two lists, featured questions and newest questions, each in its own
 * RecyclerView inside a pull-to-refresh layout. About half a second after lazy init, and again on
 * each pull-to-refresh, page 1 is posted to the question list endpoint. The response's featured
 * items and question items go to showData, which replaces both lists on page 1 and appends to the
 * newest list on any other page. The two private adapters bind the same row layout, and taps on a
 * row or its question area open QuestionDetailActivity with that row's question id. initView must
 * run before initListenter, because initListenter registers listeners on the adapters that
 * initView creates.
 */
package com.selnovex.app.cow;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentQuestionNewsBinding;
import com.selnovex.app.entity.QuestionItemsEntity;
import com.selnovex.app.entity.QuestionListEntity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.utils.DividerUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.ParamsUtil;
import com.selnovex.app.utils.Constants;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.widget.NineImageLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:牛问页
 */

public class QuestionNewsFragment extends BaseBindingFragment<FragmentQuestionNewsBinding>
        implements OnRefreshListener {

    /**
     * Adapter for the featured list; showData replaces its whole content on page 1 and never
     * appends to it.
     */
    private BestQuestionAdapter mBestAdapter;
    private NewstQuestionAdapter mNewstAdapter;
    /**
     * Page number sent with each request. A value of 1 makes showData replace both lists; any
     * other value appends to the newest list only.
     */
    private int mPage = 1;
    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        // The first load waits 500 ms on handler instead of running at once; the runnable resets
        // mPage to 1 before fetching.
        handler.postDelayed(new getDataHandler(),500);
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
    }

    @Override
    public void initView() {
        // The fragment receives the pull-to-refresh callbacks itself, in onRefresh.
        mBinding.smartRefreshLayout.setOnRefreshListener(this);
        // Nested scrolling is turned off for both lists, so neither one dispatches nested scroll
        // events to a scrolling parent.
        mBinding.rvNewQuestion.setNestedScrollingEnabled(false);
        mBinding.rvBestQuestion.setNestedScrollingEnabled(false);
        mBinding.rvNewQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvBestQuestion.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvNewQuestion.addItemDecoration(DividerUtil.getRvDividerTenH(getContext()));
        mBinding.rvBestQuestion.addItemDecoration(DividerUtil.getRvDividerTenH(getContext()));
        // Both adapters use the item_ask_question row layout; they differ only in their data and
        // click handlers.
        mBestAdapter = new BestQuestionAdapter(R.layout.item_ask_question);
        mNewstAdapter = new NewstQuestionAdapter(R.layout.item_ask_question);
        mBinding.rvBestQuestion.setAdapter(mBestAdapter);
        mBinding.rvNewQuestion.setAdapter(mNewstAdapter);
    }
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, so the
     * delayed load runs on that thread.
     */
    private Handler handler = new Handler();
    private class getDataHandler implements Runnable{
        @Override
        public void run() {
            // Starts again from the first page, so the result replaces what the lists hold instead
            // of adding to it.
            mPage = 1;
            getQuestionList();
        }
    }
    /**
     * Puts the current page into the map and passes it through ParamsUtil.getParams before
     * posting. A loading dialog shows until either callback dismisses it.
     */
    private void getQuestionList() {
        showLoading("加载中");
        HashMap<String , Object> map = new HashMap<>();
        map.put("page",mPage);
        HashMap<String , Object> params = ParamsUtil.getParams(getContext(), map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/list")
                .setParams(params)
                .post(QuestionListEntity.class)
                .observe(this, new BaseObser<QuestionListEntity>() {
                    @Override
                    public void onSuccess(QuestionListEntity entity) {
                        dismissLoading();
                        // Featured (choiceness) items fill the top list and question items fill
                        // the newest list.
                        List<QuestionItemsEntity> choicenessItems = entity.getData().getChoicenessItems();
                        List<QuestionItemsEntity> questionItems = entity.getData().getQuestionItems();
                        showData(choicenessItems,questionItems);
                    }

                    @Override
                    public void onFailed(int errorCode, Throwable e) {
                        dismissLoading();
                        // Ends the pull-to-refresh indicator on failure too; otherwise it would
                        // stay in its refreshing state.
                        mBinding.smartRefreshLayout.finishRefresh();
                    }
                });
    }

    private void showData(List<QuestionItemsEntity> choicenessItems,
                          List<QuestionItemsEntity> questionItems) {
        // A null question list leaves both adapters unchanged and only ends the refresh.
        if(questionItems == null){
            mBinding.smartRefreshLayout.finishRefresh();
            return;
        }
        // On page 1, both lists are replaced and the refresh ends. On any other page, the items go
        // to the end of the newest list and the featured list is left alone. For example, mPage 2
        // with 10 items makes the newest list 10 rows longer.
        if(mPage == 1 ){
            mBinding.smartRefreshLayout.finishRefresh();
            mBestAdapter.setNewData(choicenessItems);
            mNewstAdapter.setNewData(questionItems);
        }else{
            mNewstAdapter.addData(questionItems);
        }
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // The ask button opens AskQuestionActivity in the normal ask mode, Constants.ASK_NORMAL.
        mBinding.ivAskQuestion.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AskQuestionActivity.class);
            intent.putExtra("ask_type",Constants.ASK_NORMAL);
            startActivity(intent);
        });
        mBinding.tvBestMore.setOnClickListener(view -> goActivity(BestQuestionActivity.class));
        mBestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = mNewstAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                // The id travels as a string extra under question_id; for example, 42 becomes
                // "42".
                intent.putExtra("question_id",""+questionId);
                startActivity(intent);
            }
        });
        // Child clicks come from ll_question, which each row registers through addOnClickListener
        // in convert. Tapping that area opens the same detail screen as tapping the row.
        mNewstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = mNewstAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("question_id",""+questionId);
                startActivity(intent);
            }
        });
        mNewstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = mNewstAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("question_id",""+questionId);
                startActivity(intent);
            }
        });
        mBestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = mBestAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("question_id",""+questionId);
                startActivity(intent);
            }
        });
        mBestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = mBestAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("question_id",""+questionId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads page 1; showData or onFailed then calls finishRefresh to
        // end the gesture.
        mPage = 1;
        getQuestionList();
    }

    /**
     * Binds a featured question row: creator, description line, title, date, reply count, round
     * avatar and an optional image grid.
     */
    private class BestQuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity,BaseViewHolder>{

        public BestQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionItemsEntity entity) {
            List<String> imageList = new ArrayList<>();
            String cowDesc="";
            // Each non-empty part of the description is kept, with "/ " after sex and age. Sex M,
            // age 3 and temperature 38.5 give "M/ 3/ 38.5"; sex M alone gives "M/ ".
            String sex = !MyStringUtil.isEmpty(entity.getSex())?entity.getSex()+"/ " : "";
            String age = !MyStringUtil.isEmpty(entity.getAge())?entity.getAge()+"/ " : "";
            String temperature = !MyStringUtil.isEmpty(entity.getTemperature())?entity.getTemperature() : "";
            // The description view is hidden only when sex, age and temperature are all empty.
            if(MyStringUtil.isEmpty(sex)&&MyStringUtil.isEmpty(age)&&MyStringUtil.isEmpty(temperature)){
                holder.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            cowDesc = sex+age+temperature;
            // imageUrls is a comma-separated string. "a.jpg,b.jpg" splits into two entries, and a
            // value without a comma becomes a one-element list. A null or empty value is set to ""
            // so the grid is hidden below. "a.jpg," splits into one entry, because split drops
            // trailing empty strings.
            String imageUrls = entity.getImageUrls();
            if(MyStringUtil.isEmpty(imageUrls)){
                imageUrls="";
            }else if(imageUrls.contains(",")){
                imageList = Arrays.asList(imageUrls.split(","));
            }else{
                imageList.add(imageUrls);
            }
            holder.setText(R.id.tv_name,entity.getCreator())
                    .setText(R.id.tv_cow_dec,cowDesc)
                    .setText(R.id.tv_question,entity.getTitle())
                    .setText(R.id.tv_date,entity.getCreateDate())
                    .setText(R.id.tv_reply_num,""+entity.getReplyQty())
                    .addOnClickListener(R.id.ll_question);
            // Loads the avatar as a round image, passing R.drawable.logo as the drawable argument.
            ImageLoadUtil.loadRoundImage(entity.getHeadImageUrl(),(ImageView)holder.getView(R.id.iv_head_img),R.drawable.logo);
            NineImageLayout nineLayout = holder.getView(R.id.nine_layout);
            if(MyStringUtil.isEmpty(imageUrls)){
                nineLayout.setVisibility(View.GONE);
            }else{
                nineLayout.setVisibility(View.VISIBLE);
                // A new NineImageLoader is built on every bind. Each cell loads its url as a
                // square image, and the getter returns each string unchanged as its image path.
                NineImageLoader<String> nineImageLoader = new NineImageLoader<>(nineLayout, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView imageView, String url) {
                        ImageLoadUtil.loadSquareImage(imageView,url);
                    }
                });
                nineImageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String url) {
                        return url;
                    }
                });
                // setIsClick(false) is set on each loader before loading.
                nineImageLoader.setIsClick(false);
                // A single image goes through loadSingleImage, with both extra arguments set to 0.
                // Two or more images go through loadImages.
                if(imageList.size() == 1){
                    nineImageLoader.loadSingleImage(imageList.get(0),0,0);
                }else{
                    nineImageLoader.loadImages(imageList);
                }
            }
        }
    }

    /**
     * Binds the newest list's rows exactly as BestQuestionAdapter does; this list grows when a
     * page other than 1 is appended.
     */
    private class NewstQuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity,BaseViewHolder>{

        public NewstQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionItemsEntity entity) {
            List<String> imageList = new ArrayList<>();
            String cowDesc="";
            String sex = !MyStringUtil.isEmpty(entity.getSex())?entity.getSex()+"/ " : "";
            String age = !MyStringUtil.isEmpty(entity.getAge())?entity.getAge()+"/ " : "";
            String temperature = !MyStringUtil.isEmpty(entity.getTemperature())?entity.getTemperature() : "";
            // The description view is hidden when all three parts are empty; otherwise it is shown
            // with parts such as "M/ 3/ 38.5".
            if(MyStringUtil.isEmpty(sex)&&MyStringUtil.isEmpty(age)&&MyStringUtil.isEmpty(temperature)){
                holder.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            cowDesc = sex+age+temperature;
            String imageUrls = entity.getImageUrls();
            // The same comma splitting applies here. An empty value becomes "" and hides the grid,
            // one url gives a one-element list, and several urls are split on commas.
            if(MyStringUtil.isEmpty(imageUrls)){
                imageUrls="";
            }else if(imageUrls.contains(",")){
                imageList = Arrays.asList(imageUrls.split(","));
            }else{
                imageList.add(imageUrls);
            }
            holder.setText(R.id.tv_name,entity.getCreator())
                    .setText(R.id.tv_cow_dec,cowDesc)
                    .setText(R.id.tv_question,entity.getTitle())
                    .setText(R.id.tv_date,entity.getCreateDate())
                    .setText(R.id.tv_reply_num,""+entity.getReplyQty())
                    .addOnClickListener(R.id.ll_question);
            ImageLoadUtil.loadRoundImage(entity.getHeadImageUrl(),(ImageView)holder.getView(R.id.iv_head_img),R.drawable.logo);
            NineImageLayout nineLayout = holder.getView(R.id.nine_layout);
            if(MyStringUtil.isEmpty(imageUrls)){
                nineLayout.setVisibility(View.GONE);
            }else{
                nineLayout.setVisibility(View.VISIBLE);
                NineImageLoader<String> nineImageLoader = new NineImageLoader<>(nineLayout, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView imageView, String url) {
                        ImageLoadUtil.loadSquareImage(imageView,url);
                    }
                });
                nineImageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String url) {
                        return url;
                    }
                });
                nineImageLoader.setIsClick(false);
                // One url uses loadSingleImage with 0,0; a list of several uses loadImages.
                if(imageList.size() == 1){
                    nineImageLoader.loadSingleImage(imageList.get(0),0,0);
                }else{
                    nineImageLoader.loadImages(imageList);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this fragment's binding.
        return R.layout.fragment_question_news;
    }
}
