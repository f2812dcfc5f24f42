/*
 * Shows the income for the host screen's selected year and month as a pie chart. The first lazy
 * load shows a loading dialog and posts that year-month, taken from the host AccountListActivity,
 * to the income-details endpoint. initView must have run by then, because every result path draws
 * into or clears mChart. Up to five returned items become slices keyed by title and amount. An
 * empty list or a failed request clears the chart and resets the host's pay and income totals to
 * "0", and every successful response is also handed back to the host.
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

public class IncomeChartFragment extends BaseBindingFragment<FragmentChartBinding> {

    private PieChart mChart;
    private AccountListActivity parentAC;

    @Override
    public void lazyLoadInit() {
        super.lazyLoadInit();
        showLoad();
    }

    @Override
    public void initView() {
        // The chart is looked up in the host activity's view hierarchy rather than this fragment's
        // own layout, so the host layout must contain income_chart.
        mChart = getActivity().findViewById(R.id.income_chart);
        setPieChart(mChart, "收入金额", true);
    }

    public void showLoad(){
        showLoading("加载中");
        getPayData();
    }

    public void getPayData(){
        // The cast assumes this fragment is hosted by AccountListActivity. clearChartData also
        // reads parentAC, so it can only run after this assignment.
        parentAC = (AccountListActivity)getActivity();
        String yearMonth = parentAC.getYearAndMonth();
        HashMap<String, Object> obj = new HashMap<>();
        // The period is read from the host on every call, so a later call fetches whatever month
        // the host holds at that moment.
        obj.put("NianYue", yearMonth);
        HashMap<String, Object> param = ParamsUtil.getParams(getContext(), obj);
        NetUtil.getInstance().setUrl("http://api.ledger.example/api/App_JzbDetails/GetJzbIncomeDetails")
                .setParams(param)
                .post(AccountListEntity.class)
                .observe(this, new BaseObser<AccountListEntity>() {
                    @Override
                    public void onSuccess(AccountListEntity obj) {
                        dismissLoading();
                        List<AccountListEntity.MainDataBean.ListBean> list = obj.getData().getList();
                        if(list != null && list.size() > 0){
                            // at most the first five items are shown
                            Map objMap = new HashMap<>();
                            Iterator iterator = list.iterator();
                            // count starts at 1 and is checked before each read. With eight items
                            // the loop takes items one to five and stops once count reaches 6.
                            int count = 1;
                            while(iterator.hasNext()) {
                                if(count > 5){
                                    break;
                                }
                                AccountListEntity.MainDataBean.ListBean entity = (AccountListEntity.MainDataBean.ListBean)iterator.next();
                                objMap.put(entity.getTitle() + " " + entity.getJe(), Float.valueOf(entity.getJe()));
                                count++;
                            }
                            setPieChartData(mChart, objMap);
                        }else{
                            clearChartData();
                        }
                        // Runs after both branches. In the empty case clearChartData has already
                        // set the totals to "0", and the host can then replace them from this
                        // response.
                        parentAC.getSumEntityData(obj);
                    }
                    @Override
                    public void onFailed(int errCode, Throwable throwable) {
                        dismissLoading();
                        // On failure the host totals stay at "0", since getSumEntityData is not
                        // called here.
                        clearChartData();
                    }
                });
    }

    private class getDataHandler implements Runnable{
        @Override
        public void run() {
            getPayData();
        }
    }

    private void clearChartData(){
        mChart.clear();
        mChart.setNoDataText("无数据!");
        parentAC.setPayAndIncome("0", "0");
    }

    /**
     * Applies a fixed style. Percent values make each slice show its share of the total, the
     * centre hole shows s, and entry labels are off, so item names appear only in the legend,
     * which b turns on or off.
     */
    public void setPieChart(PieChart pieChart, String s, boolean b){
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(30, 0.f, 30, 55.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setCenterText(s);
        pieChart.setRotationEnabled(false);//禁止手动滑动
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setCenterTextSize(18f);
        pieChart.setCenterTextColor(0xFF565656);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(120f);
        pieChart.setTransparentCircleRadius(58f);
        pieChart.setHoleRadius(51f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);//内圈半透明
        pieChart.setDrawEntryLabels(false);

        Legend l = pieChart.getLegend();
        if (b) {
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
     * Five colours, one for each slice allowed by the five-item cap in onSuccess.
     */
    public static final int[] PIE_COLORS = {
            0xFFFE9A38,
            0xFFFFC446,
            0xFFFC8A03,
            0xFFF4C81C,
            0xFFF36B50
    };

    /**
     * Builds one entry per map pair, with the amount as value and the "title amount" key as label.
     * With percent values and PercentFormatter, amounts 300 and 100 show as 75 % and 25 %.
     */
    private void setPieChartData(PieChart pieChart, Map<String, Float> map) {
        ArrayList<PieEntry> values = new ArrayList<>();

        for (Map.Entry<String, Float> item : map.entrySet()) {
            float val = Float.valueOf(item.getValue().toString());
            values.add(new PieEntry(val, item.getKey().toString()));
        }

        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(PIE_COLORS);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter(mChart));
        pieData.setValueTextSize(14f);//设置内部文字大小
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);

        // Clears any slice still highlighted from earlier data before the chart is redrawn and
        // animated.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(800, Easing.EaseInOutQuad);//设置动画
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_chart;
    }
}
