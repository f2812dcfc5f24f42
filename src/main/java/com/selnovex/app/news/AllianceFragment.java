/*
 * Shows an image carousel for the alliance page and opens a placeholder screen when any slide is
 * tapped. initView creates the view model, hands it to the data binding, starts the network
 * request and wires the banner's image loader and click delegate. resultData observes the view
 * model's LiveData. It turns the comma-separated string from the response into a list of image
 * addresses for the banner. The view model is shared by both methods through mViewModel, so
 * resultData relies on initView having created it.
 */
package com.selnovex.app.news;

import android.content.Intent;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentAllianceBinding;
import com.selnovex.app.entity.AllianceFragmentEntity;
import com.selnovex.app.home.WaitActivity;
import com.selnovex.app.utils.MyStringUtil;
import com.syralio.oceans.image.ImageLoadUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @类名 AllianceFragment
 * @包名 com.selnovex.app.news
 */
public class AllianceFragment extends BaseBindingFragment<FragmentAllianceBinding> {


    private AllianceFragmentViewModel mViewModel;

    @Override
    public void initView() {

        // A new view model is created each time initView runs, and it keeps the fragment's context
        // for building request parameters.
        mViewModel = new AllianceFragmentViewModel(getContext());
        mBinding.setViewModel(mViewModel);

        //获取产业联盟数据
        mViewModel.getAllianceFragment();

        //配置数据加载器
        mBinding.banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            /**
             * 填充轮播图的每一项
             * @param banner 轮播图BGABanner
             * @param itemView item的子view
             * @param model 要被填充的数据（一般构造BGABanner时传入 ）
             * @param position 页面位置
             */
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // FIT_XY stretches each image to fill the slide, ignoring its aspect ratio.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImageSave(itemView, model);
            }
        });

        mBinding.banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The click target is the same for every slide: position and model are ignored and
                // only a fixed title is passed.
                startActivity(new Intent(getActivity(), WaitActivity.class).putExtra("title", "产业联盟"));
            }
        });

    }

    /**
     * 处理页面返回的结果
     */
    @Override
    public void resultData() {
        super.resultData();
        mViewModel.mAllianceFragmentLiveData.observe(this, new BaseObser<AllianceFragmentEntity>() {
            @Override
            public void onSuccess(AllianceFragmentEntity result) {
                //将响应数据分割成数组
                String data = result.getData();
                // A null or empty data string is replaced with an empty one so that split below
                // has a non-null string to work on.
                String notNullStr = MyStringUtil.isEmpty(data) ? "" : data ;
                // For example, "a.jpg,b.jpg" yields two entries, while an empty string still
                // yields one element, so the banner then receives a single empty entry.
                String[] split = notNullStr.split(",");
                //将数组转换成list
                List<String> ImageList = Arrays.asList(split);
                //将list数据设置给BGABanner加载
                mBinding.banner.setData(ImageList, null);
            }

            // A failed request leaves the banner with whatever it showed before.
            @Override
            public void onFailed(int code, Throwable throwable) {

            }
        });


    }

    /**
     * Adds nothing beyond the base class; the banner listeners are set in initView.
     */
    @Override
    public void initListenter() {
        super.initListenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alliance;
    }
}
