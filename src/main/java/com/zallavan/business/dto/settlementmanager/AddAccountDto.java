/*
 * Defines the account content submitted when a transfer account is added. The outer class has no
 * members of its own and only hosts the nested entity. GetTransferAccountListDto parses the same
 * JSON back into this entity to build its icon, title and text.
 */
package com.zallavan.business.dto.settlementmanager;

/**
 * 新增转账账户
 */
public class AddAccountDto {
    /**
     * 账户内容，由 JsonUtil 转成 JSON 作为 content 提交
     */
    public static class AccountDescEntity {
        /** 支付宝、财付通账户 */
        private String account;
        /** 户名 */
        private String name;
        /** 卡号 */
        private String cardNo;
        /** 银行卡：银行代码；对公账户：银行名称 */
        private String cardType;
        /** 开户许可证图片地址 */
        private String license;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * For bank cards GetTransferAccountListDto parses this value with Integer.parseInt, but
         * for business accounts it is free text shown as the title.
         */
        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }
}
