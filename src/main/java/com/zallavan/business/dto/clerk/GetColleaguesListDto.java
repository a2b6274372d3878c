package com.zallavan.business.dto.clerk;

import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;

/**
 * 同事（同店二级营业员）列表的一项
 */
public class GetColleaguesListDto extends GetAssetsDetailsDto.LevelTwoListBean {
}
