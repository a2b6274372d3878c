/*
 * Adapts the paged PageCallBack: the three-argument success drops the page numbers and calls the
 * one-argument success.
 */
package com.zallavan.business.http;

/**
 * 网络请求回调：成功时交出 data，失败时交出状态码。分支与 PageCallBack 相同，只是不带页码。
 */
public abstract class CallBack<T> extends PageCallBack<T> {

    @Override
    public void success(T result, int curPage, int totalPage) {
        success(result);
    }

    public abstract void success(T result);
}
