package com.zallavan.business.dto.marketing;

/**
 * 可参加拼购的商品，字段同秒杀商品
 */
public class GetProductListDto extends GetSeckillGoodsListDto {
}
