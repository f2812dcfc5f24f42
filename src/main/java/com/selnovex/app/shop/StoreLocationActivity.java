/*
 * Shows a Baidu map for picking a store location. The point passed in the launching intent is
 * drawn as the location dot, and the map is centred on it once; tapping the map drops a single
 * marker, records its coordinates in latitude and longitude, and reverse-geocodes it into
 * selectAdd. onCreate must read and split the intent point before initLocationOption starts the
 * location client, because each location callback reparses that split array. The map view's
 * lifecycle follows the activity's own callbacks, and the location client is stopped in onDestroy.
 */
package com.selnovex.app.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.shop.map.Utils;

public class StoreLocationActivity extends SPBaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.rl_base_back)
    RelativeLayout rl_base_back;
    @BindView(R.id.titlebar_title_txtv)
    TextView titleTxtv;
    private BaiduMap mBaiduMap;
    private LocationClient locationClient;
    /**
     * Cleared by the first location callback so the camera is animated to the store point only
     * once; later callbacks, about every second, leave the view wherever the user moved it.
     */
    private boolean isFirstLocate = true;

    /**
     * Raw intent text and its comma-split parts: split[0] is read as longitude and split[1] as
     * latitude, so the text needs at least two numeric parts or the location callback throws.
     */
    String loc;
    /**
     * Address of the last tapped point, filled asynchronously by the reverse-geocode callback, so
     * it keeps the previous address (or null) until that answer arrives.
     */
    String selectAdd;
    String[] split;
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Coordinates of the last tapped point, set synchronously in setMapOverlay before the geocode
     * request is sent.
     */
    double latitude;
    double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_loc);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Reads the extra under the key "loaction"; the sender must use this exact key, because a
        // missing extra leaves loc null and the split below throws.
        loc = getIntent().getStringExtra("loaction");
        split = loc.split(",");
        initLocationOption();
        mMapView = findViewById(R.id.bmapView);
        titleTxtv.setText("定位");
        mBaiduMap = mMapView.getMap();
        // Zoom 17 is set before any location callback, and that callback only pans the camera, so
        // the store point is shown at this zoom.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        mBaiduMap.setMyLocationEnabled(true);
        super.init();
    }

    /**
     * Replaces any overlay with one marker at the tapped point and starts an asynchronous reverse
     * geocode; the listener captures point, and only a successful result updates selectAdd, so a
     * failed lookup keeps the earlier address.
     */
    private void setMapOverlay(final LatLng point) {
        latitude = point.latitude;
        longitude = point.longitude;
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_openmap_mark);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);

        // A new GeoCoder is created on every tap, and its result reaches the listener after this
        // method has returned.
        GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code only logs, leaving selectAdd unchanged.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Log.e("发起反地理编码请求", "未能找到结果");
                } else {
                    Log.i("tian", "经度r：" + point.longitudeE6);
                    Log.i("tian", "纬度r：" + point.latitudeE6);
                    Log.i("tian", "地址r" + reverseGeoCodeResult.getAddressDetail());
                    selectAdd = reverseGeoCodeResult.getAddress();
                }
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(point));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Plain map taps move the marker, while POI taps go to the empty onMapPoiClick and change
        // nothing.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                Log.d("map click", point.longitude + "，" + point.latitude);
                setMapOverlay(point);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });
    }

    @Override
    public void initSubViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic fixes started in initLocationOption so the 1000 ms updates end with
        // the activity.
        locationClient.stop();
        mMapView.onDestroy();
    }

    /**
     * Configures and starts the location client: high-accuracy fixes in bd09ll coordinates, the
     * same system as the map's LatLng, every 1000 ms, with address, location description and POI
     * list requested, delivered to the inner MyLocationListener.
     */
    private void initLocationOption() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption locationOption = new LocationClientOption();

        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        locationOption.setCoorType(Utils.CoorType_BD09LL);

        locationOption.setScanSpan(1000);

        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);

        locationOption.setNeedDeviceDirect(false);


        locationOption.setLocationNotify(true);

        locationOption.setIgnoreKillProcess(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIsNeedLocationPoiList(true);
        locationOption.SetIgnoreCacheException(false);
        locationOption.setOpenGps(true);

        locationOption.setIsNeedAltitude(false);

        locationOption.setOpenAutoNotifyMode();

        // Called after the no-argument setOpenAutoNotifyMode, so this 3000 ms interval, distance 1
        // and high sensitivity are the settings handed to setLocOption on the next line.
        locationOption.setOpenAutoNotifyMode(3000, 1, LocationClientOption.LOC_SENSITIVITY_HIGHT);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(new MyLocationListener());
        locationClient.start();
    }

    /**
     * Takes only the accuracy radius and direction from the device fix; the dot's coordinates
     * always come from split, so the dot stays on the store point wherever the device is. Example:
     * loc "116.40,39.91" gives LatLng(39.91, 116.40).
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (loc == null || mMapView == null) {
                return;
            }
            // The intent supplies the point as "longitude,latitude"
            LatLng mapScreenCentLatLngs = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            if (isFirstLocate) {
                isFirstLocate = false;
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(mapScreenCentLatLngs));
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(Double.parseDouble(split[1])).longitude(Double.parseDouble(split[0])).build();
            mBaiduMap.setMyLocationData(locData);


            // The marker descriptor and configuration are rebuilt on every callback; NORMAL mode
            // keeps the camera from following the dot, and true turns on direction display.
            BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
            locationMode = MyLocationConfiguration.LocationMode.NORMAL;
            MyLocationConfiguration config = new MyLocationConfiguration(locationMode, true, currentMarker);
            mBaiduMap.setMyLocationConfiguration(config);
        }
    }

    /**
     * Alternative listener that puts the dot at the device's own reported latitude and longitude,
     * returning early on a null fix or a null mMapView.
     */
    public class MLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

        }
    }
}
