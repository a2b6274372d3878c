package com.zallavan.business.widget.wheel;

/**
 * @类名 WheelSingleDialogIter
 * @描述 滚轮装饰器普通接口
 */

public interface WheelSingleDialogIter {
    /**
     * Called with the tag of the item chosen on the wheel.
     */
    void onSelectItem(String tag);
}
