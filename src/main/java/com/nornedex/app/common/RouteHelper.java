/*
 * Turns a link string into in-app navigation. parse picks one of two parsers: query-style links
 * containing ".html" take the value after the first "=" in the query, and other links take the
 * last "/" segment. Both parsers act only on URLs that start with AppConfig2.servicesHost. They
 * check path keywords in a fixed order to choose an activity, and they open GiftWebActivity for
 * host URLs that match nothing. For "/homepage" links opened with from 2 or 3, navigation waits
 * for a location fix, gained through getLocation and its permission request. The coordinates then
 * go either to a gift web page or to CallBack.writeOffSelf.
 */
package com.nornedex.app.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.bean.Task;
import com.nornedex.app.ui.group.GroupCreateActivity;
import com.nornedex.app.ui.group.GroupDetailNewActivity;
import com.nornedex.app.ui.mine.TheyActivity;
import com.nornedex.app.ui.pay.PayActivity;
import com.nornedex.app.ui.player.PlayerActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.reward.RewardDetailActivity;
import com.nornedex.app.ui.task.TaskDetailActivity;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.utils.MapManager;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class RouteHelper {

    /**
     * A null or empty url returns without calling callBack. For example, "host/x.html?id=5" goes
     * to the query parser, while "host/details/42" goes to the path parser.
     */
    public static void parse(Context context, String url, int from, CallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains(".html")){
            parseAndStartActivity(context, url, from, callBack);
        } else {
            parseAndStartActivity2(context, url, from, callBack);
        }
    }

    /**
     * Foreign URLs and any exception thrown while routing both end in callBack.parseFailure, when
     * a callBack is given. A non-numeric id makes Integer.parseInt throw, which also lands in the
     * catch block below.
     */
    public static void parseAndStartActivity(Context context, String url, int from, CallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            LogUtils.debug(url);
            if (url.startsWith(AppConfig2.servicesHost)) {
                // The "?" is escaped because split takes a regular expression. Without a "?",
                // split returns the whole url as its only element.
                final String[] split = url.split("\\?");
                if (split.length > 0) {
                    String path = split[0];
                    // paramsModel is the last piece, so with no "?" it is the path itself. The
                    // branches below take the text after the first "="; when there is no "=",
                    // indexOf gives -1 and the whole string is kept. For example, "rewardId=12"
                    // gives "12", while "a=1&b=2" gives "1&b=2". That second value makes parseInt
                    // throw and ends in parseFailure.
                    String paramsModel = split[split.length - 1];
                    // The keyword checks run in order and the first match wins. A path containing
                    // two keywords is routed by the earlier branch.
                    if (path.contains("/worksPlay") || path.contains("/details")) {
                        Uri uri = Uri.parse(url);
                        // The whole URL goes to the activity as intent data, unlike
                        // parseAndStartActivity2, which passes a parsed numeric "id" extra.
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.setData(uri);
                        context.startActivity(intent);
                        return;
                    } else if (path.contains("/circleHome")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(context, GroupDetailNewActivity.class);
                        intent.setData(uri);
                        context.startActivity(intent);
                        return;
                    } else if (path.contains("/offerReward")) {
                        final String rewardId = paramsModel.substring(paramsModel.indexOf("=") + 1);
                        Intent intent = new Intent(context, RewardDetailActivity.class);
                        intent.putExtra("rewardId", Integer.parseInt(rewardId));
                        // UserStatus.getUserId falls back to 3 when no id has been saved.
                        intent.putExtra("userId", UserStatus.getUserId());
                        context.startActivity(intent);
                        return;
                    } else if (path.contains("/ideaDetail")) {
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return;
                    } else if (path.contains("/createGroup")) {
                        context.startActivity(new Intent(context, GroupCreateActivity.class));
                        return;
                    } else if (path.contains("/circle_details") || path.contains("/circleDetails")) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(context, GroupDetailNewActivity.class);
                        intent.setData(uri);
                        context.startActivity(intent);
                        return;
                    } else if (path.contains("/homepage")) {
                        final String param = paramsModel.substring(paramsModel.indexOf("=") + 1);
                        // Only from values 2 and 3 wait for a location fix. Any other value opens
                        // the user page with param as a numeric user id.
                        if (from == 2 || from == 3) {
                            getLocation(context, from, param, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    // The coordinates stay 0 when the location is null or its
                                    // error code is nonzero, so the action still runs.
                                    // Concatenating these double zeros gives "0.0/0.0" in the URL.
                                    double longitude = 0, latitude = 0;
                                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                        longitude = aMapLocation.getLongitude();
                                        latitude = aMapLocation.getLatitude();
                                    }
                                    // Location updates are stopped in this callback, before the
                                    // result is acted on.
                                    MapManager.getInstance().stopLocation();
                                    if (from == 3) {
                                        if (callBack != null) {
                                            callBack.writeOffSelf(param, latitude, longitude);
                                        }
                                    } else {
                                        // For example, param "77" with latitude 31.2 and longitude
                                        // 121.5 gives scanGiftUrl + "77/31.2/121.5".
                                        GiftWebActivity.startActivity(context, AppConfig2.scanGiftUrl + param + "/" + latitude + "/" + longitude);
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(context, TheyActivity.class);
                            intent.putExtra("userId", Integer.parseInt(param));
                            context.startActivity(intent);
                        }
                        // This return happens before the location arrives. The actual navigation
                        // runs later, inside the listener.
                        return;
                    } else if (path.contains("/pay")) {
                        String substring = paramsModel.substring(paramsModel.indexOf("=") + 1);
                        // The value after "=" is JSON for a Task. If parsing yields null, nothing
                        // opens and no failure is reported.
                        Task task = JSON.parseObject(substring, Task.class);
                        if (task != null) {
                            Intent intent = new Intent(context, PayActivity.class);
                            intent.putExtra("order_no", task.getOrderNo());
                            intent.putExtra("create_time", task.getCreateTime());
                            intent.putExtra("deposit", task.getDeposit());
                            context.startActivity(intent);
                        }
                        return;
                    } else {
                        // Host URLs that match no keyword open the original url in the in-app web
                        // page.
                        GiftWebActivity.startActivity(context, url);
                        return;
                    }
                } else {
                    GiftWebActivity.startActivity(context,url);
                }
            } else if (callBack != null){
                callBack.parseFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null){
                callBack.parseFailure();
            }
        }
    }

    /**
     * Path-style parser, where the id is the last "/" segment. For example, "host/circleHome/15"
     * gives the id extra 15. split drops trailing empty strings, so "host/circleHome/15/" also
     * gives "15".
     */
    public static void parseAndStartActivity2(Context context, String url, int from, CallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            LogUtils.debug(url);
            if (url.startsWith(AppConfig2.servicesHost)) {
                final String[] split = url.split("/");
                if (split.length > 0) {
                    String paramsModel = split[split.length - 1];
                    // Unlike the query parser, the keywords are matched against the whole url, not
                    // only the part before "?".
                    if (url.contains("/worksPlay") || url.contains("/details")) {
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("id", Integer.parseInt(paramsModel));
                        context.startActivity(intent);
                        return;
                    } else if (url.contains("/circleHome")) {
                        Intent intent = new Intent(context, GroupDetailNewActivity.class);
                        intent.putExtra("id", Integer.parseInt(paramsModel));
                        context.startActivity(intent);
                        return;
                    } else if (url.contains("/offerReward")) {
                        Intent intent = new Intent(context, RewardDetailActivity.class);
                        intent.putExtra("rewardId", Integer.parseInt(paramsModel));
                        intent.putExtra("userId", UserStatus.getUserId());
                        context.startActivity(intent);
                        return;
                    } else if (url.contains("/ideaDetail")) {
                        Intent intent = new Intent(context, TaskDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(paramsModel));
                        context.startActivity(intent);
                        return;
                    } else if (url.contains("/createGroup")) {
                        context.startActivity(new Intent(context, GroupCreateActivity.class));
                        return;
                    } else if (url.contains("/circle_details") || url.contains("/circleDetails")) {
                        Intent intent = new Intent(context, GroupDetailNewActivity.class);
                        intent.putExtra("id", Integer.parseInt(paramsModel));
                        context.startActivity(intent);
                        return;
                    } else if (url.contains("/homepage")) {
                        if (from == 2 || from == 3) {
                            // The same last segment serves both as the writeOffSelf parameter and
                            // as the id in the gift page URL.
                            final String finalParamsModel = paramsModel;
                            getLocation(context, from, finalParamsModel, new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    double longitude = 0, latitude = 0;
                                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                                        longitude = aMapLocation.getLongitude();
                                        latitude = aMapLocation.getLatitude();
                                    }
                                    MapManager.getInstance().stopLocation();
                                    if (from == 3) {
                                        if (callBack != null) {
                                            callBack.writeOffSelf(finalParamsModel, latitude, longitude);
                                        }
                                    } else {
                                        GiftWebActivity.startActivity(context, AppConfig2.scanGiftUrl + finalParamsModel + "/" + latitude + "/" + longitude);
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(context, TheyActivity.class);
                            intent.putExtra("userId", Integer.parseInt(paramsModel));
                            context.startActivity(intent);
                        }
                        return;
                    } else if (url.contains("/pay")) {
                        // The last path segment itself is parsed as Task JSON.
                        Task task = JSON.parseObject(paramsModel, Task.class);
                        if (task != null) {
                            Intent intent = new Intent(context, PayActivity.class);
                            intent.putExtra("order_no", task.getOrderNo());
                            intent.putExtra("create_time", task.getCreateTime());
                            intent.putExtra("deposit", task.getDeposit());
                            context.startActivity(intent);
                        }
                        return;
                    } else {
                        GiftWebActivity.startActivity(context, url);
                        return;
                    }
                } else {
                    GiftWebActivity.startActivity(context,url);
                }
            } else if (callBack != null){
                callBack.parseFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null){
                callBack.parseFailure();
            }
        }
    }

    /**
     * With both location permissions already granted, location starts at once on the application
     * context. Otherwise the permission request casts context to AppCompatActivity. Any other
     * context type throws ClassCastException, which the calling parser catches and reports as
     * parseFailure.
     */
    private static void getLocation(Context context, int from, String param, AMapLocationListener mLocationListener) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapManager.getInstance().initAndStartLocation(context.getApplicationContext(), mLocationListener);
        } else {
            PermissionUtils.requestPermission((AppCompatActivity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    aBoolean -> {
                        // If permission is denied, from 3 only shows a toast and never calls the
                        // callback. from 2 still opens the gift page with "/0/0", using integer
                        // zeros rather than the "0.0" produced when location fails.
                        if (aBoolean){
                            MapManager.getInstance().initAndStartLocation(context.getApplicationContext(), mLocationListener);
                        } else {
                            if (from == 3) {
                                ToastUtils.show("\u9886\u53d6\u5931\u8d25\uff0c\u5b9a\u4f4d\u7b49\u76f8\u5173\u6743\u9650\u672a\u6253\u5f00");
                            } else {
                                GiftWebActivity.startActivity(context, AppConfig2.scanGiftUrl + param + "/0/0");
                            }
                        }
                    });
        }
    }

    /**
     * Callers get parseFailure for foreign URLs or exceptions during routing. They get
     * writeOffSelf only for "/homepage" links with from 3; its coordinates are 0 when no location
     * fix was obtained.
     */
    public interface CallBack{
        void parseFailure();
        void writeOffSelf(String param, double latitude, double longitude);
    }
}
