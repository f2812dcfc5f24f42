/*
 * Response holder whose data wraps a list of NavItemsBean, each pairing a secondClassifyId with a
 * secondClassifyTitle, both Strings.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class NavigationEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavItemsBean> navItems;

        public List<NavItemsBean> getNavItems() {
            return navItems;
        }

        public static class NavItemsBean {
            /**
             * The id is a String, so compare it with equals, not ==.
             */
            private String secondClassifyId;
            private String secondClassifyTitle;

            public String getSecondClassifyId() {
                return secondClassifyId;
            }

            public String getSecondClassifyTitle() {
                return secondClassifyTitle;
            }
        }
    }
}
