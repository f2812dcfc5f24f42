// Stands in for the Selnovex backend's questions, experts and messages API (NetUtil posts to /api/question, /api/expert, /api/message).
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.now;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;


/** Paths as posted by cow.*, home.search.QuestionDetail/SpecialistQtDetail, mine.questions.*, mine.msg.*, mine.certification.*. */
public final class QuestionEndpoints {
    private static final int PAGE_SIZE = 10;

    public static class Expert {
        public int expertId;
        public String phone;
        public String expertName;
        public String company;
        public String professional;
        public String city;
        public String resume;
        public String specialField;
        public String headImageUrl;
    }

    public static class Question {
        public int questionId;
        public String phone;
        public String title;
        public String describe;
        public String age;
        public String sex;
        public String temperature;
        public String imageUrls;
        public String createDate;
        /** 0: open to everyone; else the expert asked */
        public int expertId;
        public String auditStatus;
        /** the expert has opened it (questions to an expert) */
        public boolean read;
    }

    public static class QuestionReply {
        public int replyId;
        public int questionId;
        public String phone;
        public String content;
        public String replyDate;
        /** 0: an answer to the question; else the answer this reply is under */
        public int parentId;
        /** whom it replies to: the asker for an answer, else ReplyTo's user */
        public String toPhone;
        public boolean read;
    }

    public static class Application {
        public String phone;
        public int authorityType;
        public Map<String, String> form;
        public String status;
    }

    public static class QuestionData {
        public List<Expert> experts = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public List<QuestionReply> replies = new ArrayList<>();
        public List<Application> applications = new ArrayList<>();
        /** phone -> the user id shown as replierId */
        public Map<String, Integer> userIds = new LinkedHashMap<>();
        public int nextId = 100;
    }

