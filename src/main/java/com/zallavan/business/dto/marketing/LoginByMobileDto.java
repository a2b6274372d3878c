/*
 * Bundles a token string, a string named IM and three int settings (accountType, switchBranch,
 * shopBranch) as plain mutable properties. The ints default to 0, so an unset setting and an
 * explicit 0 read the same. The strings stay null until set. No setter checks its input.
 */
package com.zallavan.business.dto.marketing;

public class LoginByMobileDto {

    private String token;

    private String IM;

    private int accountType;

    private int switchBranch;
    
    private int shopBranch;

	public int getShopBranch() {
		return shopBranch;
	}

	public void setShopBranch(int shopBranch) {
		this.shopBranch = shopBranch;
	}

	public String getIM() {
		return IM;
	}

	public void setIM(String IM) {
		this.IM = IM;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public int getSwitchBranch() {
		return switchBranch;
	}

	public void setSwitchBranch(int switchBranch) {
		this.switchBranch = switchBranch;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

    
}
