/*
 * Carries session and shop-state values, set one by one through setters. Nothing here relates the
 * fields, so a state code and the disagreeReason text can be set in any combination.
 */
package com.zallavan.business.dto.business;

public class SessionDto {
    private String account;
    /**
     * applyStatus, registerState, userState and switchBranch are plain ints with no range check.
     * An unset one reads as 0, which cannot be told apart from a code of 0 that was set on
     * purpose.
     */
    private int applyStatus;
    private String disagreeReason;
    private String sessionid;
    /**
     * shopId is int here, unlike the long shopId of RedPacketDto. Copying a long into it needs a
     * cast, which keeps only the low 32 bits.
     */
    private int shopId;
    private int registerState;
    private int userState;
    private String shopBranch;
    private int switchBranch;

    public int getSwitchBranch() {
        return switchBranch;
    }

    public void setSwitchBranch(int switchBranch) {
        this.switchBranch = switchBranch;
    }

    public String getShopBranch() {
        return shopBranch;
    }

    public void setShopBranch(String shopBranch) {
        this.shopBranch = shopBranch;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getRegisterState() {
        return registerState;
    }

    public void setRegisterState(int registerState) {
        this.registerState = registerState;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getApplyStatus() {
        return this.applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getDisagreeReason() {
        return this.disagreeReason;
    }

    public void setDisagreeReason(String disagreeReason) {
        this.disagreeReason = disagreeReason;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public int getShopId() {
        return this.shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
