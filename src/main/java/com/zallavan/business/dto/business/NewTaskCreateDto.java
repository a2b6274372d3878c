/*
 * Returns one int flag about whether the deposit is sufficient; it reads 0 until set, and nothing
 * restricts it to 0 or 1.
 */
package com.zallavan.business.dto.business;

import java.io.Serializable;

/**
 * 描述：新建任务返回
 */

public class NewTaskCreateDto implements Serializable {

    /**
     * 保证金是否足够 0 不足够 1足够
     */
    private int isEnough;

    public int getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(int isEnough) {
        this.isEnough = isEnough;
    }
}
