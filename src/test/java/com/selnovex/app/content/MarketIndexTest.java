/*
 * Drives the market-index fragment from start to finish. It first works out the expected chart top
 * from the server's price data, then checks the line chart and the news list. Next it steps
 * through the area, variety and month-age pickers, reading the average price label after each
 * choice. Last, it opens the upload form, checks its refusals in order, reports a price, and finds
 * it both in the server data and in the fragment. Each choice crosses between activities through
 * pick, which hands the picker's result back to the screen that asked for it.
 */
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.LineChartView;

/** The price trend and market news, the average price by area, reporting a price. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexTest {

    @Test
    public void trendNewsAveragePriceAndUpload() throws Exception {
        StandIn.server();
        // Content.login() returns the phone number that the saved price's user field is later
        // matched against.
        String phone = Content.login();
        // the chart's top is 10 above the highest daily average
        Map<String, List<Double>> days = new LinkedHashMap<>();
        // Groups the prices by date in a LinkedHashMap, so the keys keep the order the data holds
        // them in; the first key is later compared with the chart's first x-axis label.
        for (ContentEndpoints.Price price : Content.data().prices) {
            days.computeIfAbsent(price.date, d -> new ArrayList<>()).add(price.price.doubleValue());
        }
        // Averages each day's prices and takes the largest. For example, days holding 30 and 34,
        // and then 31, give averages of 32 and 31, so max is 32 and the chart top should be 42. An
        // empty price list would make max() empty, and getAsDouble would then throw
        // NoSuchElementException.
        double max = days.values().stream().mapToDouble(l -> l.stream().mapToDouble(d -> d).average().getAsDouble()).max().getAsDouble();

        MarketIndexFragment market = Content.host(new MarketIndexFragment());
        Activity host = market.getActivity();
        View root = market.getView();
        LineChartView chart = root.findViewById(R.id.line_chat);
        // The chart is only read once its data has a left axis, which the test takes as the sign
        // that the fragment has filled it.
        StandIn.waitFor(() -> chart.getLineChartData().getAxisYLeft() != null);
        assertEquals(max + 10, chart.getMaximumViewport().top, 0.01);
        // one point and one date label a day
        assertEquals(days.size(), chart.getLineChartData().getLines().get(0).getValues().size());
        // The axis label is a char array, so it is turned into a String before it is compared with
        // the first date in insertion order.
        assertEquals(new ArrayList<>(days.keySet()).get(0),
                new String(chart.getLineChartData().getAxisXBottom().getValues().get(0).getLabelAsChars()));
        RecyclerView news = root.findViewById(R.id.rv_news);
        StandIn.waitFor(() -> news.getAdapter().getItemCount() == Content.data().marketNews.size());

        // the average in 通辽市, then of a variety and a month age there (the pickers hold the app's lists)
        pickArea(host, root, "通辽市");
        // The average shows with a currency sign and two decimals; 30 is expected at the end as
        // ￥30.00.
        StandIn.waitFor(() -> "￥32.50".equals(text(root, R.id.tv_cow_price)));
        root.findViewById(R.id.ll_kind).performClick();
        pick(host, SelectKindMonthActivity.class, "安格斯");
        // A variety with no price in the chosen area replaces the price display with 暂无报价 in the
        // date label.
        StandIn.waitFor(() -> "暂无报价".equals(text(root, R.id.tv_date)));
        root.findViewById(R.id.ll_kind).performClick();
        pick(host, SelectKindMonthActivity.class, "西门塔尔");
        // Going back to a variety that has prices brings back the same average as the area alone;
        // adding the 6-12月 age range then finds none again.
        StandIn.waitFor(() -> "￥32.50".equals(text(root, R.id.tv_cow_price)));
        root.findViewById(R.id.ll_month_age).performClick();
        pick(host, SelectKindMonthActivity.class, "6-12月");
        StandIn.waitFor(() -> "暂无报价".equals(text(root, R.id.tv_date)));

        // report a price in 赤峰市
        root.findViewById(R.id.iv_upload).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        UpLoadBeefPriceActivity upload = Robolectric.buildActivity(UpLoadBeefPriceActivity.class, open).setup().get();
        View form = upload.getWindow().getDecorView();
        // Nothing is chosen yet, so the first refusal shows that the variety is checked before
        // anything else.
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("请选择品种");
        form.findViewById(R.id.rl_kind).performClick();
        pick(upload, SelectKindMonthActivity.class, "西门塔尔");
        form.findViewById(R.id.rl_month).performClick();
        pick(upload, SelectKindMonthActivity.class, "6-12月");
        form.findViewById(R.id.rl_area).performClick();
        pick(upload, SelectAreaActivity.class, "赤峰市");
        assertEquals("西门塔尔", text(form, R.id.tv_kind));
        assertEquals("赤峰市", text(form, R.id.tv_area));
        // With variety, month and area filled, the price is the remaining required field.
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("请输入价格");
        ((EditText) form.findViewById(R.id.edt_price)).setText("30");
        form.findViewById(R.id.btn_save).performClick();
        Content.assertToast("上报成功！");
        // The new report is expected at the end of the server's price list.
        ContentEndpoints.Price saved = Content.data().prices.get(Content.data().prices.size() - 1);
        assertEquals(phone, saved.user);
        // Joins the four fields into one string, so a failed comparison shows all of them at once.
        assertEquals("西门塔尔|6-12月|赤峰市|30", saved.variety + "|" + saved.ageRange + "|" + saved.city + "|" + saved.price);

        // Switching the fragment to the reported city shows the new report's price as that city's
        // average.
        pickArea(host, root, "赤峰市");
        StandIn.waitFor(() -> "￥30.00".equals(text(root, R.id.tv_cow_price)));
    }

    private static void pickArea(Activity host, View root, String city) {
        root.findViewById(R.id.ll_area).performClick();
        pick(host, SelectAreaActivity.class, city);
    }

    /** the picker the screen opened: tap the row, and hand its result back to the screen */
    private static void pick(Activity from, Class<? extends Activity> picker, String row) {
        // Consumes the intent that the caller started for a result and checks that it targets the
        // expected picker class before the picker is built from it.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(picker, request).setup().get();
        // The first child of the picker's content view is taken as the row list. Each child is
        // cast to TextView, so a row of another view type would throw. Every row whose text equals
        // the wanted one is clicked; if none matches, nothing is clicked and the picker's current
        // result is passed back.
        ViewGroup list = (ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (row.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        // Delivers the picker's result code and intent to the caller, as the system would on
        // return, then lets pending work run.
        shadowOf(from).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Content.settle();
    }

    private static String text(View root, int id) {
        // Reads a TextView's text; the view must exist under that id and be a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
