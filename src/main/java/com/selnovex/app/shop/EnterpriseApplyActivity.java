package com.selnovex.app.shop;

/** 企业店铺: applies for an enterprise store with the store form (ShopTypeActivity and the settings' upgrade open it) */
public class EnterpriseApplyActivity extends ShopSettingActivity {

    @Override
    protected String storeType() {
        return "1";
    }

    @Override
    protected String title() {
        return "企业店铺";
    }
}
