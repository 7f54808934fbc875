package com.dravera.taizhou.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import com.dravera.taizhou.F;

import java.io.IOException;
import java.util.List;

/**
 * 定位服务：监听系统定位，把最新的经纬度、地址和城市存到 F；查不到地址时地址为经纬度
 */
public class LocService extends Service implements LocationListener {
    private LocationManager mLocationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : mLocationManager.getProviders(true)) {
            mLocationManager.requestLocationUpdates(provider, 60000, 10, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        F.latitude = location.getLatitude();
        F.longitude = location.getLongitude();
        F.locationAddress = F.latitude + "," + F.longitude;
        try {
            List<Address> list = new Geocoder(this).getFromLocation(F.latitude, F.longitude, 1);
            if (list != null && list.size() > 0) {
                F.locationAddress = list.get(0).getAddressLine(0);
                F.city = list.get(0).getLocality();
            }
        } catch (IOException e) {
        }
    }

    @Override
    public void onDestroy() {
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
