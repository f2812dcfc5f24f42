/*
 * Displays one comment's title, date and full content. The data comes from the serializable entry
 * that CowCommentFragment puts into the launching intent.
 */
package com.selnovex.app.news;

import android.content.Intent;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivityCowCommentDetailBinding;
import com.selnovex.app.entity.CowCommentEntity;

/**
 * 我是一只牛，牛你一脸详情
 */

public class CowCommentDetailActivity extends BaseBindingActivity<ActivityCowCommentDetailBinding> {


    /**
     * Requires the intent to carry a CowCommentEntity.DataBean under the "CommentDate" key;
     * without it, detail is null and the first getter call throws before any text is set.
     */
    @Override
    public void initView() {
        //获取intent
        Intent intent = getIntent();
        //获取数据
        CowCommentEntity.DataBean detail = (CowCommentEntity.DataBean) intent.getSerializableExtra("CommentDate");
        //获取具体数据
        String title = detail.getTitle();
        String commentDate = detail.getCommentDate();
        String content = detail.getContent();
        //设置到视图空间上
        mDataBing.tvTitle.setText(title);
        mDataBing.tvTime.setText(commentDate);
        mDataBing.tvDetail.setText(content);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cow_comment_detail;
    }
}
