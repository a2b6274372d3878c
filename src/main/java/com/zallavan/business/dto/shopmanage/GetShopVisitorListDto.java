/*
 * Holds one shop visitor row: id, nickname, avatar, visit time string, visit count and a select
 * flag. Unlike the goods sales row, this class does not implement Serializable.
 */
package com.zallavan.business.dto.shopmanage;

/**
 * 一位店铺访客
 */
public class GetShopVisitorListDto {
    private int id;
    private String nickname;
    private String avatar;
    private String visitTime;
    /**
     * visitCount is an int, so it reads 0 if unset.
     */
    private int visitCount;
    /** 本地状态：是否选中 */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    /**
     * The accessor is isSelect, following the field name select, not isSelected as in the goods
     * sales row.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
