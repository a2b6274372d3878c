/*
 * Describes one product property with an id, a name, a display-type number and a list of its
 * possible values. Each value is a nested entity with an image, text, id and selected flag. The
 * outer object stores the list reference it is given, so additions or removals made through
 * getPropsValueList change this object's list.
 */
package com.zallavan.business.dto.business;

import java.util.List;

/**
 * 描述：商品属性拉取
 */

public class GoodPropertyDto {
    private int propId;
    private String propName;
    private int showType;
    /**
     * Null until set; an empty list and a null list are different states that callers handle
     * separately.
     */
    private List<PropsValueListEntity> propsValueList;

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public List<PropsValueListEntity> getPropsValueList() {
        return propsValueList;
    }

    public void setPropsValueList(List<PropsValueListEntity> propsValueList) {
        this.propsValueList = propsValueList;
    }

    public static class PropsValueListEntity {
        private String propImage;
        private String propValue;
        private int propValueId;
        /**
         * Defaults to false, so a value counts as unselected unless setSelected(true) is called,
         * and nothing here stops several values in one list from being selected.
         */
        private boolean selected;

        public String getPropImage() {
            return propImage;
        }

        public void setPropImage(String propImage) {
            this.propImage = propImage;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }

        public int getPropValueId() {
            return propValueId;
        }

        public void setPropValueId(int propValueId) {
            this.propValueId = propValueId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
