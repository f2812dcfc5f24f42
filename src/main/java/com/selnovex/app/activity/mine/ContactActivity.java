package com.selnovex.app.activity.mine;

import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;

/**
 * 联系我们 / 平台介绍 / 意见反馈 / 诚邀加入：网页（url + title），即 ModifyOrderWvActivity 的页面
 */
public class ContactActivity extends ModifyOrderWvActivity {
}
