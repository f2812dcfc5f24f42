// Stands in for the Selnovex backend's content API (NetUtil posts): technical articles, search, industry news, meetings, alliance, daily commentary and the market index.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.integer;
import static com.selnovex.server.SelnovexServer.string;

import com.google.gson.JsonObject;
import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Paths as posted by the cow, news, home.search, home.upload and mine.questions screens and view models. */
public final class ContentEndpoints {

    static final int PAGE_SIZE = 10;
    /** technicalClassify/data shows this many articles of each section */
    static final int SECTION_PREVIEW = 3;

    /** a technical article (technicalClassify), industry news or market news */
    public static class Article {
        public int classifyId;
        public int secondClassifyId;
        public String title;
        public String author;
        public String detailUrl;
        public String imageUrls;
        public String releaseDate;
        public int viewCount;
    }

    public static class Section {
        public int classifyId;
        public int secondClassifyId;
        public String title;
    }

    public static class Classify {
        public int classifyId;
        public String title;
    }

    public static class Question {
        public int questionId;
        public String title;
        public String creator;
        public String createDate;
        public int replyQty;
    }

    public static class Meeting {
        public int meetingId;
        public String title;
        public String author;
        public String content;
        public String imageUrl;
        public String location;
        public String releaseDate;
        public String meetingDate;
        public String meetingEndDate;
    }

    public static class SignUp {
        public int meetingId;
        public String user;
        public String name;
        public String phoneNo;
        public String company;
        public int total;
    }

    public static class Comment {
        public String commentDate;
        public String title;
        public String content;
    }

    public static class Price {
        public String variety;
        public String ageRange;
        public String city;
        public BigDecimal price;
        public String date;
        public String user;
    }

    public static class ContentData {
        public List<Classify> classifies = new ArrayList<>();
        public List<Section> sections = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public List<Article> industryNews = new ArrayList<>();
        public List<Article> marketNews = new ArrayList<>();
        public List<Meeting> meetings = new ArrayList<>();
        public List<SignUp> signUps = new ArrayList<>();
        public List<Map<String, String>> allianceMembers = new ArrayList<>();
        public String allianceBanner;
        public List<Comment> comments = new ArrayList<>();
        public List<Price> prices = new ArrayList<>();
    }

