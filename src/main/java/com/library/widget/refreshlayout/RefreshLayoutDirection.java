package com.library.widget.refreshlayout;

/**
 * RefreshLayout可拉动的方向
 */
public enum RefreshLayoutDirection {
    /** 只能下拉刷新 */
    TOP,
    /** 下拉刷新和上拉加载 */
    BOTH
}
