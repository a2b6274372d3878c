/*
 * Describes one hongbao entry in a listing: id, name, whole-number deduction, usable window,
 * status, issue counts, creation time, prefix and description. It implements Serializable, and
 * every field is private with plain accessors and no validation.
 */
package com.zallavan.business.dto.marketing;

import java.io.Serializable;

public class GetHongBaoListDto implements Serializable {

    //主键
    private int id;
    //红包名称
    private String hongbaoName;
    //多少钱
    private int deductMoney;
    //使用开始时间
    private String canuseStartTime;
    //使用结束时间
    private String canuseEndTime;
    //红包状态
    private int hongbaoStatus;
    //发放总数量
    private int circulation;
    //已经发放
    private int sendQuantity;
    //已经使用
    private int uesdQuantity;
    //创建时间
    private String createdTime;

    /**
     * hongbaoPrefix and hongbaoDesc are null until their setters run.
     */
    private String hongbaoPrefix;

    private String hongbaoDesc;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getHongbaoName() {
        return hongbaoName;
    }

    public void setHongbaoName(String hongbaoName) {
        this.hongbaoName = hongbaoName;
    }

    public int getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(int deductMoney) {
        this.deductMoney = deductMoney;
    }

    public String getCanuseEndTime() {
        return canuseEndTime;
    }

    public void setCanuseEndTime(String canuseEndTime) {
        this.canuseEndTime = canuseEndTime;
    }

    public String getHongbaoDesc() {
        return hongbaoDesc;
    }

    public void setHongbaoDesc(String hongbaoDesc) {
        this.hongbaoDesc = hongbaoDesc;
    }

    public int getHongbaoStatus() {
        return hongbaoStatus;
    }

    public void setHongbaoStatus(int hongbaoStatus) {
        this.hongbaoStatus = hongbaoStatus;
    }

    public String getHongbaoPrefix() {
        return hongbaoPrefix;
    }

    public void setHongbaoPrefix(String hongbaoPrefix) {
        this.hongbaoPrefix = hongbaoPrefix;
    }

    public String getCanuseStartTime() {
        return canuseStartTime;
    }

    public void setCanuseStartTime(String canuseStartTime) {
        this.canuseStartTime = canuseStartTime;
    }

    public int getSendQuantity() {
        return sendQuantity;
    }

    public void setSendQuantity(int sendQuantity) {
        this.sendQuantity = sendQuantity;
    }

    public int getCirculation() {
        return circulation;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

	public int getUesdQuantity() {
		return uesdQuantity;
	}

	public void setUesdQuantity(int uesdQuantity) {
		this.uesdQuantity = uesdQuantity;
	}
    
}
