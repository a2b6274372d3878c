/*
 * Describes one goods property (id, display type and name) together with the list of its possible
 * values. Each value is a nested serializable bean holding an id, an optional image, its text and
 * a selected flag. The outer list is not initialised, so callers must set it before iterating.
 * Serialising an instance only works if the List implementation assigned is itself serializable.
 */
package com.zallavan.business.dto.goodmanager;

import java.io.Serializable;
import java.util.List;

public class GetGoodsPropListDto implements Serializable {

    private int propId;

    /**
     * No allowed values are defined here; any int is stored and 0 is read when unset.
     */
    private int showType;

    private String propName;

    /**
     * Null until setPropsValueList is called; the getter returns the same list object, not a copy.
     */
    private List<PropsValueListBean> propsValueList;

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public List<PropsValueListBean> getPropsValueList() {
        return propsValueList;
    }

    public void setPropsValueList(List<PropsValueListBean> propsValueList) {
        this.propsValueList = propsValueList;
    }

    /**
     * A static nested class, so values can be created and serialised without an outer
     * GetGoodsPropListDto instance.
     */
    public static class PropsValueListBean implements Serializable {
        private int propValueId;

        private String propImage;

        private String propValue;

        /**
         * 是否被选中
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getPropValueId() {
            return propValueId;
        }

        public void setPropValueId(int propValueId) {
            this.propValueId = propValueId;
        }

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

    }
}
