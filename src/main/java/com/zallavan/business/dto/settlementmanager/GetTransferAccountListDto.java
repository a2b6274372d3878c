/*
 * Turns one saved transfer account into display values. accountType picks the branch and content
 * supplies the fields, parsed again by desc() on every call. Bank cards go through bank() for both
 * the icon and the title, and getAccountContent joins the holder name with the account or card
 * number.
 */
package com.zallavan.business.dto.settlementmanager;

import com.zallavan.business.R;
import com.zallavan.business.enums.GHTBankCodeType;
import com.zallavan.business.http.JsonUtil;

/**
 * 一个转账（提现）账户。服务端返回添加时提交的 accountType 与 content（AddAccountDto.AccountDescEntity
 * 的 JSON），图标、标题和内容由这两项得出。
 */
public class GetTransferAccountListDto {
    private int id;
    /** 账户类型：0 支付宝，1 银行卡，2 财付通，3 对公账户 */
    private int accountType;
    /** AddAccountDto.AccountDescEntity 的 JSON */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 账户图标：银行卡按银行代码取图标，对公账户为银联图标，其余为默认图标
     */
    public int getImageResource() {
        // Only types 1 and 3 get special icons; 0, 2 and any unknown type fall through to the
        // default icon.
        if (accountType == 1) {
            return bank().getRes();
        }
        if (accountType == 3) {
            return R.drawable.icon_union_pay;
        }
        return R.mipmap.default_icon;
    }

    /**
     * 账户标题：支付宝、财付通，银行卡为银行名称，对公账户为所填银行名称
     */
    public String getAccountTitle() {
        switch (accountType) {
            case 0:
                return "支付宝";
            case 1:
                return bank().getAlias();
            case 2:
                return "财付通";
            // default covers type 3 and any unknown value. It shows the typed bank name and falls
            // back to the fixed label when cardType is null.
            default:
                String cardType = desc().getCardType();
                return cardType == null ? "对公账户" : cardType;
        }
    }

    /**
     * 账户内容：户名加账户（支付宝、财付通）或卡号（银行卡、对公账户）
     */
    public String getAccountContent() {
        AddAccountDto.AccountDescEntity desc = desc();
        // Types 0 and 2 read account and every other type reads cardNo. For example, name "A" with
        // cardNo "6222" gives "A 6222", a null name gives "6222", and both null gives "".
        String number = accountType == 0 || accountType == 2 ? desc.getAccount() : desc.getCardNo();
        return (desc.getName() == null ? "" : desc.getName() + " ") + (number == null ? "" : number);
    }

    /** content 解析出的账户内容，content 为空时为空内容 */
    private AddAccountDto.AccountDescEntity desc() {
        AddAccountDto.AccountDescEntity desc = JsonUtil.fromJson(content, AddAccountDto.AccountDescEntity.class);
        // A null parse result is replaced by an entity whose fields are all null, so callers never
        // dereference a null desc.
        return desc == null ? new AddAccountDto.AccountDescEntity() : desc;
    }

    /** 银行卡的银行：cardType 为银行代码 */
    private GHTBankCodeType bank() {
        // For bank cards, cardType must hold digits, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        return GHTBankCodeType.of(Integer.parseInt(desc().getCardType()));
    }
}
