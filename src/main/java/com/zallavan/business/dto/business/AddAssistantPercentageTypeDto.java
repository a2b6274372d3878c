/*
 * Holds the secondary categories of assistant commission as read-only beans, each with an id and a
 * name.
 */
package com.zallavan.business.dto.business;

/**
 * 助理提成的二级分类
 */
public class AddAssistantPercentageTypeDto {
    /**
     * 一个二级分类
     */
    public static class ContentBean {
        private int id;
        private String catName;

        public int getId() {
            return id;
        }

        public String getCatName() {
            return catName;
        }
    }
}
