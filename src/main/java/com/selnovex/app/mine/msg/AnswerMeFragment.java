/*
 * Shows a paged list of replies to the user's questions, each row giving the replier, reply text,
 * date, the original question and an unread dot. On first lazy load it shows a loading indicator
 * and, after a 300 ms delay, asks the view model for page 1; later pages are requested when the
 * paging view calls onPageChange. Every page result comes back through the view model's LiveData,
 * observed in resultData, which replaces the adapter data on page 1 and appends otherwise. Tapping
 * a row's question area marks that message read on the server and opens the question detail
 * screen.
 */
package com.selnovex.app.mine.msg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentAnswerMeBinding;
import com.selnovex.app.entity.AnswerMeEntity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.utils.DateFormatUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;

import java.util.List;

public class AnswerMeFragment extends BaseBindingFragment<FragmentAnswerMeBinding> implements IPagingLoadListener {
    private AnswerMeFragmentViewModel mViewModel;
    private AnswersAdapter mAnswersAdapter;
    /**
     * Used only to delay the first page request; the runnable touches the view model, so it must
     * run after initView.
     */
    private Handler handler = new Handler();
    private RecyclerView mRecyclerView;
    /**
     * Distinguishes the first onResume after creation from later ones.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped, so only coming back to an already shown fragment posts the
        // event.
        if(isFirst){
            isFirst = false;
            return;
        }
        // Posts the "uodatenum" tag on RxBus with an empty string payload; the subscribers that
        // react to it are elsewhere.
        RxBus.get().post("uodatenum","");
    }

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // Page 1 is requested 300 ms later on the handler's thread; the loading indicator stays
        // until resultData's observer gets a success or failure.
        handler.postDelayed(new getDataHandler(), 300);
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
    }

    @Override
    public void initView() {
        // The view model and adapter are created here and used by initListenter, resultData and
        // onPageChange, so those depend on initView having run first.
        mViewModel = new AnswerMeFragmentViewModel(getContext());
        mBinding.setModel(mViewModel);
        // Registering this fragment makes the paging view call onPageChange for every page it
        // needs.
        mBinding.pageLoadView.setPagingLoadListener(this);
        mRecyclerView = mBinding.pageLoadView.getRecyclerView();
        mAnswersAdapter = new AnswersAdapter(R.layout.item_answer_me);
        mBinding.pageLoadView.setAdapter(mAnswersAdapter);
        mBinding.pageLoadView.syncNoData(mAnswersAdapter);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mAnswersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the question area reacts, because convert registers ll_qt as the clickable
                // child of each row.
                if (view.getId() == R.id.ll_qt) {
                    ImageView imageView = (ImageView) mAnswersAdapter.getViewByPosition(mRecyclerView, position, R.id.iv_is_read);
                    // The unread dot is hidden at once; the item's readStatus is not changed, so a
                    // later rebind takes the dot's state from the data again.
                    imageView.setVisibility(View.GONE);
                    int questionId = mAnswersAdapter.getData().get(position).getQuestionId();
                    mViewModel.readMsg(questionId);
                    Intent intent=new Intent(getContext(), QuestionDetailActivity.class);
                    // The question id is sent as a String extra, for example 57 becomes "57".
                    intent.putExtra("question_id",questionId+"");
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mAnswerMeLiveData.observe(this, new BaseObser<AnswerMeEntity>() {
            @Override
            public void onSuccess(AnswerMeEntity entity) {
                dismissLoading();
                List<AnswerMeEntity.DataBean> data = entity.getData();
                // The page's list is handed to the paging view before the adapter is updated.
                mBinding.pageLoadView.finish(data);
                // Page 1 replaces all rows, for example after a refresh; any higher page appends
                // to the rows already shown.
                if(mBinding.pageLoadView.getCurrentPage()==1){
                    mAnswersAdapter.setNewData(data);
                }else{
                    mAnswersAdapter.addData(data);
                }
            }

            @Override
            public void onFailed(int errorCode, Throwable e) {
                // On failure the paging view is finished with no data, so its loading state ends
                // without changing the rows.
                mBinding.pageLoadView.finish();
                dismissLoading();
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // pageSize is not used; the request carries only the page number.
        mViewModel.getMsgData(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_me;
    }

    /**
     * Requests the first page when lazyLoadInit's delay runs out.
     */
    private class getDataHandler implements Runnable {

        @Override
        public void run() {
            mViewModel.getMsgData(1);
        }
    }

    private class AnswersAdapter extends BaseQuickAdapter<AnswerMeEntity.DataBean, BaseViewHolder> {
        public AnswersAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerMeEntity.DataBean item) {
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_head_img),R.drawable.logo);
            // The reply date is reformatted to a pattern like 2023-04-05 14:30 before it is shown.
            String date = DateFormatUtil.formatNewDate(item.getReplyDate(), "yyyy-MM-dd HH:mm");
            // ll_qt is registered as a child click target here, which is what lets the listener in
            // initListenter receive its clicks.
            helper.setText(R.id.tv_nick, item.getReplier()).setText(R.id.tv_answer_content, item.getReplyContent()).setText(R.id.tv_date,date).addOnClickListener(R.id.ll_qt);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("原问题：" + item.getTitle());
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
            // The prefix is four characters long, so indices 0 to 4 cover only it; the 15 dp size
            // and the dark colour leave the question title in the default style.
            builder.setSpan(absoluteSizeSpan,0,4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
            builder.setSpan(foregroundColorSpan, 0, 4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_question, builder);
            //是否已读
            String readStatus = item.getReadStatus();
            // Only the exact string "0" shows the unread dot; any other value, including null,
            // hides it.
            if(TextUtils.equals("0",readStatus)){
                helper.setVisible(R.id.iv_is_read,true);
            }else{
                helper.setVisible(R.id.iv_is_read,false);
            }
        }
    }
}
