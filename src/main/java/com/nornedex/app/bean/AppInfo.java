/*
 * Plain public-field record holding an app name, an icon Drawable, a package name and an Intent,
 * with no methods.
 */
package com.nornedex.app.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class AppInfo {
    public String appName;
    public Drawable appIcon;
    public String pkgName;
    public Intent appIntent;
}
