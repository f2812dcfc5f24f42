/*
 * Drives a market screen with three parts: a price-trend line chart, an average price card, and a
 * paged news list, all fed by MarketIndexFragmentViewModel. initView wires the view model, list
 * and cached price text, then asks for chart and news data. onVisibleLoad repeats both requests
 * whenever the page becomes visible. resultData observes three LiveData streams: news goes through
 * showData into NewsAdapter, trend points go through showLineData into initLineChart, and price
 * results update the card. Choices from the kind, month-age and area selector screens come back
 * through onActivityResult, which stores them in the view model's observable fields and then
 * requests a fresh price.
 */
package com.selnovex.app.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.common.CommonConstant;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.databinding.FragmentMarketIndexBinding;
import com.selnovex.app.entity.CowDateEntity;
import com.selnovex.app.entity.HomePriceEntity;
import com.selnovex.app.entity.MarketIndexEntity;
import com.selnovex.app.entity.MarketIndexItemEntity;
import com.selnovex.app.home.ArticleDetailActivity;
import com.selnovex.app.home.upload.SelectAreaActivity;
import com.selnovex.app.home.upload.SelectKindMonthActivity;
import com.selnovex.app.home.upload.UpLoadBeefPriceActivity;
import com.selnovex.app.utils.DividerUtil;
import com.selnovex.app.utils.MyStringUtil;
import com.selnovex.app.utils.NineImageLoader;
import com.selnovex.app.utils.Constants;
import com.syralio.oceans.image.ImageLoadUtil;
import com.syralio.oceans.widget.NineImageLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements OnRefreshListener so that a pull-to-refresh resets paging through onRefresh.
 */
