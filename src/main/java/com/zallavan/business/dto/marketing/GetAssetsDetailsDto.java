/*
 * Holds one first-level assistant's profile, money figures and one page of the second-level
 * assistants under them. All fields are plain properties with unchecked setters. Amounts use
 * BigDecimal so they keep exact decimal values, while the second commission share arrives as text.
 * The class and its nested entry type both implement Serializable, so the whole object, list
 * included, can go through Java serialization.
 */
package com.zallavan.business.dto.marketing;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 一级助理详情，及其名下二级助理（分页），经 Bundle 在页面间传递
 */
public class GetAssetsDetailsDto implements Serializable {
    /**
     * Defaults to 0 when never set, so this class alone cannot tell 0 apart from a missing id.
     */
    private int id;
    private String name;
    /** 登录账号（手机号） */
    private String account;
    /** 累计提成金额 */
    private BigDecimal totalPrice;
    /** 优惠额度上限 */
    private BigDecimal discountMax;
    /** 可用优惠额度 */
    private BigDecimal discountQouta;
    /** 二级提成比例，如 "0.05" */
    private String secondCommissionPercent;
    /**
     * curPage and totalPage place levelTwoList in the paging, but nothing here keeps curPage at or
     * below totalPage, so callers compare them; for example, curPage 2 with totalPage 3 leaves one
     * more page.
     */
    private int curPage;
    private int totalPage;
    /**
     * Stays null until setLevelTwoList is called, so readers must check for null before iterating.
     */
    private List<LevelTwoListBean> levelTwoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns null if never set. BigDecimal keeps exact digits and scale, so a value such as 12.50
     * stays 12.50.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getDiscountMax() {
        return discountMax;
    }

    public void setDiscountMax(BigDecimal discountMax) {
        this.discountMax = discountMax;
    }

    public BigDecimal getDiscountQouta() {
        return discountQouta;
    }

    public void setDiscountQouta(BigDecimal discountQouta) {
        this.discountQouta = discountQouta;
    }

    public String getSecondCommissionPercent() {
        return secondCommissionPercent;
    }

    public void setSecondCommissionPercent(String secondCommissionPercent) {
        this.secondCommissionPercent = secondCommissionPercent;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object's
     * list.
     */
    public List<LevelTwoListBean> getLevelTwoList() {
        return levelTwoList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through here.
     * Serialization also needs the list implementation to be serializable, as ArrayList is.
     */
    public void setLevelTwoList(List<LevelTwoListBean> levelTwoList) {
        this.levelTwoList = levelTwoList;
    }

    /**
     * 一个二级助理，经 Bundle 在页面间传递
     */
    public static class LevelTwoListBean implements Serializable {
        /**
         * Entries are Serializable too; without that, serializing the outer object with a
         * non-empty list would throw NotSerializableException. The id defaults to 0 when unset.
         */
        private int id;
        private String nickname;
        /** 工号 */
        private String userAccount;
        private String mobile;
        private String avatar;
        /** 聊天账号 */
        private String IM;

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

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * getIM and setIM use the field name IM unchanged in their names.
         */
        public String getIM() {
            return IM;
        }

        public void setIM(String IM) {
            this.IM = IM;
        }
    }
}
