/*
 * Location listener that, on each fix, reads the address string and the administrative parts from
 * country down to town, plus the area code.
 */
package com.selnovex.app.shop.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation location){

        location.getAddrStr();
        location.getCountry();
        location.getProvince();
        location.getCity();
        location.getDistrict();
        location.getStreet();
        location.getAdCode();
        location.getTown();

    }
}
