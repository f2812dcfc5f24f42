/*
 * Shows question search results in a paged list and leaves fetching to the hosting activity.
 * Scrolling to the end calls LoadMoreCallbacks.onLoadMoreData, and the host returns each page
 * through setNewData. Each row shows the asker's round avatar, name, question title, creation
 * date, reply count and a slash-joined summary of sex, age and temperature. Tapping a row opens
 * the question detail screen with the question id. The host activity must implement
 * LoadMoreCallbacks, because onAttach casts its context to it.
 */
package com.selnovex.app.home.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.databinding.FragmentSearchQurstionBinding;
import com.selnovex.app.entity.QuestionItemsEntity;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.List;

public class SearchQuestionFragment extends BaseBindingFragment<FragmentSearchQurstionBinding> implements IPagingLoadListener {
    private QuestionAdapter mQuestionAdapter;
    private LoadMoreCallbacks mCallbacks;

    @Override
    public void initView() {
        // Pull-to-refresh is off. Load-more is not switched on here, so it rests on the paging
        // view's own setting.
        mBinding.pageLoadView.setRefreshEnable(false);
        mBinding.pageLoadView.setPagingLoadListener(this);
        // Every row uses the one layout, so no item types are needed.
        mQuestionAdapter = new QuestionAdapter(R.layout.item_ask_question);
        mBinding.pageLoadView.setAdapter(mQuestionAdapter);
        mBinding.pageLoadView.syncNoData(mQuestionAdapter);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionItemsEntity item = mQuestionAdapter.getData().get(position);
                int questionId = item.getQuestionId();
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                // The numeric id travels as a string extra, e.g. 42 becomes "42".
                intent.putExtra("question_id", "" + questionId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // page and pageSize are ignored; the host decides which page to request.
        mCallbacks.onLoadMoreData();
    }

    public void setNewData(List<QuestionItemsEntity> list, int page) {
        // The paging view sees each result list before the adapter does. Page 1 replaces the rows
        // and any later page appends.
        mBinding.pageLoadView.finish(list);
        if (page == 1) {
            mQuestionAdapter.setNewData(list);
        } else {
            mQuestionAdapter.addData(list);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement this fragment's own
        // LoadMoreCallbacks, which is a separate interface from the article fragment's.
        mCallbacks = (LoadMoreCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a load-more request arriving after detach finds no host.
        mCallbacks = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_qurstion;
    }

    public interface LoadMoreCallbacks {

        void onLoadMoreData();
    }

    private class QuestionAdapter extends BaseQuickAdapter<QuestionItemsEntity, BaseViewHolder> {

        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionItemsEntity item) {
            ImageView iv_head_img = helper.getView(R.id.iv_head_img);
            // The avatar is loaded round, with R.drawable.logo as the drawable argument to the
            // image loader.
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), iv_head_img, R.drawable.logo);

            String sex = item.getSex();
            String age = item.getAge();
            String temperature = item.getTemperature();

            helper.setText(R.id.tv_name, item.getCreator())
                    .setText(R.id.tv_question, item.getTitle())
                    .setText(R.id.tv_date, item.getCreateDate())
                    .setText(R.id.tv_reply_num, "" + item.getReplyQty())
                    .setText(R.id.tv_cow_dec, sex + "/" + age + "/" + temperature);
        }
    }
}
