/*
 * Holds the token returned by registration.
 */
package com.zallavan.business.dto.home;

/**
 * 注册结果
 */
public class RegisterAccountDto {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
