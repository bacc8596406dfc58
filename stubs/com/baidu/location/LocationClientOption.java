// Stand-in for the Baidu location SDK (not served by any registry here): how LocationClient locates.
// The mode picks the providers, the scan span repeats the fix; the other settings are kept as given
// (coordinates stay Android's, no address is looked up).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        /** GPS first, then the network. */
        Hight_Accuracy,
        /** The network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationDescribe;
    boolean ignoreCacheException;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Below 1000 ms one fix per start(); otherwise a fix every scanSpan ms until stop().
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }
}
