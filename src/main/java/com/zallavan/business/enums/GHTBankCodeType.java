/*
 * Maps numeric bank codes to a Chinese bank name and a logo drawable. Banks without their own logo
 * share R.drawable.icon_union_pay. of() scans the constants in declaration order and returns the
 * first one whose code matches.
 */
package com.zallavan.business.enums;

import com.zallavan.business.R;

public enum GHTBankCodeType {
    ICBC(102, "中国工商银行", R.drawable.bank_gongshang),
    ABC(103, "中国农业银行", R.drawable.bank_nongye),
    BOC(104, "中国银行",R.drawable.bank_zhongguo),
    CBC(105, "中国建设银行", R.drawable.bank_zhongguojianshe),
    CDB(201, "国家开发银行", R.drawable.icon_union_pay),
    EIBC(202, "中国进出口银行", R.drawable.icon_union_pay),
    ADBC(203, "中国农业发展银行", R.drawable.icon_union_pay),
    BC(301, "交通银行", R.drawable.bank_jiaotong),
    CNCB(302, "中信银行", R.drawable.bank_zhongxin),
    CEB(303, "中国光大银行", R.drawable.bank_zhongguoguangda),
    HB(304, "华夏银行", R.drawable.bank_huaxia),
    CMBC(305, "中国民生银行", R.drawable.bank_zhongguominsheng),
    GDB(306, "广东发展银行", R.drawable.icon_union_pay),
    SDB(307, "深圳发展银行", R.drawable.bank_shenzhenfazhan),
    CMB(308, "招商银行", R.drawable.bank_zhaoshang),
    CIB(309, "兴业银行", R.drawable.bank_xingye),
    SPDB(310, "上海浦东发展银行", R.drawable.icon_union_pay),
    RCB(314, "农村商业银行", R.drawable.icon_union_pay);

    private int code;
    private String alias;
    private int res;

    GHTBankCodeType(int code, String alias, int res) {
        this.code = code;
        this.alias = alias;
        this.res = res;
    }

    /**
     * An unmatched code falls back to ICBC instead of returning null or throwing. For example,
     * of(999) returns ICBC with code 102, so the result alone cannot show whether the input
     * matched.
     */
    public static GHTBankCodeType of(int code) {

        for (GHTBankCodeType type : values()) {
            if (code == type.code)
                return type;
        }
        return ICBC;
    }

    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value for every user
     * of the constant. A changed code also changes what of() matches from then on.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
