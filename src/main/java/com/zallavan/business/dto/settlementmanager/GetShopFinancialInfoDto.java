package com.zallavan.business.dto.settlementmanager;

import com.zallavan.business.dto.business.SettlementDetailDto;

/**
 * 店铺资金信息（余额、保证金等），字段同 SettlementDetailDto
 */
public class GetShopFinancialInfoDto extends SettlementDetailDto {
}
