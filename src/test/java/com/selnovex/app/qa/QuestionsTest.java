/*
 * Robolectric tests for the question-and-answer screens: best and latest question lists, asking,
 * answers with nested replies, the expert list and profile, an expert's answers and deletions, a
 * user's own questions and answers, and message notifications with the certification form. setUp
 * logs in a new user for each test and keeps the server's QuestionData, to which question(),
 * reply() and expert() add records under the data's monitor, each taking its id from the one
 * nextId counter. Tests drive the screens by clicks and text, wait with StandIn.waitFor for
 * asynchronous loads, and check the outcome in the views or in the same records through stored()
 * and hasReply(). Some records the tests look for, such as expert 1 and the best questions, are
 * not made here; the tests expect the server to hold them already.
 */
package com.selnovex.app.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.book.TestUser;
import com.selnovex.app.cow.AskQuestionActivity;
import com.selnovex.app.cow.BestQuestionActivity;
import com.selnovex.app.cow.ExpertDetailActivity;
import com.selnovex.app.cow.IndustryExpertFragment;
import com.selnovex.app.cow.QuestionNewsActivity;
import com.selnovex.app.home.search.QuestionDetailActivity;
import com.selnovex.app.home.search.SpecialistQtDetailActivity;
import com.selnovex.app.mine.certification.CertificationActivity;
import com.selnovex.app.mine.msg.MsgNotificationActivity;
import com.selnovex.app.mine.questions.AskMsgActivity;
import com.selnovex.app.mine.questions.AskSpecialistActivity;
import com.selnovex.app.mine.questions.MyAnswerActivity;
import com.selnovex.server.QuestionEndpoints;
import com.selnovex.server.QuestionEndpoints.Question;
import com.selnovex.server.QuestionEndpoints.QuestionReply;
import com.syralio.oceans.pagingload.PagingLoadView;
import com.syralio.oceans.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * The server's shared question store; every helper that reads or writes it locks on it.
     */
    private QuestionEndpoints.QuestionData data;
    private String me;

    @Before
    public void setUp() throws Exception {
        data = QuestionEndpoints.data(StandIn.server().store());
        // The name is made unique by a four-digit suffix from nanoTime, and the returned value
        // serves as this user's phone in records.
        me = TestUser.login("提问人" + System.nanoTime() % 10000);
    }

    private Question question(String phone, String title, int expertId) {
        Question q = new Question();
        q.phone = phone;
        q.title = title;
        q.describe = title + "，怎么办";
        q.age = "6-12月";
        q.sex = "母";
        q.temperature = "";
        q.imageUrls = "";
        q.createDate = "2026-12-01 08:00:00";
        q.expertId = expertId;
        q.auditStatus = "";
        synchronized (data) {
            // nextId is shared by questions, replies and experts, so no two records of any kind
            // get the same id; it is read and bumped under the lock so two callers cannot take the
            // same value.
            q.questionId = data.nextId++;
            data.questions.add(q);
        }
        return q;
    }

    private QuestionReply reply(Question q, String phone, String content, int parentId, String toPhone) {
        QuestionReply r = new QuestionReply();
        r.questionId = q.questionId;
        r.phone = phone;
        r.content = content;
        r.replyDate = "2026-12-02 08:00:00";
        // parentId 0 makes a top-level answer; a reply id makes a nested reply, with toPhone the
        // phone being answered.
        r.parentId = parentId;
        r.toPhone = toPhone;
        synchronized (data) {
            r.replyId = data.nextId++;
            data.replies.add(r);
        }
        return r;
    }

    private Question stored(String phone, String title) {
        synchronized (data) {
            // First match by phone and title, or null, which the delete tests use to show a
            // question is gone.
            return data.questions.stream().filter(q -> q.phone.equals(phone) && q.title.equals(title)).findFirst().orElse(null);
        }
    }

    private boolean hasReply(String phone, String content) {
        synchronized (data) {
            // Confirms an answer reached the server before the screen is checked.
            return data.replies.stream().anyMatch(r -> r.phone.equals(phone) && r.content.equals(content));
        }
    }

    private QuestionEndpoints.Expert expert(String phone) {
        QuestionEndpoints.Expert e = new QuestionEndpoints.Expert();
        e.phone = phone;
        e.expertName = "测试专家";
        synchronized (data) {
            // A user becomes an expert by having an Expert record with their phone.
            e.expertId = data.nextId++;
            data.experts.add(e);
        }
        return e;
    }

    private static String rows(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Paged lists wrap their RecyclerView in a PagingLoadView; any other id must name a
        // RecyclerView itself, or the cast fails.
        return TestUser.rows(view instanceof PagingLoadView ? ((PagingLoadView) view).getRecyclerView() : (RecyclerView) view);
    }

    private static void idle() {
        // Advances the paused main looper by one second of simulated time, running the posted and
        // delayed tasks due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView list(Activity activity, int id) {
        return ((PagingLoadView) activity.findViewById(id)).getRecyclerView();
    }

    private static void confirm() {
        // Relies on the confirm dialog being the most recent one shown and being an androidx
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void clickRight(Activity activity, int topBar) {
        View right = ((TopBar) activity.findViewById(topBar)).getTvRight();
        // performClick also works on hidden views, so the check makes sure the button is really on
        // screen first.
        assertTrue(right.isShown());
        right.performClick();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void bestAndLatestQuestionsRefreshAndLeadToAskingAndMoreBest() {
        QuestionNewsActivity activity = start(QuestionNewsActivity.class, intent(QuestionNewsActivity.class));
        // Lets the first load's posted work run before waiting on its result.
        idle();
        // These titles are not added by the test; the lists are expected to show them from the
        // server's data.
        StandIn.waitFor(() -> rows(activity, R.id.rv_best_question).contains("牛不吃草怎么办"));
        assertTrue(rows(activity, R.id.rv_new_question).contains("犊牛拉稀"));

        question(me, "牛眼睛流泪", 0);
        // Calls the refresh callback directly instead of pulling the layout, which reloads the
        // latest list.
        activity.onRefresh((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_layout));
        StandIn.waitFor(() -> rows(activity, R.id.rv_new_question).contains("牛眼睛流泪"));

        activity.findViewById(R.id.iv_ask_question).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, ask.getIntExtra("ask_type", -1));
        activity.findViewById(R.id.tv_best_more).performClick();
        BestQuestionActivity best = start(BestQuestionActivity.class, shadowOf(activity).getNextStartedActivity());
        idle();
        // The question just added is expected in the full best list as well.
        StandIn.waitFor(() -> rows(best, R.id.page_load_view).contains("牛眼睛流泪"));
    }

    @Test
    public void askAQuestionNeedsATitleAndADescription() {
        AskQuestionActivity activity = start(AskQuestionActivity.class, intent(AskQuestionActivity.class).putExtra("ask_type", 0));
        clickRight(activity, R.id.topbar);
        // Each validation toast is checked right after the click with no wait, so it appears
        // before any request; the title is checked before the description.
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_title)).setText("牛咳嗽");
        clickRight(activity, R.id.topbar);
        assertEquals("问题描述不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_question_content)).setText("夜里咳得厉害");
        clickRight(activity, R.id.topbar);
        StandIn.waitFor(activity::isFinishing);
        Question q = stored(me, "牛咳嗽");
        // Description and expertId in one check: a question asked with ask_type 0 is stored with
        // expertId 0, giving 夜里咳得厉害 0.
        assertEquals("夜里咳得厉害 0", q.describe + " " + q.expertId);
    }

    @Test
    public void answersNestedRepliesAndReplyingExceptEmptyOrToOneself() throws IOException {
        // The asker logs in first to own the question and its nested reply; a later login switches
        // to another user.
        String asker = TestUser.login("养牛户甲");
        Question q = question(asker, "牛拉稀", 0);
        QuestionReply other = reply(q, "13800000001", "喂点蒙脱石", 0, asker);
        // Nested under the other phone's answer through parentId.
        reply(q, asker, "谢谢，试试看", other.replyId, "13800000001");
        // Reassigns the field, so me is the answering user for the rest of the test.
        me = TestUser.login("回答人乙");
        reply(q, me, "先停料一天", 0, asker);
        // This screen takes the question id as a String extra, unlike SpecialistQtDetailActivity,
        // which gets an int.
        QuestionDetailActivity activity = start(QuestionDetailActivity.class,
                intent(QuestionDetailActivity.class).putExtra("question_id", "" + q.questionId));
        // Waits on the newest answer; the nested replies must show in the same list.
        StandIn.waitFor(() -> rows(activity, R.id.rv_answer).contains("先停料一天"));
        String shown = rows(activity, R.id.rv_answer);
        assertTrue(shown, shown.contains("喂点蒙脱石") && shown.contains("谢谢，试试看"));

        EditText answer = activity.findViewById(R.id.edt_answer);
        // Whitespace only counts as empty.
        answer.setText("  ");
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("回复内容不能为空！", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = activity.findViewById(R.id.rv_answer);
        // Built through holder() rather than read from the laid-out children; position 1 is
        // expected to bind this user's own answer.
        RecyclerView.ViewHolder mine = holder(rv, 1);
        mine.itemView.findViewById(R.id.tv_answer).performClick();
        assertEquals("不能回复自己的回答！", ShadowToast.getTextOfLatestToast());

        // Position 0 is the other phone's answer, and clicking its reply control makes the next
        // send a reply to it.
        holder(rv, 0).itemView.findViewById(R.id.tv_answer).performClick();
        answer.setText("蒙脱石用量多少？");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.waitFor(() -> "回复成功！".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (data) {
            // The reply must carry the answered reply's id as parentId and that phone as toPhone.
            assertTrue(data.replies.stream().anyMatch(r -> r.phone.equals(me) && r.parentId == other.replyId
                    && r.toPhone.equals("13800000001") && r.content.equals("蒙脱石用量多少？")));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void expertListProfileThenAskHim() {
        // A bare FragmentActivity hosts the fragment, added with commitNow so its view exists on
        // the following lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndustryExpertFragment fragment = new IndustryExpertFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is marked visible to the user before the looper runs.
        fragment.setUserVisibleHint(true);
        idle();
        PagingLoadView page = fragment.getView().findViewById(R.id.page_load_view);
        StandIn.waitFor(() -> TestUser.rows(page.getRecyclerView()).contains("赵教授"));
        page.getRecyclerView().getChildAt(0).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        // The first row is expected to be the expert with id 1; 0 is the default when the extra is
        // missing.
        assertEquals(1, profile.getIntExtra("expert_id", 0));

        ExpertDetailActivity detail = start(ExpertDetailActivity.class, profile);
        // Waits for the profile to load its name.
        StandIn.waitFor(() -> "王兽医".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        detail.findViewById(R.id.tv_ask_he).performClick();
        Intent askIntent = shadowOf(detail).getNextStartedActivity();
        AskQuestionActivity ask = start(AskQuestionActivity.class, askIntent);
        ((EditText) ask.findViewById(R.id.edt_title)).setText("母牛产后不起");
        ((EditText) ask.findViewById(R.id.edt_question_content)).setText("产后两天站不起来");
        clickRight(ask, R.id.topbar);
        // the answer lands in this test (it closes the form and its loading dialog)
        StandIn.waitFor(() -> stored(me, "母牛产后不起") != null && ask.isFinishing());
        // The expert id from the profile ends up on the stored question.
        assertEquals(1, stored(me, "母牛产后不起").expertId);
    }

    @Test
    public void expertAnswersOrDeletesAQuestionToHim() {
        // The current user is made an expert, and two questions from another phone are addressed
        // to him.
        QuestionEndpoints.Expert expert = expert(me);
        Question q = question("13900000002", "牛瘤胃臌气", expert.expertId);
        Question q2 = question("13900000002", "牛蹄子烂了", expert.expertId);
        // Both flags set to 1 turn on answering and deleting on this screen.
        Intent intent = intent(SpecialistQtDetailActivity.class).putExtra("question_id", q.questionId)
                .putExtra("answer_enable", 1).putExtra("delete_enable", 1);
        SpecialistQtDetailActivity activity = start(SpecialistQtDetailActivity.class, intent);
        ((EditText) activity.findViewById(R.id.edt_answer)).setText("插胃管放气");
        activity.findViewById(R.id.tv_send).performClick();
        // First the record on the server, then its appearance in the screen's list.
        StandIn.waitFor(() -> hasReply(me, "插胃管放气"));
        StandIn.waitFor(() -> rows(activity, R.id.rv_answer).contains("插胃管放气"));

        // new Intent(intent) copies the extras and question_id is replaced, so the second screen
        // keeps the same flags for q2.
        SpecialistQtDetailActivity other = start(SpecialistQtDetailActivity.class, new Intent(intent).putExtra("question_id", q2.questionId));
        // This screen's top bar has the id top_bar, not topbar as on the ask form.
        clickRight(other, R.id.top_bar);
        confirm();
        StandIn.waitFor(() -> stored("13900000002", "牛蹄子烂了") == null && other.isFinishing());
        // Deleting q2 must leave the other question to the same expert in place.
        assertTrue(stored("13900000002", "牛瘤胃臌气") != null);
    }

    @Test
    public void myQuestionsToExpertsAndAnswersWithDelete() {
        // me is fresh, so this open question and the one to expert 1 are the only ones this user
        // has asked.
        Question open = question(me, "牛不反刍", 0);
        question(me, "犊牛发烧", 1);
        Question answered = question("13900000002", "牛掉毛", 0);
        reply(answered, me, "补充微量元素", 0, "13900000002");

        AskMsgActivity mine = start(AskMsgActivity.class, intent(AskMsgActivity.class));
        StandIn.waitFor(() -> rows(mine, R.id.page_load_view).contains("牛不反刍"));
        // A question sent to an expert is not listed among the user's open questions.
        assertFalse(rows(mine, R.id.page_load_view).contains("犊牛发烧"));
        // getChildAt(0) is the only row, since just one of this user's questions is listed here.
        list(mine, R.id.page_load_view).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        // Gone both from the store and from the list.
        StandIn.waitFor(() -> stored(me, "牛不反刍") == null && !rows(mine, R.id.page_load_view).contains("牛不反刍"));

        AskSpecialistActivity toExperts = start(AskSpecialistActivity.class, intent(AskSpecialistActivity.class));
        StandIn.waitFor(() -> rows(toExperts, R.id.page_load_view).contains("犊牛发烧"));
        // The row is also expected to show the asked expert's name.
        assertTrue(rows(toExperts, R.id.page_load_view).contains("王兽医"));
        list(toExperts, R.id.page_load_view).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        StandIn.waitFor(() -> stored(me, "犊牛发烧") == null && !rows(toExperts, R.id.page_load_view).contains("犊牛发烧"));

        // Makes the current user an expert and addresses a new question to him, with his own
        // answer on it.
        Question toMe = question("13900000002", "牛咳嗽", expert(me).expertId);
        reply(toMe, me, "注意保暖", 0, "13900000002");
        MyAnswerActivity answers = start(MyAnswerActivity.class, intent(MyAnswerActivity.class));
        // The list shows the question titles, and the answer text is looked for among all texts of
        // the paged view.
        StandIn.waitFor(() -> rows(answers, R.id.page_load_view).contains("牛掉毛"));
        StandIn.waitFor(() -> TestUser.texts(answers.findViewById(R.id.page_load_view)).contains("补充微量元素"));
        assertTrue(open.questionId > 0);
        // an answer to a question asked of me opens the specialist detail of that question
        StandIn.waitFor(() -> rows(answers, R.id.page_load_view).contains("牛咳嗽"));
        RecyclerView myAnswers = list(answers, R.id.page_load_view);
        // Clicks ll_question on each row showing the title; one such row is expected.
        for (int i = 0; i < myAnswers.getChildCount(); i++) {
            if (TestUser.texts(myAnswers.getChildAt(i)).contains("牛咳嗽")) {
                myAnswers.getChildAt(i).findViewById(R.id.ll_question).performClick();
            }
        }
        Intent detail = shadowOf(answers).getNextStartedActivity();
        assertEquals(SpecialistQtDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The specialist detail gets the question id as an int extra.
        assertEquals(toMe.questionId, detail.getIntExtra("question_id", -1));
    }

    @Test
    public void messagesAreMarkedReadWhenOpenedAndNonExpertsApplyForCertification() {
        Question mineQ = question(me, "牛流口水", 0);
        // Another phone answers the user's question; the read flag is checked on this same record.
        QuestionReply answer = reply(mineQ, "13800000001", "查查口蹄疫", 0, me);
        MsgNotificationActivity activity = start(MsgNotificationActivity.class, intent(MsgNotificationActivity.class));
        idle();
        StandIn.waitFor(() -> rows(activity, R.id.page_load_view).contains("查查口蹄疫"));
        // Unread until the message is opened.
        assertFalse(answer.read);
        list(activity, R.id.page_load_view).getChildAt(0).findViewById(R.id.ll_qt).performClick();
        StandIn.waitFor(() -> answer.read);

        // The button on tab 1 is expected to become visible once loaded, since this user is not an
        // expert.
        View alert = activity.findViewById(R.id.btn_alart);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_msg_notification)).setCurrentItem(1);
        idle();
        StandIn.waitFor(() -> alert.getVisibility() == View.VISIBLE);
        alert.performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        // The -1 default tells a missing extra apart from the expected 0.
        assertEquals(0, apply.getIntExtra("authority_type", -1));

        CertificationActivity form = start(CertificationActivity.class, apply);
        ((EditText) form.findViewById(R.id.tv_real_name)).setText("刘兽医");
        ((EditText) form.findViewById(R.id.tv_id_card)).setText("12345");
        form.findViewById(R.id.btn_submit).performClick();
        // A five-digit id number is refused on the form; the toast is checked right after the
        // click, with no wait.
        assertEquals("身份证号格式不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.tv_id_card)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.tv_contact_phone)).setText("13712345678");
        ((EditText) form.findViewById(R.id.tv_company)).setText("镇兽医站");
        // With a well-formed id number, contact phone and company filled in, submit closes the
        // form once the server answers.
        form.findViewById(R.id.btn_submit).performClick();
        StandIn.waitFor(form::isFinishing);
        synchronized (data) {
            // The application is matched by phone and by the RealName field of its form.
            assertTrue(data.applications.stream().anyMatch(a -> a.phone.equals(me) && "刘兽医".equals(a.form.get("RealName"))));
        }
    }

    @Test
    public void expertSeesQuestionsToHimMarkedReadWhenOpened() {
        // Here the current user is an expert, so tab 1 lists questions addressed to him.
        QuestionEndpoints.Expert expert = expert(me);
        Question q = question("13900000002", "牛不发情", expert.expertId);
        MsgNotificationActivity activity = start(MsgNotificationActivity.class, intent(MsgNotificationActivity.class));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_msg_notification)).setCurrentItem(1);
        idle();
        // Searches every text in the window, since the list that holds the question is not known
        // by id.
        StandIn.waitFor(() -> TestUser.texts(activity.getWindow().getDecorView()).contains("牛不发情"));
        assertFalse(q.read);
        // findList picks the shown list that contains the title.
        RecyclerView rv = findList(activity, "牛不发情");
        rv.getChildAt(0).performClick();
        // Opening the question marks the server's record read and starts the specialist detail.
        StandIn.waitFor(() -> q.read);
        assertEquals(SpecialistQtDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Breadth-first walk of the view tree from the decor view, returning the first RecyclerView
     * that is shown (itself and all ancestors visible) and whose row text contains the text;
     * throws AssertionError when none does.
     */
    private static RecyclerView findList(Activity activity, String text) {
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(activity.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof RecyclerView && v.isShown() && TestUser.rows((RecyclerView) v).contains(text)) {
                return (RecyclerView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no list shows " + text);
    }
}
