package com.zallavan.business.dto.clerk;

import com.zallavan.business.dto.settlementmanager.GetChargeRecordListDto;

/**
 * 营业员提现记录的一项，字段同充值记录
 */
public class GetEmployeesWithdrawalListDto extends GetChargeRecordListDto {
}
