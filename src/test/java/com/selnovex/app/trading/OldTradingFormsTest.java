/*
 * Drives the old buy and sell request forms hosted as fragments in TradingMarketActivity. Each
 * form is found with page and filled field by field with type, so data binding updates
 * CowTransactionViewModel, and is then submitted. Validation failures are read from the latest
 * toast. A successful submit is confirmed by lastRequest, which finds the user's newest post in
 * the trading store: tType 1 for buy, 2 for sell.
 */
package com.selnovex.app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.databinding.FragmentBuyCowBinding;
import com.selnovex.app.databinding.FragmentSellCowBinding;
import com.selnovex.app.home.marketold.BuyCowFragment;
import com.selnovex.app.home.marketold.CowTransactionViewModel;
import com.selnovex.app.home.marketold.SellCowFragment;
import com.selnovex.app.home.marketold.TradingMarketActivity;
import com.selnovex.server.TransactionEndpoints;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The old buy-cattle / sell-cattle request forms (TradingMarketActivity, no opener in the code). */
@RunWith(RobolectricTestRunner.class)
public class OldTradingFormsTest {
    private static final String ME = "13811180040";
    private TradingMarketActivity activity;

    @Before
    public void setUp() throws IOException {
        Trade.login(RuntimeEnvironment.getApplication(), ME);
        activity = Robolectric.buildActivity(TradingMarketActivity.class).setup().get();
    }

    /**
     * Returns the view of the first fragment of the given class; if none exists, the test fails
     * with the class's simple name as the message.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * Scans from the end, so the user's newest post wins; gives null when the user has none, which
     * the waits below treat as not yet arrived.
     */
    private static TransactionEndpoints.Post lastRequest() {
        TransactionEndpoints.TradeData data = Trade.data();
        synchronized (data) {
            for (int i = data.posts.size() - 1; i >= 0; i--) {
                if (ME.equals(data.posts.get(i).owner)) {
                    return data.posts.get(i);
                }
            }
        }
        return null;
    }

    /** Types into a form field as a user does; the field's two-way binding carries the text to the view model. */
    private static void type(View form, int id, String text) {
        EditText field = form.findViewById(id);
        // Focus is requested before the text changes, in the same order as a real edit.
        field.requestFocus();
        field.setText(text);
    }

    /**
     * The toast is read after Trade.toast idles the main looper, so a toast posted during the
     * click has been shown.
     */
    private static void submitShows(View form, String toast) {
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(toast, Trade.toast());
    }

    @Test
    public void buyFormChecksNamePhoneAndCountThenReachesTheServer() throws IOException {
        View form = page(BuyCowFragment.class);
        TagFlowLayout tags = form.findViewById(R.id.flow_layout);
        // Tags are built from the server's cow types, so the wait requires one tag per type before
        // any tag is tapped.
        StandIn.waitFor(() -> tags.getChildCount() == Trade.data().cowTypes.size());
        CowTransactionViewModel model = DataBindingUtil.<FragmentBuyCowBinding>getBinding(form).getModel();

        // Checks run in order: empty name, then phone format, then zero count; each message
        // appears only once the earlier fields pass.
        submitShows(form, "姓名不能为空，请重新输入！");
        type(form, R.id.edit_name, "孙老板");
        // A seven-digit number is rejected as a malformed phone.
        type(form, R.id.edit_phone, "1381118");
        submitShows(form, "手机号码格式不正确，请重新输入！");
        type(form, R.id.edit_phone, ME);
        submitShows(form, "购买数量不能为0，请重新输入！");

        // Starting from a count of 0, two adds and one minus leave 1.
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_add).performClick();
        form.findViewById(R.id.tv_minus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", ((EditText) form.findViewById(R.id.edit_num)).getText().toString());
        assertEquals("孙老板", model.mName.get());
        // Tapping tag 1 and then tag 3 leaves only the type at index 3 chosen in the model.
        tags.getChildAt(1).performClick();
        assertEquals(Trade.data().cowTypes.get(1), model.mCowType.get());
        // one type at a time: another tag moves the choice
        tags.getChildAt(3).performClick();
        assertEquals(Trade.data().cowTypes.get(3), model.mCowType.get());

        form.findViewById(R.id.btn_submit).performClick();
        // Waits until the user's newest post is a buy request (tType 1), so any older post by the
        // user is not mistaken for this one.
        StandIn.waitFor(() -> lastRequest() != null && lastRequest().tType == 1);
        TransactionEndpoints.Post request = lastRequest();
        assertEquals("孙老板", request.contact);
        assertEquals(ME, request.phoneNo);
        assertEquals("1", request.qty);
        assertEquals(Trade.data().cowTypes.get(3), request.cowType);
    }

    @Test
    public void sellFormKeepsTheDescriptionTo800CharactersThenReachesTheServer() throws IOException {
        View form = page(SellCowFragment.class);
        CowTransactionViewModel model = DataBindingUtil.<FragmentSellCowBinding>getBinding(form).getModel();
        type(form, R.id.edit_name, "周场长");
        type(form, R.id.edit_phone, ME);
        submitShows(form, "牛源描述不能为空，请重新输入！");

        EditText content = form.findViewById(R.id.edit_content);
        StringBuilder longText = new StringBuilder();
        // 90 repeats of a 9-character phrase make 810 characters; the field keeps 800, so extra
        // input is cut off rather than rejected.
        for (int i = 0; i < 90; i++) {
            longText.append("育肥牛健康已免疫。");
        }
        content.setText(longText);
        assertEquals(800, content.getText().length());
        // The remaining-character label reads 0 at the 800 limit.
        assertEquals("0", ((TextView) form.findViewById(R.id.tv_edit_count)).getText().toString());
        // The model holds the cut 800-character text, and the submitted description keeps that
        // length.
        assertEquals(800, model.mCowDesc.get().length());

        form.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor(() -> lastRequest() != null && lastRequest().tType == 2);
        TransactionEndpoints.Post request = lastRequest();
        assertEquals("周场长", request.contact);
        assertEquals(800, request.describe.length());
    }
}
