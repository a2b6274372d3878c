/*
 * Stand-in for the Baidu location SDK's LocationClientOption: the request options of a
 * LocationClient. Only the address and description switches change what the stand-in reports.
 */
package com.baidu.location;

public class LocationClientOption {

    LocationMode locationMode;
    String coorType;
    boolean isNeedAddress;
    boolean openGps;
    boolean ignoreKillProcess;
    boolean isNeedLocationDescribe;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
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
