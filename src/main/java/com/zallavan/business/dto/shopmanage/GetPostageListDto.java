/*
 * Describes a named postage template with an id and a list of fee rules. Each rule sits in the
 * nested FeeConfBean, which has the same six field names and types as GetPostageDto. Both the
 * outer and the nested class implement Serializable, so an instance and its rules can be
 * serialised together as long as the list object itself is serialisable.
 */
package com.zallavan.business.dto.shopmanage;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Description:查询商品运费
 */

public class GetPostageListDto implements Serializable {
    private int id;
    private String name;
    /**
     * The getter and setter pass the list reference itself, so edits made through either side show
     * up in this object. The field is null until set.
     */
    private List<FeeConfBean> feeConf;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<FeeConfBean> getFeeConf() {
        return feeConf;
    }

    public void setFeeConf(List<FeeConfBean> feeConf) {
        this.feeConf = feeConf;
    }

    /**
     * Being static, this nested class can be built without an outer instance. Each element of
     * feeConf is one of these.
     */
    public static class FeeConfBean implements Serializable {
        private int objectType;
        private int areaId;
        private int startStandard;
        private BigDecimal startFee;
        private int addStandard;
        private BigDecimal addFee;

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getStartStandard() {
            return startStandard;
        }

        public void setStartStandard(int startStandard) {
            this.startStandard = startStandard;
        }

        public BigDecimal getStartFee() {
            return startFee;
        }

        public void setStartFee(BigDecimal startFee) {
            this.startFee = startFee;
        }

        public int getAddStandard() {
            return addStandard;
        }

        public void setAddStandard(int addStandard) {
            this.addStandard = addStandard;
        }

        public BigDecimal getAddFee() {
            return addFee;
        }

        public void setAddFee(BigDecimal addFee) {
            this.addFee = addFee;
        }
    }
}