    private QuestionEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/question/list", Auth.FORM, QuestionEndpoints::list);
        server.route("/api/question/add", Auth.FORM, QuestionEndpoints::add);
        server.route("/api/question/detail", Auth.FORM, QuestionEndpoints::detail);
        server.route("/api/question/EQDetail", Auth.FORM, QuestionEndpoints::expertDetail);
        server.route("/api/question/reply", Auth.FORM, QuestionEndpoints::reply);
        server.route("/api/question/delQ", Auth.FORM, QuestionEndpoints::delete);
        server.route("/api/question/delQExpert", Auth.FORM, QuestionEndpoints::delete);
        server.route("/api/question/myList", Auth.FORM, (r, s) -> mine(r, s, false));
        server.route("/api/question/QExpertList", Auth.FORM, (r, s) -> mine(r, s, true));
        server.route("/api/question/myReply", Auth.FORM, QuestionEndpoints::myReplies);
        server.route("/api/question/replyMe", Auth.FORM, QuestionEndpoints::replyMe);
        server.route("/api/question/QMeData", Auth.FORM, QuestionEndpoints::askMe);
        server.route("/api/message/updateStatus", Auth.FORM, QuestionEndpoints::read);
        server.route("/api/expert/data", Auth.FORM, QuestionEndpoints::experts);
        server.route("/api/expert/detail", Auth.FORM, QuestionEndpoints::expert);
        server.route("/api/expert/apply", Auth.FORM, QuestionEndpoints::apply);
    }

    public static QuestionData data(Store store) {
        return store.area(QuestionData.class, () -> Store.seed("seed-question.json", QuestionData.class));
    }

    private static int page(JsonObject biz, String key) {
        String page = string(biz, key);
        return page == null ? 1 : Math.max(1, Integer.parseInt(page));
    }


    private static int intOf(JsonObject biz, String key) {
        String value = string(biz, key);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String name(Store store, String phone) {
        Store.User user = store.user(phone);
        if (user != null) {
            return user.userName;
        }
        Expert expert = expertByPhone(data(store), phone);
        return expert == null ? phone : expert.expertName;
    }

    private static String head(Store store, String phone) {
        Store.User user = store.user(phone);
        return user == null ? "" : user.header;
    }

    private static int userId(QuestionData data, String phone) {
        return data.userIds.computeIfAbsent(phone, p -> data.userIds.size() + 1);
    }

    private static Question question(QuestionData data, int id) {
        for (Question q : data.questions) {
            if (q.questionId == id) {
                return q;
            }
        }
        return null;
    }

    private static Expert expertById(QuestionData data, int id) {
        for (Expert e : data.experts) {
            if (e.expertId == id) {
                return e;
            }
        }
        return null;
    }

    private static Expert expertByPhone(QuestionData data, String phone) {
        for (Expert e : data.experts) {
            if (e.phone.equals(phone)) {
                return e;
            }
        }
        return null;
    }

    private static List<QuestionReply> answers(QuestionData data, int questionId) {
        return data.replies.stream().filter(r -> r.questionId == questionId && r.parentId == 0).collect(Collectors.toList());
    }

    private static Map<String, Object> card(Store store, QuestionData data, Question q) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("questionId", q.questionId);
        item.put("title", q.title);
        item.put("age", q.age);
        item.put("sex", q.sex);
        item.put("temperature", q.temperature);
        item.put("imageUrls", q.imageUrls);
        item.put("createDate", q.createDate);
        item.put("creator", name(store, q.phone));
        item.put("headImageUrl", head(store, q.phone));
        item.put("replyQty", String.valueOf(answers(data, q.questionId).size()));
        item.put("auditStatus", q.auditStatus);
        return item;
    }

    private static List<Question> newest(QuestionData data, Predicate<Question> which) {
        return data.questions.stream().filter(which)
                .sorted(Comparator.comparing((Question q) -> q.createDate).thenComparing(q -> q.questionId).reversed())
                .collect(Collectors.toList());
    }

    /** questionItems: the open questions, newest first, paged; choicenessItems: the three most answered */
    private static Reply list(Request request, Store store) {
        QuestionData data = data(store);
        synchronized (data) {
            List<Question> open = newest(data, q -> q.expertId == 0);
            List<Map<String, Object>> items = SelnovexServer.page(open, page(request.bizContent(), "page"), PAGE_SIZE).stream()
                    .map(q -> card(store, data, q)).collect(Collectors.toList());
            List<Map<String, Object>> best = open.stream().filter(q -> !answers(data, q.questionId).isEmpty())
                    .sorted(Comparator.comparing((Question q) -> answers(data, q.questionId).size()).reversed())
                    .limit(3).map(q -> card(store, data, q)).collect(Collectors.toList());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("questionItems", items);
            result.put("choicenessItems", best);
            return Reply.legacy(1, "", result);
        }
    }

    private static Reply add(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        String title = string(biz, "Title");
        String describe = string(biz, "Describe");
        if (title == null || title.trim().isEmpty() || describe == null || describe.trim().isEmpty()) {
            return Reply.legacy(0, "标题和问题描述不能为空", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            int expertId = intOf(biz, "ExpertId");
            if (expertId != 0 && expertById(data, expertId) == null) {
                return Reply.legacy(0, "专家不存在", null);
            }
            Question q = new Question();
            q.questionId = data.nextId++;
            q.phone = request.phone;
            q.title = title.trim();
            q.describe = describe.trim();
            q.age = string(biz, "Age");
            q.sex = string(biz, "Sex");
            q.temperature = string(biz, "Temperature");
            q.imageUrls = "";
            q.createDate = now();
            q.expertId = expertId;
            q.auditStatus = "";
            data.questions.add(q);
        }
        return Reply.legacy(1, "提交成功", null);
    }

    private static Map<String, Object> questionDetail(Store store, Question q) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("creator", name(store, q.phone));
        detail.put("headImageUrl", head(store, q.phone));
        detail.put("createDate", q.createDate);
        detail.put("describe", q.title + (q.describe == null || q.describe.isEmpty() ? "" : "\n" + q.describe));
        detail.put("age", q.age);
        detail.put("sex", q.sex);
        detail.put("temperature", q.temperature);
        detail.put("imageUrls", q.imageUrls);
        return detail;
    }

    /** the question, its answers and the replies under each */
    private static Reply detail(Request request, Store store) {
        QuestionData data = data(store);
        synchronized (data) {
            Question q = question(data, intOf(request.bizContent(), "QuestionId"));
            if (q == null) {
                return Reply.legacy(0, "问题不存在", null);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (QuestionReply answer : answers(data, q.questionId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("replyId", answer.replyId);
                item.put("replier", name(store, answer.phone));
                item.put("replierId", userId(data, answer.phone));
                item.put("replyContent", answer.content);
                item.put("replyDate", answer.replyDate);
                List<Map<String, Object>> second = new ArrayList<>();
                for (QuestionReply r : data.replies) {
                    if (r.parentId == answer.replyId) {
                        Map<String, Object> s = new LinkedHashMap<>();
                        s.put("replyId", r.replyId);
                        s.put("replier", name(store, r.phone));
                        s.put("replierId", userId(data, r.phone));
                        s.put("replyContent", r.content);
                        s.put("replyTo", name(store, r.toPhone));
                        second.add(s);
                    }
                }
                item.put("replySecond", second);
                items.add(item);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("questionDetail", questionDetail(store, q));
            result.put("replyItems", items);
            result.put("replyQty", items.size());
            return Reply.legacy(1, "", result);
        }
    }

    /** a question to an expert, with its answers */
    private static Reply expertDetail(Request request, Store store) {
        QuestionData data = data(store);
        synchronized (data) {
            Question q = question(data, intOf(request.bizContent(), "QuestionId"));
            if (q == null) {
                return Reply.legacy(0, "问题不存在", null);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (QuestionReply answer : answers(data, q.questionId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("replier", name(store, answer.phone));
                item.put("headImageUrl", head(store, answer.phone));
                item.put("replyContent", answer.content);
                item.put("replyDate", answer.replyDate);
                items.add(item);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("questionDetail", questionDetail(store, q));
            result.put("replyItems", items);
            return Reply.legacy(1, "", result);
        }
    }

    /** an answer to QuestionId, or (ReplyId) a reply under an answer, to ReplyToId; not empty, not to oneself */
    private static Reply reply(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        String content = string(biz, "ReplyContent");
        if (content == null || content.trim().isEmpty()) {
            return Reply.legacy(0, "回复内容不能为空！", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            Question q = question(data, intOf(biz, "QuestionId"));
            if (q == null) {
                return Reply.legacy(0, "问题不存在", null);
            }
            Expert expert = expertById(data, q.expertId);
            if (expert != null && !expert.phone.equals(request.phone) && !q.phone.equals(request.phone)) {
                return Reply.legacy(0, "只有被提问的专家可以回答", null);
            }
            QuestionReply r = new QuestionReply();
            r.questionId = q.questionId;
            r.phone = request.phone;
            r.content = content.trim();
            r.replyDate = now();
            r.parentId = Math.max(0, intOf(biz, "ReplyId"));
            r.toPhone = q.phone;
            if (r.parentId > 0) {
                QuestionReply parent = data.replies.stream().filter(p -> p.replyId == r.parentId && p.questionId == q.questionId)
                        .findFirst().orElse(null);
                if (parent == null) {
                    return Reply.legacy(0, "回复不存在", null);
                }
                int toId = intOf(biz, "ReplyToId");
                r.toPhone = parent.phone;
                for (Map.Entry<String, Integer> user : data.userIds.entrySet()) {
                    if (user.getValue() == toId) {
                        r.toPhone = user.getKey();
                    }
                }
            }
            if (r.toPhone.equals(request.phone) && r.parentId > 0) {
                return Reply.legacy(0, "不能回复自己的回答！", null);
            }
            r.read = r.toPhone.equals(request.phone);
            r.replyId = data.nextId++;
            data.replies.add(r);
        }
        return Reply.legacy(1, "回复成功", null);
    }

    /** Ids: comma-separated; each must be the caller's question (or one asked to the caller as an expert) */
    private static Reply delete(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        String ids = string(request.bizContent(), "Ids");
        QuestionData data = data(store);
        synchronized (data) {
            Expert me = expertByPhone(data, request.phone);
            List<Question> gone = new ArrayList<>();
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                Question q = question(data, id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : -1);
                if (q == null || !(q.phone.equals(request.phone) || me != null && q.expertId == me.expertId)) {
                    return Reply.legacy(0, "问题不存在", null);
                }
                gone.add(q);
            }
            if (gone.isEmpty()) {
                return Reply.legacy(0, "请选择要删除的问题", null);
            }
            for (Question q : gone) {
                data.questions.remove(q);
                data.replies.removeIf(r -> r.questionId == q.questionId);
            }
        }
        return Reply.legacy(1, "删除成功", null);
    }

    /** the caller's open questions, or (toExpert) the caller's questions to experts */
    private static Reply mine(Request request, Store store, boolean toExpert) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            List<Question> mine = newest(data, q -> q.phone.equals(request.phone) && (q.expertId != 0) == toExpert);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Question q : SelnovexServer.page(mine, page(request.bizContent(), "page"), PAGE_SIZE)) {
                Map<String, Object> item = card(store, data, q);
                if (toExpert) {
                    Expert expert = expertById(data, q.expertId);
                    item.put("expertName", expert == null ? "" : expert.expertName);
                    item.put("replyStatus", answers(data, q.questionId).stream()
                            .anyMatch(r -> expert != null && r.phone.equals(expert.phone)) ? "已回复" : "未回复");
                }
                items.add(item);
            }
            return Reply.legacy(1, "", items);
        }
    }

    /** the questions the caller answered, each with the caller's answers */
    private static Reply myReplies(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            List<Question> answered = newest(data, q -> data.replies.stream()
                    .anyMatch(r -> r.questionId == q.questionId && r.phone.equals(request.phone)));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Question q : SelnovexServer.page(answered, page(request.bizContent(), "page"), PAGE_SIZE)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("questionId", q.questionId);
                item.put("title", q.title);
                item.put("creator", name(store, q.phone));
                item.put("headImageUrl", head(store, q.phone));
                item.put("questionType", q.expertId == 0 ? 1 : 2);
                List<Map<String, Object>> mine = new ArrayList<>();
                for (QuestionReply r : data.replies) {
                    if (r.questionId == q.questionId && r.phone.equals(request.phone)) {
                        Map<String, Object> reply = new LinkedHashMap<>();
                        reply.put("content", r.content);
                        reply.put("replyDate", r.replyDate);
                        mine.add(reply);
                    }
                }
                item.put("replyItems", mine);
                items.add(item);
            }
            return Reply.legacy(1, "", items);
        }
    }

    /** answers and replies to the caller by others, newest first; readStatus "0" while unread */
    private static Reply replyMe(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            List<QuestionReply> mine = data.replies.stream()
                    .filter(r -> request.phone.equals(r.toPhone) && !r.phone.equals(request.phone))
                    .sorted(Comparator.comparing((QuestionReply r) -> r.replyDate).thenComparing(r -> r.replyId).reversed())
                    .collect(Collectors.toList());
            List<Map<String, Object>> items = new ArrayList<>();
            for (QuestionReply r : SelnovexServer.page(mine, page(request.bizContent(), "page"), PAGE_SIZE)) {
                Question q = question(data, r.questionId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("questionId", r.questionId);
                item.put("title", q == null ? "" : q.title);
                item.put("replier", name(store, r.phone));
                item.put("headImageUrl", head(store, r.phone));
                item.put("replyContent", r.content);
                item.put("replyDate", r.replyDate);
                item.put("readStatus", r.read ? "1" : "0");
                items.add(item);
            }
            return Reply.legacy(1, "", items);
        }
    }

    /** questions asked to the caller as an expert; status 2 when the caller is no expert */
    private static Reply askMe(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        QuestionData data = data(store);
        synchronized (data) {
            Expert me = expertByPhone(data, request.phone);
            if (me == null) {
                return Reply.legacy(2, "您还不是认证专家", null);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Question q : SelnovexServer.page(newest(data, q -> q.expertId == me.expertId), page(request.bizContent(), "page"), PAGE_SIZE)) {
                Map<String, Object> item = card(store, data, q);
                item.put("readStatus", q.read ? "1" : "0");
                items.add(item);
            }
            return Reply.legacy(1, "", items);
        }
    }

    /** MsgType 2: the replies to the caller on question Id are read; 3: the question Id asked to the caller is read */
    private static Reply read(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        int id = intOf(biz, "Id");
        int type = intOf(biz, "MsgType");
        QuestionData data = data(store);
        synchronized (data) {
            if (type == 2) {
                data.replies.stream().filter(r -> r.questionId == id && request.phone.equals(r.toPhone)).forEach(r -> r.read = true);
            } else if (type == 3) {
                Question q = question(data, id);
                Expert me = expertByPhone(data, request.phone);
                if (q == null || me == null || q.expertId != me.expertId) {
                    return Reply.legacy(0, "消息不存在", null);
                }
                q.read = true;
            } else {
                return Reply.legacy(0, "消息类型不正确", null);
            }
        }
        return Reply.legacy(1, "", null);
    }

    private static Map<String, Object> expertCard(Expert e) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("expertId", e.expertId);
        item.put("expertName", e.expertName);
        item.put("headImageUrl", e.headImageUrl);
        item.put("company", e.company);
        item.put("professional", e.professional);
        return item;
    }

    private static Reply experts(Request request, Store store) {
        QuestionData data = data(store);
        synchronized (data) {
            List<Map<String, Object>> items = SelnovexServer.page(data.experts, page(request.bizContent(), "Page"), PAGE_SIZE).stream()
                    .map(QuestionEndpoints::expertCard).collect(Collectors.toList());
            return Reply.legacy(1, "", items);
        }
    }

    private static Reply expert(Request request, Store store) {
        QuestionData data = data(store);
        synchronized (data) {
            Expert e = expertById(data, intOf(request.bizContent(), "ExpertId"));
            if (e == null) {
                return Reply.legacy(0, "专家不存在", null);
            }
            Map<String, Object> item = expertCard(e);
            item.put("city", e.city);
            item.put("resume", e.resume);
            item.put("specialField", e.specialField);
            return Reply.legacy(1, "", item);
        }
    }

    /** an application for certification, waiting for review; one pending application per user */
    private static Reply apply(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        for (String key : Arrays.asList("RealName", "IdCard", "PhoneNo", "Company")) {
            String value = string(biz, key);
            if (value == null || value.trim().isEmpty()) {
                return Reply.legacy(0, "请填写完整的认证信息", null);
            }
        }
        QuestionData data = data(store);
        synchronized (data) {
            if (expertByPhone(data, request.phone) != null) {
                return Reply.legacy(0, "您已是认证专家", null);
            }
            if (data.applications.stream().anyMatch(a -> a.phone.equals(request.phone) && "审核中".equals(a.status))) {
                return Reply.legacy(0, "您的申请正在审核中", null);
            }
            Application a = new Application();
            a.phone = request.phone;
            a.authorityType = intOf(biz, "AuthorityType");
            a.form = new LinkedHashMap<>();
            for (String key : biz.keySet()) {
                a.form.put(key, string(biz, key));
            }
            a.status = "审核中";
            data.applications.add(a);
        }
        return Reply.legacy(1, "提交成功", null);
    }
}