public class MarketIndexFragment extends BaseBindingFragment<FragmentMarketIndexBinding> implements OnRefreshListener {
    private LineChartView mLineChat;
    private List<String> mKindList;
    private List<String> mMonthList;
    private List<String> mMostCityList;
    private List<String> mHotCityList;
    private Line line; //定义线
    /**
     * Shared by the click listeners, and each listener replaces it with a new Intent before
     * filling in extras.
     */
    private Intent mIntent = new Intent();
    private Map<String, List<String>> mMCityMaps;
    private MarketIndexFragmentViewModel mViewModel;
    /**
     * Page sent with the news request. A value of 1 makes showData replace the list, and any other
     * value appends. In this class it is set only here and in onRefresh.
     */
    private int mPage = 1;
    private NewsAdapter mNewsAdapter;
    /**
     * Backing list handed to NewsAdapter when the adapter is built, so the adapter starts from
     * this list.
     */
    private List<MarketIndexItemEntity> itemList = new ArrayList<>();
    /**
     * Cached average price and date read from CommonConstant in initView, shown before any price
     * request returns.
     */
    private String mAvgPrice;
    private String mAvgDate;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
    }

    @Override
    protected void onVisibleLoad() {
        super.onVisibleLoad();
        // Requests the same data initView does, so chart and news are fetched again each time the
        // page is shown.
        mViewModel.getLineData();
        mViewModel.getmarketNew(mPage);
    }

    public static Fragment newInstance() {
        MarketIndexFragment fragment = new MarketIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The view model is built with this fragment's context and bound to the layout, so the
        // layout's bindings can read its observable fields.
        mViewModel = new MarketIndexFragmentViewModel(getContext());
        mBinding.setViewModel(mViewModel);

        mLineChat = mBinding.lineChat;
        line = new Line();

        mKindList = CommonConstant.getmVariety();
        mMonthList = CommonConstant.getmAgeRange();
        mMostCityList = CommonConstant.getmMostCitys();
        mHotCityList = CommonConstant.getmHotCitys();
        mMCityMaps = CommonConstant.getmCityMaps();
        mAvgPrice = CommonConstant.getmPrice();
        mAvgDate = CommonConstant.getmDate();
        // The cached date and price only replace the layout's default text when they are
        // non-empty.
        if (!TextUtils.isEmpty(mAvgDate)) {
            mBinding.tvDate.setText(mAvgDate + getString(R.string.success_price));
        }
        if (!TextUtils.isEmpty(mAvgPrice)) {
            mBinding.tvCowPrice.setText("￥" + mAvgPrice);
        }

        // Turning off nested scrolling lets an enclosing scrolling parent scroll the news list
        // along with the chart.
        mBinding.rvNews.setNestedScrollingEnabled(false);
        mBinding.rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvNews.addItemDecoration(DividerUtil.getRvDivider());
        mNewsAdapter = new NewsAdapter(itemList);
        mBinding.rvNews.setAdapter(mNewsAdapter);
        mViewModel.getLineData();
        mViewModel.getmarketNew(mPage);
    }

    @Override
    public void resultData() {
        super.resultData();
        // News results arrive here. Only the item list is kept, and showData decides whether it
        // replaces or extends the adapter data.
        mViewModel.mMarketNewLiveData.observe(this, new BaseObser<MarketIndexEntity>() {
            @Override
            public void onSuccess(MarketIndexEntity data) {
                List<MarketIndexItemEntity> items = data.getData();
                showData(items);
            }

            @Override
            public void onFailed(int code, Throwable e) {

            }
        });
        mViewModel.mCowDateLiveData.observe(this, new BaseObser<CowDateEntity>() {
            @Override
            public void onSuccess(CowDateEntity data) {
                // Kept in a field because initLineChart reads mTendencyItems again to work out the
                // Y range.
                mTendencyItems = data.getData().getTendencyItems();
                showLineData(mTendencyItems);
            }

            @Override
            public void onFailed(int code, Throwable e) {

            }
        });
        mViewModel.mHomePriceLiveData.observe(this, new BaseObser<HomePriceEntity>() {
            @Override
            public void onSuccess(HomePriceEntity bean) {
                // With no price data, a toast is shown and the card falls back to a zero price and
                // a no-quote label.
                if (bean.getData() == null) {
                    ToastUtils.showShort("暂无报价，请重新选择！");
                    mBinding.tvCowPrice.setText("￥0.0");
                    mBinding.tvDate.setText("暂无报价");
                } else {
                    // Keeps the text before the first "元". For example, "25.6元" gives "25.6". A
                    // string without "元" is kept whole.
                    String price = bean.getData().getAvgPrice().split("元")[0];
                    mBinding.tvCowPrice.setText("￥" + price);
                    String date = bean.getData().getDate();
                    mBinding.tvDate.setText(date + "成交价");
                    ToastUtils.showShort("成交价格已刷新");
                }
            }

            @Override
            public void onFailed(int code, Throwable e) {

            }
        });
    }

    /**
     * Chart points and X labels are reused across loads, and showLineData clears both before
     * refilling them.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    private List<CowDateEntity.DataBean.TendencyItemsBean> mTendencyItems;
    private String mPositiong = "0";

    /**
     * Maps each trend item to x = its index and y = its price, labelled by its date. For example,
     * three items give points at x 0, 1 and 2.
     */
    private void showLineData(List<CowDateEntity.DataBean.TendencyItemsBean> tendencyItems) {
        mAxisXValues.clear();
        mPointValues.clear();

        // The chart is only rebuilt when at least one trend item came back.
        if (tendencyItems != null && tendencyItems.size() != 0) {
            for (int i = 0; i < tendencyItems.size(); i++) {
                mPointValues.add(new PointValue(i, tendencyItems.get(i).getPrice()));
                mAxisXValues.add(new AxisValue(i).setLabel(tendencyItems.get(i).getDate()));
            }
            initLineChart();
        }
    }

    /**
     * Configures the single shared line field and rebuilds the chart data, axes and viewports from
     * mPointValues, mAxisXValues and mTendencyItems.
     */
    private void initLineChart() {
        line.setColor(Color.parseColor("#48D8ED"));//设置折线的颜色
        line.setValues(mPointValues);
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折曲线中数据点依次的形状点
        line.setCubic(true);       //true曲形线   false折线
        line.setFilled(false);     //是否用颜色来填充曲线和X轴之间的区域。
        line.setHasLabels(false); //是否显示数据文本
        line.setHasLabelsOnlyForSelected(true); //隐藏数据，触摸可以才出。false是一直显示数据值
        line.setHasLines(true);//是否为折线。false是散点图
        line.setHasPoints(true); //是否显示圆点
        line.setPointRadius(4);
        line.setStrokeWidth(2);
        lines.add(line);


        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(false);  //X轴标签不倾斜显示
        axisX.setTextColor(Color.GRAY);  //坐标轴字体的颜色
        axisX.setTextSize(10);
        axisX.setValues(mAxisXValues);  //设置X轴坐标值,mAxisXValues 就是前面定义的放X轴的数据
        data.setAxisXBottom(axisX); //X轴放在底部
        axisX.setHasLines(true); //X轴的轴线是否显示


        // Prices are collected separately so that their max and min can set the vertical range.
        List<Float> numList = new ArrayList<>();
        for (CowDateEntity.DataBean.TendencyItemsBean num : mTendencyItems) {
            numList.add(Float.valueOf(num.getPrice()));
        }
        float maxY = Collections.max(numList);

        // The bottom of the Y range is the lowest price minus 10, truncated to an int and clamped
        // at 0. For example, min 23.7 gives 13.7, then 13; min 6 gives -4, then 0.
        float minY_ = Collections.min(numList);
        int minY = 0;
        minY_ -= 10;
        if (minY_ < 0) {
            minY = 0;
        } else {
            minY = (int) minY_;
        }
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");
        axisY.setTextSize(10);  //设置字体大小
        data.setAxisYLeft(axisY);

        axisY.setHasLines(false); //Y轴的轴线是否显示
        mLineChat.setZoomType(ZoomType.HORIZONTAL);
        mLineChat.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChat.setLineChartData(data);
        // Starts from the chart's computed maximum viewport and adds 10 above the highest price.
        // For example, max 30.2 gives top 40.2.
        Viewport v = new Viewport(mLineChat.getMaximumViewport());
        v.top = maxY + 10;
        v.bottom = minY;
        mLineChat.setMaximumViewport(v);


        // The visible window spans x 0 to 5, which is six consecutive points at once. Horizontal
        // zoom and container scrolling reach the rest.
        v.left = 0;
        v.right = 5;
        mLineChat.setCurrentViewport(v);


    }


    /**
     * Tags each item with the layout type NewsAdapter uses: 1 when imageUrl splits on commas into
     * a single piece, 0 otherwise. For example, "a.jpg,b.jpg" gives 2 pieces and type 0. An empty
     * or missing value becomes "", which splits into one piece and gives type 1.
     */
    private void showData(List<MarketIndexItemEntity> items) {
        for (MarketIndexItemEntity item : items) {
            String images = item.getImageUrl();
            if (MyStringUtil.isEmpty(images)) {
                images = "";
            }
            String[] split = images.split(",");

            if (split.length == 1) {
                item.setItemType(1);
            } else {
                item.setItemType(0);
            }
        }

        // The first page replaces the adapter's data, and later pages are appended to it.
        if (mPage == 1) {
            mNewsAdapter.setNewData(items);
        } else {
            mNewsAdapter.addData(items);
        }
    }

    @Override
    public void initListenter() {
        super.initListenter();

        mBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // Passes every selector list plus the province map to the upload screen. The casts need
        // CommonConstant to return ArrayList instances and a Serializable map.
        mBinding.ivUpload.setOnClickListener(view -> {
            mIntent = new Intent(getActivity(), UpLoadBeefPriceActivity.class);
            mIntent.putStringArrayListExtra("kind_list", (ArrayList<String>) mKindList);
            mIntent.putStringArrayListExtra("month_list", (ArrayList<String>) mMonthList);
            mIntent.putStringArrayListExtra("most_city", (ArrayList<String>) mMostCityList);
            mIntent.putStringArrayListExtra("hot_city", (ArrayList<String>) mHotCityList);
            mIntent.putExtra("province", (Serializable) mMCityMaps);
            startActivity(mIntent);
        });

        // The kind selector is started for a result with its own request code, which
        // onActivityResult uses to decide which field to update.
        mBinding.llKind.setOnClickListener(view -> {
            mIntent = new Intent(getActivity(), SelectKindMonthActivity.class);
            mIntent.putExtra("select_type", Constants.KIND);
            mIntent.putStringArrayListExtra("data_list", (ArrayList<String>) mKindList);
            startActivityForResult(mIntent, Constants.REQUEST_CODE_KIND);
        });
        mBinding.llMonthAge.setOnClickListener(view -> {
            mIntent = new Intent(getActivity(), SelectKindMonthActivity.class);
            mIntent.putExtra("select_type", Constants.MONTH_AGE);
            mIntent.putStringArrayListExtra("data_list", (ArrayList<String>) mMonthList);
            startActivityForResult(mIntent, Constants.REQUEST_CODE_MONTH_AGE);
        });
        // The area selector gets the same city lists and province map as the upload screen, and
        // its answer comes back as "select_city".
        mBinding.llArea.setOnClickListener(view -> {
            mIntent = new Intent(getActivity(), SelectAreaActivity.class);
            mIntent.putStringArrayListExtra("most_city", (ArrayList<String>) mMostCityList);
            mIntent.putStringArrayListExtra("hot_city", (ArrayList<String>) mHotCityList);
            mIntent.putExtra("province", (Serializable) mMCityMaps);
            startActivityForResult(mIntent, Constants.REQUEST_CODE_AREA);
        });

        // Opens the article detail with the clicked item's URL, title and raw image string, looked
        // up by adapter position.
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketIndexItemEntity entity = mNewsAdapter.getData().get(position);
                Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                intent.putExtra("detail_url", entity.getDetailUrl());
                intent.putExtra("detail_title", entity.getTitle());
                intent.putExtra("detail_image", entity.getImageUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as when the selector is closed without choosing, skips both
        // the field update and the price request.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case Constants.REQUEST_CODE_KIND:
                mViewModel.mKind.set(data.getStringExtra("select_data"));
                checkParams();
                break;
            case Constants.REQUEST_CODE_MONTH_AGE:
                mViewModel.mMonth.set(data.getStringExtra("select_data"));
                checkParams();
                break;
            case Constants.REQUEST_CODE_AREA:
                String oCity = data.getStringExtra("select_city");
                mViewModel.mMCity.set(oCity);
                checkParams();
                break;
        }
        // Runs after any non-null result, including unmatched request codes. It queries the price
        // with whatever values the three fields hold at that moment.
        mViewModel.getHomePrice();
    }

    /**
     * Multi-type list whose item types come from showData: type 0 uses the multi-image layout and
     * type 1 the single-image layout.
     */
    private class NewsAdapter extends BaseMultiItemQuickAdapter<MarketIndexItemEntity, BaseViewHolder> {
        public NewsAdapter(List<MarketIndexItemEntity> items) {
            super(items);
            addItemType(0, R.layout.item_news_img_more);
            addItemType(1, R.layout.item_news_img_one);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketIndexItemEntity item) {
            int itemViewType = item.getItemType();
            String from = "";
            if (MyStringUtil.isEmpty(item.getAuthor())) {
                from = "";
            } else {
                from = item.getAuthor();
            }
            String date = "";
            // Dates are shown as MM-dd. A missing release date shows today's date instead.
            if (MyStringUtil.isEmpty(item.getReleaseDate())) {
                date = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("MM-dd"));
            } else {
                // The release date string is parsed with TimeUtils' default pattern before being
                // reformatted.
                long mills = TimeUtils.string2Millis(item.getReleaseDate());
                date = TimeUtils.millis2String(mills, new SimpleDateFormat("MM-dd"));
            }
            switch (itemViewType) {
                case 0:
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + date)
                            .setText(R.id.tv_from, from)
                            .setText(R.id.tv_look_num, item.getViewCount() + "浏览");
                    // An image string with commas becomes a fixed-size list of its pieces. A
                    // single URL is added to the mutable list.
                    List<String> urls = new ArrayList<>();
                    String images = item.getImageUrl();
                    if (MyStringUtil.isEmpty(images)) {
                        images = "";
                    } else {
                        if (images.contains(",")) {
                            String[] split = images.split(",");
                            urls = Arrays.asList(split);
                        } else {
                            urls.add(images);
                        }

                    }
                    NineImageLayout layout = helper.getView(R.id.nine_layout);
                    // The image grid is hidden when the item has no image string.
                    if (MyStringUtil.isEmpty(images)) {
                        layout.setVisibility(View.GONE);
                    } else {
                        NineImageLoader<String> loader = new NineImageLoader<>(layout, new NineImageLoader.ImageLoader<String>() {
                            @Override
                            public void onImageLoad(ImageView into, String url) {
                                ImageLoadUtil.loadCutImageC(into, url);
                            }
                        });
                        loader.setGetter(new OnGetImagePath<String>() {
                            @Override
                            public String getImagePath(String url) {
                                return url;
                            }
                        });
                        // Images in the grid are not clickable on their own.
                        loader.setIsClick(false);
                        // A single URL goes through loadSingleImage with zero width and height
                        // arguments. Several URLs fill the grid.
                        if (urls.size() == 1) {
                            loader.loadSingleImage(urls.get(0), 0, 0);
                        } else {
                            loader.loadImages(urls);
                        }
                    }

                    break;
                case 1:
                    // The single-image layout loads imageUrl directly, which for type 1 holds at
                    // most one URL.
                    ImageLoadUtil.loadCutImageC((ImageView) helper.getView(R.id.iv_pic), item.getImageUrl());
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_date, " / " + date)
                            .setText(R.id.tv_name, from)
                            .setText(R.id.tv_look_num, item.getViewCount() + "浏览");
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showData replace the list instead of appending to it.
        mPage = 1;
        mViewModel.getmarketNew(mPage);
    }


    private void checkParams() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_index;
    }
}
