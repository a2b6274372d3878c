/*
 * Reports taps and long presses on a list item, handing over its position and its data object of
 * type T.
 */
package com.zallavan.business.widget.recyclerview;

import android.view.View;

/**
 * Item点击事件的监听器
 *
 */
@SuppressWarnings("unused")
public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T dataBean);

    void onItemLongClick(View view, int position, T dataBean);
}
