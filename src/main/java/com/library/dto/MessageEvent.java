/*
 * EventBus payload that carries an integer event code, which receivers switch on, and optional
 * data of type T.
 */
package com.library.dto;

/**
 * EventBus事件：事件码加可选数据
 */
public class MessageEvent<T> {
    private int eventCode;
    private T data;

    /**
     * With this constructor, data stays null.
     */
    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
