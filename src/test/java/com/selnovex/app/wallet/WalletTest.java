/*
 * Exercises the wallet screens under Robolectric against the server Store. setUp logs in through
 * Screens.logIn and reads the token that login saved. Each test first builds a wallet for that
 * phone with WalletEndpoints.open and fills in its balance, cards or bills, then starts the
 * screen, which loads that data. The assertions read views and RecyclerView rows through the
 * Screens helpers, and follow navigation through the Intents the screens start. Most of those
 * Intents carry a wallet page URL ending in the token.
 */
package com.selnovex.app.wallet;

import static com.selnovex.app.address.Screens.dialogText;
import static com.selnovex.app.address.Screens.rows;
import static com.selnovex.app.address.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.activity.pay.CloudActivity;
import com.selnovex.app.activity.wallet.AllBankCardActivity;
import com.selnovex.app.activity.wallet.LookBillActivity;
import com.selnovex.app.activity.wallet.MoneyModifyPassActivity;
import com.selnovex.app.activity.wallet.MyMoneyBagActivity;
import com.selnovex.app.address.Screens;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.server.WalletEndpoints;
import com.selnovex.server.WalletEndpoints.Bill;
import com.selnovex.server.WalletEndpoints.Card;
import com.selnovex.server.WalletEndpoints.Wallet;
import com.selnovex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The wallet (MineFragment → 电子钱包), its bank cards and its statement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Store store;
    private String phone;
    /**
     * The token comes from SPSaveData after login and is expected at the end of the wallet page
     * URLs below.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        store = StandIn.server().store();
        phone = Screens.logIn();
        token = SPSaveData.getString(RuntimeEnvironment.getApplication(), "token");
    }

    /**
     * Sets the balance to "356.80" and adds three cards. Only the second card has credit mark "1"
     * and default "1"; the first and third are marked "0" on both fields.
     */
    private Wallet walletWithThreeCards() {
        Wallet wallet = WalletEndpoints.open(store, phone);
        wallet.avlblAmt = "356.80";
        wallet.cards.add(card("工商银行", "6222021234567890123", "0", "0"));
        wallet.cards.add(card("农业银行", "6228480000000000001", "1", "1"));
        wallet.cards.add(card("建设银行", "6217000000000000002", "0", "0"));
        return wallet;
    }

    /**
     * elecBankNo is "EB" plus the characters from index 15 onward, which is the last four digits
     * of a 19-digit number. For example, "6217000000000000002" gives "EB0002", the value expected
     * in the default-card URL. A number shorter than 15 characters would throw.
     */
    private static Card card(String bank, String number, String credit, String isDefault) {
        Card card = new Card();
        card.bankName = bank;
        card.bankAcctNo = number;
        card.bankAcctName = "王五";
        card.creditMark = credit;
        card.elecBankNo = "EB" + number.substring(15);
        card.isDefault = isDefault;
        return card;
    }

    /**
     * The order number is "NO" followed by every digit of the time string, so bills at different
     * times get different order numbers. Every bill's post-transaction balance is fixed at
     * "356.80".
     */
    private static Bill bill(String time, boolean income, String amount) {
        Bill bill = new Bill();
        bill.transName = income ? "收款" : "付款";
        bill.orderNo = "NO" + time.replaceAll("\\D", "");
        bill.income = income;
        bill.acctName = "王五";
        bill.transAmt = amount;
        bill.postBal = "356.80";
        bill.transTime = time;
        return bill;
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and first
     * load have started before the instance is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void walletShowsBalanceAndCardsAndOpensItsPagesWithTheToken() {
        // The first start happens before any wallet exists for this phone, so the screen is
        // expected to show the "未开通电子钱包" toast.
        start(MyMoneyBagActivity.class, new Intent());
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未开通电子钱包", ShadowToast.getTextOfLatestToast());
        walletWithThreeCards();
        MyMoneyBagActivity bag = start(MyMoneyBagActivity.class, new Intent());
        View screen = bag.getWindow().getDecorView();
        // Both conditions are awaited together because the balance and the card count are filled
        // by the same load. "全部(3)" counts all three cards, while the list below shows only two
        // rows.
        StandIn.waitFor(() -> text(screen, R.id.yu).equals("356.80") && text(screen, R.id.all_num_btn).equals("全部(3)"));
        List<View> cards = rows(bag.findViewById(R.id.recycler));
        assertEquals(2, cards.size());
        assertEquals("储蓄卡", text(cards.get(0), R.id.type_card_tv));
        // The expected mask keeps only the final digits "0 123" of the 19-digit number visible.
        assertEquals("******************0 123", text(cards.get(0), R.id.card_num_tv));
        assertEquals(View.GONE, cards.get(0).findViewById(R.id.default_tv).getVisibility());
        // Only the second row shows the default badge, matching the one card seeded with isDefault
        // "1".
        assertEquals(View.VISIBLE, cards.get(1).findViewById(R.id.default_tv).getVisibility());

        bag.findViewById(R.id.modify_tv).performClick();
        Intent modify = shadowOf(bag).getNextStartedActivity();
        assertEquals("http://appapi.wallet.example/unionwallet/modifypwd.html?token=" + token, modify.getStringExtra("url"));
        bag.findViewById(R.id.fragment).performClick();
        assertEquals("http://appapi.wallet.example/unionwallet/BindBankCard.html?token=" + token,
                shadowOf(bag).getNextStartedActivity().getStringExtra("url"));
        bag.findViewById(R.id.tx_tv).performClick();
        Intent withdraw = shadowOf(bag).getNextStartedActivity();
        // The withdraw URL carries the displayed balance as avlblAmt in front of the token, so it
        // shows that the seeded balance reaches the page.
        assertTrue(withdraw.getStringExtra("url").endsWith("/unionwallet/withdraw.html?avlblAmt=356.80&token=" + token));

        // the page opens in the wallet's web container under its title
        MoneyModifyPassActivity page = start(MoneyModifyPassActivity.class, withdraw);
        assertEquals("提现", text(page.getWindow().getDecorView(), R.id.titlebar_title_txtv));
        // The container loads exactly the URL it was given, so the token and avlblAmt reach the
        // page unchanged.
        assertEquals(withdraw.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.contact_wv)).getLastLoadedUrl());
    }

    @Test
    public void allCardsThenSetTheDefaultOrUnbindTheChosenCard() {
        walletWithThreeCards();
        // Type "-1" opens a list-only view: the action button is hidden and the default badge
        // marks the seeded default card.
        AllBankCardActivity all = start(AllBankCardActivity.class, new Intent().putExtra("type", "-1"));
        RecyclerView list = all.findViewById(R.id.recycler);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, all.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, rows(list).get(1).findViewById(R.id.default_tv).getVisibility());

        // 默认银行卡: nothing chosen yet, then the third card chosen
        AllBankCardActivity choose = start(AllBankCardActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView cards = choose.findViewById(R.id.recycler);
        StandIn.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        choose.findViewById(R.id.button).performClick();
        // Pressing the button before any card is picked gives this toast and starts no page.
        assertEquals("已经是默认银行卡了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        rows(cards).get(2).findViewById(R.id.defalut_choose_iv).performClick();
        choose.findViewById(R.id.button).performClick();
        Intent page = shadowOf(choose).getNextStartedActivity();
        assertEquals("设置默认银行卡", page.getStringExtra("title"));
        // The URL is built from the picked card's number, holder, bank and elecBankNo, plus the
        // token. Here that is the third card, whose elecBankNo card() derived as "EB0002".
        assertEquals("https://wallet-api.example/unionwallet/bindDefaultBankCard.html?bankAcctNo=6217000000000000002"
                + "&bankAcctName=王五&bankName=建设银行&elecBankNo=EB0002&token=" + token, page.getStringExtra("url"));

        // 解绑银行卡: the first card chosen
        AllBankCardActivity unbind = start(AllBankCardActivity.class, new Intent().putExtra("type", "2"));
        RecyclerView bound = unbind.findViewById(R.id.recycler);
        StandIn.waitFor(() -> bound.getAdapter().getItemCount() == 3);
        rows(bound).get(0).findViewById(R.id.defalut_choose_iv).performClick();
        unbind.findViewById(R.id.button).performClick();
        page = shadowOf(unbind).getNextStartedActivity();
        assertEquals("解绑银行卡", page.getStringExtra("title"));
        // The unbind URL starts with the picked card's number, which shows that the first row maps
        // to the first seeded card.
        assertTrue(page.getStringExtra("url").startsWith("https://wallet-api.example/unionwallet/unbindBankCard.html?bankAcctNo=6222021234567890123&"));
    }

    @Test
    public void aFinishedPaymentOnAWalletPageOpensThePaymentResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MoneyModifyPassActivity page = start(MoneyModifyPassActivity.class, new Intent()
                .putExtra("url", "http://appapi.wallet.example/unionwallet/withdraw.html?token=" + token).putExtra("title", "提现"));
        WebView web = page.findViewById(R.id.contact_wv);
        // another wallet page stays in the container
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://appapi.wallet.example/unionwallet/next.html")));
        assertNull(shadowOf(page).getNextStartedActivity());

        // A PaidSuccessfully URL makes the client start CloudActivity and finish the web page,
        // which the next assertions check.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("http://appapi.wallet.example/app/unionWallet/PaidSuccessfully?orderNo=1"));
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CloudActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(page.isFinishing());
        CloudActivity cloud = start(CloudActivity.class, result);
        assertEquals("支付完成", text(cloud.getWindow().getDecorView(), R.id.state_tv));
    }

    /**
     * Builds a minimal main-frame GET request around the given URL, with a gesture, no redirect
     * and no headers, to hand to the client's request-based shouldOverrideUrlLoading.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void statementByMonthWithFilterTotalsAndPaging() {
        Wallet wallet = WalletEndpoints.open(store, phone);
        Calendar now = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(now.getTime());
        for (int day = 1; day <= 12; day++) {
            // Days 1 to 7 are income of 10.00 and days 8 to 12 are expenses of 20.00. So this
            // month totals 7 × 10 = 70.00 income and 5 × 20 = 100.00 expense, the figures expected
            // in the header.
            wallet.bills.add(bill(String.format("%s-%02d 08:00", month, day), day <= 7, day <= 7 ? "10.00" : "20.00"));
        }
        Calendar before = (Calendar) now.clone();
        // before is moved to the first day and then back one month, so it names the previous
        // month. Only its year and month are used, for the label string and the date wheels.
        before.set(Calendar.DAY_OF_MONTH, 1);
        before.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(before.getTime());
        // Last month gets one income of 88.00 and one expense of 300.00, both outside the current
        // month's first view.
        wallet.bills.add(bill(lastMonth + "-15 09:30", true, "88.00"));
        wallet.bills.add(bill(lastMonth + "-16 09:30", false, "300.00"));

        LookBillActivity look = start(LookBillActivity.class, new Intent());
        View screen = look.getWindow().getDecorView();
        RecyclerView list = look.findViewById(R.id.recycler_view);
        // The first page holds 10 of this month's 12 bills, while the header already totals all
        // 12.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("支出￥100.00  收入￥70.00", text(screen, R.id.income_tv));
        // The first row is an expense, shown with a minus sign, like the 20.00 bills on days 8 to
        // 12.
        assertEquals("-20.00", text(rows(list).get(0), R.id.money_tv));

        // pulling up at the end loads the next page
        View refresh = look.findViewById(R.id.refresh_Layout110);
        // The down, move and up events share one timestamp and drag from y 1500 to y 500. They are
        // fed straight to the refresh layout's onTouchEvent as a pull-up at the end of the list.
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500, 0));
        // The load-more appends the remaining 2 bills, giving 12 rows.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // 收入 only
        look.findViewById(R.id.filter_tv).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the filter popup is the income choice. All 7 remaining rows are then expected
        // at "+10.00".
        rows(popup.findViewById(R.id.type_rl)).get(1).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 7);
        for (View row : rows(list)) {
            assertEquals("+10.00", text(row, R.id.money_tv));
        }

        // last month, picked on the date wheel
        look.findViewById(R.id.date_tv).performClick();
        // The date dialog is found through its "确定" button, and its NumberPickers are read in
        // order: year first, then month.
        List<NumberPicker> wheels = Screens.all(dialogText("确定").getRootView(), NumberPicker.class);
        turn(wheels.get(0), before.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to match the month wheel.
        turn(wheels.get(1), before.get(Calendar.MONTH) + 1);
        dialogText("确定").performClick();
        // The income filter still applies after the month change, so of last month's two bills
        // only the 88.00 income is listed. The header, however, totals both: 300.00 expense and
        // 88.00 income.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+88.00", text(rows(list).get(0), R.id.money_tv));
        assertEquals("支出￥300.00  收入￥88.00", text(screen, R.id.income_tv));
        // the chosen month stays on the label that refresh and load-more query
        assertTrue(text(screen, R.id.date_tv), text(screen, R.id.date_tv).startsWith(lastMonth));
    }

    /**
     * NumberPicker.setValue does not notify the OnValueChangeListener, so the listener is called
     * by hand with the old and new values, as a user scroll would.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
