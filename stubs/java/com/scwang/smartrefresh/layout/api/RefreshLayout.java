// Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout v1, not on
// Maven Central): the layout handed to the refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
