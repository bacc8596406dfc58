// Stand-in for the Baidu location SDK (not served by any registry here): receives the located positions.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
