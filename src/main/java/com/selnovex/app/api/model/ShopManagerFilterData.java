/*
 * Filter options for the store goods manager, returned by the store filters endpoint. They are a
 * two-level catalog tree plus a list of status strings.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class ShopManagerFilterData {
    private List<ListBeanX> list;
    private List<String> status;

    public List<ListBeanX> getList() {
        return list;
    }

    public List<String> getStatus() {
        return status;
    }

    public static class ListBeanX {
        private String catalogName;
        private List<ListBean> list;

        public String getCatalogName() {
            return catalogName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A leaf of the tree. ListBeanX groups these under a parent catalogName, so the tree is
         * exactly two levels deep.
         */
        public static class ListBean {
            private String catalogName;
            private String catalog_Id;

            public String getCatalogName() {
                return catalogName;
            }

            public String getCatalog_Id() {
                return catalog_Id;
            }
        }
    }
}
