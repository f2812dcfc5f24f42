/*
 * Shows a paged list of questions addressed to the user, each with the asker, question text,
 * animal details, up to nine images and an unread dot. Loading starts like the answer list: after
 * a 300 ms delay page 1 is requested, and later pages come from onPageChange. The observer in
 * resultData branches on the response status. Status 1 fills the list, status 2 hides the list and
 * shows a button that opens certification, and any other status shows the empty-data image.
 * Tapping a row marks it read on the server and opens the specialist detail screen with answer and
 * delete enabled.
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

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentAskMeBinding;
import com.selnovex.app.entity.AskMeEntity;
import com.selnovex.app.home.search.SpecialistQtDetailActivity;
import com.selnovex.app.mine.certification.CertificationActivity;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.pagingload.IPagingLoadListener;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AskMeFragment extends BaseBindingFragment<FragmentAskMeBinding> implements IPagingLoadListener {
    private AskMeFragmentViewModel mViewModel;
    /**
     * Used only to delay the first page request until the view model exists.
     */
    private Handler handler = new Handler();
    private AskMeAdapter mAskMeAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Makes the first onResume skip the RxBus post, so only a return to the fragment sends it.
     */
    private boolean isFirst = true;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoading("加载中");
        // The loading indicator is dismissed in resultData's observer, which is the only place it
        // is hidden.
        handler.postDelayed(new getDataHandler(), 300);
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst){
            isFirst = false;
            return;
        }
        // Posts the "uodatenum" tag with an empty string payload each time the fragment comes back
        // to the foreground.
        RxBus.get().post("uodatenum","");
    }

    @Override
    public void initView() {
        // The view model and adapter created here are used by resultData, initListenter and
        // onPageChange, so initView must run before them.
        mViewModel = new AskMeFragmentViewModel(getContext());
        mBinding.setModel(mViewModel);
        mBinding.pageLoadView.setPagingLoadListener(this);
        mRecyclerView = mBinding.pageLoadView.getRecyclerView();
        mAskMeAdapter = new AskMeAdapter(R.layout.item_ask_me);
        mBinding.pageLoadView.setAdapter(mAskMeAdapter);
        mBinding.pageLoadView.syncNoData(mAskMeAdapter);
    }


    @Override
    public void resultData() {
        super.resultData();
        // A plain Observer is used, so every outcome is told apart by the entity's status field
        // and not by separate success and failure callbacks.
        mViewModel.mAskMeLiveData.observe(this, new Observer<AskMeEntity>() {
            @Override
            public void onChanged(AskMeEntity entity) {
                dismissLoading();
                int status = entity.getStatus();
                // Status 1 turns load-more back on and restores the list, in case an earlier
                // status 2 had hidden it.
                if(status == 1){
                    mBinding.pageLoadView.setLoadMoreEnable(true);
                    mBinding.btnAlart.setVisibility(View.GONE);
                    mBinding.pageLoadView.setVisibility(View.VISIBLE);
                    List<AskMeEntity.DataBean> data = entity.getData();
                    mBinding.pageLoadView.finish(data);
                    // Page 1 replaces the rows and later pages append to them.
                    if(mBinding.pageLoadView.getCurrentPage()==1){
                        mAskMeAdapter.setNewData(data);
                    }else{
                        mAskMeAdapter.addData(data);
                    }
                }
                else if(status == 2){
                    mBinding.pageLoadView.finish();
                    mBinding.pageLoadView.setLoadMoreEnable(false);
                    mBinding.btnAlart.setVisibility(View.VISIBLE);
                    mBinding.pageLoadView.setVisibility(View.GONE);
                }else{
                    // Any other status ends paging and shows the empty-data image but leaves the
                    // rows already loaded in place.
                    mBinding.pageLoadView.finish();
                    mBinding.pageLoadView.showNoDataImage(true);
                }
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();
        mBinding.btnAlart.setOnClickListener((view)->{
            // Opens certification with authority_type 0.
            startActivity(new Intent(getContext(),CertificationActivity.class).putExtra("authority_type",0));
        });
        mAskMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tap on a row hides its unread dot at once, while the server is updated in
                // the background.
                ImageView imageView = (ImageView) mAskMeAdapter.getViewByPosition(mRecyclerView, position, R.id.iv_is_read);
                imageView.setVisibility(View.GONE);

                int questionId = mAskMeAdapter.getData().get(position).getQuestionId();
                mViewModel.readMsg(questionId);
                Intent intent=new Intent(getContext(),SpecialistQtDetailActivity.class);
                // Unlike the answer list, the question id is passed here as an int extra, and the
                // flags 1 and 1 allow answering and deleting.
                intent.putExtra("question_id",questionId);
                intent.putExtra("answer_enable",1);
                intent.putExtra("delete_enable",1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPageChange(int page, int pageSize) {
        // pageSize is ignored, and the page number alone picks the data.
        mViewModel.getData(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ask_me;
    }

    /**
     * Requests page 1 once lazyLoadInit's delay has passed.
     */
    private class getDataHandler implements Runnable {

        @Override
        public void run() {
            mViewModel.getData(1);
        }
    }

    private class AskMeAdapter extends BaseQuickAdapter<AskMeEntity.DataBean, BaseViewHolder> {

        public AskMeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AskMeEntity.DataBean item) {
            // Stays empty when the item has no image string, and a single URL without commas
            // becomes a one-element list.
            List<String> imageUrls = new ArrayList<>();
            // Sex and age get a "/ " suffix only when present, so sex "F", age "3" and temperature
            // "38.5" build "F/ 3/ 38.5", while temperature alone builds "38.5".
            String sex = MyStringUtil.isEmpty(item.getSex())?"":item.getSex()+"/ ";
            String age = MyStringUtil.isEmpty(item.getAge())?"":item.getAge()+"/ ";
            String temperature = MyStringUtil.isEmpty(item.getTemperature())?"":item.getTemperature();
            // The description view is hidden only when all three parts are empty.
            if(MyStringUtil.isEmpty(sex)&&MyStringUtil.isEmpty(age)&&MyStringUtil.isEmpty(temperature)){
                helper.getView(R.id.tv_cow_dec).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_cow_dec).setVisibility(View.VISIBLE);
            }
            String cowDesc = sex+age+temperature;
            String imgStr = item.getImageUrls();
            String images= "";
            if(!MyStringUtil.isEmpty(imgStr)){
                images = imgStr;
                // The image string is comma-separated. For example "a,b" gives [a, b], and "a,"
                // gives [a] because split drops trailing empty strings. The list from
                // Arrays.asList has a fixed size.
                if(imgStr.contains(",")){
                    String[] split = imgStr.split(",");
                    imageUrls = Arrays.asList(split);
                }else{
                    imageUrls.add(imgStr);
                }
            }
            ImageLoadUtil.loadRoundImage(item.getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_head_img),R.drawable.logo);
            // The create date is shown as received, with no reformatting.
            helper.setText(R.id.tv_nick, item.getCreator()).setText(R.id.ask_content, item.getTitle()).setText(R.id.tv_date,item.getCreateDate()).setText(R.id.tv_cow_dec,cowDesc);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("向你提问");
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            // 根据在整个string中的位置来看
            builder.setSpan(absoluteSizeSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置不同颜色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F2981D"));
            // 根据在整个string中的位置来看的
            builder.setSpan(foregroundColorSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_ask_you,builder);

            //是否已读
            String readStatus = item.getReadStatus();
            // Only "0" shows the unread dot; null or any other value hides it.
            if(TextUtils.equals("0",readStatus)){
                helper.setVisible(R.id.iv_is_read,true);
            }else{
                helper.setVisible(R.id.iv_is_read,false);
            }
            //配图
            NineImageLayout nineImageLayout = helper.getView(R.id.nine_layout);
            // No images means the grid is hidden; images is non-empty exactly when the raw string
            // was non-empty.
            if (MyStringUtil.isEmpty(images)) {
                nineImageLayout.setVisibility(View.GONE);
            } else {
                nineImageLayout.setVisibility(View.VISIBLE);
                NineImageLoader<String> nineImageLoader = new NineImageLoader<>(nineImageLayout, new NineImageLoader.ImageLoader<String>() {
                    @Override
                    public void onImageLoad(ImageView imageView, String url) {
                        ImageLoadUtil.loadCutImageC(imageView, url);
                    }
                });
                // The getter hands each URL back unchanged, so the list items are used directly as
                // image paths.
                nineImageLoader.setGetter(new OnGetImagePath<String>() {
                    @Override
                    public String getImagePath(String url) {
                        return url;
                    }
                });
                // Taps on the images are turned off in the list, so a tap on an image does nothing
                // there.
                nineImageLoader.setIsClick(false);
                // One URL goes through loadSingleImage with zero sizes, and two or more go through
                // the grid layout, for example [a] loads singly and [a, b] as a grid.
                if (imageUrls.size() == 1) {
                    nineImageLoader.loadSingleImage(imageUrls.get(0), 0, 0);
                } else {
                    nineImageLoader.loadImages(imageUrls);
                }

            }
        }
    }
}
