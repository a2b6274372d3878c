/*
 * One single-choice option: a name plus a checked flag that callers toggle through setCheck.
 */
package com.zallavan.business.dto.business;

/**
 * 任务类型/任务对象的单选项
 */
public class ChooseTaskTypeDto {
    private String name;
    /**
     * 是否选中
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns false until setCheck(true) is called.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
