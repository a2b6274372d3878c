/*
 * Holds one assistant who took a task: their task status code, an agreement code, and profile
 * details (nickname, grade, staff number and avatar). Fields with underscores in their names keep
 * them in their accessors, as in getAssets_id and getIs_agree.
 */
package com.zallavan.business.dto.marketing;

/**
 * 领取任务的一位助理及其任务状态
 */
public class GetLookTaskUserDetailDto {
    /**
     * id and assets_id are separate numbers, and both default to 0.
     */
    private int id;
    private int assets_id;
    /** 任务状态：1 完成，2 进行中，3 未完成，4 终止 */
    private int status;
    /** 0、1、3 */
    private int is_agree;
    private String nickname;
    /**
     * Grade is text, not a number, so no ordering comparisons happen here.
     */
    private String grade;
    private String user_account;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAssets_id() {
        return assets_id;
    }

    public void setAssets_id(int assets_id) {
        this.assets_id = assets_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored code without checking it against the listed values.
     */
    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
