/*
 * Gets a single low-power location fix through the AMap location client, using one lazily created
 * instance shared by the whole app. requestLocation checks coarse and fine location permission
 * first. If both are held it starts locating at once; otherwise it asks through
 * PermissionUtils.requestPermissions and starts only after a grant, or shows a toast on refusal.
 * startLocation keeps one client in shared state, stopping and destroying any earlier client
 * before it builds, configures and starts a new one. stopLocation halts whichever client is
 * current.
 */
package com.nornedex.app.util;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nornedex.app.R;

import java.lang.ref.WeakReference;

import pub.devrel.easypermissions.EasyPermissions;
import io.reactivex.rxjava3.functions.Consumer;

public class LocationHelper {
    private static LocationHelper instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
    }

    private AMapLocationClientOption clientOption = null;//声明AMapLocationClientOption对象
    private AMapLocationClient locationClient = null;//声明AMapLocationClient对象


    /**
     * When permission is missing the context is cast to AppCompatActivity, so callers without the
     * permission must pass an activity; the granted path uses only the application context.
     */
    public void requestLocation(Context context, AMapLocationListener locationListener) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation(context.getApplicationContext(), locationListener);
        } else {
            PermissionUtils.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Throwable {
                            if (granted) {
                                startLocation(context.getApplicationContext(), locationListener);
                            } else {
                                ToastUtil.showToastOnMain(context.getResources().getString(R.string.no_location_permission_tip));
                            }
                        }
                    });
        }
    }

    /**
     * Any exception while setting up or starting the client is printed and swallowed, so the
     * listener then receives no callback at all.
     */
    public void startLocation(Context context, AMapLocationListener locationListener) {
        try {
            //利用WeakReference<T>(T referent)创建一个若引用，相当于把sActivity的地址作为参数传了进去
            WeakReference<Context> sActivity = new WeakReference<Context>(context);
            // The privacy show and agree flags are both set to true before the client is
            // constructed.
            com.amap.api.services.core.ServiceSettings.updatePrivacyShow(sActivity.get(), true, true);
            com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(sActivity.get(), true);
            //初始化定位
            if (locationClient != null) {
                // Replacing the client cancels a request that is still pending, so an earlier
                // listener gets nothing further once a second call arrives.
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(sActivity.get());
            //定位各种配置
            clientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(locationListener);
            //设置定位模式为低功耗模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Once mode makes the client deliver a single fix and then stop on its own.
            clientOption.setOnceLocation(true);
            //设置定位参数
            locationClient.setLocationOption(clientOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only stops the client without destroying it; the next startLocation call destroys it before
     * building a new one.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

}
