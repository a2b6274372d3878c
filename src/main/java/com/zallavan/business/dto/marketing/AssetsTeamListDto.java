/*
 * Carries one team member listed under a first-level assistant: numeric id, avatar, staff number,
 * nickname, mobile and chat account. Each is a plain property with a getter and a setter and no
 * validation, so unset values keep Java's defaults of 0 for id and null for the strings.
 */
package com.zallavan.business.dto.marketing;

/**
 * 某一级助理名下的团队成员（二级助理）
 */
public class AssetsTeamListDto {
    private int id;
    private String avatar;
    /** 工号 */
    private String user_account;
    private String nickname;
    private String mobile;
    /** 聊天账号 */
    private String iM;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The accessor names keep the field's lowercase first letter, so getiM and setiM pair with iM.
     */
    public String getiM() {
        return iM;
    }

    public void setiM(String iM) {
        this.iM = iM;
    }
}
