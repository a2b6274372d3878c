package com.zallavan.business.widget.wheel;

import android.view.View;

/**
 * @类名 WheelAreaDialogIter
 * @描述 选择地区List 接口
 */

public interface WheelAreaDialogIter {
    /**
     * Called with the chosen item's tag and the view involved.
     */
    void onSelectItem(String tag, View v);
}
