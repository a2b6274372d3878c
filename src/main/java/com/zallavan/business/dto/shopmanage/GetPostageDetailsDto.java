/*
 * Holds one postage template: its name and a list of per-region fee entries of type GetPostageDto.
 */
package com.zallavan.business.dto.shopmanage;

import java.util.List;

/**
 * 运费模板详情
 */
public class GetPostageDetailsDto {
    private String name;
    /** 各地区运费，第 0 项为默认 */
    private List<GetPostageDto> deliveryTmplConfList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself. Reading entry 0 needs a non-empty list, or get(0) throws.
     */
    public List<GetPostageDto> getDeliveryTmplConfList() {
        return deliveryTmplConfList;
    }

    public void setDeliveryTmplConfList(List<GetPostageDto> deliveryTmplConfList) {
        this.deliveryTmplConfList = deliveryTmplConfList;
    }
}
