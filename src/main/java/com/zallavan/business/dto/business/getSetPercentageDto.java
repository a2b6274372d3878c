package com.zallavan.business.dto.business;

import java.util.List;

/**
 * 已设置的提成比例
 */
public class getSetPercentageDto {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 一档已保存的提成比例
     */
    public static class ContentBean extends NewSetComProportionDto {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
