/*
 * Asks MapManager for a location and answers the page asynchronously from the listener, after
 * handler has returned. A fix with error code 0 replies with the latitude and longitude as
 * strings; any other result replies with failure. Both branches stop location updates before
 * replying.
 */
package com.nornedex.app.widget.jsbridge.handlers;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.nornedex.app.bean.UserLocationBean;
import com.nornedex.app.utils.MapManager;
import com.nornedex.app.widget.jsbridge.BridgeHandler;
import com.nornedex.app.widget.jsbridge.CallBackFunction;

/**
 * @Describe 获取经纬度
 */

public class GetUserLocationHandler implements BridgeHandler {
    @Override
    public void handler(final Context context, String data, final CallBackFunction callBackFunction) {

        // The try only guards starting the request; code inside the listener runs later, outside
        // this catch.
        try {

            final UserLocationBean userLocationBean = new UserLocationBean();
            MapManager.getInstance().getLocation(context, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // String concatenation turns the doubles into text, so a latitude of 31.5 is
                    // sent as "31.5".
                    if (aMapLocation!=null && aMapLocation.getErrorCode() == 0){
                        userLocationBean.setLat(aMapLocation.getLatitude() + "");
                        userLocationBean.setLng(aMapLocation.getLongitude() + "");

                        MapManager.getInstance().stopLocation();
                        BaseResultData baseResultData = new BaseResultData();
                        baseResultData.code = 0;
                        baseResultData.message = "获取成功";
                        baseResultData.data = userLocationBean;
                        MessageHandlersUtil.callBack(baseResultData, callBackFunction);
                    }else {
                        MapManager.getInstance().stopLocation();
                        // Uses the failure overload without a message.
                        MessageHandlersUtil.failCallBack(callBackFunction);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            MessageHandlersUtil.failCallBack(e.getMessage(),callBackFunction);
        }
    }
}