    private ContentEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/experience/index", Auth.FORM, ContentEndpoints::navItems);
        server.route("/api/technicalClassify/data", Auth.FORM, ContentEndpoints::classifyData);
        server.route("/api/technicalClassify/secondData", Auth.FORM, ContentEndpoints::secondData);
        server.route("/api/my/submitCollect", Auth.FORM, ContentEndpoints::collect);
        server.route("/api/appHome/search", Auth.FORM, ContentEndpoints::search);
        server.route("/api/news/data", Auth.FORM, (r, s) -> Reply.legacy(1, "", page(data(s).industryNews, r, "page")));
        server.route("/api/marketIndex/news", Auth.FORM, (r, s) -> Reply.legacy(1, "", page(data(s).marketNews, r, "page")));
        server.route("/api/marketIndex/data", Auth.FORM, ContentEndpoints::tendency);
        server.route("/api/appHome/price", Auth.FORM, ContentEndpoints::averagePrice);
        server.route("/api/appHome/uploadPrice", Auth.FORM, ContentEndpoints::uploadPrice);
        server.route("/api/meeting/data", Auth.FORM, (r, s) -> meetings(r, s, m -> true));
        server.route("/api/meeting/mySignUp", Auth.FORM, ContentEndpoints::mySignUps);
        server.route("/api/meeting/detail", Auth.FORM, ContentEndpoints::meetingDetail);
        server.route("/api/meeting/join", Auth.FORM, ContentEndpoints::joinMeeting);
        server.route("/api/alliance/data", Auth.FORM, (r, s) -> Reply.legacy(1, "", data(s).allianceBanner));
        server.route("/api/alliance/join", Auth.FORM, ContentEndpoints::joinAlliance);
        server.route("/api/comment/data", Auth.FORM, ContentEndpoints::comments);
    }

    public static ContentData data(Store store) {
        return store.area(ContentData.class, () -> Store.seed("seed-content.json", ContentData.class));
    }

    /** the sections (tabs) of the technical articles */
    private static Reply navItems(Request request, Store store) {
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (data(store)) {
            for (Classify classify : data(store).classifies) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("secondClassifyId", String.valueOf(classify.classifyId));
                item.put("secondClassifyTitle", classify.title);
                items.add(item);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("navItems", items);
        return Reply.legacy(1, "", out);
    }

    /** {ClassifyId}: each sub-section of the section, with its latest articles */
    private static Reply classifyData(Request request, Store store) {
        int classifyId = integer(request.bizContent(), "ClassifyId", -1);
        ContentData data = data(store);
        List<Map<String, Object>> classItems = new ArrayList<>();
        synchronized (data) {
            for (Section section : data.sections) {
                if (section.classifyId != classifyId) {
                    continue;
                }
                List<Map<String, Object>> items = new ArrayList<>();
                for (Article article : data.articles) {
                    if (article.secondClassifyId == section.secondClassifyId && items.size() < SECTION_PREVIEW) {
                        items.add(article(article));
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("secondClassifyId", section.secondClassifyId);
                item.put("secondClassifyTitle", section.title);
                item.put("items", items);
                classItems.add(item);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("classItems", classItems);
        return Reply.legacy(1, "", out);
    }

    /** {page, ClassifyId, SecondClassifyId}: one sub-section's articles, paged */
    private static Reply secondData(Request request, Store store) {
        JsonObject biz = request.bizContent();
        int classifyId = integer(biz, "ClassifyId", -1);
        int secondId = integer(biz, "SecondClassifyId", -1);
        List<Article> found = new ArrayList<>();
        ContentData data = data(store);
        synchronized (data) {
            for (Article article : data.articles) {
                if (article.classifyId == classifyId && article.secondClassifyId == secondId) {
                    found.add(article);
                }
            }
        }
        return Reply.legacy(1, "", page(found, request, "page"));
    }

    /** {Url}: the caller collects the article */
    private static Reply collect(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        String url = string(request.bizContent(), "Url");
        if (url == null || url.isEmpty()) {
            return Reply.legacy(0, "收藏失败", null);
        }
        ContentData data = data(store);
        Article article = null;
        synchronized (data) {
            for (List<Article> list : Arrays.asList(data.articles, data.industryNews, data.marketNews)) {
                for (Article a : list) {
                    article = url.equals(a.detailUrl) ? a : article;
                }
            }
        }
        // one list of collections: my/collect (TransactionEndpoints) lists them
        TransactionEndpoints.TradeData trade = TransactionEndpoints.data(store);
        synchronized (trade) {
            for (TransactionEndpoints.Collect c : trade.collects) {
                if (request.phone.equals(c.owner) && url.equals(c.detailUrl)) {
                    return Reply.legacy(1, "已收藏", null);
                }
            }
            TransactionEndpoints.Collect collect = new TransactionEndpoints.Collect();
            collect.owner = request.phone;
            collect.detailUrl = url;
            collect.title = article == null ? url : article.title;
            collect.author = article == null ? null : article.author;
            collect.date = article == null ? SelnovexServer.now() : article.releaseDate;
            collect.fileUrl = article == null ? null : article.imageUrls;
            collect.fileType = 1;
            trade.collects.add(0, collect);
        }
        return Reply.legacy(1, "收藏成功", null);
    }

    /** {Page, Content}: articles and questions whose title holds the text, paged */
    private static Reply search(Request request, Store store) {
        String content = string(request.bizContent(), "Content");
        String text = content == null ? "" : content.trim();
        List<Article> articles = new ArrayList<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        ContentData data = data(store);
        synchronized (data) {
            for (Article article : data.articles) {
                if (article.title.contains(text)) {
                    articles.add(article);
                }
            }
            for (Question question : data.questions) {
                if (question.title.contains(text)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("questionId", question.questionId);
                    item.put("title", question.title);
                    item.put("creator", question.creator);
                    item.put("createDate", question.createDate);
                    item.put("replyQty", String.valueOf(question.replyQty));
                    questions.add(item);
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("articleItems", page(articles, request, "Page"));
        out.put("questionItems", SelnovexServer.page(questions, integer(request.bizContent(), "Page", 1), PAGE_SIZE));
        return Reply.legacy(1, "", out);
    }

    /** the average reported price of each of the last days, oldest first */
    private static Reply tendency(Request request, Store store) {
        Map<String, List<BigDecimal>> byDate = new java.util.TreeMap<>();
        ContentData data = data(store);
        synchronized (data) {
            for (Price price : data.prices) {
                byDate.computeIfAbsent(price.date, k -> new ArrayList<>()).add(price.price);
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, List<BigDecimal>> day : byDate.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Date", day.getKey());
            item.put("Price", average(day.getValue()).floatValue());
            items.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("tendencyItems", items);
        return Reply.legacy(1, "", out);
    }

    /** {Variety, AgeRange, City}: the average of the matching reports; the screen's labels 品种/月龄/区域 mean any */
    private static Reply averagePrice(Request request, Store store) {
        JsonObject biz = request.bizContent();
        String variety = filter(string(biz, "Variety"), "品种");
        String age = filter(string(biz, "AgeRange"), "月龄");
        String city = filter(string(biz, "City"), "区域");
        List<BigDecimal> found = new ArrayList<>();
        String last = null;
        ContentData data = data(store);
        synchronized (data) {
            for (Price price : data.prices) {
                if ((variety == null || variety.equals(price.variety)) && (age == null || age.equals(price.ageRange))
                        && (city == null || city.equals(price.city))) {
                    found.add(price.price);
                    last = last == null || price.date.compareTo(last) > 0 ? price.date : last;
                }
            }
        }
        if (found.isEmpty()) {
            return Reply.legacy(1, "暂无报价", null);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("avgPrice", average(found).toPlainString());
        out.put("date", last);
        return Reply.legacy(1, "", out);
    }

    /** {Variety, AgeRange, City, Price}: a price report of today */
    private static Reply uploadPrice(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        Price price = new Price();
        price.variety = string(biz, "Variety");
        price.ageRange = string(biz, "AgeRange");
        price.city = string(biz, "City");
        try {
            price.price = new BigDecimal(string(biz, "Price"));
        } catch (RuntimeException e) {
            return Reply.legacy(0, "请输入正确的价格", null);
        }
        if (price.price.signum() <= 0) {
            return Reply.legacy(0, "请输入正确的价格", null);
        }
        if (empty(price.variety) || empty(price.ageRange) || empty(price.city)) {
            return Reply.legacy(0, "请填写完整", null);
        }
        price.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        price.user = request.phone;
        ContentData data = data(store);
        synchronized (data) {
            data.prices.add(price);
        }
        return Reply.legacy(1, "上报成功", null);
    }

    /** {page}: the meetings, newest first, with expire 0 open / 1 ended / 2 the caller signed up */
    private static Reply meetings(Request request, Store store, Predicate<Meeting> which) {
        List<Map<String, Object>> items = new ArrayList<>();
        ContentData data = data(store);
        synchronized (data) {
            for (Meeting meeting : data.meetings) {
                if (which.test(meeting)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("meetingId", meeting.meetingId);
                    item.put("title", meeting.title);
                    item.put("releaseDate", meeting.releaseDate);
                    item.put("expire", expire(data, meeting, request.phone));
                    items.add(item);
                }
            }
        }
        return Reply.legacy(1, "", SelnovexServer.page(items, integer(request.bizContent(), "page", 1), PAGE_SIZE));
    }

    private static Reply mySignUps(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        ContentData data = data(store);
        return meetings(request, store, m -> signUp(data, m.meetingId, request.phone) != null);
    }

    private static Reply meetingDetail(Request request, Store store) {
        Meeting meeting = meeting(data(store), integer(request.bizContent(), "MeetingId", -1));
        if (meeting == null) {
            return Reply.legacy(0, "会议不存在", null);
        }
        List<Meeting> out = new ArrayList<>();
        out.add(meeting);
        return Reply.legacy(1, "", out);
    }

    /** {MeetingId, Name, PhoneNo, Company, total} */
    private static Reply joinMeeting(Request request, Store store) {
        if (request.phone == null) {
            return Reply.legacy(0, "请先登录", null);
        }
        JsonObject biz = request.bizContent();
        ContentData data = data(store);
        synchronized (data) {
            Meeting meeting = meeting(data, integer(biz, "MeetingId", -1));
            if (meeting == null) {
                return Reply.legacy(0, "会议不存在", null);
            }
            int expire = expire(data, meeting, request.phone);
            if (expire != 0) {
                return Reply.legacy(0, expire == 1 ? "会议报名已经截止" : "您已经报名", null);
            }
            SignUp signUp = new SignUp();
            signUp.meetingId = meeting.meetingId;
            signUp.user = request.phone;
            signUp.name = string(biz, "Name");
            signUp.phoneNo = string(biz, "PhoneNo");
            signUp.company = string(biz, "Company");
            signUp.total = integer(biz, "total", 0);
            if (empty(signUp.name) || empty(signUp.phoneNo) || empty(signUp.company) || signUp.total <= 0) {
                return Reply.legacy(0, "请填写完整", null);
            }
            data.signUps.add(signUp);
        }
        return Reply.legacy(1, "报名成功", null);
    }

    /** {Name, PhoneNo, Company} */
    private static Reply joinAlliance(Request request, Store store) {
        JsonObject biz = request.bizContent();
        Map<String, String> member = new LinkedHashMap<>();
        member.put("name", string(biz, "Name"));
        member.put("phoneNo", string(biz, "PhoneNo"));
        member.put("company", string(biz, "Company"));
        if (empty(member.get("name")) || empty(member.get("phoneNo")) || empty(member.get("company"))) {
            return Reply.legacy(0, "请填写完整", null);
        }
        member.put("user", request.phone);
        ContentData data = data(store);
        synchronized (data) {
            data.allianceMembers.add(member);
        }
        return Reply.legacy(1, "提交成功", null);
    }

    /** {CommentDate: yyyy-M-01 (the month may have one digit)}: that month's commentaries, newest first */
    private static Reply comments(Request request, Store store) {
        String[] date = String.valueOf(string(request.bizContent(), "CommentDate")).split("-");
        String month = date.length < 2 ? "" : String.format("%s-%02d", date[0], Integer.parseInt(date[1]));
        List<Comment> found = new ArrayList<>();
        ContentData data = data(store);
        synchronized (data) {
            for (Comment comment : data.comments) {
                if (comment.commentDate.startsWith(month + "-")) {
                    found.add(comment);
                }
            }
        }
        found.sort((a, b) -> b.commentDate.compareTo(a.commentDate));
        return Reply.legacy(1, "", found);
    }

    static Meeting meeting(ContentData data, int id) {
        for (Meeting meeting : data.meetings) {
            if (meeting.meetingId == id) {
                return meeting;
            }
        }
        return null;
    }

    public static SignUp signUp(ContentData data, int meetingId, String user) {
        for (SignUp signUp : data.signUps) {
            if (signUp.meetingId == meetingId && user != null && user.equals(signUp.user)) {
                return signUp;
            }
        }
        return null;
    }

    private static int expire(ContentData data, Meeting meeting, String user) {
        if (signUp(data, meeting.meetingId, user) != null) {
            return 2;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        return meeting.meetingEndDate.compareTo(today) < 0 ? 1 : 0;
    }

    /** the articles of the requested page, as the app's item beans */
    private static List<Map<String, Object>> page(List<Article> all, Request request, String key) {
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (all) {
            for (Article article : all) {
                items.add(article(article));
            }
        }
        return SelnovexServer.page(items, integer(request.bizContent(), key, 1), PAGE_SIZE);
    }


    private static Map<String, Object> article(Article article) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", article.title);
        item.put("author", article.author);
        item.put("detailUrl", article.detailUrl);
        item.put("imageUrls", article.imageUrls);
        item.put("imageUrl", article.imageUrls);
        item.put("releaseDate", article.releaseDate);
        item.put("viewCount", String.valueOf(article.viewCount));
        item.put("itemType", article.imageUrls != null && !article.imageUrls.isEmpty() && !article.imageUrls.contains(",") ? 1 : 0);
        return item;
    }

    private static BigDecimal average(List<BigDecimal> values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal value : values) {
            sum = sum.add(value);
        }
        return sum.divide(BigDecimal.valueOf(values.size()), 2, RoundingMode.HALF_UP);
    }

    private static String filter(String value, String any) {
        return value == null || value.isEmpty() || value.equals(any) ? null : value;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

}
