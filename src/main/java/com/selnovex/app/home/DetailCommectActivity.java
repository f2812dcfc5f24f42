/*
 * Shows one product's reviews in a pull-to-refresh list. A refresh always asks for page 1 and
 * replaces the list; load-more asks for the next page and appends to it. The request callback
 * writes straight into commentAdapter and refreshLayout, so both must exist before any response
 * arrives.
 */
package com.selnovex.app.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selnovex.app.R;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.CommentData;
import com.selnovex.app.common.SPBaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

// 全部评价: every comment of one product (goodsId), page by page
public class DetailCommectActivity extends SPBaseActivity {
    DetailCommectActivity mContext;
    SmartRefreshLayout refreshLayout;
    CommentAdapter commentAdapter;
    String goodsId;
    /**
     * The last page that loaded successfully; it starts at 0 and changes only inside the success
     * callback.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the collection screen's layout, which must provide titlebar_title_txtv,
        // list_recycler, refresh_Layout and rl_base_back, since all of them are looked up below.
        setContentView(R.layout.activity_my_collect);
        mContext = this;
        // mContext is assigned first because the setup code and the request callbacks read it.
        super.init();
    }

    @Override
    public void initSubViews() {
        // Read once; if the extra is missing, goodsId stays null and every request is sent with
        // it.
        goodsId = getIntent().getStringExtra("goodsId");
        ((android.widget.TextView) findViewById(R.id.titlebar_title_txtv)).setText("全部评价");
        RecyclerView commentRv = findViewById(R.id.list_recycler);
        commentRv.setLayoutManager(new LinearLayoutManager(mContext));
        commentAdapter = new CommentAdapter();
        commentRv.setAdapter(commentAdapter);
        refreshLayout = findViewById(R.id.refresh_Layout);
        refreshLayout.setOnRefreshListener(layout -> requestComment(1));
        // Asks for the page after the last one that succeeded, e.g. page 2 after the first load; a
        // failed call leaves page unchanged, so the next attempt asks for the same page again.
        refreshLayout.setOnLoadMoreListener(layout -> requestComment(page + 1));
    }

    @Override
    public void initData() {
        requestComment(1);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.rl_base_back).setOnClickListener(view -> finish());
    }

    private void requestComment(int toPage) {
        APIService.getsSelnovexService(mContext).getCommentInfo(goodsId, toPage).enqueue(new MyCallBack<BaseResponse<List<CommentData>>>() {
            @Override
            public void onSucess(BaseResponse<List<CommentData>> response) {
                page = toPage;
                // Page 1 replaces the adapter's list and ends a pull-down refresh; any later page
                // is appended and ends a load-more.
                if (toPage == 1) {
                    commentAdapter.setNewData(response.data);
                    refreshLayout.finishRefresh();
                } else {
                    commentAdapter.addData(response.data);
                    refreshLayout.finishLoadMore();
                }
                // An empty page switches the footer to no-more-data; a non-empty page, including a
                // refreshed page 1, clears that state so load-more works again.
                refreshLayout.setNoMoreData(response.data.isEmpty());
            }
        });
    }

    private class CommentAdapter extends BaseQuickAdapter<CommentData, BaseViewHolder> {

        public CommentAdapter() {
            // Starts with no rows; rows arrive only through setNewData or addData in
            // requestComment.
            super(R.layout.item_comment, null);
        }

        /**
         * score must be a numeric string, because it is parsed with Float.parseFloat for the
         * rating bar while the row is bound.
         */
        @Override
        protected void convert(BaseViewHolder helper, CommentData item) {
            RoundedImageView commentAvatar = helper.getView(R.id.comment_icon_riv);
            // Glide is given this activity, so pending image loads follow its lifecycle and stop
            // when it is destroyed.
            Glide.with((Context) mContext).load(item.getHeader()).into(commentAvatar);
            helper.setText(R.id.user_name_tv, item.getUserName());
            helper.setText(R.id.comment_time_tv, item.getCommentDate());
            helper.setText(R.id.comment_tv, item.getCommentContent());
            ((RatingBar) helper.getView(R.id.comment_rb)).setRating(Float.parseFloat(item.getScore()));
        }
    }
}
