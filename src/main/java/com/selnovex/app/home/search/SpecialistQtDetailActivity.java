/*
 * Shows one expert question with its replies, lets the user send a reply and, when allowed, delete
 * the question. initView reads the question id and the answer and delete flags from the launching
 * intent, then calls getQtDetail. Its success callback passes the question to showDetail and the
 * reply list to showAnswer. A successful reply calls getQtDetail again, so the screen is redrawn
 * from the server response. The activity is set as the layout's model, mReplyContent holds the
 * draft that replayQt sends, and a layout listener watches the keyboard to toggle the send button
 * and clear the draft.
 */
package com.selnovex.app.home.search;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.common.OnImageClick;
import com.selnovex.app.databinding.ActivitySpecialistQuestionBinding;
import com.selnovex.app.entity.ExpertQtDetailEntity;
import com.selnovex.app.utils.CommonUtils;
import com.selnovex.app.utils.DateFormatUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SpecialistQtDetailActivity extends BaseBindingActivity<ActivitySpecialistQuestionBinding> {
    private QuestionAdapter mQuestionAdapter;
    /**
     * Kept as a String because every request sends it as text; a missing extra becomes "-1".
     */
    private String mQuestionId;
    /**
     * Non-zero lets the answer box appear while the question has no replies yet; see showAnswer.
     */
    private int mAnswerEnable;
    /**
     * Non-zero shows the top bar's right action, which opens the delete confirmation.
     */
    private int mDeleteEnable;
    /**
     * Holds the text that replayQt sends; it is cleared whenever the keyboard is judged hidden, so
     * a draft does not survive closing the keyboard.
     */
    public ObservableField<String> mReplyContent = new ObservableField<>();
    /**
     * Cleared along with mReplyContent when the keyboard closes; nothing else here reads it.
     */
    public ObservableField<String> mReplyTo = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_specialist_question;
    }

    @Override
    public void initView() {
        // Exposes this activity to the data-binding layout, which is how the public
        // ObservableField members can reach the views.
        mDataBing.setModel(this);

        // getIntExtra returns -1 when the extra is absent, and the concatenation turns the id into
        // text such as "-1" or "42".
        mQuestionId = "" + getIntent().getIntExtra("question_id", -1);
        mAnswerEnable = getIntent().getIntExtra("answer_enable", 0);
        mDeleteEnable = getIntent().getIntExtra("delete_enable", 0);
        if (mDeleteEnable == 0) {
            mDataBing.topBar.getTvRight().setVisibility(View.GONE);
        } else {
            mDataBing.topBar.getTvRight().setVisibility(View.VISIBLE);
        }

        mDataBing.rvAnswer.setNestedScrollingEnabled(false);
        mDataBing.rvAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mQuestionAdapter = new QuestionAdapter(R.layout.item_expert_answer);
        mDataBing.rvAnswer.setAdapter(mQuestionAdapter);
        // The shared question header has delete and checking labels that this screen hides;
        // deletion goes through the top bar instead.
        mDataBing.layoutQuestion.tvDelete.setVisibility(View.GONE);
        mDataBing.layoutQuestion.tvChecking.setVisibility(View.GONE);
        // Both callbacks of getQtDetail dismiss this indicator, so it clears whether the request
        // succeeds or fails.
        showLoading("加载中");
        getQtDetail();
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // Only the positive button acts; the negative button's handler is empty, so it just closes
        // the dialog.
        mDataBing.topBar.setOnRightClickListener(v -> new AlertDialog.Builder(activity, R.style.ALART_DIALOG)
                .setTitle("确定要删除该问题吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading("加载中");
                        deleteQt();
                    }
                }).show());

        mDataBing.tvSend.setOnClickListener(v -> {
            replayQt();
            // Making the field non-focusable drops its focus, so the focus listener below hides
            // the keyboard; the touch listener restores focusability on the next tap.
            mDataBing.edtAnswer.setFocusable(false);
        });

        // Runs on every layout pass of the view tree, not only on keyboard changes, so both
        // branches must be harmless to repeat.
        mDataBing.llReplay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mDataBing.llReplay.getWindowVisibleDisplayFrame(rect);
                // the soft keyboard counts as shown once it hides more than 200px of the root view
                if (mDataBing.llReplay.getRootView().getHeight() - rect.bottom > 200) {
                    mDataBing.tvSend.setVisibility(View.VISIBLE);
                } else {
                    // Keyboard down: the send button is hidden and the draft and reply target are
                    // cleared. For example, a 2000px root with rect.bottom at 1900 gives a gap of
                    // 100, so this branch runs.
                    mDataBing.tvSend.setVisibility(View.GONE);
                    mDataBing.edtAnswer.clearFocus();
                    mReplyTo.set("");
                    mReplyContent.set("");
                }
            }
        });
        // Keeps the soft keyboard in step with focus: gaining focus shows it and losing focus
        // hides it.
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
                edtFocus();
                // Returning false lets the EditText still handle the touch normally after edtFocus
                // has re-enabled focus.
                return false;
            }
        });
    }

    /**
     * Posts the current draft for this question. On success it reloads the detail, which also
     * redraws the reply list and the answer box. On failure it only shows the error message and
     * leaves the draft in place.
     */
    private void replayQt() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", mQuestionId);
        params.put("ReplyContent", mReplyContent.get());
        // The request is sent with the map returned by ParamsUtil.getParams, not with the raw
        // params.
        HashMap<String, Object> tokenParams = ParamsUtil.getParams(activity, params);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/reply").setParams(tokenParams)
                .post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity entity) {
                toast("回复成功！");
                showLoading("加载中");
                getQtDetail();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                toast(throwable.getMessage());
            }
        });

    }

    /**
     * Undoes the setFocusable(false) applied after sending, so the field can take focus and the
     * focus listener can show the keyboard.
     */
    private void edtFocus() {
        mDataBing.edtAnswer.setFocusable(true);
        mDataBing.edtAnswer.setFocusableInTouchMode(true);
        mDataBing.edtAnswer.requestFocus();
        mDataBing.edtAnswer.findFocus();
    }

    /**
     * Called only from the confirmation dialog's positive button, after the loading indicator is
     * shown.
     */
    final void deleteQt() {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent under "Ids", so this request carries one id.
        params.put("Ids", "" + mQuestionId);
        HashMap<String, Object> signParams = ParamsUtil.getParams(activity,params);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/delQExpert").setParams(signParams)
                .post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity entity) {
                dismissLoading();
                toast("删除成功！");
                // Closes the screen once the question is deleted; on failure the screen stays open
                // and no message is shown.
                finish();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Both the first load and a successful reply come through here, and each caller shows the
     * loading indicator first.
     */
    private void getQtDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", mQuestionId);
        HashMap<String, Object> signParams = ParamsUtil.getParams(activity, params);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/EQDetail").setParams(signParams)
                .post(ExpertQtDetailEntity.class).observe(this, new BaseObser<ExpertQtDetailEntity>() {
            @Override
            public void onSuccess(ExpertQtDetailEntity entity) {
                dismissLoading();
                // Both parts come from the same response: the question goes to showDetail and the
                // replies to showAnswer.
                ExpertQtDetailEntity.DataBean.QuestionDetailBean questionDetail =
                        entity.getData().getQuestionDetail();
                List<ExpertQtDetailEntity.DataBean.ReplyItemsBean> replyItem=entity.getData().getReplyItems();
                showDetail(questionDetail);
                showAnswer(replyItem);
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * With no replies, the list is emptied and the answer box shows only when answering is
     * enabled. With one or more replies, only the first is listed and the answer box is hidden, so
     * no further reply can be typed here. For example, three replies become subList(0, 1), which
     * gives one row.
     */
    private void showAnswer(List<ExpertQtDetailEntity.DataBean.ReplyItemsBean> replyItem) {
        if(replyItem.size()<1){
            mQuestionAdapter.setNewData(replyItem);
           if(mAnswerEnable==0){
               mDataBing.llReplay.setVisibility(View.GONE);
           }else {
               mDataBing.llReplay.setVisibility(View.VISIBLE);
           }
        }else {
           // subList returns a view backed by the response list, and the adapter keeps that view.
           List<ExpertQtDetailEntity.DataBean.ReplyItemsBean> title=  replyItem.subList(0,1);

            mQuestionAdapter.setNewData(title);
            mDataBing.llReplay.setVisibility(View.GONE);
        }

    }

    private void showDetail(ExpertQtDetailEntity.DataBean.QuestionDetailBean questionDetail) {
        String sexAge = "";
        String temperature = "";
        List<String> imageList = new ArrayList<>();
        // Each part present ends in "/ ". Sex "M", age "3" and temperature "38.5" build "M/ 3/
        // 38.5", while an empty temperature leaves a trailing "/ ".
        if (!MyStringUtil.isEmpty(questionDetail.getSex())) {
            sexAge  = questionDetail.getSex() + "/ ";
        }

        if (!MyStringUtil.isEmpty(questionDetail.getAge())) {
            sexAge += questionDetail.getAge() + "/ ";
        }

        if (!MyStringUtil.isEmpty(questionDetail.getTemperature())) {
            temperature = questionDetail.getTemperature();
        }
        // The description line is hidden only when sex, age and temperature are all empty.
        if (MyStringUtil.isEmpty(sexAge) && MyStringUtil.isEmpty(temperature)) {
            mDataBing.layoutQuestion.tvCowDec.setVisibility(View.GONE);
        }
        String cowDecription = sexAge + temperature;

        // Image URLs arrive as one comma-separated string: "a,b" becomes two entries, "a" becomes
        // one, and empty text leaves flow as "" with an empty list.
        String flow = questionDetail.getImageUrls();
        if (MyStringUtil.isEmpty(flow)) {
            flow = "";
        } else if (flow.contains(",")) {
            String[] arrflow = flow.split(",");
            imageList = Arrays.asList(arrflow);
        } else {
            imageList.add(flow);
        }
        ImageLoadUtil.loadRoundImage(questionDetail.getHeadImageUrl(), mDataBing.layoutQuestion.ivHeadImg, R.drawable.logo);
        String date = DateFormatUtil.formatNewDate(questionDetail.getCreateDate(), "yyyy-MM-dd HH:mm");
        mDataBing.layoutQuestion.tvName.setText(questionDetail.getCreator());
        mDataBing.layoutQuestion.tvDate.setText(date);
        mDataBing.layoutQuestion.tvCowDec.setText(cowDecription);
        mDataBing.layoutQuestion.tvQuestion.setText(questionDetail.getDescribe());
        // The reply count is left blank on this screen.
        mDataBing.layoutQuestion.tvReplyNum.setText("");

        // The grid is shown only when flow is non-empty, which after the branch above means
        // imageList has at least one entry.
        NineImageLayout nineLayout = mDataBing.layoutQuestion.nineLayout;
        if (MyStringUtil.isEmpty(flow)) {
            nineLayout.setVisibility(View.GONE);
        } else {
            nineLayout.setVisibility(View.VISIBLE);
            NineImageLoader<String> nineImageLoader = new NineImageLoader<>(nineLayout, new NineImageLoader.ImageLoader<String>() {
                @Override
                public void onImageLoad(ImageView imageView, String source) {
                    ImageLoadUtil.loadSquareImage(imageView, source);
                }
            });
            nineImageLoader.setGetter(new OnGetImagePath<String>() {
                @Override
                public String getImagePath(String t) {
                    return t;
                }
            });
            // A single image goes through loadSingleImage with 0, 0 as its extra arguments; two or
            // more images use loadImages.
            if (imageList.size() == 1) {
                nineImageLoader.loadSingleImage(imageList.get(0), 0, 0);
            } else {
                nineImageLoader.loadImages(imageList);
            }
            // Image taps get an empty handler, so they do nothing here.
            nineImageLoader.setOnImageClick(new OnImageClick<String>() {
                @Override
                public void onClick(String item, int index, View view) {
                }
            });
        }
    }

    /**
     * Binds each reply row: avatar loaded with R.drawable.logo passed in, as in the header, then
     * the replier's name, the reply text and the reply date in the same pattern as the question
     * date.
     */
    private class QuestionAdapter extends BaseQuickAdapter<ExpertQtDetailEntity.DataBean.ReplyItemsBean, BaseViewHolder> {
        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExpertQtDetailEntity.DataBean.ReplyItemsBean replyItem) {
            ImageLoadUtil.loadRoundImage(replyItem.getHeadImageUrl(), holder.getView(R.id.iv_head_img), R.drawable.logo);
            holder.setText(R.id.tv_nick, replyItem.getReplier())
                    .setText(R.id.ask_content, replyItem.getReplyContent());
            holder.setText(R.id.tv_date, DateFormatUtil.formatNewDate(replyItem.getReplyDate(), "yyyy-MM-dd HH:mm"));
        }
    }
}
