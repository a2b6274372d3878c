package com.zallavan.business.dto.goodmanager;

import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;

/**
 * 商品二级分类，字段同店铺经营类型
 */
public class GetCategoryCatByOfChildrenListDto extends GetShopBusinessTypeListDto {
}
