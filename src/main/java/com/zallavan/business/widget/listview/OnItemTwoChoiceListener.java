package com.zallavan.business.widget.listview;

import android.view.View;

/**
 * @类名 OnItemTwoChoiceListener
 * @描述 二选一
 */

public interface OnItemTwoChoiceListener {
    /*确认*/
    void OnOk(View v, int position, long id);

    /*取消*/
    void OnCancel(View v, int position, long id);
}
