/*
 * Shows a paged list of questions fetched from the question list endpoint. initView connects the
 * paging view to the adapter and requests page 1, and every later page arrives through
 * onPageChange, which calls getQtList again. getQtList posts the page number and either replaces
 * or appends the adapter's rows, depending on the page the paging view reports. Tapping a row
 * opens QuestionDetailActivity for that question. initListenter relies on initView having run
 * first, because mQuestionAdapter is created there.
 */
package com.selnovex.app.cow;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.ActivityBestQuestionBinding;
import com.selnovex.app.entity.QuestionItemsEntity;
import com.selnovex.app.entity.QuestionListEntity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BestQuestionActivity extends BaseBindingActivity<ActivityBestQuestionBinding> implements IPagingLoadListener {

    private QuestionAdapter mQuestionAdapter;

    @Override
    public void initView() {
        // Pull-to-refresh is switched off, so after the first request, new data only comes from
        // later pages through onPageChange.
        mDataBing.pageLoadView.setRefreshEnable(false);
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mQuestionAdapter = new QuestionAdapter(R.layout.item_ask_question);
        mDataBing.pageLoadView.setAdapter(mQuestionAdapter);
        mDataBing.pageLoadView.syncNoData(mQuestionAdapter);
        // The loading dialog shown here is dismissed in both the success and the failure callback
        // of getQtList.
        showLoading("加载中");
        getQtList(1);
    }

    private class QuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity, BaseViewHolder> {

        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionItemsEntity item) {

            // Stays empty when the item has no image URLs; the grid is then hidden further down.
            List<String> strings = new ArrayList<>();
            // Each part that is present gets a "/ " suffix, so sex "F", age "3" and temperature
            // "38.5" become "F/ 3/ 38.5"; with no temperature the text keeps the trailing
            // separator, as in "F/ 3/ ".
            String sex = "";
            if (!MyStringUtil.isEmpty(item.getSex())) {
                sex = item.getSex() + "/ ";
            }
            String cow_age = "";
            if (!MyStringUtil.isEmpty(item.getAge())) {
                cow_age = item.getAge() + "/ ";
            }
            String temperature = "";
            if (!MyStringUtil.isEmpty(item.getTemperature())) {
                temperature = item.getTemperature();
            }
            // The description line is hidden only when all three parts are empty; it is set both
            // ways because the holder's views are reused across rows.
            if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(cow_age) && MyStringUtil.isEmpty(temperature)) {
                holder.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            String cow_dec = sex+cow_age+temperature;

            String covers = item.getImageUrls();
            if (MyStringUtil.isEmpty(covers)) {
                covers = "";
            } else {
                // A comma-separated value is split into one URL per entry; String.split drops
                // trailing empty strings, so "a.jpg," yields one entry and takes the single-image
                // path.
                if (covers.contains(",")) {
                    strings = Arrays.asList(covers.split(","));
                } else {
                    strings.add(covers);
                }
            }

            // The reply count is concatenated into a String so that setText receives text rather
            // than an int, which BaseViewHolder would treat as a string resource id.
            holder.setText(R.id.tv_name, item.getCreator())
                    .setText(R.id.tv_cow_dec, cow_dec)
                    .setText(R.id.tv_question, item.getTitle())
                    .setText(R.id.tv_date, item.getCreateDate())
                    .setText(R.id.tv_reply_num, ""+item.getReplyQty())
                    .addOnClickListener(R.id.ll_question);
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) holder.getView(R.id.iv_head_img), R.drawable.logo);
            NineImageLayout mNineImageLayout = holder.getView(R.id.nine_layout);
            // Visibility is set in both branches because a recycled row may still show the grid
            // from an earlier item.
            if (MyStringUtil.isEmpty(covers)) {
                mNineImageLayout.setVisibility(View.GONE);
            } else {
                mNineImageLayout.setVisibility(View.VISIBLE);
                // A new loader is built on every bind, attached to this row's NineImageLayout.
                NineImageLoader<String> nineImageLoader = new NineImageLoader<>(mNineImageLayout, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView iv, String data) {
                        ImageLoadUtil.loadSquareImage(iv, data);
                    }
                });
                nineImageLoader.setIsClick(false);
                // Each list element is already the image URL, so the getter returns it unchanged.
                nineImageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String data) {
                        return data;
                    }
                });
                // Exactly one URL goes through loadSingleImage; two or more go through loadImages.
                if(strings.size()==1){
                    nineImageLoader.loadSingleImage(strings.get(0), 0, 0);
                } else {
                    nineImageLoader.loadImages(strings);
                }
            }

        }

    }

    /**
     * Merges the page number into the common request parameters from ParamsUtil, posts them, and
     * observes the result tied to this activity's lifecycle.
     */
    private void getQtList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        HashMap<String, Object> params = ParamsUtil.getParams(activity, map);
        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/question/list")
                .setParams(params)
                .post(QuestionListEntity.class).observe(this, new BaseObser<QuestionListEntity>() {
            @Override
            public void onSuccess(QuestionListEntity questionListEntity) {
                dismissLoading();
                QuestionListEntity.DataBean dataBean = questionListEntity.getData();
                List<QuestionItemsEntity> itemsEntityList = dataBean.getQuestionItems();
                // The paging view is given the fetched items before the adapter is updated.
                mDataBing.pageLoadView.finish(itemsEntityList);
                // Page 1 replaces the adapter's rows; later pages are appended, so the initial
                // getQtList(1) starts a fresh list.
                if(mDataBing.pageLoadView.getCurrentPage()==1){
                    mQuestionAdapter.setNewData(itemsEntityList);
                } else {
                    mQuestionAdapter.addData(itemsEntityList);
                }
            }

            @Override
            public void onFailed(int code, Throwable e) {
                dismissLoading();
                // finish() is called without items on failure so that the paging view still leaves
                // its loading state.
                mDataBing.pageLoadView.finish();
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The question id is sent as a String extra under "question_id", not as an int.
                int dataId = mQuestionAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(activity, QuestionDetailActivity.class);
                intent.putExtra("question_id",""+dataId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // Only the page number is forwarded; pageSize is not sent to the server.
        getQtList(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_best_question;
    }

}
