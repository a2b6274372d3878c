// Stand-in for the chat UI kit's EaseUser: the shown profile (nick, avatar) of a chat user; a plain bean the app stores as JSON.
package com.hyphenate.easeui.domain;

/**
 * 聊天用户的资料
 */
public class EaseUser {

    private String username;
    private String nick;
    private String avatar;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
