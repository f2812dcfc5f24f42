/*
 * Shows one question with its images and its list of replies, and lets the user post a reply to
 * the question or answer a specific reply. initView creates the view model, stores the question id
 * from the intent and starts the detail request. resultData observes two LiveData: the detail
 * result fills the header and the adapter, and a successful reply triggers a new detail request.
 * The reply target lives in the view model's mReplyId, mReplyToId and mReplyTo. Adapter click
 * handlers set these fields, and the layout listener resets them to -1 and empty whenever the soft
 * keyboard is judged closed.
 */
package com.selnovex.app.home.search;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.common.OnImageClick;
import com.selnovex.app.databinding.ActivityQuestionDetailBinding;
import com.selnovex.app.entity.QtDetailEntity;
import com.selnovex.app.entity.QtDetailEntity.DataBean.QuestionDetailBean;
import com.selnovex.app.entity.QtDetailEntity.DataBean.ReplyItemsBean;
import com.selnovex.app.utils.CommonUtils;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.widget.MyViewHolder;
import com.syralio.oceans.global.account.AccountHelper;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionDetailActivity extends BaseBindingActivity<ActivityQuestionDetailBinding> {

    /**
     * Shared with the layout through setModel; the reply box text is read from its mReplyContent.
     */
    private QuestionDetailActivityViewModel mViewModel;

    private QuestionAdapter mQuestionAdapter;

    @Override
    public void initView() {
        mViewModel = new QuestionDetailActivityViewModel(activity);
        mDataBing.setModel(mViewModel);
        // The caller must pass "question_id"; it is stored before getQtDetail because that request
        // reads mQuestionId.
        String id = getIntent().getStringExtra("question_id");
        mViewModel.mQuestionId.set(id);
        mDataBing.rvAnswer.setNestedScrollingEnabled(false);
        mDataBing.rvAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mQuestionAdapter = new QuestionAdapter(R.layout.item_question_answer);
        mDataBing.rvAnswer.setAdapter(mQuestionAdapter);
        // The status and delete labels of the question header layout are always hidden on this
        // screen.
        mDataBing.layoutQuestion.tvChecking.setVisibility(View.GONE);
        mDataBing.layoutQuestion.tvDelete.setVisibility(View.GONE);
        // The loading dialog is closed in both the success and failure callbacks of
        // mQtDetailLiveData.
        showLoading("加载中");
        mViewModel.getQtDetail();
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mDataBing.tvSend.setOnClickListener(v -> {
            // Whitespace-only text counts as empty, and the field is then cleared so the spaces do
            // not stay behind.
            if (MyStringUtil.isEmpty(mViewModel.mReplyContent.get().trim())) {
                toast("回复内容不能为空！");
                mViewModel.mReplyContent.set("");
            } else {
                mViewModel.replayQt();
                // Turning focus off makes the field lose focus, which hides the keyboard through
                // the focus listener; edtFocus makes it focusable again on the next touch.
                mDataBing.edtAnswer.setFocusable(false);
            }
        });
        // Runs on every layout pass. The keyboard height is the root view height minus the bottom
        // of the visible window frame, for example 2000 - 1200 = 800, which is over 200 and so
        // counts as open; 2000 - 1950 = 50 counts as closed.
        mDataBing.llReplay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mDataBing.llReplay.getWindowVisibleDisplayFrame(rect);
                int screenHeight = mDataBing.llReplay.getRootView().getHeight();
                int keyboardHeight = screenHeight - rect.bottom;
                boolean visible = keyboardHeight > 200;
                if (visible) {
                    mDataBing.tvSend.setVisibility(View.VISIBLE);
                } else {
                    // With the keyboard closed, the reply target and text are reset, so the next
                    // send goes to the question itself, because replayQt leaves out ids of -1.
                    mDataBing.tvSend.setVisibility(View.GONE);
                    mDataBing.edtAnswer.clearFocus();
                    mViewModel.mReplyId.set(-1);
                    mViewModel.mReplyToId.set(-1);
                    mViewModel.mReplyTo.set("");
                    mViewModel.mReplyContent.set("");
                }
            }
        });
        mDataBing.edtAnswer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CommonUtils.showSoftInput(activity, mDataBing.edtAnswer);
                } else {
                    CommonUtils.hideSoftInput(activity, mDataBing.edtAnswer);
                }
            }
        });
        mDataBing.edtAnswer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself; edtFocus undoes
                // the unfocusable state set after sending.
                edtFocus();
                return false;
            }
        });
    }

    /**
     * Restores focusability in both modes and requests focus, which fires the focus listener and
     * shows the soft keyboard.
     */
    private void edtFocus() {
        mDataBing.edtAnswer.setFocusable(true);
        mDataBing.edtAnswer.setFocusableInTouchMode(true);
        mDataBing.edtAnswer.requestFocus();
        mDataBing.edtAnswer.findFocus();
    }

    @Override
    public void resultData() {
        super.resultData();
        // On success the adapter gets the new reply list and the header is refilled; on failure
        // only the loading dialog is closed.
        mViewModel.mQtDetailLiveData.observe(this, new BaseObser<QtDetailEntity>() {
            @Override
            public void onSuccess(QtDetailEntity qtDetailEntity) {
                QuestionDetailBean data = qtDetailEntity.getData().getQuestionDetail();
                List<ReplyItemsBean> replyItems = qtDetailEntity.getData().getReplyItems();
                int replyCount = qtDetailEntity.getData().getReplyQty();
                mQuestionAdapter.setNewData(replyItems);
                showData(data, replyCount);
                dismissLoading();
            }

            @Override
            public void onFailed(int code, Throwable t) {
                dismissLoading();
            }
        });
        mViewModel.mLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity baseDataEntity) {
                toast("回复成功！");
                // Reloads the whole detail after a reply, so the new reply and the updated count
                // appear.
                mViewModel.getQtDetail();
            }

            @Override
            public void onFailed(int code, Throwable t) {
            }
        });
    }

    private void showData(QuestionDetailBean data, int replyCount) {
        /**
         * 1.展示头像
         * 2.展示作者名称
         * 3.展示发布日期
         * 4.展示牛的描述
         * 5.展示标题问题描述
         * 6.展示回复数量
         */
        List<String> list = new ArrayList<>();
        // Sex and age carry a "/ " suffix so that the parts join into one line, for example sex
        // "M", age "3" and temperature "38.5" give "M/ 3/ 38.5", while temperature alone gives
        // "38.5".
        String sex = "", age = "", temp = "";
        if (!MyStringUtil.isEmpty(data.getSex())) {
            sex = data.getSex() + "/ ";
        }
        if (!MyStringUtil.isEmpty(data.getAge())) {
            age = data.getAge() + "/ ";
        }
        if (!MyStringUtil.isEmpty(data.getTemperature())) {
            temp = data.getTemperature();
        }
        // Hides the description only when all three parts are empty; this method never makes it
        // visible again.
        if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(age) && MyStringUtil.isEmpty(temp)) {
            mDataBing.layoutQuestion.tvCowDec.setVisibility(View.GONE);
        }
        String cowDec = sex + age + temp;
        // Image URLs come as one comma-separated string: "a,b" becomes the fixed-size list [a, b],
        // and a single URL is added on its own. A null or empty value becomes "", which hides the
        // nine-image layout below.
        String urlStr = data.getImageUrls();
        if (MyStringUtil.isEmpty(urlStr)) {
            urlStr = "";
        } else {
            if (urlStr.contains(",")) {
                list = Arrays.asList(urlStr.split(","));
            } else {
                list.add(urlStr);
            }
        }
        ImageLoadUtil.loadRoundImage(data.getHeadImageUrl(), mDataBing.layoutQuestion.ivHeadImg, R.drawable.logo);
        mDataBing.layoutQuestion.tvName.setText(data.getCreator());
        mDataBing.layoutQuestion.tvDate.setText(data.getCreateDate());
        mDataBing.layoutQuestion.tvCowDec.setText(cowDec);
        mDataBing.layoutQuestion.tvQuestion.setText(data.getDescribe());
        // Appending "" turns the int count into text for the header.
        mDataBing.layoutQuestion.tvReplyNum.setText(replyCount + "");

        mDataBing.tvAnswerNum.setText("(" + replyCount + ")");
        NineImageLayout nineLayout = mDataBing.layoutQuestion.nineLayout;
        if (MyStringUtil.isEmpty(urlStr)) {
            nineLayout.setVisibility(View.GONE);
        } else {
            nineLayout.setVisibility(View.VISIBLE);
            NineImageLoader<String> loader = new NineImageLoader<>(nineLayout, new NineImageLoader.ImageLoader<String>() {
                @Override
                public void onImageLoad(ImageView imageView, String imagePath) {
                    ImageLoadUtil.loadSquareImage(imageView, imagePath);
                }
            });
            loader.setGetter(new OnGetImagePath<String>() {
                @Override
                public String getImagePath(String s) {
                    return s;
                }
            });
            // A single image goes through loadSingleImage with 0 for both size arguments; two or
            // more images go through loadImages.
            if (list.size() == 1) {
                loader.loadSingleImage(list.get(0), 0, 0);
            } else {
                loader.loadImages(list);
            }
            loader.setOnImageClick(new OnImageClick<String>() {
                @Override
                public void onClick(String s, int i, View view) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    /**
     * Renders each top-level reply, adding its second-level replies as inflated TextViews inside
     * ll_comment.
     */
    private class QuestionAdapter extends BaseQuickAdapter<QtDetailEntity.DataBean.ReplyItemsBean, MyViewHolder> {

        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder helper, final QtDetailEntity.DataBean.ReplyItemsBean item) {
            LinearLayout llComment = helper.getView(R.id.ll_comment);
            helper.setText(R.id.tv_nick, item.getReplier())
                    .setText(R.id.ask_content, item.getReplyContent())
                    .setText(R.id.tv_date, item.getReplyDate());
            List<ReplyItemsBean.ReplySecondItemsBean> replySecond = item.getReplySecond();
            // A null or empty list of second-level replies hides ll_comment.
            if (replySecond != null) {
                if (replySecond.size() == 0) {
                    llComment.setVisibility(View.GONE);
                } else {
                    llComment.setVisibility(View.VISIBLE);
                    // Rows are recycled, so the previous row's nested replies are removed first;
                    // otherwise they would pile up.
                    llComment.removeAllViews();
                    for (int i = 0; i < replySecond.size(); i++) {
                        QtDetailEntity.DataBean.ReplyItemsBean.ReplySecondItemsBean secondItemsBean = replySecond.get(i);
                        String replier = secondItemsBean.getReplier();
                        String replyTo = secondItemsBean.getReplyTo();
                        String replyContent = secondItemsBean.getReplyContent();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Without a reply target the text is "replier: content" with the replier
                        // name colored. With a target, the four-character separator follows the
                        // replier, so the second colored span starts at replier.length() + 4. For
                        // example, replier "Ann" and target "Bo" color 0 to 3 and 7 to 9.
                        if (MyStringUtil.isEmpty(replyTo)) {
                            builder.append(replier);
                            builder.append(": ");
                            builder.append(replyContent);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3394E6"));
                            builder.setSpan(span, 0, replier.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            builder.append(replier);
                            builder.append(" 回复 ");
                            builder.append(replyTo);
                            builder.append(": ");
                            builder.append(replyContent);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3394E6"));
                            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#3394E6"));
                            builder.setSpan(span, 0, replier.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            builder.setSpan(span2, replier.length() + 4, replier.length() + 4 + replyTo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                        // 动态添加
                        TextView view = (TextView) LayoutInflater.from(llComment.getContext())
                                .inflate(R.layout.item_second_reply, llComment, false);
                        view.setText(builder);
                        llComment.addView(view);
                        // Tapping a nested reply targets the parent reply id together with that
                        // nested replier. When the account uid equals the replier value, a toast
                        // is shown instead.
                        view.setOnClickListener(v -> {
                            if (TextUtils.equals(AccountHelper.getUid(activity), secondItemsBean.getReplier())) {
                                toast("不能回复自己的回答！");
                            } else {
                                mViewModel.mReplyId.set(item.getReplyId());
                                mViewModel.mReplyToId.set(secondItemsBean.getReplierId());
                                mViewModel.mReplyTo.set(secondItemsBean.getReplier());
                                edtFocus();
                            }
                        });
                    }
                }
            } else {
                llComment.setVisibility(View.GONE);
            }
            // Tapping tv_answer targets the top-level reply and its author, using the same check
            // against the account uid.
            helper.getView(R.id.tv_answer).setOnClickListener(v -> {
                if (TextUtils.equals(AccountHelper.getUid(activity), item.getReplier())) {
                    toast("不能回复自己的回答！");
                } else {
                    mViewModel.mReplyId.set(item.getReplyId());
                    mViewModel.mReplyToId.set(item.getReplierId());
                    mViewModel.mReplyTo.set(item.getReplier());
                    edtFocus();
                }
            });
        }
    }
}
