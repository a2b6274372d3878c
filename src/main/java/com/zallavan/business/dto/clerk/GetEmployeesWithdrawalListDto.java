/*
 * Holds one clerk withdrawal record. It adds a record id to the fields inherited from
 * GetChargeRecordListDto.
 */
package com.zallavan.business.dto.clerk;

import com.zallavan.business.dto.settlementmanager.GetChargeRecordListDto;

/**
 * 营业员提现记录的一项，字段同充值记录，另有记录id（打开转出详情用）
 */
public class GetEmployeesWithdrawalListDto extends GetChargeRecordListDto {
    /**
     * Record id, used to open the transfer-out details.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
