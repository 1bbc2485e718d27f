/*
 * Shared constant values for the app: key strings for saved user data, numeric request and result
 * codes, playlist identifiers, and a URL prefix string. UserStatus uses the user keys to read and
 * write the private "user" SharedPreferences file.
 */
package com.nornedex.app.common;

public class Constants {

    public static final String ONE_KEY_LOGIN_AUTH_SECRET = "YOUR_ONE_KEY_LOGIN_AUTH_SECRET";


    public final static String BUG_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * The four task result codes run from 1001 to 1004. Each later code starts a new thousand
     * (2001 to 6001), so no two codes in this class share a value.
     */
    public static final int TASK_RESULT_CODE_TYPE_1 = 1001;
    public static final int TASK_RESULT_CODE_TYPE_2 = 1002;
    public static final int TASK_RESULT_CODE_TYPE_3 = 1003;
    public static final int TASK_RESULT_CODE_TYPE_4 = 1004;

    public static final int REWARD_RESULT_CODE = 2001;
    public static final int RESOURCE_RESULT_CODE = 3001;
    public static final int GROUP_WORK_CODE = 4001;
    public static final int TASK_APPLY_CODE = 5001;
    public static final int REWARD_APPLY_CODE = 6001;
    ///// 用户信息
    public static final String USERNAME = "username";
    public static final String DEAULT_NOTIFICATION = "notification";

    public static final String LOCAL = "local";

    public static final String FILENAME_MP3 = ".mp3";
    public static final String FILENAME_LRC = ".lrc";
    /**
     * UserStatus.saveLoginStatus stores this flag through Prefs.putBoolean2, not in the "user"
     * file where the profile keys below live.
     */
    public static final String LOGIN_STATUS = "login_status";

    //登陆token时间
    public static final String TOKEN_TIME = "token_time";
    /**
     * UserStatus writes these profile keys in saveUserInfo and reads them back in getUserInfo.
     * clearUserInfo removes all of them at once by clearing the whole file.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_IMG = "user_img";
    public static final String USER_WITH_ROLE = "user_with_role";
    public static final String USER_SEX = "user_sex";
    public static final String MOMENTS = "user_moments";
    public static final String LEVEL = "user_level";
    public static final String BIRTHDAY = "user_birthday";
    public static final String BackgroundImg = "user_BackgroundImg";

    public static final String IS_URL_HEADER = "http";

    public static final String PLAYLIST_QUEUE_ID = "queue";
    public static final String PLAYLIST_CUSTOM_ID = "custom_online";

    /**
     * This has the same string value as LOCAL, so a comparison by value cannot tell the two
     * constants apart.
     */
    public static final String PLAYLIST_LOCAL_ID = "local";
    public static final String PLAYLIST_LOVE_ID = "love";
    // 播放历史
    public static final String PLAYLIST_HISTORY_ID = "history";

    public static final int REQUEST_CODE_FLOAT_WINDOW = 291;
}
