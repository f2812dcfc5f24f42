package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.common.CommonConstant;
import com.selnovex.app.home.upload.SelectAreaActivity;
import com.selnovex.app.home.upload.SelectKindMonthActivity;
import com.selnovex.app.home.upload.UpLoadBeefPriceActivity;
import com.selnovex.app.news.MarketIndexFragment;
import com.selnovex.server.ContentEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.LineChartView;

/** Job 7: the price trend and market news, the average price by area, reporting a price. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexTest {

    @Test
    public void trendNewsAveragePriceAndUpload() throws Exception {
        StandIn.server();
        String phone = Content.login();
        CommonConstant.setmVariety(new ArrayList<>(Arrays.asList("西门塔尔", "安格斯")));
        CommonConstant.setmAgeRange(new ArrayList<>(Arrays.asList("6-12月", "12-18月")));
        CommonConstant.setmMostCitys(new ArrayList<>(Arrays.asList("通辽")));
        CommonConstant.setmHotCitys(new ArrayList<>(Arrays.asList("呼和浩特")));
        Map<String, List<String>> provinces = new LinkedHashMap<>();
        provinces.put("内蒙古", new ArrayList<>(Arrays.asList("通辽", "赤峰")));
        CommonConstant.setmCityMaps(provinces);
        // the chart's top is 10 above the highest daily average
        Map<String, List<Double>> days = new LinkedHashMap<>();
        for (ContentEndpoints.Price price : Content.data().prices) {
            days.computeIfAbsent(price.date, d -> new ArrayList<>()).add(price.price.doubleValue());
        }
        double max = days.values().stream().mapToDouble(l -> l.stream().mapToDouble(d -> d).average().getAsDouble()).max().getAsDouble();

        MarketIndexFragment market = Content.host(new MarketIndexFragment());
        Activity host = market.getActivity();
        View root = market.getView();
        LineChartView chart = root.findViewById(R.id.line_chat);
        StandIn.waitFor(() -> chart.getLineChartData().getAxisYLeft() != null);
        assertEquals(max + 10, chart.getMaximumViewport().top, 0.01);
        RecyclerView news = root.findViewById(R.id.rv_news);
        StandIn.waitFor(() -> news.getAdapter().getItemCount() == Content.data().marketNews.size());

        // the average in 通辽
        pickArea(host, root, "通辽");
        StandIn.waitFor(() -> "￥32.50".equals(text(root, R.id.tv_cow_price)));

        // report a price in 赤峰
        root.findViewById(R.id.iv_upload).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        UpLoadBeefPriceActivity upload = Robolectric.buildActivity(UpLoadBeefPriceActivity.class, open).setup().get();
        View form = upload.getWindow().getDecorView();
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("请选择品种");
        form.findViewById(R.id.rl_kind).performClick();
        pick(upload, SelectKindMonthActivity.class, "安格斯");
        form.findViewById(R.id.rl_month).performClick();
        pick(upload, SelectKindMonthActivity.class, "6-12月");
        form.findViewById(R.id.rl_area).performClick();
        pick(upload, SelectAreaActivity.class, "赤峰");
        assertEquals("安格斯", text(form, R.id.tv_kind));
        assertEquals("赤峰", text(form, R.id.tv_area));
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("请输入价格");
        ((EditText) form.findViewById(R.id.edt_price)).setText("30");
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("上报成功！");
        ContentEndpoints.Price saved = Content.data().prices.get(Content.data().prices.size() - 1);
        assertEquals(phone, saved.user);
        assertEquals("安格斯|6-12月|赤峰|30", saved.variety + "|" + saved.ageRange + "|" + saved.city + "|" + saved.price);

        pickArea(host, root, "赤峰");
        StandIn.waitFor(() -> "￥30.00".equals(text(root, R.id.tv_cow_price)));
    }

    private static void pickArea(Activity host, View root, String city) {
        root.findViewById(R.id.ll_area).performClick();
        pick(host, SelectAreaActivity.class, city);
    }

    /** the picker the screen opened: tap the row, and hand its result back to the screen */
    private static void pick(Activity from, Class<? extends Activity> picker, String row) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(picker, request).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(from).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Content.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
