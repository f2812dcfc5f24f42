/*
 * Holds a product being edited, using string fields for its identifiers, name, price, category,
 * unit, production place, code, specification, brand, stage, weight, sex, images, detail text and
 * video. Two int fields hold the remaining quantity and a status. Each getter and setter reads or
 * writes one field directly with no validation or conversion, so prices, weights and image
 * references stay as the text they were set to.
 */
package com.selnovex.app.api.model;

public class ManageProductEditData {
    /**
     * All seventeen of these fields are strings, each with a getter and setter, and they stay null
     * until set.
     */
    private String catalogName,goods_Id,price,goodsName,category_Id,unit,productionPlace,goodsCode,specification,brand,stage,weight,sex,goodsImgs,detail,detailsImgs,detailVideo;

    public String getDetailVideo() {
        return detailVideo;
    }

    public void setDetailVideo(String detailVideo) {
        this.detailVideo = detailVideo;
    }

    /**
     * Primitive ints, so they read as 0 when never set, which looks the same as an explicit zero.
     */
    private int remainingQty,staus;

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
    public String getGoods_Id() {
        return goods_Id;
    }

    public void setGoods_Id(String goods_Id) {
        this.goods_Id = goods_Id;
    }

    /**
     * Price is kept as a string, so any numeric formatting or comparison has to happen outside
     * this class.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(int remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getCategory_Id() {
        return category_Id;
    }

    public void setCategory_Id(String category_Id) {
        this.category_Id = category_Id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public void setProductionPlace(String productionPlace) {
        this.productionPlace = productionPlace;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Images are held in one string, not a list; any separator inside it is up to the code that
     * sets it.
     */
    public String getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailsImgs() {
        return detailsImgs;
    }

    public void setDetailsImgs(String detailsImgs) {
        this.detailsImgs = detailsImgs;
    }

    public int getStaus() {
        return this.staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }
}
