// Stands in for the Selnovex backend's e-wallet API (UnionPay wallet): balance, bound cards, monthly statement.
package com.selnovex.server;

import static com.selnovex.server.SelnovexServer.parseInt;

import com.selnovex.server.SelnovexServer.Auth;
import com.selnovex.server.SelnovexServer.Reply;
import com.selnovex.server.SelnovexServer.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Paths as declared in api.service.SelnoVexService (getQueryAccountBalance, getQueryAccBindCards, getQueryBill). */
public final class WalletEndpoints {
    static final int PAGE_SIZE = 10;

    /** a bound bank card, in the fields of api.model.MoneyBindCardsData.MyList */
    public static class Card {
        public String bankAcctName;
        public String bankAcctNo;
        public String bankName;
        /** "1" credit card, "0" debit card */
        public String creditMark;
        public String elecBankNo;
        public String isDefault;
    }

    /** a statement line, in the fields of api.model.MoneyQueryBillData.QueryList (transTime yyyy-MM-dd HH:mm) */
    public static class Bill {
        public String transName;
        public String orderNo;
        public boolean income;
        public String acctName;
        public String transAmt;
        public String postBal;
        public String transTime;
    }

    /** the opened wallet of one phone */
    public static class Wallet {
        public String avlblAmt = "0.00";
        public List<Card> cards = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
    }

    /** the wallets by phone (seed-wallet.json) */
    static class WalletData {
        Map<String, Wallet> wallets = new LinkedHashMap<>();
    }

    private WalletEndpoints() {
    }

    static void register(SelnovexServer server) {
        server.route("/api/wallet/balance", Auth.HEADER, WalletEndpoints::balance);
        server.route("/api/wallet/bindCards", Auth.HEADER, WalletEndpoints::bindCards);
        server.route("/api/wallet/bill", Auth.HEADER, WalletEndpoints::bill);
    }

    static WalletData data(Store store) {
        return store.area(WalletData.class, () -> Store.seed("seed-wallet.json", WalletData.class));
    }

    /** the phone's wallet, opened (empty) if it has none yet */
    public static Wallet open(Store store, String phone) {
        WalletData data = data(store);
        synchronized (data) {
            return data.wallets.computeIfAbsent(phone, k -> new Wallet());
        }
    }

    private static Wallet wallet(Store store, String phone) {
        WalletData data = data(store);
        synchronized (data) {
            return data.wallets.get(phone);
        }
    }

    private static Reply balance(Request request, Store store) {
        Wallet wallet = wallet(store, request.phone);
        if (wallet == null) {
            return Reply.fail(200, "未开通电子钱包");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avlblAmt", wallet.avlblAmt);
        return Reply.ok("查询成功", data);
    }

    private static Reply bindCards(Request request, Store store) {
        Wallet wallet = wallet(store, request.phone);
        if (wallet == null) {
            return Reply.fail(200, "未开通电子钱包");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (wallet) {
            data.put("list", new ArrayList<>(wallet.cards));
            data.put("total", String.valueOf(wallet.cards.size()));
        }
        return Reply.ok("查询成功", data);
    }

    /** page (from 1) of the month in date (yyyy-MM[-dd], empty: this month), loanMark 0 all, 1 income, 2 expense; totals of the month */
    private static Reply bill(Request request, Store store) {
        Wallet wallet = wallet(store, request.phone);
        if (wallet == null) {
            return Reply.fail(200, "未开通电子钱包");
        }
        String date = request.query.getOrDefault("date", "");
        String month = date.length() >= 7 ? date.substring(0, 7) : new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        int page = Math.max(1, parseInt(request.query.get("page")));
        int loanMark = parseInt(request.query.get("loanMark"));
        List<Bill> rows = new ArrayList<>();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        synchronized (wallet) {
            for (Bill bill : wallet.bills) {
                if (bill.transTime == null || !bill.transTime.startsWith(month)) {
                    continue;
                }
                if (bill.income) {
                    in = in.add(new BigDecimal(bill.transAmt));
                } else {
                    out = out.add(new BigDecimal(bill.transAmt));
                }
                if (loanMark == 0 || (loanMark == 1) == bill.income) {
                    rows.add(bill);
                }
            }
        }
        rows.sort((a, b) -> b.transTime.compareTo(a.transTime));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(rows.size()));
        data.put("inCome", in.setScale(2).toPlainString());
        data.put("expend", out.setScale(2).toPlainString());
        data.put("list", SelnovexServer.page(rows, page, PAGE_SIZE));
        return Reply.ok("查询成功", data);
    }
}
