/*
 * Holds the feature page content: banner images, one big image, a set of center entries with a
 * link type, url and titles, a product list, and several plain string fields. The nested classes
 * are the row types for those parts.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class FeatureData {
    private List<BannerList> banner;
    private String beefMarket;
    private BigImg bigImg;
    private List<Center> centers;
    private String counseling;
    private String farm;
    /**
     * Inside this class the name ListData means the nested FeatureData.ListData below. It hides
     * the top-level ListData of the same package: the two have the same fields but are distinct
     * types that cannot be assigned to each other.
     */
    private List<ListData> list;
    private String news;

    public List<BannerList> getBanner() {
        return banner;
    }

    public String getBeefMarket() {
        return beefMarket;
    }

    public BigImg getBigImg() {
        return bigImg;
    }

    public List<Center> getCenters() {
        return centers;
    }

    public String getCounseling() {
        return counseling;
    }

    public String getFarm() {
        return farm;
    }

    public List<ListData> getList() {
        return list;
    }

    public String getNews() {
        return news;
    }

    public static class BannerList {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class BigImg {
        private String img;
        /**
         * linkType is a string here and in Center, and its values are not interpreted in this
         * class.
         */
        private String linkType;

        public String getImg() {
            return img;
        }

        public String getLinkType() {
            return linkType;
        }
    }

    public static class Center {
        private String id;
        private String linkType;
        private String url;
        private String img;
        /**
         * samll is the field's name as spelled, and its getter is getSamll.
         */
        private String samll;
        private String title;

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getUrl() {
            return url;
        }

        public String getSamll() {
            return samll;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Has the same seven string fields as the top-level ListData, including goods_Id with an
     * underscore.
     */
    public static class ListData {
        private String cover;
        private String goodsName;
        private String goods_Id;
        private String price;
        private String remainingQty;
        private String storeName;
        private String tag;

        public String getCover() {
            return cover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoods_Id() {
            return goods_Id;
        }

        public String getPrice() {
            return price;
        }

        public String getRemainingQty() {
            return remainingQty;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTag() {
            return tag;
        }
    }
}
