/*
 * Shows the current user's answered questions as a paged list loaded by POST requests, with each
 * row holding the question and a nested list of the user's replies to it. initView makes this
 * activity the paging listener and requests page 1, and onPageChange requests later pages. The
 * success callback replaces the list on page 1 and appends on later pages. Tapping a row's
 * question area opens one of two detail screens, chosen by question type. initListenter uses
 * mAnswerAdapter, so it depends on initView having run first.
 */
package com.selnovex.app.mine.questions;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityMyAnswerBinding;
import com.selnovex.app.entity.MyAnswerEntity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.home.search.SpecialistQtDetailActivity;
import com.selnovex.app.utils.ParamsUtil;
import com.selnovex.app.widget.MyViewHolder;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.HashMap;
import java.util.List;

public class MyAnswerActivity extends BaseBindingActivity<ActivityMyAnswerBinding> implements IPagingLoadListener {

    /**
     * Created in initView and then used by the network callback and the click listener.
     */
    private AnswerAdapter mAnswerAdapter;

    @Override
    public void initView() {
        // Registering this activity means the paging view calls onPageChange whenever it needs
        // another page.
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mAnswerAdapter = new AnswerAdapter(R.layout.item_my_answer);
        mDataBing.pageLoadView.setAdapter(mAnswerAdapter);
        mDataBing.pageLoadView.syncNoData(mAnswerAdapter);
        showLoading("加载中");
        // The first request is for page 1, so the success callback replaces the adapter data
        // instead of appending to it.
        getMyAnswerData(1);
    }

    private void getMyAnswerData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The request sends the map returned by ParamsUtil.getParams, which is built from a map
        // holding only the page number.
        HashMap<String, Object> params = ParamsUtil.getParams(activity, map);
        NetUtil.getInstance()
                .setUrl("http://api.app-backend.example/api/question/myReply")
                .setParams(params)
                .post(MyAnswerEntity.class)
                .observe(this, new BaseObser<MyAnswerEntity>() {
                    @Override
                    public void onSuccess(MyAnswerEntity o) {
                        dismissLoading();
                        List<MyAnswerEntity.DataBean> data = o.getData();
                        // The paging view is told the page has finished before the adapter is
                        // updated; its current page decides the update, e.g. page 1 calls
                        // setNewData to replace the list, while page 3 calls addData to append to
                        // it.
                        mDataBing.pageLoadView.finish(data);
                        if (mDataBing.pageLoadView.getCurrentPage() == 1) {
                            mAnswerAdapter.setNewData(data);
                        } else {
                            mAnswerAdapter.addData(data);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, Throwable throwable) {
                        dismissLoading();
                        // finish is called with no data, which ends the paging view's loading
                        // state and leaves the adapter's rows unchanged.
                        mDataBing.pageLoadView.finish();
                    }
                });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // pageSize is not sent, so the request carries only the page number.
        getMyAnswerData(page);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, and ll_question is the only child
                // view registered in convert, so only taps there reach this handler.
                int questionId = mAnswerAdapter.getData().get(position).getQuestionId();
                // question type 1 is an open question, anything else a specialist question
                if (mAnswerAdapter.getData().get(position).getQuestionType() == 1) {
                    Intent intent2 = new Intent(activity, QuestionDetailActivity.class);
                    // The open-question screen receives the id as a String, built by
                    // concatenation, while the specialist screen below receives it as an int.
                    intent2.putExtra("question_id", "" + questionId);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(activity, SpecialistQtDetailActivity.class);
                    intent2.putExtra("question_id", questionId);
                    // The specialist screen also receives answer_enable and delete_enable, both
                    // set to 1.
                    intent2.putExtra("answer_enable", 1);
                    intent2.putExtra("delete_enable", 1);
                    startActivity(intent2);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_answer;
    }

    private class AnswerAdapter extends BaseQuickAdapter<MyAnswerEntity.DataBean, MyViewHolder> {

        public AnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder helper, MyAnswerEntity.DataBean item) {
            // A new layout manager and ReplyAdapter are created on every bind, so a recycled row
            // shows only the current item's replies.
            RecyclerView rv_answer = helper.getView(R.id.rv_answer);
            rv_answer.setLayoutManager(new LinearLayoutManager(activity));
            ReplyAdapter replyAdapter = new ReplyAdapter(R.layout.item_reply);
            rv_answer.setAdapter(replyAdapter);
            replyAdapter.setNewData(item.getReplyItems());

            // Registers this view for the item child click listener set in initListenter.
            helper.addOnClickListener(R.id.ll_question);

            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_head_img), R.drawable.logo);
            helper.setText(R.id.tv_nick, item.getCreator())
                    .setText(R.id.tv_question, item.getTitle());

            // Both badges are set on every bind because views are recycled and would otherwise
            // keep the previous item's visibility.
            if (item.getQuestionType() == 1) {
                helper.setVisible(R.id.tv_open, true);
                helper.setVisible(R.id.tv_specialist, false);
            } else {
                helper.setVisible(R.id.tv_open, false);
                helper.setVisible(R.id.tv_specialist, true);
            }
        }

    }

    private class ReplyAdapter extends BaseQuickAdapter<MyAnswerEntity.DataBean.ReplyItemsBean, BaseViewHolder> {

        public ReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAnswerEntity.DataBean.ReplyItemsBean item) {
            // Each reply row shows the reply's content and its date.
            helper.setText(R.id.tv_reply_content, item.getContent())
                    .setText(R.id.tv_date, item.getReplyDate());
        }
    }
}
