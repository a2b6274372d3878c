/*
 * Groups four float series under two nested beans: total1 and total3 in TotalMapBean, total2 and
 * total4 in TotalMap1Bean. Each list is stored and returned by reference, with no copying or
 * checks.
 */
package com.zallavan.business.dto.business;

import java.util.List;

public class SaleFormDto {

    private TotalMap1Bean totalMap1;
    private TotalMapBean totalMap;

    public TotalMap1Bean getTotalMap1() {
        return this.totalMap1;
    }

    public void setTotalMap1(TotalMap1Bean totalMap1) {
        this.totalMap1 = totalMap1;
    }

    public TotalMapBean getTotalMap() {
        return this.totalMap;
    }

    public void setTotalMap(TotalMapBean totalMap) {
        this.totalMap = totalMap;
    }

    public static class TotalMapBean {
        /**
         * A Float element may be null, and unboxing a null into a float primitive throws
         * NullPointerException. Code that sums a series has to skip or default null elements.
         */
        private List<Float> total1;
        private List<Float> total3;


        /**
         * Because the getter hands back the same list, adding to it through getTotal1() changes
         * this bean's data.
         */
        public List<Float> getTotal1() {
            return this.total1;
        }

        public void setTotal1(List<Float> total1) {
            this.total1 = total1;
        }

        public List<Float> getTotal3() {
            return this.total3;
        }

        public void setTotal3(List<Float> total3) {
            this.total3 = total3;
        }
    }

    public static class TotalMap1Bean {
        private List<Float> total2;
        private List<Float> total4;

        public List<Float> getTotal4() {
            return this.total4;
        }

        public void setTotal4(List<Float> total4) {
            this.total4 = total4;
        }

        public List<Float> getTotal2() {
            return this.total2;
        }

        public void setTotal2(List<Float> total2) {
            this.total2 = total2;
        }
    }
}
