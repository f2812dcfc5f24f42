/*
 * Shows a question-and-answer home screen with two lists, featured questions and newest questions,
 * both filled from one paged POST request. initView builds both RecyclerViews and their adapters,
 * then posts a delayed task that sets the page to 1 and calls getQuestionList; pull-to-refresh
 * takes the same path through onRefresh. A successful response hands both lists to showData, which
 * replaces or appends adapter data depending on mPage, while a failure only closes the loading
 * dialog and the refresh spinner. Item and child clicks open the detail screen with the question
 * id as a string, and the ask button and the "more" link open other screens. Both adapters bind
 * rows the same way: a joined description line, an avatar and an optional image grid.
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
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityQuestionNewsBinding;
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
 * 问答首页
 *
 */
public class QuestionNewsActivity extends BaseBindingActivity<ActivityQuestionNewsBinding> implements OnRefreshListener {

    private BestQuestionAdapter mBestAdapter;
    private NewstQuestionAdapter mNewstAdapter;
    /**
     * Main-thread handler, used only to delay the first load in initView.
     */
    private Handler handler = new Handler();
    /**
     * Page number sent in the request body. Both load paths set it to 1 before calling
     * getQuestionList, and showData reads it to choose between replacing and appending.
     */
    private int mPage = 1;


    /**
     * 延迟加载第一页数据
     */
    private class getDataHandler implements Runnable {

        @Override
        public void run() {
            // Set to 1 so that showData treats the response as the first page and replaces both
            // lists.
            mPage = 1;
            getQuestionList();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_news;
    }

    @Override
    public void initView() {
        // Pull-down gestures call onRefresh on this activity.
        mDataBing.smartRefreshLayout.setOnRefreshListener(this);
        // Nested scrolling is turned off on both lists, so neither dispatches its own nested
        // scroll events to a parent.
        mDataBing.rvNewQuestion.setNestedScrollingEnabled(false);
        mDataBing.rvBestQuestion.setNestedScrollingEnabled(false);
        mDataBing.rvNewQuestion.setLayoutManager(new LinearLayoutManager(this));
        mDataBing.rvBestQuestion.setLayoutManager(new LinearLayoutManager(this));
        mDataBing.rvNewQuestion.addItemDecoration(DividerUtil.getRvDividerTenH(this));
        mDataBing.rvBestQuestion.addItemDecoration(DividerUtil.getRvDividerTenH(this));

        // Both adapters use the same row layout, so every view id bound in convert must exist in
        // item_ask_question.
        mBestAdapter = new BestQuestionAdapter(R.layout.item_ask_question);
        mNewstAdapter = new NewstQuestionAdapter(R.layout.item_ask_question);
        mDataBing.rvBestQuestion.setAdapter(mBestAdapter);
        mDataBing.rvNewQuestion.setAdapter(mNewstAdapter);
        // The first fetch runs 500 ms after initView through getDataHandler, not at once.
        handler.postDelayed(new getDataHandler(), 500);

    }


