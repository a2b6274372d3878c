package com.zallavan.business.widget.wheel;

/**
 * @类名 WheelTimePickerIter
 * @描述 滚轮装饰器时间接口
 */

public interface WheelTimePickerIter {
    /**
     * Receives the wheel's current selection as a single string.
     */
    void OnSelectDate(String wheelNow);
}
