/*
 * Holds a courier tracking query result: status and message strings, com and nu as set, and a list
 * of track entries, each with context text and a time string.
 */
package com.zallavan.business.dto.ordermanager;

import java.util.List;

/**
 * 物流信息（快递查询结果）
 */
public class GetOrderShippingDto {
    /** "200" 为查询成功 */
    private String status;
    private String message;
    /** 快递公司 */
    private String com;
    /** 运单编号 */
    private String nu;
    /**
     * Entries keep the order they were set in; this class does not sort them by time, and the list
     * is null until set.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条物流轨迹
     */
    public static class DataBean {
        private String context;
        /**
         * time is an unparsed string, so sorting by it works only if its format also sorts as
         * text.
         */
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
