/*
 * Holds one group-buy activity's description in a Serializable bean, so the bean can be put in a
 * Bundle.
 */
package com.zallavan.business.dto.business;

import java.io.Serializable;

/**
 * 全民拼购
 */
public class FightPurchaseDto {
    /**
     * 一个拼购活动，经 Bundle 在页面间传递
     */
    public static class ContentBean implements Serializable {
        /** 活动说明 */
        private String memo;

        public String getMemo() {
            return memo;
        }
    }
}
