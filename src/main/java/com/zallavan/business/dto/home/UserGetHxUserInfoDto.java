/*
 * Holds a chat user's nickname and avatar as two plain properties, each read and written through
 * its own getter and setter with no checks.
 */
package com.zallavan.business.dto.home;

/**
 * 聊天用户资料
 */
public class UserGetHxUserInfoDto {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
