/*
 * Wraps the list of saved commission tiers. Each entry adds a record id to the band and rates it
 * inherits from NewSetComProportionDto.
 */
package com.zallavan.business.dto.business;

import java.util.List;

/**
 * 已设置的提成比例
 */
public class getSetPercentageDto {
    /**
     * Stays null until set.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * 一档已保存的提成比例
     */
    public static class ContentBean extends NewSetComProportionDto {
        private int id;

        public int getId() {
            return id;
        }
    }
}
