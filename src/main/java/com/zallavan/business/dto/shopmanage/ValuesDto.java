package com.zallavan.business.dto.shopmanage;

import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;

/**
 * 一个规格值，同 PostGoodInfoDto.SpecDescDto.ValuesDto
 */
public class ValuesDto extends PostGoodInfoDto.SpecDescDto.ValuesDto {
}
