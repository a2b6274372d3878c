/*
 * Describes five levels side by side, each as its own nested bean with the same four string
 * fields: deposit, maximum count, single maximum amount and total maximum amount. The outer object
 * stores one reference per level and hands it back unchanged, so a caller who edits a bean
 * returned by a getter edits the one held here. Nothing links the levels to each other or checks
 * their values, and any level left unset stays null.
 */
package com.zallavan.business.dto.business;

/**
 * 描述：拳拍购玩法说明
 */
public class FightPurchaseExplainDto {
    /**
     * There is one field per level rather than a list, so adding a sixth level means a new field,
     * a nested class, a getter and a setter.
     */
    private Level1Bean level1;
    private Level2Bean level2;
    private Level3Bean level3;
    private Level4Bean level4;
    private Level5Bean level5;

    /**
     * Returns the stored reference, which is null until setLevel1 is called; the same holds for
     * the other four getters.
     */
    public Level1Bean getLevel1() {
        return level1;
    }

    public void setLevel1(Level1Bean level1) {
        this.level1 = level1;
    }

    public Level2Bean getLevel2() {
        return level2;
    }

    public void setLevel2(Level2Bean level2) {
        this.level2 = level2;
    }

    public Level3Bean getLevel3() {
        return level3;
    }

    public void setLevel3(Level3Bean level3) {
        this.level3 = level3;
    }

    public Level4Bean getLevel4() {
        return level4;
    }

    public void setLevel4(Level4Bean level4) {
        this.level4 = level4;
    }

    public Level5Bean getLevel5() {
        return level5;
    }

    public void setLevel5(Level5Bean level5) {
        this.level5 = level5;
    }

    /**
     * The five level classes share one shape but are distinct types, so a bean of one level cannot
     * be assigned to another level's field, and any field change must be made in all five.
     */
    public static class Level1Bean {
        /**
         * All four values are strings, so every amount and count is kept as text and is neither
         * parsed nor range-checked here.
         */
        private String deposit;
        /**
         * Stored as a string even though it holds a count, so a caller must parse it before
         * comparing.
         */
        private String maxCount;
        private String singleMaxAmount;
        private String totalMaxAmount;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(String maxCount) {
            this.maxCount = maxCount;
        }

        public String getSingleMaxAmount() {
            return singleMaxAmount;
        }

        public void setSingleMaxAmount(String singleMaxAmount) {
            this.singleMaxAmount = singleMaxAmount;
        }

        public String getTotalMaxAmount() {
            return totalMaxAmount;
        }

        public void setTotalMaxAmount(String totalMaxAmount) {
            this.totalMaxAmount = totalMaxAmount;
        }
    }

    /**
     * Same four string fields as Level1Bean, held for the second level.
     */
    public static class Level2Bean {
        private String deposit;
        private String maxCount;
        private String singleMaxAmount;
        private String totalMaxAmount;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(String maxCount) {
            this.maxCount = maxCount;
        }

        public String getSingleMaxAmount() {
            return singleMaxAmount;
        }

        public void setSingleMaxAmount(String singleMaxAmount) {
            this.singleMaxAmount = singleMaxAmount;
        }

        public String getTotalMaxAmount() {
            return totalMaxAmount;
        }

        public void setTotalMaxAmount(String totalMaxAmount) {
            this.totalMaxAmount = totalMaxAmount;
        }
    }

    /**
     * Same four string fields as Level1Bean, for the third level.
     */
    public static class Level3Bean {
        private String deposit;
        private String maxCount;
        private String singleMaxAmount;
        private String totalMaxAmount;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(String maxCount) {
            this.maxCount = maxCount;
        }

        public String getSingleMaxAmount() {
            return singleMaxAmount;
        }

        public void setSingleMaxAmount(String singleMaxAmount) {
            this.singleMaxAmount = singleMaxAmount;
        }

        public String getTotalMaxAmount() {
            return totalMaxAmount;
        }

        public void setTotalMaxAmount(String totalMaxAmount) {
            this.totalMaxAmount = totalMaxAmount;
        }
    }

    /**
     * Same four string fields as Level1Bean, for the fourth level.
     */
    public static class Level4Bean {
        private String deposit;
        private String maxCount;
        private String singleMaxAmount;
        private String totalMaxAmount;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(String maxCount) {
            this.maxCount = maxCount;
        }

        public String getSingleMaxAmount() {
            return singleMaxAmount;
        }

        public void setSingleMaxAmount(String singleMaxAmount) {
            this.singleMaxAmount = singleMaxAmount;
        }

        public String getTotalMaxAmount() {
            return totalMaxAmount;
        }

        public void setTotalMaxAmount(String totalMaxAmount) {
            this.totalMaxAmount = totalMaxAmount;
        }
    }

    /**
     * Same four string fields as Level1Bean, for the fifth level.
     */
    public static class Level5Bean {
        private String deposit;
        private String maxCount;
        private String singleMaxAmount;
        private String totalMaxAmount;

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(String maxCount) {
            this.maxCount = maxCount;
        }

        public String getSingleMaxAmount() {
            return singleMaxAmount;
        }

        public void setSingleMaxAmount(String singleMaxAmount) {
            this.singleMaxAmount = singleMaxAmount;
        }

        public String getTotalMaxAmount() {
            return totalMaxAmount;
        }

        public void setTotalMaxAmount(String totalMaxAmount) {
            this.totalMaxAmount = totalMaxAmount;
        }
    }
}
