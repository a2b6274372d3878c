/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.zallavan.business.dto.operatemanagercenter;

public class GetGoodsSellListDto {
}
