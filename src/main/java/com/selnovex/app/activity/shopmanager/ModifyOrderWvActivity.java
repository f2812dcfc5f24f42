package com.selnovex.app.activity.shopmanager;

/**
 * 网页（url + title）：与 LookHeTongWxActivity 是同一个页面（activity_modify_order_web）
 */
public class ModifyOrderWvActivity extends LookHeTongWxActivity {
}
