/*
 * Builds a Baidu location client for high-accuracy positioning with GPS on, BD09LL coordinates,
 * address lookup and a 3000 ms scan interval. The constructor only configures the client; it does
 * not start it.
 */
package com.selnovex.app.shop.map;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 应用级的百度定位客户端: 高精度、BD09LL 坐标、带地址
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
    }
}
