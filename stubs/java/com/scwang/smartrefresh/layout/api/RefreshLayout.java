// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served by any registry.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the 1.x refresh and load-more listeners. */
public interface RefreshLayout {
}
