/*
 * Shows a month's spending as a pie chart. On lazy load it reads the year-month from the parent
 * AccountListActivity, posts it to the pay-details endpoint and turns up to five returned records
 * into slices labelled by title and amount, drawn as percentages. The full response is handed back
 * to the parent through getSumEntityData; an empty list or a failed request clears the chart and
 * sets the parent's pay and income to 0. setPieChart styles the chart once in initView, and
 * setPieChartData replaces its data on each load.
 */
package com.selnovex.app.home.book;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingFragment;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.FragmentChartBinding;
import com.selnovex.app.entity.AccountListEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChartFragment extends BaseBindingFragment<FragmentChartBinding> {
    private PieChart mChart;
    /**
     * Set in getPayData before the request is sent, so the callbacks and clearChartData can use
     * it.
     */
    private AccountListActivity parentAC;
    /**
     * One color per slice; getPayData keeps at most five records, matching these five colors.
     */
    public static final int[] PIE_COLORS = {
            0xFFFE9A38,
            0xFFFFC446,
            0xFFFC8A03,
            0xFFF4C81C,
            0xFFF36B50
    };

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoad();
    }

    @Override
    public void initView() {
        // Looked up among the host activity's views, not through this fragment's binding.
        mChart = getActivity().findViewById(R.id.pie_chart);
        setPieChart(mChart, "支出费用", true);
    }

    /**
     * Shows the loading dialog that getPayData's callbacks dismiss.
     */
    public void showLoad() {
        showLoading("加载中");
        getPayData();
    }

    /**
     * 获取支出统计数据
     */
    public void getPayData() {
        parentAC = (AccountListActivity) getActivity();
        String yearMonth = parentAC.getYearAndMonth();
        HashMap<String, Object> dataParams = new HashMap<>();
        dataParams.put("NianYue", yearMonth);
        HashMap<String, Object> map = ParamsUtil.getParams(getContext(), dataParams);
        NetUtil.getInstance()
                .setUrl("http://api.app-service.example/api/App_JzbDetails/GetJzbPayDetails")
                .setParams(map)
                .post(AccountListEntity.class)
                .observe(this, new BaseObser<AccountListEntity>() {
                    @Override
                    public void onSuccess(AccountListEntity data) {
                        dismissLoading();
                        List<AccountListEntity.MainDataBean.ListBean> list = data.getData().getList();
                        // i counts the records taken; the loop stops after the fifth.
                        int i = 1;
                        if (list != null && list.size() > 0) {
                            //表示有数据的
                            Map amountByTitle = new HashMap<>();
                            for (AccountListEntity.MainDataBean.ListBean record : list) {
                                if (i > 5) {
                                    break;
                                }
                                // Keys join title and amount, so two records with the same title
                                // and amount collapse into one slice; HashMap iteration, not list
                                // order, then decides slice and color order.
                                amountByTitle.put(record.getTitle() + " " + record.getJe(), record.getJe());
                                i++;
                            }
                            setPieChartData(mChart, amountByTitle);
                        } else {
                            clearChartData();
                        }
                        // Called for empty lists too, after clearChartData has set the totals to
                        // 0.
                        parentAC.getSumEntityData(data);
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        dismissLoading();
                        clearChartData();
                    }
                });
    }

    private void clearChartData() {
        //表示没有数据
        mChart.clear();
        mChart.setNoDataText("无数据!");
        parentAC.setPayAndIncome("0", "0");
    }

    /**
     * 初始化饼图
     *
     * @param mChart
     * @param strDescribe
     * @param isShowLeg
     */
    public void setPieChart(PieChart mChart, String strDescribe, boolean isShowLeg) {
        // Percent mode together with PercentFormatter makes each slice show its share of the total
        // rather than the raw amount.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        // The large bottom offset leaves room for the vertical legend placed at the bottom left.
        mChart.setExtraOffsets(30, 0, 30, 55);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(strDescribe);
        mChart.setRotationEnabled(false);//是否可旋转
        mChart.setHighlightPerTapEnabled(true);
        mChart.setCenterTextSize(18);
        mChart.setCenterTextColor(0xFF565656);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(120);
        mChart.setTransparentCircleRadius(58f);
        mChart.setHoleRadius(51f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setDrawEntryLabels(false);//是否显示扇区标签
        Legend l = mChart.getLegend();
        if (isShowLeg) {
            l.setEnabled(true);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setOrientation(Legend.LegendOrientation.VERTICAL);
            l.setDrawInside(false);
            l.setTextColor(0xFF4A4A4A);
            l.setTextSize(14f);
            l.setXOffset(15);
            l.setYOffset(-35);
        } else {
            l.setEnabled(false);
        }
    }

    /**
     * 给饼图设置值
     *
     * @param mChart
     * @param data
     */
    private void setPieChartData(PieChart mChart, Map<String, Float> data) {
        List<PieEntry> entries = new ArrayList<>();
        Iterator entries1 = data.entrySet().iterator();

        while (entries1.hasNext()) {
            Map.Entry entry = (Map.Entry) entries1.next();
            // Values go through toString and Float.valueOf, so whatever getJe returned is parsed
            // here; a non-numeric amount throws NumberFormatException.
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()).floatValue(), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置各个item直接的距离
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(PIE_COLORS);
        PieData pieData = new PieData(dataSet);
        //自定义标签百分比值
        pieData.setValueFormatter(new PercentFormatter(mChart));
        pieData.setValueTextSize(14f);
        pieData.setValueTextColor(0xFFFFFFFF);
        mChart.setData(pieData);
        // Clears any slice highlighted from earlier data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(800, Easing.EaseInOutQuad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart;
    }

    private class getDataHandler implements Runnable {
        @Override
        public void run() {
            getPayData();
        }
    }
}
