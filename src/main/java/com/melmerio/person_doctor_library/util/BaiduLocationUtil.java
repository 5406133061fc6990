/*
 * Wraps the location client to get a location and report the city, district and province to a
 * callback. starLocation stops any previous client, creates a new one, registers the result
 * listener, applies the options and starts it. isStar and stopLocation use that client, so they
 * need starLocation to run first. The callback is read when a result arrives, so
 * setLocationListener should be called before starLocation.
 */
package com.melmerio.person_doctor_library.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度地图定位工具类
 */


public class BaiduLocationUtil {


    private LocationClient client;
    private Context context;
    private getLocation getlocation;

    public BaiduLocationUtil (Context context) {
        this.context = context;
    }


    /**
     * 初始化定位信息
     */
    private void initLocation() {
        // Each call replaces the client, and stopping the old one first keeps two clients from
        // running and reporting at once.
        if (client != null) client.stop();//停止之前的定位客户端
        client = new LocationClient(context);//声明LocationClient类实例
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null){
                    // GPS, network and offline fixes count as success. Any other type goes to the
                    // failure callback, and a null location reports nothing.
                    if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation  ||location.getLocType() == BDLocation.TypeOffLineLocation){
                        String city = location.getCity();//获取城市信息
                        // The district value is passed as the callback's second argument.
                        String street = location.getDistrict();//获取区域信息
                        String province = location.getProvince();//获取省份信息
                        getlocation.onLocationSucceed(city, street, province);
                    }else {
                        getlocation.onLocationFael();
                    }
                }
            }
        });
    }


    /**
     * 百度定位所需要的基本参数
     */
    private void beginLocation() {
        LocationClientOption option = new LocationClientOption();
        // Without address data, getCity, getDistrict and getProvince would have nothing to return.
        option.setIsNeedAddress(true);//设置成需要地址
        option.setOpenGps(true);//设置必须要打开GPS
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(0);//设置扫描的时长
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置精确定位
        client.setLocOption(option);//给定位客户端对象设置定位参数
        client.start();//启动定位
    }



    /**
     * The order is required: initLocation creates the client that beginLocation configures and
     * starts.
     */
    public void starLocation() {
        initLocation();
        beginLocation();
    }

    public boolean isStar(){
        return client.isStarted();//判断百度定位是否已经打开
    }
    public void stopLocation(){
        client.stop();//停止百度定位
    }
    public interface getLocation{
        /**
         * 定位成功接口
         * @param city 城市
         * @param street 区域
         * @param province 省份
         */
        public void onLocationSucceed(String city, String street, String province);

        /**
         * 定位失败接口
         */
        public void onLocationFael();
    }

    public void setLocationListener(getLocation getlocation){
        this.getlocation = getlocation;
    }
}
