/*
 * Keeps the signed-in user's profile, search history and token timestamp in the private
 * SharedPreferences file "user", while the token and login flag go through Prefs. isLoggedIn looks
 * only at the token; getCurrentUser also needs a nonzero stored user_id. The three update methods
 * read that user, replace only the non-empty fields, write it back through saveUser and post a
 * UserEvent. saveUser records the logged-in flag and clearSession records the logged-out flag.
 * Search history is stored oldest first as a JSON array and read back newest first.
 */
package com.nornedex.app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.event.UserEvent;
import com.nornedex.app.util.Prefs;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserSession {

   public static void addSearchHistory(final String keyword) {
      // Runs on a new thread, so the caller returns before the history changes, and an immediate
      // getSearchHistory may not show the keyword yet.
      new Thread(new Runnable() {
         @Override
         public void run() {
            // The class lock stops two concurrent additions from reading the same list, where one
            // write would then overwrite the other.
            synchronized (UserSession.class) {
            SharedPreferences prefs = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
            List<String> keywords = getSearchHistory();
            // getSearchHistory returns newest first; restore the stored order (oldest first)
            Collections.reverse(keywords);
            // Every add removes duplicates, so at most one entry can match; a repeated keyword
            // moves to the end, the newest slot, instead of being stored twice.
            int index = -1;
            for (int i = 0; i < keywords.size(); i++) {
               String current = keywords.get(i);
               if (current.equals(keyword)) {
                  index = i;
               }
            }
            if (index >= 0) {
               keywords.remove(index);
            }
            // Drops only the oldest entry, and only once: with 21 stored, one is removed and the
            // new keyword is added, so the list settles at 21 entries.
            if (keywords.size() > 20) {
               keywords.remove(0);
            }
            keywords.add(keyword);
            Editor edit = prefs.edit();
            edit.putString("historyKeywords", JSON.toJSONString(keywords));
            edit.apply();
            }
         }
      }).start();
   }

   /**
    * Wipes every key in "user", search history and token_time included, so isTokenValid then reads
    * a start time of 0 and returns false.
    */
   public static void clearSession() {
      Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
      editor.clear();
      editor.apply();
      setLoginStatus(false);
   }

   public static void clearSearchHistory() {
      Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
      // Stores an empty JSON array instead of removing the key, so getSearchHistory parses it to
      // an empty list.
      editor.putString("historyKeywords", "[]");
      editor.apply();
   }

   public static List<String> getSearchHistory() {
      SharedPreferences preferences = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
      String json = preferences.getString("historyKeywords", null);
      if (json != null) {
         List<String> items = JSON.parseArray(json, String.class);
         // The stored order is oldest first, so reversing gives newest first: stored ["a","b"]
         // comes back as ["b","a"].
         Collections.reverse(items);
         return items;
      }
      // With no key yet, as after clearSession, the caller gets a new empty list that it may
      // modify.
      return new ArrayList<>();
   }

   public static boolean isTokenValid() {
      SharedPreferences preferences = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
      // With no token_time stored the start is 0, so the elapsed time is the whole epoch clock and
      // the result is false; a saved time later than now gives a negative difference and true.
      long savedTime = preferences.getLong("token_time", 0);
      long expireInMillis = 604800000; // 7 * 24 * 60 * 60 * 1000
      return System.currentTimeMillis() - savedTime < expireInMillis;
   }

   public static int getUserId() {
      SharedPreferences preferences = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);
      // Falls back to 3 when no id is stored, while getCurrentUser falls back to 0.
      return preferences.getInt("user_id", 3);
   }

   public static User getCurrentUser() {
      // Returns a user only when a non-empty token exists and a nonzero user_id is stored;
      // otherwise returns null.
      if(!isLoggedIn())
         return null;

      SharedPreferences preferences = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE);

      User user = new User();
      user.setId(preferences.getInt("user_id", 0));

      if(user.getId() == 0)
         return null;

      // Keys that were never written stay null, and a missing gender reads as 0, because each read
      // has its own default.
      user.setNickName(preferences.getString("username", null));
      user.setHeadImgUrl(preferences.getString("user_img", null));
      user.setWithRole(preferences.getBoolean("user_with_role", false));
      user.setGender(preferences.getInt("user_sex",0));
      user.setMoments(preferences.getString("user_moments", null));
      user.setIntroduction(preferences.getString("user_introduction", null));
      user.setBirthday(preferences.getString("user_birthday", null));
      user.setHeadBackground(preferences.getString("user_BackgroundImg", null));

      return user;
   }

   public static String getToken() {
      return Prefs.getAuthorizationHeader();
   }

   public static boolean isLoggedIn() {
      // A null token and an empty token both count as logged out.
      return getToken() != null && getToken().length() > 0;
   }

   public static boolean isCurrentUserId(String id) {
      if (TextUtils.isEmpty(id)) {
         return false;
      }
      // Without this check, getUserId would return its fallback 3, and an id of "3" would match a
      // user who never logged in.
      if (!MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).contains("user_id")) {
         return false;
      }
      // Compares decimal text, so "042" does not match a stored id of 42.
      return String.valueOf(getUserId()).equals(id);
   }

   public static void setLoginStatus(boolean status) {
      Prefs.putBoolean2("login_status", status);
   }

   public static void saveLoginResponse(LoginResponseBean login) {
      // Only id, nickname, avatar and role come from the response; saveUser keeps stored strings
      // that this User leaves empty, but overwrites user_sex with whatever gender a new User
      // holds.
      if (login == null) return;
      User user = new User();
      user.setId(login.getUserId());
      user.setNickName(login.getUsername());
      user.setHeadImgUrl(login.getAvatar());
      user.setWithRole(login.isWithRole());
      saveUser(user);
   }

   public static void saveUser(User user) {
      if (user == null) return;

      Editor editor = MusicApp.getAppContext2().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
      // Id, gender and role are always written; each string field is written only when non-empty,
      // so passing null or "" keeps the stored value instead of erasing it.
      editor.putInt("user_id", user.getId());
      if (!TextUtils.isEmpty(user.getNickName())) {
         editor.putString("username", user.getNickName());
      }
      editor.putInt("user_sex", user.getGender());
      if (!TextUtils.isEmpty(user.getHeadImgUrl())) {
         editor.putString("user_img", user.getHeadImgUrl());
      }
      editor.putBoolean("user_with_role", user.isWithRole());
      if (!TextUtils.isEmpty(user.getMoments())) {
         editor.putString("user_moments", user.getMoments());
      }
      if (!TextUtils.isEmpty(user.getIntroduction())) {
         editor.putString("user_introduction", user.getIntroduction());
      }
      if (!TextUtils.isEmpty(user.getBirthday())) {
         editor.putString("user_birthday", user.getBirthday());
      }
      if (!TextUtils.isEmpty(user.getHeadBackground())) {
         editor.putString("user_BackgroundImg", user.getHeadBackground());
      }
      editor.apply();
      // Every save marks the session logged in, including saves made by the update methods below.
      setLoginStatus(true);
   }

   public static void saveToken(String token) {
      Prefs.setUserToken(token);
   }

   public static void updateNicknameAndAvatar(String nickname, String avatarUrl) {
      // If getCurrentUser returns null, nothing is saved and no event is posted; otherwise only
      // non-empty arguments replace stored values before saving and notifying EventBus
      // subscribers.
      User user = UserSession.getCurrentUser();
      if (user != null) {
         if (!TextUtils.isEmpty(nickname)) {
            user.setNickName(nickname);
         }
         if (!TextUtils.isEmpty(avatarUrl)) {
            user.setHeadImgUrl(avatarUrl);
         }
         saveUser(user);
         org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(user));
      }
   }

   public static void updateUserProfile(String nickname, String avatarUrl, int gender, String moments, String birth) {
      User user = UserSession.getCurrentUser();
      if (user != null) {
         if (!TextUtils.isEmpty(nickname)) {
            user.setNickName(nickname);
         }
         if (!TextUtils.isEmpty(avatarUrl)) {
            user.setHeadImgUrl(avatarUrl);
         }
         // Gender is always replaced, unlike the string fields, so a caller must pass the current
         // value to keep it.
         user.setGender(gender);
         if (!TextUtils.isEmpty(moments)) {
            user.setMoments(moments);
         }
         if (!TextUtils.isEmpty(birth)) {
            user.setBirthday(birth);
         }
         saveUser(user);
         org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(user));
      }
   }

   public static void updateUserDetails(String nickname, String avatarUrl, String sign, String introduction) {
      User user = UserSession.getCurrentUser();
      if (user != null) {
         if (!TextUtils.isEmpty(nickname)) {
            user.setNickName(nickname);
         }
         if (!TextUtils.isEmpty(avatarUrl)) {
            user.setHeadImgUrl(avatarUrl);
         }
         if (!TextUtils.isEmpty(sign)) {
            // The sign argument is stored in the moments field, the same field that
            // updateUserProfile sets.
            user.setMoments(sign);
         }
         if (!TextUtils.isEmpty(introduction)) {
            user.setIntroduction(introduction);
         }
         saveUser(user);
         org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(user));
      }
   }
}
