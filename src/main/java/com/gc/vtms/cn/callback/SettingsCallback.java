/*
 * Loads the settings, and saves a mileage value together with a photo path.
 */
package com.gc.vtms.cn.callback;

public interface SettingsCallback {

    void requestSettings();

    void saveSetting(String mileage, String photoPath);
}
