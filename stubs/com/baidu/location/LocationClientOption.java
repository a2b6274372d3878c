/*
 * Stand-in for the Baidu location SDK's LocationClientOption: the request options of a
 * LocationClient. Only the address and description switches change what the stand-in reports;
 * there is no GPS or location process here for the others.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean isNeedAddress;
    boolean isNeedLocationDescribe;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    /**
     * Spelled as in the SDK.
     */
    public enum LocationMode {
        Hight_Accuracy
    }
}
