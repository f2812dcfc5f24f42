/*
 * Carries a list of date and price points under data, with every level Serializable so the whole
 * tree can be written as one object. Gson fills the price from either of two JSON keys.
 */
package com.selnovex.app.entity;

import com.google.gson.annotations.SerializedName;
import com.selnovex.app.base.BaseDataEntity;

import java.io.Serializable;
import java.util.List;

public class CowDateEntity extends BaseDataEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each nested class implements Serializable too; serializing the outer object fails with
     * NotSerializableException when it reaches a field whose class does not.
     */
    public static class DataBean implements Serializable {
        private List<TendencyItemsBean> tendencyItems;

        public List<TendencyItemsBean> getTendencyItems() {
            return tendencyItems;
        }

        public void setTendencyItems(List<TendencyItemsBean> tendencyItems) {
            this.tendencyItems = tendencyItems;
        }

        public static class TendencyItemsBean implements Serializable {

            /**
             * Kept as text; nothing here parses or orders it.
             */
            private String Date;
            /**
             * Gson reads either the key Price or the key Value into this field; a point that has
             * neither keeps 0.0f.
             */
            @SerializedName(value = "Price",alternate = "Value")
            private float Price;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public float getPrice() {
                return Price;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

        }
    }
}
