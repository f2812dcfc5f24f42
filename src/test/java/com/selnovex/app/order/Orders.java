/*
 * Shared helpers for the order tests: they register users with fresh phone numbers, log them in,
 * put orders straight into the server's order data, and read the order lists that fragments show.
 * One counter, next, feeds both the phones of user() and the ids of order(), so a user and an
 * order made in one run never get the same number. The Order that order() returns is the object
 * the server keeps, so tests read its status after app actions and can also change it to set up a
 * case. The list helpers find a fragment's order_rv, force a tall layout with rows(), and pick a
 * row by the text of one of its views.
 */
package com.selnovex.app.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.server.OrderEndpoints;
import com.selnovex.server.OrderEndpoints.Goods;
import com.selnovex.server.OrderEndpoints.Order;
import com.selnovex.server.Store;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Users, orders and list rows for the order tests. */
final class Orders {
    /**
     * Starts at a random value below 10,000,000 and is only ever incremented, so within one run
     * each phone and order id is new.
     */
    private static int next = new Random().nextInt(10_000_000);

    private Orders() {
    }

    static Store store() throws IOException {
        return StandIn.server().store();
    }

    /** a new registered user, not logged in */
    static String user() throws IOException {
        // Eleven digits, 17 and then next padded to nine, e.g. next 42 gives 17000000042; the
        // display name takes substring(7), the last four digits, here 0042.
        String phone = String.format("17%09d", next++);
        store().addUser(phone, "pw123456", "用户" + phone.substring(7));
        return phone;
    }

    /** logs the phone in as ZLoginActivity does: token and flag in SP */
    static void login(String phone) throws IOException {
        StandIn.logIn(phone, null);
    }

    /** an order of one goods line; total tells orders apart in the lists ("合计 ¥total") */
    static Order order(String buyer, String seller, String status, double total, double deposit) throws IOException {
        Order order = new Order();
        order.id = "t" + next++;
        order.number = "SN" + order.id;
        order.buyer = buyer;
        order.seller = seller;
        order.storeId = "st" + seller;
        // substring(7) needs a seller phone of eight or more characters, as user() always makes.
        order.storeName = "牧场" + seller.substring(7);
        order.status = status;
        order.receiver = "王五";
        order.phoneNo = "13700000009";
        order.address = "吉林省长春市南关区1号";
        order.express = "包邮";
        order.createDate = "2026-12-05 08:00:00";
        order.total = total;
        order.deposit = deposit;
        Goods goods = new Goods();
        goods.goodsId = "g" + order.id;
        goods.goodsName = "安格斯牛" + order.id;
        goods.img = "";
        goods.unit = "头";
        // One goods line priced at total with quantity 1, so the goods add up to the order total.
        goods.price = total;
        goods.qty = 1;
        order.goods.add(goods);
        OrderEndpoints.OrderData data = OrderEndpoints.data(store());
        // The append is made under the data object's monitor, so it does not interleave with other
        // code that locks the same object.
        synchronized (data) {
            data.orders.add(order);
        }
        return order;
    }

    static <F extends Fragment> RecyclerView list(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Only the first fragment of the type is used, and its view is expected to hold
                // order_rv.
                return fragment.getView().findViewById(R.id.order_rv);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** the rows of a list, laid out tall enough to hold them all */
    static List<View> rows(RecyclerView rv) {
        // An exact 1080 by 50,000 size makes the RecyclerView lay out a child for every item that
        // fits in that height; items below it are not in the result.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50_000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 50_000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static int count(RecyclerView rv) {
        // Zero when no adapter is set yet or the list is not VISIBLE; otherwise the adapter's
        // count, which includes items that have no laid-out row.
        return rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : rv.getAdapter().getItemCount();
    }

    /** the row whose text view ID reads TEXT */
    static View row(RecyclerView rv, int id, String text) {
        for (View row : rows(rv)) {
            // The whole text must match, e.g. 合计 ¥601.00, and the view with that id must be a
            // TextView or the cast fails.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** the fragments never unregister from EventBus: drop those of a finished test */
    static void unregister(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only fragments still registered are unregistered; an activity that is not a
                // FragmentActivity is left alone.
                if (EventBus.getDefault().isRegistered(fragment)) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
    }
}
