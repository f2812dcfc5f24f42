/*
 * Shows the user's own questions to specialists as a paged list, opens a question read-only on
 * tap, and deletes a question after the user confirms. Each onResume shows a loading dialog and
 * reloads page 1. The paging view asks for further pages through onPageChange, and getData either
 * replaces or extends the adapter's rows, depending on the page the paging view reports after
 * finish. A delete keeps the tapped row's position in mDeletePosition, posts that question's id,
 * and removes the row from the adapter only on a successful answer. QuestionAdapter binds each
 * row: author, a sex/age/temperature line, title, date, audit status, reply state and the image
 * grid.
 */
package com.selnovex.app.mine.questions;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.ActivityAskSpecialistBinding;
import com.selnovex.app.entity.AskExpertEntity;
import com.selnovex.app.home.search.SpecialistQtDetailActivity;
import com.selnovex.app.utils.DateFormatUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.ParamsUtil;
import com.selnovex.app.widget.MyViewHolder;
import com.syralio.oceans.http.NetUtil;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 我的问题
 */
public class AskSpecialistActivity extends BaseBindingActivity<ActivityAskSpecialistBinding> implements IPagingLoadListener {

    /**
     * Holds the loaded rows; its getData() list is where both click handlers read the question id
     * for a position.
     */
    private QuestionAdapter mAskAdapter;
    /**
     * Row index captured when the delete view is tapped and read back in deleteQt's success
     * callback, so it must still point at the same item when the server answers.
     */
    private int mDeletePosition;         //要删除的条目

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_specialist;
    }

    @Override
    public void initView() {
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mAskAdapter = new QuestionAdapter(R.layout.item_ask_specialist);
        mDataBing.pageLoadView.setAdapter(mAskAdapter);
        mDataBing.pageLoadView.syncNoData(mAskAdapter);
    }

    @Override
    protected void onResume() {
        // Reloading here refreshes the list every time the screen comes back to the front, for
        // example after returning from the detail screen; page 1 makes the adapter replace its
        // rows rather than append.
        super.onResume();
        showLoading("加载中");
        getData(1);
    }

    /**
     * Posts the page number, merged with the common parameters from ParamsUtil, and feeds the
     * result to the paging view and the adapter; the observer is tied to this activity's
     * lifecycle.
     */
    private void getData(int page) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        HashMap<String, Object> params = ParamsUtil.getParams(activity, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/QExpertList")
                .setParams(params).post(AskExpertEntity.class).observe(this, new BaseObser<AskExpertEntity>() {
            @Override
            public void onSuccess(AskExpertEntity askExpertEntity) {
                dismissLoading();
                List<AskExpertEntity.DataBean> data = askExpertEntity.getData();
                // finish is called before getCurrentPage is read, so the check below uses the page
                // the paging view holds after this result: 1 replaces the rows, and 2 or higher
                // appends them.
                mDataBing.pageLoadView.finish(data);
                int currentPage = mDataBing.pageLoadView. getCurrentPage();
                if (currentPage == 1){
                    mAskAdapter.setNewData(data);
                }else {
                    mAskAdapter.addData(data);
                }
            }

            @Override
            public void onFailed(int errorCode, Throwable t) {
                dismissLoading();
                // Ending the paging view's loading state with no data leaves the adapter's rows
                // unchanged.
                mDataBing.pageLoadView.finish();
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // Only the page goes to the server; pageSize is not sent, so the server decides how many
        // rows a page holds.
        getData(page);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        //item 的点击事件
        mAskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is passed to the detail screen together with answer_enable and
                // delete_enable, both set to 0.
                int questionId = mAskAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(activity,SpecialistQtDetailActivity.class);
                intent.putExtra("question_id",questionId);
                intent.putExtra("answer_enable",0);
                intent.putExtra("delete_enable",0);
                startActivity(intent);
            }
        });


        //子控件点击事件
        mAskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                // tv_delete is the only child view registered in convert, so it is the only id
                // handled here.
                if(id == R.id.tv_delete){
                    // The id is read now and captured by the dialog callback, while the position
                    // is kept in the field for removing the row later.
                    int questionId = mAskAdapter.getData().get(position).getQuestionId();
                    mDeletePosition = position;
                    new AlertDialog.Builder(activity,R.style.ALART_DIALOG)
                            .setTitle("确定要删除该问题吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // This loading dialog is dismissed in both callbacks of deleteQt.
                            showLoading("加载中");
                            deleteQt(questionId);
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * 删除问题
     */
    private void deleteQt(int questionId) {
        HashMap<String, Object> map = new HashMap<>();
        // Ids is sent as a string built from the single id, so 42 becomes "42".
        map.put("Ids",""+questionId);
        HashMap<String, Object> params = ParamsUtil.getParams(activity, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/delQExpert")
                .setParams(params).post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity o) {
                dismissLoading();
                toast("删除成功！");
                // The row is removed only after the server confirms, so a failed request leaves
                // the list as it was.
                mAskAdapter.remove(mDeletePosition);
            }

            @Override
            public void onFailed(int errorCode, Throwable t) {
                // A failure just closes the loading dialog; no message is shown and no row is
                // removed.
                dismissLoading();
            }
        });
    }



    /**
     * Binds one AskExpertEntity.DataBean to the item_ask_specialist views through MyViewHolder.
     */
    private class QuestionAdapter extends BaseQuickAdapter<AskExpertEntity.DataBean, MyViewHolder> {

        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder helper, AskExpertEntity.DataBean item) {
            String imageTxt = "";
            List<String> images = new ArrayList<>();

            String dec = "";
            // Sex and age each get a "/ " suffix when present, and temperature gets none. Sex "F",
            // age "3" and temperature "38.5" give "F/ 3/ 38.5". An empty field drops out together
            // with its separator.
            String sex = MyStringUtil.isEmpty(item.getSex())?"":item.getSex()+"/ ";
            String age = MyStringUtil.isEmpty(item.getAge())?"":item.getAge()+"/ ";
            String temp = MyStringUtil.isEmpty(item.getTemperature())?"":item.getTemperature();
            // When all three fields are empty, dec ends up as the empty string and the description
            // view is hidden.
            if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(age) && MyStringUtil.isEmpty(temp)){
                helper.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            }
            dec = sex+age+temp;
            String imageUrls = item.getImageUrls();

            // imageTxt records that some image text exists. Text with commas is split, so "a,b"
            // gives two urls, and text without a comma becomes a one-item list.
            if (!MyStringUtil.isEmpty(imageUrls)){
                imageTxt = imageUrls;
                if (imageUrls.contains(",")) {
                    images = Arrays.asList(imageUrls.split(","));
                }else {
                    images.add(imageUrls);
                }
            }
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(),(ImageView) helper.getView(R.id.iv_head_img),R.drawable.logo);
            String replay = item.getReplyStatus();
            String formatData = DateFormatUtil.formatNewDate(item.getCreateDate(),"yyyy-MM-dd HH:mm");
            // Registering tv_delete sends its taps to the child click listener set in
            // initListenter.
            helper.setText(R.id.tv_name,item.getCreator())
                    .setText(R.id.tv_cow_dec,dec)
                    .setText(R.id.tv_question,item.getTitle())
                    .setText(R.id.tv_date,formatData)
                    .addOnClickListener(R.id.tv_delete);


            String status = item.getAuditStatus() ;   //审核状态
            // A present audit status is shown as given. Otherwise the view is cleared and hidden,
            // which also resets a view reused from an earlier row.
            if (!MyStringUtil.isEmpty(status)){
                helper.setText(R.id.tv_checking, status);
                helper.setVisible(R.id.tv_checking, true);
            }else {
                helper.setText(R.id.tv_checking, "");
                helper.setVisible(R.id.tv_checking, false);
            }
            // Any reply status other than exactly "已回复", null included, is treated as not yet
            // replied.
            if (!TextUtils.equals("已回复",replay)) {      //没有回复
                String expertName = item.getExpertName();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The label is one prefix character, the expert's name, then a suffix. The spans
                // cover index 1 up to name length + 1, which is exactly the name: a 3-character
                // name spans 1 to 4 and is drawn at 14 dip in a fixed color.
                builder.append("向"+expertName+"提问");
                int start = 1; //专家名的起始位置
                builder.setSpan(new AbsoluteSizeSpan(14,true),start,expertName.length()+1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F2981D"))
                        , start ,expertName.length()+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_ask_type,builder);
            }else {
                helper.setText(R.id.tv_ask_type, "已回答");
            }

            //加载图片
            NineImageLayout imageLayout = helper.getView(R.id.nine_layout);
            // Rows without image text hide the grid. Otherwise a loader is built on each bind that
            // loads every url as a square image, uses the string itself as the path, and turns off
            // clicks.
            if (MyStringUtil.isEmpty(imageTxt)){
                imageLayout.setVisibility(View.GONE);
            }else {
                imageLayout.setVisibility(View.VISIBLE);
                NineImageLoader imageLoader = new NineImageLoader(imageLayout, new NineImageLoader.ImageLoader<String >() {
                    @Override
                    public void onImageLoad(ImageView imageView, String url) {
                        ImageLoadUtil.loadSquareImage(imageView,url);
                    }
                });
                imageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String t) {
                        return t;
                    }
                });
                imageLoader.setIsClick(false);
                // A single url goes through loadSingleImage with 0, 0 as its extra arguments; two
                // or more go through loadImages.
                if (images.size() == 1){
                    imageLoader.loadSingleImage(images.get(0),0,0);
                }else {
                    imageLoader.loadImages(images);
                }
            }
        }
    }

}
