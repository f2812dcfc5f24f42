package com.selnovex.app.shop;

/** 个人店铺: applies for a personal store with the store form (ShopTypeActivity opens it) */
public class PersonalShopActivity extends ShopSettingActivity {

    @Override
    protected String storeType() {
        return "0";
    }

    @Override
    protected String title() {
        return "个人店铺";
    }
}
