/*
 * Checks the meeting list, a meeting's detail, the sign-up form and the user's own sign-ups
 * against the server data. The first test follows the open meeting, id 1, from its list row
 * through the detail to the form. It fills the fields one at a time so that each check fires in
 * turn, then reads the stored sign-up back through ContentEndpoints.signUp and through the
 * my-sign-ups screen. The second test builds the form directly for meeting 2, which the list marks
 * as closed, and expects it to be refused. The package-visible text helper is also used by
 * NewsTest.
 */
package com.selnovex.app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.mine.questions.ApplyMeetingActivity;
import com.selnovex.app.mine.questions.MeetingApplyActivity;
import com.selnovex.app.mine.questions.MeetingDetailActivity;
import com.selnovex.app.news.MeetingActivityFragment;
import com.selnovex.server.ContentEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The meetings, a detail, signing up while the meeting is open, and my sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Test
    public void listDetailSignUpAndMySignUps() throws Exception {
        StandIn.server();
        String phone = Content.login();
        MeetingActivityFragment meetings = Content.host(new MeetingActivityFragment());
        View root = meetings.getView();
        // The data yields two meetings: row 0 is open to sign-ups and row 1 has ended.
        StandIn.waitFor(() -> Content.count(root) == 2);
        assertEquals("我要报名", text(Content.row(root, 0), R.id.tv_already_apply));
        assertEquals("已经截止", text(Content.row(root, 1), R.id.tv_already_apply));

        // the detail
        Content.row(root, 0).performClick();
        Intent open = shadowOf(meetings.getActivity()).getNextStartedActivity();
        // Defaulting to 0 means a missing meet_id extra fails the check instead of passing.
        assertEquals(1, open.getIntExtra("meet_id", 0));
        MeetingDetailActivity detail = Robolectric.buildActivity(MeetingDetailActivity.class, open).setup().get();
        StandIn.waitFor(() -> "肉牛产业发展大会".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("呼和浩特", text(detail.getWindow().getDecorView(), R.id.tv_location));
        detail.findViewById(R.id.btn_apply).performClick();
        // The detail's apply button passes the id under the key MeetingId, not meet_id; the form
        // intent in the second test uses the same key.
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("MeetingId", 0));

        // an ended meeting opens no form
        Content.row(root, 1).findViewById(R.id.tv_already_apply).performClick();
        // A null next intent means that tapping the ended meeting's label started nothing.
        assertNull(shadowOf(meetings.getActivity()).getNextStartedActivity());

        // sign up to the open one: the form's checks, then the server
        Content.row(root, 0).findViewById(R.id.tv_already_apply).performClick();
        Intent form = shadowOf(meetings.getActivity()).getNextStartedActivity();
        ApplyMeetingActivity apply = Robolectric.buildActivity(ApplyMeetingActivity.class, form).setup().get();
        TextView submit = Content.submit(apply);
        assertEquals("提交", submit.getText().toString());
        // The headcount row is visible on the meeting form; NewsTest's alliance form, opened with
        // type 0, expects it to be hidden.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_number).getVisibility());
        // The form checks its fields in a fixed order: name, phone format, company, empty
        // headcount, then a headcount of zero; each tap fills only the field that was refused
        // before.
        submit.performClick();
        Content.assertToast("姓名不能为空，请重新输入！");
        Content.type(apply, R.id.edt_name, "王五");
        // Five digits fail the phone-format check, while the eleven-digit number below passes it.
        Content.type(apply, R.id.edt_phone, "12345");
        submit.performClick();
        Content.assertToast("手机号码格式不正确，请重新输入！");
        Content.type(apply, R.id.edt_phone, "13912345678");
        submit.performClick();
        Content.assertToast("公司不能为空，请重新输入！");
        Content.type(apply, R.id.edt_company, "草原牧业");
        submit.performClick();
        Content.assertToast("人数不能为空，请重新输入！");
        Content.type(apply, R.id.edt_number, "0");
        submit.performClick();
        Content.assertToast("人数不能为零，请重新输入");
        // the form empties the headcount it refused
        Content.settle();
        assertEquals("", MeetingsTest.text(apply.getWindow().getDecorView(), R.id.edt_number));
        // None of the refused submissions stored a sign-up for this user.
        assertTrue(Content.data().signUps.stream().noneMatch(s -> phone.equals(s.user)));
        Content.type(apply, R.id.edt_number, "3");
        submit.performClick();
        // Finishing the form is the signal that the sign-up request completed; the stored record
        // is only read after that.
        StandIn.waitFor(apply::isFinishing);
        // Looks up the sign-up by meeting id and user; it yields null when there is none, as the
        // second test relies on.
        ContentEndpoints.SignUp signUp = ContentEndpoints.signUp(Content.data(), 1, phone);
        assertEquals("草原牧业", signUp.company);
        assertEquals(3, signUp.total);

        // my sign-ups
        MeetingApplyActivity mine = Robolectric.buildActivity(MeetingApplyActivity.class).setup().get();
        View mineRoot = mine.getWindow().getDecorView();
        // Only this user's single sign-up is listed, labelled as already signed up.
        StandIn.waitFor(() -> Content.count(mineRoot) == 1);
        assertEquals("肉牛产业发展大会", text(Content.row(mineRoot, 0), R.id.tv_title));
        assertEquals("已经报名", text(Content.row(mineRoot, 0), R.id.tv_already_apply));
    }

    @Test
    public void anEndedMeetingRefusesSignUp() throws Exception {
        StandIn.server();
        String phone = Content.login();
        // Opens the form directly with type 1 and the ended meeting's id, bypassing the list that
        // would refuse it.
        Intent intent = new Intent().putExtra("type", 1).putExtra("MeetingId", 2);
        intent.setClassName("com.selnovex.app", ApplyMeetingActivity.class.getName());
        ApplyMeetingActivity apply = Robolectric.buildActivity(ApplyMeetingActivity.class, intent).setup().get();
        Content.type(apply, R.id.edt_name, "王五");
        Content.type(apply, R.id.edt_phone, "13912345678");
        Content.type(apply, R.id.edt_company, "草原牧业");
        Content.type(apply, R.id.edt_number, "2");
        Content.submit(apply).performClick();
        // Every field passes the form's checks, so this refusal comes from the meeting having
        // ended, and no sign-up is stored.
        Content.assertToast("会议报名已经截止");
        assertNull(ContentEndpoints.signUp(Content.data(), 2, phone));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
