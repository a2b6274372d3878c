/*
 * Carries the result of searching for and reading a bank card: pan, track2 and track3 data,
 * expiry, f55, certCode and the card type, plus a code and message. It is the single argument of
 * each UMGetCardCallback method.
 */
package com.dallanex.payplugin.bean;

public class BankCardResponse {

    /**
     * These three values are the ones the cardType field's comment lists.
     */
    public static final String IC = "IC";
    public static final String CT = "CT";
    public static final String YS = "YS";
    public int code;
    public String message;
    public String pan;
    //ans.18
    public String track2;
    //ans.76
    public String track3;
    //n4
    public String expDate;
    //ans..128
    public String f55;
    //ESN序列号
    public String certCode;
    //卡类型（IC、CT、YS）
    public String cardType;

    /**
     * Sets only message, so code stays 0 and every other field stays null.
     */
    public BankCardResponse(String message) {
        this.message = message;
    }

    public BankCardResponse() {
    }

    @Override
    public String toString() {
        return "BankCardResponse{" +
                "message='" + message + '\'' +
                ", pan='" + pan + '\'' +
                ", track2='" + track2 + '\'' +
                ", track3='" + track3 + '\'' +
                ", expDate='" + expDate + '\'' +
                ", f55='" + f55 + '\'' +
                ", certCode='" + certCode + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
