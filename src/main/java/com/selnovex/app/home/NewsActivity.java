package com.selnovex.app.home;

/** 行业资讯 / 牧场规划设计: the page at the url extra under the title extra, as CattleMarketActivity shows it. */
public class NewsActivity extends CattleMarketActivity {
}
