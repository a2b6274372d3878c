package com.zallavan.business.dto.clerk;

import com.zallavan.business.dto.marketing.GetCommissionDetailListDto;

/**
 * 同事的订单列表的一项，字段同佣金明细
 */
public class GetColleaguesOrderListDto extends GetCommissionDetailListDto {
}
