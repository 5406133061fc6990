/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (device service; no
 * registry serves it). Own code: receives each location report.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
