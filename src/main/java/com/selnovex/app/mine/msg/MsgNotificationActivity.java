/*
 * Shows two message lists, answers to me and then questions to me, in a pager linked to a tab
 * layout. Titles and fragments are kept in two lists matched by position, and the tab layout takes
 * its labels from the adapter's titles.
 */
package com.selnovex.app.mine.msg;

import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityMsgNotificationBinding;
import com.syralio.oceans.adapters.QFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知：回答我的、向我提问
 */
public class MsgNotificationActivity extends BaseBindingActivity<ActivityMsgNotificationBinding> {

    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        titles.add("回答我的");
        titles.add("向我提问");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AnswerMeFragment());
        fragmentList.add(new AskMeFragment());
        QFragmentPagerAdapter adapter = new QFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setTitles(titles);
        mDataBing.vpMsgNotification.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both fragments loaded while
        // switching tabs.
        mDataBing.vpMsgNotification.setOffscreenPageLimit(titles.size());
        mDataBing.tabLayout.setupWithViewPager(mDataBing.vpMsgNotification);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_notification;
    }
}
