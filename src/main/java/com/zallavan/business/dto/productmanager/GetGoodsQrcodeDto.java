package com.zallavan.business.dto.productmanager;

import com.zallavan.business.dto.home.GetShopQRCodeDto;

/**
 * 商品二维码及分享内容，字段同店铺二维码
 */
public class GetGoodsQrcodeDto extends GetShopQRCodeDto {
}
