package com.zallavan.business.dto.business;

import java.io.Serializable;

/**
 * 助理提成设置
 */
public class AssistantPercentageDto {
    /**
     * 一条提成设置，经 Bundle 在页面间传递
     */
    public static class ContentBean implements Serializable {
    }
}
