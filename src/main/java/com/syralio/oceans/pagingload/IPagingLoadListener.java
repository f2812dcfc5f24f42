package com.syralio.oceans.pagingload;

/**
 * {@link PagingLoadView} 要第 page 页数据时回调（下拉刷新为第 1 页，上拉加载为下一页）
 */
public interface IPagingLoadListener {

    void onPageChange(int page, int pageSize);
}
