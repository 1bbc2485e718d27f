/*
 * Keeps the signed-in user's profile and search history in the private "user" SharedPreferences
 * file, and the login flag and token through Prefs. Saving a User writes its fields and marks the
 * user logged in. getUserInfo rebuilds a User only when a non-empty token exists and a nonzero id
 * is stored. isLogin looks at the token alone, never at the saved login flag.
 */
package com.nornedex.app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.IntegralLevel;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.util.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserStatus {

    /**
     * A null user is ignored. Empty strings are skipped, so earlier saved values survive: a User
     * with an empty nickname keeps the name saved before. The id, gender and role are always
     * overwritten.
     */
    public static void saveUserInfo(User user) {
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putInt(Constants.USER_ID, user.getId());
        if (!TextUtils.isEmpty(user.getNickName())) {
            editor.putString(Constants.USERNAME, user.getNickName());
        }
        editor.putInt(Constants.USER_SEX, user.getGender());
        if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
            editor.putString(Constants.USER_IMG, user.getHeadImgUrl());
        }
        editor.putBoolean(Constants.USER_WITH_ROLE, user.isWithRole());
        if (!TextUtils.isEmpty(user.getMoments())) {
            editor.putString(Constants.MOMENTS, user.getMoments());
        }
        if (user.getLevel() != null && !TextUtils.isEmpty(user.getLevel().getName())) {
            editor.putString(Constants.LEVEL, user.getLevel().getName());
        }
        if (!TextUtils.isEmpty(user.getBirthday())) {
            editor.putString(Constants.BIRTHDAY, user.getBirthday());
        }
        if (!TextUtils.isEmpty(user.getHeadBackground())) {
            editor.putString(Constants.BackgroundImg, user.getHeadBackground());
        }
        editor.apply();
        // The login flag is set after apply, which updates the in-memory preferences at once and
        // writes to disk in the background.
        UserStatus.saveLoginStatus(true);
    }

    public static User getUserInfo() {
        if (!isLogin()) {
            return null;
        }
        SharedPreferences sp = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
        User user = new User();
        user.setId(sp.getInt(Constants.USER_ID, 0));
        // An id of 0, the value read when nothing is stored, counts as having no saved user.
        if (user.getId() == 0){
            return null;
        }
        user.setNickName(sp.getString(Constants.USERNAME, null));
        user.setHeadImgUrl(sp.getString(Constants.USER_IMG, null));
        user.setWithRole(sp.getBoolean(Constants.USER_WITH_ROLE, false));
        user.setGender(sp.getInt(Constants.USER_SEX, 0));
        user.setMoments(sp.getString(Constants.MOMENTS, null));
        user.setBirthday(sp.getString(Constants.BIRTHDAY, null));
        user.setHeadBackground(sp.getString(Constants.BackgroundImg, null));
        // The level object is always present, but its name is null when no level was saved.
        IntegralLevel il = new IntegralLevel();
        il.setName(sp.getString(Constants.LEVEL, null));
        user.setLevel(il);
        return user;
    }

    public static List<String> getHistoryKeywords(){
        SharedPreferences sp = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
        String historyKeywords = sp.getString("historyKeywords", null);
        if (historyKeywords != null) {
            // Keywords are stored oldest first and reversed here. For example, a stored
            // ["a","b","c"] is returned as [c, b, a].
            List<String> strings = JSON.parseArray(historyKeywords, String.class);
            Collections.reverse(strings);
            return strings;
        } else {
            return new ArrayList<>();
        }
    }

    public static void deleteAllHistoryKeywords(){
        SharedPreferences.Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // Writing "[]" instead of removing the key makes getHistoryKeywords parse an empty list.
        editor.putString("historyKeywords", "[]");
        editor.apply();
    }

    public static void addHistoryKeywords(final String keywords) {
        new Thread(new Runnable() {
            @Override public void run() {
                // The write happens on a new thread, and the class lock keeps concurrent adds from
                // interleaving their read-modify-write steps.
                synchronized (UserStatus.class) {
                SharedPreferences sp = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
                List<String> historyKeywords = getHistoryKeywords();
                // This reverses the newest-first list back into the oldest-first order used for
                // storage.
                Collections.reverse(historyKeywords);
                int repeatIndex = -1;
                for (int i = 0; i < historyKeywords.size(); i++) {
                    String keyword = historyKeywords.get(i);
                    if (keyword.equals(keywords)){
                        repeatIndex = i;
                    }
                }
                // Removing the earlier copy moves a repeated keyword to the newest position
                // instead of storing it twice.
                if (repeatIndex >= 0){
                    historyKeywords.remove(repeatIndex);
                }
                // Trimming happens before the add and only when there are more than 20 entries, so
                // the list tops out at 21. For example, 21 entries drop to 20 and the add makes 21
                // again.
                if (historyKeywords.size() > 20){
                    historyKeywords.remove(0);
                }
                historyKeywords.add(keywords);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("historyKeywords", JSON.toJSONString(historyKeywords));
                editor.apply();
                }
            }
        }).start();
    }


    public static int getUserId() {
        SharedPreferences sp = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The fallback is 3 here, while getUserInfo treats a missing id as 0.
        return sp.getInt(Constants.USER_ID, 3);
    }

    public static void clearUserInfo() {
        SharedPreferences.Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // This clears the whole "user" file, including search history and TOKEN_TIME. The token
        // read through Prefs is not written by this method.
        editor.clear();
        editor.apply();
        UserStatus.saveLoginStatus(false);
    }

    /**
     * Fields the login response lacks stay null, so saveUserInfo keeps their earlier stored
     * values. Gender, however, is overwritten with whatever a new User holds.
     */
    public static void saveUserInfo(LoginResponseBean loginResponse) {
        if (loginResponse == null) {
            return;
        }
        User user = new User();
        user.setId(loginResponse.getUserId());
        user.setNickName(loginResponse.getUsername());
        user.setHeadImgUrl(loginResponse.getAvatar());
        user.setWithRole(loginResponse.isWithRole());
        saveUserInfo(user);
    }

    public static void saveLoginStatus(boolean status) {
        Prefs.putBoolean2(Constants.LOGIN_STATUS, status);
    }

    public static String getUserToken() {
        return Prefs.getString2(Prefs.USER_TOKEN, "");
    }

    public static void setUserToken(String token) {
        Prefs.setUserToken(token);
    }

    public static boolean isLogin() {
        // A missing token reads as "", so the user counts as logged out.
        return UserStatus.getUserToken() != null && UserStatus.getUserToken().length() > 0;
    }

    public static boolean getTokenStatus(){
        SharedPreferences sp = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);

        long time = sp.getLong(Constants.TOKEN_TIME, 0);

        // token is valid for seven days
        return System.currentTimeMillis() - time < 1000 * 60  * 60 * 24 * 7;
    }


}
