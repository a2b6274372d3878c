/*
 * Holds a login result as plain fields with getters and setters, including the account type, the
 * chat account, the branch flag and the review state and reason.
 */
package com.zallavan.business.dto.auth;

/**
 * 账号登录结果（loginAccount、loginByMobile、loginStoreByMobile）。
 * 与 LoginByMobileDto 相近，但 shopBranch 为字符串，并带审核状态 state 和原因 reason。
 */
public class LoginAccountDto {
    /**
     * Session token returned by the login.
     */
    private String token;
    /** 账号类型：1 商家，2 店员 */
    private int accountType;
    /** 聊天账号 */
    private String IM;
    /** 分店状态，"1" 为有分店 */
    private String shopBranch;
    /** 商家审核状态：0 待审核，1 已通过，2 未通过 */
    private int state;
    /** 审核未通过原因 */
    private String reason;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getIM() {
        return IM;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    /**
     * Returns a String, so test it with "1".equals(...) rather than ==.
     */
    public String getShopBranch() {
        return shopBranch;
    }

    public void setShopBranch(String shopBranch) {
        this.shopBranch = shopBranch;
    }

    /**
     * Returns 0 if never set, which is the same value the field comment gives for pending review.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
