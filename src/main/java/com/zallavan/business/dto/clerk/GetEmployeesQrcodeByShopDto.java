package com.zallavan.business.dto.clerk;

/**
 * 店铺的营业员邀请二维码
 */
public class GetEmployeesQrcodeByShopDto extends GetEmployeesQrcodeDto {
}
