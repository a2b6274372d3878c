package com.zallavan.business.dto.operatemanagercenter;

import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;

/**
 * 二级营业员列表的一项
 */
public class GetAssetsTwoListListDto extends GetAssetsDetailsDto.LevelTwoListBean {
}
