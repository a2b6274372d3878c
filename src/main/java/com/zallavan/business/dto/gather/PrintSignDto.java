package com.zallavan.business.dto.gather;

/**
 * 打印签购单的结果，调用方不读取内容
 */
public class PrintSignDto {
}
