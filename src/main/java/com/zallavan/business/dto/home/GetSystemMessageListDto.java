/*
 * Holds one system message: its creation time, title and text.
 */
package com.zallavan.business.dto.home;

/**
 * 一条系统消息
 */
public class GetSystemMessageListDto {
    /** 创建时间（毫秒） */
    private long createTime;
    private String title;
    private String content;

    /**
     * Epoch milliseconds, so new Date(getCreateTime()) gives the moment the message was created.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
