/*
 * Keeps one shared location client that fetches a single low-power location fix and hands it to a
 * caller's AMapLocationListener. getLocation is the entry point: with coarse and fine location
 * already granted it calls initAndStartLocation at once, and otherwise it asks through
 * PermissionUtils.requestPermission and starts only if the request succeeds. initAndStartLocation
 * tears down any earlier client before building a new one, so only the latest listener is wired
 * up. stopLocation halts the current client but leaves it in place for the next start to destroy.
 */
package com.nornedex.app.utils;

import android.Manifest;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;

import io.reactivex.rxjava3.functions.Consumer;

import pub.devrel.easypermissions.EasyPermissions;

public class MapManager {

    /**
     * Rebuilt on every initAndStartLocation call and then applied to the new client.
     */
    private AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    private AMapLocationClient mLocationClient = null;

    private MapManager() {


    }

    private static MapManager instance;

    /**
     * Synchronized so that two threads calling for the first time at once still end up sharing one
     * instance.
     */
    public synchronized static MapManager getInstance() {
        if (instance == null) {
            instance = new MapManager();
        }
        return instance;
    }


    public void initAndStartLocation(Context context, AMapLocationListener mLocationListener) {
        try {
            // Privacy display and consent are recorded before the client is built; any exception
            // from building or starting the client is caught below.
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            //初始化定位
            if (mLocationClient != null) {
                // The old client is stopped and destroyed before it is replaced, so it stops
                // delivering results to the listener of an earlier call.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(context);
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            // Asks for one fix only, so the listener normally gets a single result per start
            // instead of repeated updates.
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();


        } catch (Exception e) {
            // The failure is only printed, and the caller's listener gets no call telling it that
            // location did not start.
            e.printStackTrace();
        }

    }

    /**
     * Stops the client without destroying it; the next initAndStartLocation call destroys it.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * When permission is missing, context is cast to AppCompatActivity, so callers must pass an
     * activity in that case; the client itself always gets the application context.
     */
    public void getLocation(Context context, AMapLocationListener mLocationListener) {
        if (EasyPermissions.hasPermissions(context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            //有权限
            initAndStartLocation(context.getApplicationContext(), mLocationListener);
        } else {

            //没权限
            PermissionUtils.requestPermission((AppCompatActivity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION},
                    new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Throwable {
                            // RxPermissions emits true only when every requested permission was
                            // granted, so both location permissions must be allowed before
                            // location starts.
                            if (aBoolean) {
                                //true授权成功
                                initAndStartLocation(context.getApplicationContext(), mLocationListener);

                            } else {
                                //false授权失败
                                ToastUtils.show("未获取到位置权限");
                            }
                        }
                    }
            );

        }
    }

}
