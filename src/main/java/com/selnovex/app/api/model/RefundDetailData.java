/*
 * Describes one refund as returned by the refund detail endpoint for an order id. It holds the
 * refunded goods, image strings, the status, reason, date, refund number and total, all read-only.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class RefundDetailData {
    private List<GoodsInfo> goodsInfo;
    private List<String> img;
    private String processStatus;
    private String reason;
    private String refundDate;
    private String refundOrderNumber;
    private String totalMoney;

    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public List<String> getImg() {
        return img;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundOrderNumber() {
        return refundOrderNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * One refunded line item, with price and qty kept as strings, so a line total needs both
     * parsed first. It has the same fields as ShopOrderData.GoodsInfo but is a separate type, so
     * the two are not interchangeable.
     */
    public static class GoodsInfo {
        private String goodsName;
        private String img;
        private String price;
        private String qty;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }
    }
}
