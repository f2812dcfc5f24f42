/*
 * Settings assembled through the nested Builder: each Builder setter stores one value and returns
 * the Builder, and build copies every value into a new CityConfig that offers getters only.
 * Defaults are title 选择地区, 5 visible items, no default names, all three cyclic flags on, the
 * three-level PRO_CITY_DIS type, no custom item layout, and Hong Kong, Macau and Taiwan hidden.
 */
package com.selnovex.app.views.config;

/**
 * 城市选择框的设置: 标题、显示行数、默认选中的省市区、是否循环、显示几级、列表项布局、是否含港澳台
 */
public class CityConfig {

    /**
     * PRO: 只选省; PRO_CITY_DIS: 选省市区
     */
    public enum WheelType {
        PRO, PRO_CITY_DIS
    }

    /**
     * Shown in the middle of the picker's top bar.
     */
    private final String title;
    /**
     * Visible rows of list height; the picker treats values below 1 as 1.
     */
    private final int visibleItems;
    /**
     * The picker matches default names by prefix rather than equality; null or empty selects the
     * first row.
     */
    private final String defaultProvinceName;
    private final String defaultCityName;
    private final String defaultDistrict;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;
    /**
     * Anything other than PRO shows all three levels in the picker.
     */
    private final WheelType wheelType;
    /**
     * 0 means no custom item layout.
     */
    private final int customItemLayout;
    /**
     * Only takes effect together with a non-zero customItemLayout.
     */
    private final int customItemTextViewId;
    /**
     * When false, provinces whose names start with the Hong Kong, Macau or Taiwan prefixes are
     * left out.
     */
    private final boolean showGAT;

    /**
     * Copies each Builder value, so later changes to the Builder do not reach this config.
     */
    private CityConfig(Builder builder) {
        title = builder.title;
        visibleItems = builder.visibleItems;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        defaultDistrict = builder.defaultDistrict;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
        wheelType = builder.wheelType;
        customItemLayout = builder.customItemLayout;
        customItemTextViewId = builder.customItemTextViewId;
        showGAT = builder.showGAT;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getDefaultDistrict() {
        return defaultDistrict;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int visibleItems = 5;
        private String defaultProvinceName;
        private String defaultCityName;
        private String defaultDistrict;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private WheelType wheelType = WheelType.PRO_CITY_DIS;
        private int customItemLayout;
        private int customItemTextViewId;
        private boolean showGAT;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * No lower bound is enforced here; the picker raises values below 1 to 1.
         */
        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder province(String defaultProvinceName) {
            this.defaultProvinceName = defaultProvinceName;
            return this;
        }

        public Builder city(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }

        public Builder district(String defaultDistrict) {
            this.defaultDistrict = defaultDistrict;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /**
         * PRO limits the picker to provinces.
         */
        public Builder setCityWheelType(WheelType wheelType) {
            this.wheelType = wheelType;
            return this;
        }

        /**
         * The layout must contain the TextView named by setCustomItemTextViewId, or one with id
         * android.R.id.text1 when that is 0.
         */
        public Builder setCustomItemLayout(int layoutId) {
            this.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            this.customItemTextViewId = textViewId;
            return this;
        }

        /**
         * @param showGAT 是否列出港澳台
         */
        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        /**
         * Can be called repeatedly; each call gives a separate config holding the Builder's
         * current values.
         */
        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