    /**
     * 获取问答列表
     */
    private void getQuestionList() {

        // The loading dialog is shown on every call, and both callbacks below dismiss it.
        showLoading("加载中");
        HashMap<String, Object> bodyMap = new HashMap<>();
        // Only the page number goes into the body; ParamsUtil.getParams builds the final parameter
        // map from it.
        bodyMap.put("page", mPage);

        HashMap<String, Object> params = ParamsUtil.getParams(this, bodyMap);

        NetUtil.getInstance().setUrl("https://api.app.example/api/question/list").setParams(params)
                .post(QuestionListEntity.class).observe(this, new BaseObser<QuestionListEntity>() {
            @Override
            public void onSuccess(QuestionListEntity mData) {
                dismissLoading();
                // Featured items come from getChoicenessItems and newest items from
                // getQuestionItems, both read from the same data object.
                List<QuestionItemsEntity> mBestQuestionList = mData.getData().getChoicenessItems();
                List<QuestionItemsEntity> mNewQuestionList = mData.getData().getQuestionItems();

                showData(mBestQuestionList, mNewQuestionList);
            }

            @Override
            public void onFailed(int errCode, Throwable e) {
                // On failure the current list contents stay as they are; only the dialog and the
                // refresh animation are stopped.
                dismissLoading();
                mDataBing.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 填充数据
     *
     * @param mBestQuestionList
     * @param mNewQuestionList
     */
    private void showData(List<QuestionItemsEntity> mBestQuestionList, List<QuestionItemsEntity> mNewQuestionList) {
        // A null newest list ends the refresh without touching either adapter, even if featured
        // items were returned.
        if (mNewQuestionList == null) {
            mDataBing.smartRefreshLayout.finishRefresh();
        } else if (mPage == 1) {
            // On page 1 both adapters get new data; this is the only place the featured list is
            // set.
            mDataBing.smartRefreshLayout.finishRefresh();
            mBestAdapter.setNewData(mBestQuestionList);
            mNewstAdapter.setNewData(mNewQuestionList);
        } else {
            // Later pages append only to the newest list, and their featured items are not shown.
            mNewstAdapter.addData(mNewQuestionList);
        }
    }

    @Override
    public void initListenter() {
        super.initListenter();
        /**
         * 提问
         */
        mDataBing.ivAskQuestion.setOnClickListener(v -> {
            Intent intentAsk = new Intent(this, AskQuestionActivity.class);
            // The ask screen receives Constants.ASK_NORMAL under the "ask_type" key.
            intentAsk.putExtra("ask_type", Constants.ASK_NORMAL);
            startActivity(intentAsk);
        });

        /**
         * 精华问答界面
         */
        mDataBing.tvBestMore.setOnClickListener(v ->{
            goActivity(BestQuestionActivity.class);
        });

        mBestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = (mNewstAdapter.getData().get(position).getQuestionId());
                Intent intent = new Intent(activity, QuestionDetailActivity.class);
                // The id is sent as a String by concatenation, for example 42 becomes "42".
                intent.putExtra("question_id", questionId+"");
                startActivity(intent);
            }
        });

        // Child clicks come from ll_question, which convert registers with addOnClickListener, so
        // tapping that area also opens the detail screen.
        mNewstAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int questionId = (mNewstAdapter.getData().get(position).getQuestionId());
            Intent intent = new Intent(activity, QuestionDetailActivity.class);
            intent.putExtra("question_id", questionId+"");
            startActivity(intent);
        });

        mNewstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = (mNewstAdapter.getData().get(position).getQuestionId());
                Intent intent = new Intent(activity, QuestionDetailActivity.class);
                intent.putExtra("question_id", questionId+"");
                startActivity(intent);
            }
        });


        // Registered on the featured adapter after the earlier listener, this one reads the tapped
        // question from the featured list itself.
        mBestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = (mBestAdapter.getData().get(position).getQuestionId());
                Intent intent = new Intent(activity, QuestionDetailActivity.class);
                intent.putExtra("question_id", questionId+"");
                startActivity(intent);
            }
        });

        // Tapping ll_question in a featured row opens the detail screen for that featured
        // question.
        mBestAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int questionId = (mBestAdapter.getData().get(position).getQuestionId());
            Intent intent = new Intent(activity, QuestionDetailActivity.class);
            intent.putExtra("question_id", questionId+"");
            startActivity(intent);
        });
    }


    /**
     * 精华问答
     */
    private class BestQuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity, BaseViewHolder> {

        public BestQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionItemsEntity item) {
            // Starts as an empty mutable list. It is replaced by the split result when the URL
            // string holds commas.
            List<String> mImageList = new ArrayList<>();
            String sex = "";
            String age = "";
            String temperature = "";
            // Sex and age each get a "/ " suffix when present, but temperature does not. For
            // example sex "F", age "3" and temperature "38.5" give "F/ 3/ 38.5", while age alone
            // gives "3/ ".
            if (!MyStringUtil.isEmpty(item.getSex())) {
                sex = item.getSex() + "/ ";
            }

            if (!MyStringUtil.isEmpty(item.getAge())) {
                age = item.getAge() + "/ ";
            }
            if (!MyStringUtil.isEmpty(item.getTemperature())) {
                temperature = item.getTemperature();
            }

            // The description view is hidden only when all three parts are empty. Visibility is
            // set on every bind because recycled rows keep the state left by their last item.
            if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(age) && MyStringUtil.isEmpty(temperature)) {
                helper.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            String mDec = sex + age + temperature;

            String mImages = item.getImageUrls();
            // Missing or empty URLs become "", so the isEmpty check further down hides the image
            // grid.
            if (MyStringUtil.isEmpty(mImages)) {
                mImages = "";
            } else if (mImages.contains(",")) {
                // Comma-separated URLs become a fixed-size list, for example "a.jpg,b.jpg" gives
                // two entries. A string without commas becomes a single entry.
                mImageList = Arrays.asList(mImages.split(","));
            } else {
                mImageList.add(mImages);
            }
            helper.setText(R.id.tv_name, item.getCreator())
                    .setText(R.id.tv_cow_dec, mDec)
                    .setText(R.id.tv_question, item.getTitle())
                    .setText(R.id.tv_date, item.getCreateDate())
                    .setText(R.id.tv_reply_num, item.getReplyQty() + "")
                    .addOnClickListener(R.id.ll_question);
            NineImageLayout layoutImage = helper.getView(R.id.nine_layout);

            // The avatar is loaded as a round image, with R.drawable.logo passed along with the
            // URL.
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_head_img), R.drawable.logo);
            if (MyStringUtil.isEmpty(mImages)) {
                layoutImage.setVisibility(View.GONE);
            } else {

                layoutImage.setVisibility(View.VISIBLE);
                // A new loader is built on every bind for this row's grid, and each cell is loaded
                // as a square image through ImageLoadUtil.
                NineImageLoader<String> imageLoader = new NineImageLoader<>(layoutImage, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView imageView, String item) {
                        ImageLoadUtil.loadSquareImage(imageView, item);
                    }
                });
                // The getter returns each item unchanged, because every list entry is already the
                // URL to load.
                imageLoader.setGetter(path -> path);
                imageLoader.setIsClick(false);
                // A single URL goes through loadSingleImage with width and height arguments of 0;
                // two or more go through loadImages.
                if (mImageList.size() == 1) {
                    imageLoader.loadSingleImage(mImageList.get(0), 0, 0);
                } else {
                    imageLoader.loadImages(mImageList);
                }
            }
        }
    }


    /**
     * 问答
     */
    private class NewstQuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity, BaseViewHolder> {

        public NewstQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionItemsEntity item) {
            List<String> mImageList = new ArrayList<>();

            String sex = "";
            String age = "";
            String temperature = "";
            if (!MyStringUtil.isEmpty(item.getSex())) {
                sex = item.getSex() + "/ ";
            }

            if (!MyStringUtil.isEmpty(item.getAge())) {
                age = item.getAge() + "/ ";
            }
            if (!MyStringUtil.isEmpty(item.getTemperature())) {
                temperature = item.getTemperature();
            }

            // Hidden only when sex, age and temperature are all empty, and reset on every bind for
            // recycled rows.
            if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(age) && MyStringUtil.isEmpty(temperature)) {
                helper.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            // Joined description, for example age "2" plus temperature "39" gives "2/ 39".
            String mDec = sex + age + temperature;

            // Empty URLs hide the grid further down. Comma-separated URLs are split into several
            // entries, and any other value becomes one entry.
            String mImages = item.getImageUrls();
            if (MyStringUtil.isEmpty(mImages)) {
                mImages = "";
            } else if (mImages.contains(",")) {
                mImageList = Arrays.asList(mImages.split(","));
            } else {
                mImageList.add(mImages);
            }

            helper.setText(R.id.tv_name, item.getCreator())
                    .setText(R.id.tv_cow_dec, mDec)
                    .setText(R.id.tv_question, item.getTitle())
                    .setText(R.id.tv_date, item.getCreateDate())
                    .setText(R.id.tv_reply_num, item.getReplyQty() + "")
                    .addOnClickListener(R.id.ll_question);

            NineImageLayout layoutImage = helper.getView(R.id.nine_layout);


            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_head_img), R.drawable.logo);
            if (MyStringUtil.isEmpty(mImages)) {
                layoutImage.setVisibility(View.GONE);
            } else {

                layoutImage.setVisibility(View.VISIBLE);
                NineImageLoader<String> imageLoader = new NineImageLoader<>(layoutImage, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView imageView, String item) {
                        ImageLoadUtil.loadSquareImage(imageView, item);
                    }
                });
                imageLoader.setGetter(path -> path);
                imageLoader.setIsClick(false);
                // One image goes through loadSingleImage with zero size arguments, and several go
                // through loadImages.
                if (mImageList.size() == 1) {
                    imageLoader.loadSingleImage(mImageList.get(0), 0, 0);
                } else {
                    imageLoader.loadImages(mImageList);
                }

            }
        }
    }


    /**
     * 重新刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads page 1, so both lists are replaced on success and the
        // spinner is stopped in showData or onFailed.
        mPage = 1;
        getQuestionList();
    }
}
