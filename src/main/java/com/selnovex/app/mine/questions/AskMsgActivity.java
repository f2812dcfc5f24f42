/*
 * Lists the user's own questions as a paged list, and lets them open or delete each one. Every
 * resume reloads page 1 with a loading dialog, and pageLoadView asks for later pages through
 * onPageChange. getData replaces the adapter data when pageLoadView is on page 1 and appends it
 * otherwise. Tapping a row opens QuestionDetailActivity. The delete button asks for confirmation,
 * then removes the row locally once the server confirms. QuestionAdapter turns each DataBean into
 * the row's header, description, audit label and image grid.
 */
package com.selnovex.app.mine.questions;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.ActivityAskMsgBinding;
import com.selnovex.app.entity.AskIssueEntity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.utils.DateFormatUtil;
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

public class AskMsgActivity extends BaseBindingActivity<ActivityAskMsgBinding> implements IPagingLoadListener {

    private QuestionAdapter mAdapter;
    /**
     * Holds the position of the most recent row chosen for deletion. It is set before the dialog
     * opens and read in deleteQt's success callback.
     */
    private int mDeletePosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_msg;
    }

    @Override
    public void initView() {
        mDataBing.pageLoadView.setPagingLoadListener(this);
        mAdapter = new QuestionAdapter(R.layout.item_ask_question);
        mDataBing.pageLoadView.setAdapter(mAdapter);
        mDataBing.pageLoadView.syncNoData(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading("加载中");
        getData(1);
    }

    @Override
    public void onPageChange(int currentPage, int pageSize) {
        getData(currentPage);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AskIssueEntity.DataBean dataBean = mAdapter.getData().get(position);
                int id = dataBean.getQuestionId();
                Intent intent = new Intent(activity,QuestionDetailActivity.class);
                // The detail screen receives the id as a string under "question_id".
                intent.putExtra("question_id",""+id);
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // convert registers only tv_delete as a child click target, so this is the
                    // only id that reaches the switch.
                    case R.id.tv_delete:
                        AskIssueEntity.DataBean dataBean = mAdapter.getData().get(position);
                        int id = dataBean.getQuestionId();
                        // The position is remembered so the success callback removes this row. The
                        // question id itself is captured by the confirm button's listener.
                        mDeletePosition = position;
                        new AlertDialog.Builder(activity,R.style.ALART_DIALOG)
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
                                        deleteQt(id);
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    /**
     * Posts the page number and hands the result list to pageLoadView.finish before updating the
     * adapter. On failure, finish() is called with no list so the paging view leaves its loading
     * state.
     */
    private void getData(int page){

        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("page", page);
        HashMap<String, Object> param = ParamsUtil.getParams(activity, customMap);

        NetUtil.getInstance().setUrl("https://api.app-server.example/api/question/myList").setParams(param).post(AskIssueEntity.class)
                .observe(this, new BaseObser<AskIssueEntity>() {
                    @Override
                    public void onSuccess(AskIssueEntity result) {
                        dismissLoading();
                        List<AskIssueEntity.DataBean> dataBeans = result.getData();
                        mDataBing.pageLoadView.finish(dataBeans);
                        // The page comes from pageLoadView rather than the page argument. For
                        // example, page 1 replaces all rows, while page 3 appends to the existing
                        // ones.
                        if (mDataBing.pageLoadView.getCurrentPage() ==1){
                            mAdapter.setNewData(dataBeans);
                        }else {
                            mAdapter.addData(dataBeans);
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        dismissLoading();
                        mDataBing.pageLoadView.finish();
                    }
                });
    }

    /**
     * Sends the id as a string under "Ids". On success it removes the stored row locally instead
     * of reloading the list. On failure it only dismisses the loading dialog, without a message.
     */
    private void deleteQt(int questionId) {

        HashMap<String, Object> customMap = new HashMap();
        customMap.put("Ids", "" + questionId);
        HashMap<String, Object> param = ParamsUtil.getParams(activity,customMap);

        NetUtil.getInstance().setUrl("https://api.app-server.example/api/question/delQ").
                setParams(param).post(BaseDataEntity.class).observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                dismissLoading();
                toast("删除成功！");
                mAdapter.remove(mDeletePosition);
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Binds one DataBean to an item_ask_question row and registers its delete button for child
     * clicks.
     */
    private class QuestionAdapter extends BaseQuickAdapter<AskIssueEntity.DataBean,BaseViewHolder> {

        public QuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AskIssueEntity.DataBean item) {

            List<String> urls = new ArrayList<>();
            // Each of sex, age and temperature is included only when non-empty, with a "/ "
            // separator after sex and age. For example, "M", "2" and "38.5" give "M/ 2/ 38.5",
            // while only age "2" gives "2/ ".
            String sex = "";
            if (!MyStringUtil.isEmpty(item.getSex())){
                sex = item.getSex() + "/ ";
            }
            String age = "";
            if (!MyStringUtil.isEmpty(item.getAge())){
                age = item.getAge() + "/ ";
            }
            String temperature = "";
            if (!MyStringUtil.isEmpty(item.getTemperature())){
                temperature = item.getTemperature();
            }
            // With no sex, age or temperature, the description line is hidden instead of shown
            // empty.
            if (MyStringUtil.isEmpty(sex) && MyStringUtil.isEmpty(age) && MyStringUtil.isEmpty(temperature)){
                helper.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            String desc = sex + age +temperature;


            // Image URLs arrive as one comma-separated string. "a,b" yields two URLs, "a" yields
            // one, and an empty value yields none, which hides the grid below.
            String imgs = item.getImageUrls();
            if (MyStringUtil.isEmpty(imgs)){
                imgs = "";
            }else {
                if (imgs.contains(",")){
                    String[] split = imgs.split(",");
                    urls = Arrays.asList(split);

                }else {
                    urls.add(imgs);
                }
            }

            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(),(ImageView)helper.getView(R.id.iv_head_img),
                            R.drawable.logo);
            // The creation date is shown as "yyyy-MM-dd HH:mm".
            String date = DateFormatUtil.formatNewDate(item.getCreateDate(),"yyyy-MM-dd HH:mm");
            helper.setText(R.id.tv_name,item.getCreator())
                    .setText(R.id.tv_cow_dec,desc)
                    .setText(R.id.tv_question,item.getTitle())
                    .setText(R.id.tv_date,date)
                    .setText(R.id.tv_reply_num,""+item.getReplyQty());
            helper.addOnClickListener(R.id.tv_delete);
            // The audit status label appears only when the item has a status string, and that
            // string is its text.
            if (!MyStringUtil.isEmpty(item.getAuditStatus())){
                helper.setText(R.id.tv_checking,item.getAuditStatus());
                helper.setVisible(R.id.tv_checking,true);
            } else {
                helper.getView(R.id.tv_checking).setVisibility(View.GONE);
            }
            // The delete button is shown on every row, since the list holds only the user's own
            // questions.
            helper.setVisible(R.id.tv_delete,true);

            final NineImageLayout gridLayout = helper.getView(R.id.nine_layout);
            if (MyStringUtil.isEmpty(imgs)){
                gridLayout.setVisibility(View.GONE);
            }else {
                gridLayout.setVisibility(View.VISIBLE);
                // The grid loads each URL as a square image through ImageLoadUtil.
                NineImageLoader<String> gridImageLoader = new NineImageLoader<>(gridLayout,
                        new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView imageView, String url) {
                                ImageLoadUtil.loadSquareImage(imageView, url);
                            }
                        });
                // The grid items are already URL strings, so the getter returns them unchanged.
                gridImageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String path) {
                        return path;
                    }
                });
                gridImageLoader.setIsClick(false);
                // A single URL goes through loadSingleImage, and several go through loadImages as
                // a list.
                if (urls.size() == 1) {
                    gridImageLoader.loadSingleImage(urls.get(0), 0, 0);
                } else {
                    gridImageLoader.loadImages(urls);
                }
            }
        }
    }
}
