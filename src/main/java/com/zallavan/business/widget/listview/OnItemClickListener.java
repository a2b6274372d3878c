package com.zallavan.business.widget.listview;

import android.view.View;

/**
 * @类名 OnItemClickListener
 * @描述 点击事件
 */

public interface OnItemClickListener {
    /**
     * Called with the clicked view and its position in the list.
     */
    void OnItemClick(View v, int position);
}
