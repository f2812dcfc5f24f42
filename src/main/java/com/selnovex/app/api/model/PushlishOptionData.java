/*
 * Carries the option sets for a publishing form: flat string lists for the unit, city, stage and
 * sex choices, plus a catalog tree. The tree runs from catalogs to CataLog (a group name and its
 * list), then to CataList (name, id and isCow flag). Each CataList has two child lists: son holds
 * SonBean entries, and son2 holds SonBean2 entries that pack up to three id/name/flag slots into
 * one object. All classes are getter/setter holders with no logic, and every nested class is an
 * inner (non-static) type.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class PushlishOptionData {

    /**
     * unit : ["次","人","台","元"]
     * city : ["安徽","香港"]
     * stage : ["A","B","C","D","E","F"]
     * sex : ["帅哥","美女"]
     * catalogs : [{"catalogName":"收购回收","list":[{"catalogName":"保洗保修","catalog_Id":"0","isCow":false,"son":[{"catalog_Id":"0","isCow":true,"catalogName":"修补漏工"},{"catalog_Id":"0","isCow":false,"catalogName":"电器安装"},{"catalog_Id":"0","isCow":false,"catalogName":"家政服务"}],"son2":[{"catalog_Id1":"0","catalogName1":"家电维修","son":["修输者","分解泛洪"],"isCow1":false,"catalog_Id2":"","catalogName2":"","son2":[],"isCow2":false,"catalog_Id3":"","catalogName3":"","son3":[],"isCow3":false},{"catalog_Id1":"0","catalogName1":"输起认","son":["群无","任人"],"isCow1":false,"catalog_Id2":"","catalogName2":"","son2":[],"isCow2":false,"catalog_Id3":"","catalogName3":"","son3":[],"isCow3":false}]},{"catalogName":"资金融资","list":[{"catalogName":"股权转让","catalog_Id":"0","isCow":false,"son":[{"catalog_Id":"0","isCow":false,"catalogName":"护理人"},{"catalog_Id":"0","isCow":false,"catalogName":"产品宣传"},{"catalog_Id":"0","isCow":false,"catalogName":"差旅接待"}],"son2":[{"catalog_Id1":"0","catalogName1":"动员效果","$catalog_Id1":"0","isCow1":false,"catalog_Id2":"","catalogName2":"","$catalog_Id2":"0","isCow2":false,"catalog_Id3":"","catalogName3":"","$catalog_Id3":"0","isCow3":false},{"catalogName1":"关于啊","catalog_Id1":"0","$catalog_Id1":"0","isCow1":false,"catalog_Id2":"","catalogName2":"","$catalog_Id2":"0","isCow2":false,"catalog_Id3":"","catalogName3":"","$catalog_Id3":"0","isCow3":false}]}]}]
     */

    private List<String> unit;
    private List<String> city;
    private List<String> stage;
    private List<String> sex;
    /**
     * Top level of the catalog tree; each entry groups CataList items under a single catalogName.
     */
    private List<CataLog> catalogs;

    /**
     * The getters return the stored list itself, not a copy, so a caller that edits the returned
     * list changes this object.
     */
    public List<String> getUnit() {
        return unit;
    }

    public void setUnit(List<String> unit) {
        this.unit = unit;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public List<String> getStage() {
        return stage;
    }

    public void setStage(List<String> stage) {
        this.stage = stage;
    }

    public List<String> getSex() {
        return sex;
    }

    public void setSex(List<String> sex) {
        this.sex = sex;
    }

    public List<CataLog> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<CataLog> catalogs) {
        this.catalogs = catalogs;
    }

    /**
     * Inner class, so direct construction needs an enclosing PushlishOptionData instance. It keeps
     * only a group name and the list that forms the second level of the tree.
     */
    public class CataLog{
        private String catalogName;
        private List<CataList> list;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public List<CataList> getList() {
            return list;
        }

        public void setList(List<CataList> list) {
            this.list = list;
        }
    }



    /**
     * Second level of the tree. Its catalogName and catalog_Id identify the entry, while son and
     * son2 hold two differently shaped sets of children.
     */
    public class CataList {
        /**
         * catalogName : 保洗保修
         * catalog_Id : 0
         * isCow : false
         * son : [{"catalog_Id":"0","isCow":true,"catalogName":"修补漏工"},{"catalog_Id":"0","isCow":false,"catalogName":"电器安装"},{"catalog_Id":"0","isCow":false,"catalogName":"家政服务"}]
         * son2 : [{"catalog_Id1":"0","catalogName1":"家电维修","son":["修输者","分解泛洪"],"isCow1":false,"catalog_Id2":"","catalogName2":"","son2":[],"isCow2":false,"catalog_Id3":"","catalogName3":"","son3":[],"isCow3":false},{"catalog_Id1":"0","catalogName1":"输起认","son":["群无","任人"],"isCow1":false,"catalog_Id2":"","catalogName2":"","son2":[],"isCow2":false,"catalog_Id3":"","catalogName3":"","son3":[],"isCow3":false}]
         */

        private String catalogName;
        private String catalog_Id;
        /**
         * The field keeps the key name isCow used in the sample payload. The accessors are isCow()
         * and setCow(), following the boolean bean convention of dropping the "is" prefix in the
         * setter.
         */
        private boolean isCow;
        /**
         * Children with one id, one name and one flag each.
         */
        private List<SonBean> son;
        /**
         * Children that pack several slots into each object; see SonBean2.
         */
        private List<SonBean2> son2;

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        public List<SonBean2> getSon2() {
            return son2;
        }

        public void setSon2(List<SonBean2> son2) {
            this.son2 = son2;
        }

        public String getCatalog_Id() {
            return catalog_Id;
        }

        public void setCatalog_Id(String catalog_Id) {
            this.catalog_Id = catalog_Id;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public boolean isCow() {
            return isCow;
        }

        /**
         * The field is assigned without "this." because the parameter is named cow, so no name
         * clash arises.
         */
        public void setCow(boolean cow) {
            isCow = cow;
        }

        /**
         * Declared inside CataList as a non-static inner class, so each instance is tied to a
         * CataList, which is in turn tied to a PushlishOptionData.
         */
        public class SonBean {
            /**
             * catalog_Id : 0
             * isCow : true
             * catalogName : 修补漏工
             */

            private String catalog_Id;
            private boolean isCow;
            private String catalogName;

            public String getCatalog_Id() {
                return catalog_Id;
            }

            public void setCatalog_Id(String catalog_Id) {
                this.catalog_Id = catalog_Id;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public boolean isCow() {
                return isCow;
            }

            public void setCow(boolean cow) {
                isCow = cow;
            }
        }

        /**
         * Holds three parallel slots with suffixes 1 to 3, each made of an id, a name and an isCow
         * flag. In the sample, only slot 1 carries a name, so check each slot before using it.
         */
        public class SonBean2 {
            /**
             * catalog_Id1 : 0
             * catalogName1 : 家电维修
             * son : ["修输者","分解泛洪"]
             * isCow1 : false
             * catalog_Id2 :
             * catalogName2 :
             * son2 : []
             * isCow2 : false
             * catalog_Id3 :
             * catalogName3 :
             * son3 : []
             * isCow3 : false
             */

            private String catalog_Id1;
            private String catalogName1;

            private String catalog_Id2;
            private String catalogName2;

            private String catalog_Id3;
            private String catalogName3;
            /**
             * Each flag lines up with its slot by suffix: isCow1 goes with catalog_Id1 and
             * catalogName1, and the same pattern holds for slots 2 and 3.
             */
            private boolean isCow1;
            private boolean isCow2;
            private boolean isCow3;
            public String getCatalog_Id1() {
                return catalog_Id1;
            }
            public void setCatalog_Id1(String catalog_Id1) {
                this.catalog_Id1 = catalog_Id1;
            }
            public String getCatalogName1() {
                return catalogName1;
            }
            public void setCatalogName1(String catalogName1) {
                this.catalogName1 = catalogName1;
            }
            public boolean isCow1() {
                return isCow1;
            }
            /**
             * Unlike CataList.setCow, the parameter here shares the field's name, so "this." is
             * required. Without it, the parameter would be assigned to itself and the field would
             * stay unchanged.
             */
            public void setCow1(boolean isCow1) {
                this.isCow1 = isCow1;
            }
            public String getCatalog_Id2() {
                return catalog_Id2;
            }
            public void setCatalog_Id2(String catalog_Id2) {
                this.catalog_Id2 = catalog_Id2;
            }
            public String getCatalogName2() {
                return catalogName2;
            }
            public void setCatalogName2(String catalogName2) {
                this.catalogName2 = catalogName2;
            }
            public boolean isCow2() {
                return isCow2;
            }
            public void setCow2(boolean isCow2) {
                this.isCow2 = isCow2;
            }
            public String getCatalog_Id3() {
                return catalog_Id3;
            }
            public void setCatalog_Id3(String catalog_Id3) {
                this.catalog_Id3 = catalog_Id3;
            }
            public String getCatalogName3() {
                return catalogName3;
            }
            public void setCatalogName3(String catalogName3) {
                this.catalogName3 = catalogName3;
            }
            public boolean isCow3() {
                return isCow3;
            }
            public void setCow3(boolean isCow3) {
                this.isCow3 = isCow3;
            }

        }
    }
}
