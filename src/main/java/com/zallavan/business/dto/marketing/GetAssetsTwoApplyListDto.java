/*
 * Holds one second-level assistant application: the applicant's nickname and mobile, the time
 * applied, and the first-level assistant it belongs to by id and name. Every field is a plain
 * property with an unchecked setter.
 */
package com.zallavan.business.dto.marketing;

/**
 * 一条二级助理申请
 */
public class GetAssetsTwoApplyListDto {
    private int id;
    /** 所属一级助理，0 为未指定 */
    private int parentId;
    /**
     * Kept alongside parentId, but nothing here keeps the two consistent.
     */
    private String parentAssetsName;
    private String nickname;
    private String mobile;
    /**
     * Stored as text exactly as given; no date parsing happens here.
     */
    private String applyTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentAssetsName() {
        return parentAssetsName;
    }

    public void setParentAssetsName(String parentAssetsName) {
        this.parentAssetsName = parentAssetsName;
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

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
