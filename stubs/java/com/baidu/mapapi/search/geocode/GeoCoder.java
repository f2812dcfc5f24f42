// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;

/**
 * Looks addresses up through Android's own Geocoder where the device has one (Baidu's search host is
 * not reachable here); the result reaches the listener on the main thread, RESULT_NOT_FOUND when none.
 */
public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = lookUp(option);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }, "geocoder").start();
        return true;
    }

    private ReverseGeoCodeResult lookUp(ReverseGeoCodeOption option) {
        // Without a platform geocoder, or before SDKInitializer.initialize has run, this stub
        // answers RESULT_NOT_FOUND without a lookup. The Baidu SDK instead queries its own
        // service.
        if (!Geocoder.isPresent() || com.baidu.mapapi.SDKInitializer.context() == null) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
        }
        try {
            List<Address> found = new Geocoder(com.baidu.mapapi.SDKInitializer.context(), Locale.CHINA)
                    .getFromLocation(option.location.latitude, option.location.longitude, 1);
            if (found == null || found.isEmpty()) {
                return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
            }
            Address a = found.get(0);
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.province = a.getAdminArea();
            detail.city = a.getLocality();
            detail.district = a.getSubLocality();
            detail.street = a.getThoroughfare();
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : detail.toString();
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, line, detail);
        } catch (Exception e) {
            // Every failure of the platform lookup is reported here as NETWORK_ERROR.
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null, null);
        }
    }
}
