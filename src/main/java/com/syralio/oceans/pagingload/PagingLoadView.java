/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and asks an IPagingLoadListener for pages of 10
 * items. Pulling to refresh, or calling refresh(), resets to page 1; scrolling down until the last
 * item is visible asks for the next page. The caller answers each request with finish(list) or
 * finish(), which clears the loading flags; no further page is requested until then. A centered
 * "暂无数据" text sits above the list and, once syncNoData is called, tracks whether the watched
 * adapter is empty.
 */
package com.syralio.oceans.pagingload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * 分页列表：下拉刷新向监听者要第 1 页，滑到底部要下一页；
 * 调用者把数据交给自己的 adapter 后调用 {@link #finish(List)}（失败时 {@link #finish()}）。
 */
public class PagingLoadView extends FrameLayout {

    private static final int PAGE_SIZE = 10;

    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mNoDataView;

    private IPagingLoadListener mListener;
    private RecyclerView.Adapter<?> mSyncAdapter;
    /**
     * Holds the page number last requested. It starts at 1, rises by one per load-more request and
     * drops back when one fails.
     */
    private int mCurrentPage = 1;
    private boolean mLoadMoreEnable = true;
    /**
     * mLoadingMore blocks a second load-more while one is outstanding. mHasMore turns false when a
     * page comes back empty and stops paging until page 1 is loaded again.
     */
    private boolean mLoadingMore;
    private boolean mHasMore = true;

    /**
     * Inserts, removals and full changes in the synced adapter all re-check the empty text. Moves
     * and in-place updates leave the count as it is.
     */
    private final RecyclerView.AdapterDataObserver mNoDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncNoDataView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            syncNoDataView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            syncNoDataView();
        }
    };

    public PagingLoadView(Context context) {
        this(context, null);
    }

    public PagingLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can reach the end, so upward scrolls never
                // trigger paging.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });

        mRefreshLayout = new SwipeRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mNoDataView = new TextView(context);
        mNoDataView.setText("暂无数据");
        mNoDataView.setTextSize(14);
        mNoDataView.setTextColor(0xff999999);
        mNoDataView.setGravity(Gravity.CENTER);
        mNoDataView.setVisibility(GONE);
        addView(mNoDataView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPagingLoadListener(IPagingLoadListener listener) {
        mListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 之后 adapter 没有条目时显示“暂无数据”
     */
    public void syncNoData(RecyclerView.Adapter<?> adapter) {
        // Unregistering the previous adapter first keeps a single adapter driving the empty text.
        if (mSyncAdapter != null) {
            mSyncAdapter.unregisterAdapterDataObserver(mNoDataObserver);
        }
        mSyncAdapter = adapter;
        adapter.registerAdapterDataObserver(mNoDataObserver);
    }

    public void showNoDataImage(boolean show) {
        mNoDataView.setVisibility(show ? VISIBLE : GONE);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /**
     * 回到第 1 页重新加载
     */
    public void refresh() {
        mRefreshLayout.setRefreshing(true);
        loadFirstPage();
    }

    /**
     * 当前页加载完成；list 为空表示没有更多数据了
     */
    public void finish(List<?> list) {
        // Any non-empty page, even one shorter than PAGE_SIZE, leaves mHasMore true. One more
        // request therefore follows a partial last page, and paging ends when that request returns
        // empty.
        mHasMore = list != null && !list.isEmpty();
        mLoadingMore = false;
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 当前页加载失败（或不分页的列表加载完成）；上拉加载失败时回到上一页
     */
    public void finish() {
        // Example: load-more raised the page from 2 to 3 and the request failed. This puts it back
        // to 2, so the next scroll to the end asks for 3 again. A failed refresh stays on page 1.
        if (mLoadingMore && mCurrentPage > 1) {
            mCurrentPage--;
        }
        mLoadingMore = false;
        mRefreshLayout.setRefreshing(false);
    }

    private void loadFirstPage() {
        mCurrentPage = 1;
        mHasMore = true;
        mLoadingMore = false;
        if (mListener != null) {
            mListener.onPageChange(mCurrentPage, PAGE_SIZE);
        } else {
            // With no listener, nothing would ever call finish, so the spinner is stopped here.
            mRefreshLayout.setRefreshing(false);
        }
    }

    private void checkLoadMore() {
        // An active refresh blocks load-more, so a page-2 request cannot overlap a page-1 reload.
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mRefreshLayout.isRefreshing() || mListener == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Example: with 10 items and last visible position 9, 9 >= 9, so page 2 is requested.
        if (lastVisible >= adapter.getItemCount() - 1) {
            mLoadingMore = true;
            mCurrentPage++;
            mListener.onPageChange(mCurrentPage, PAGE_SIZE);
        }
    }

    private void syncNoDataView() {
        if (mSyncAdapter != null) {
            mNoDataView.setVisibility(mSyncAdapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
