// Stand-in for the Easemob demo module's DemoHelper (not served): starts the IM client, keeps the auto-login choice and
// the app users the chat shows (nickname, avatar) as contacts of the signed-in user.
package com.hyphenate.easeim;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.utils.PreferenceManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserSession;

import java.util.List;

public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private Context context;

    public static DemoHelper getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PreferenceManager.init(this.context);
        EMOptions options = new EMOptions();
        options.setAutoLogin(getAutoLogin());
        EMClient.getInstance().init(this.context, options);
        if (EMClient.getInstance().isLoggedIn()) onLoggedIn(EMClient.getInstance().getCurrentUser());
    }

    public boolean getAutoLogin() {
        return PreferenceManager.getInstance().getAutoLogin();
    }

    public void setAutoLogin(boolean autoLogin) {
        PreferenceManager.getInstance().setAutoLogin(autoLogin);
    }

    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** Opens the signed-in user's contacts. */
    public void onLoggedIn(String user) {
        if (context != null) DemoDbHelper.getInstance(context).initDb(user);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public void logoutSuccess() {
        setAutoLogin(false);
        if (context != null) DemoDbHelper.getInstance(context).closeDb();
    }

    /** No system dialog is shown here; notifications are posted whatever the setting. */
    public void showNotificationPermissionDialog() {
    }

    public void addContact(List<AvatarUser> users) {
        if (users == null) return;
        for (AvatarUser u : users) addOneContact(u);
    }

    public void addOneContact(AvatarUser user) {
        if (user != null && context != null) DemoDbHelper.getInstance(context).saveContact(user.transToEaseUser());
    }

    /** The contact's name and avatar, the app's own user for the signed-in IM id, or a bare user named by the IM id. */
    public EaseUser getUserInfo(String username) {
        EaseUser u = context == null ? null : DemoDbHelper.getInstance(context).getContact(username);
        User me = UserSession.getCurrentUser();
        if (u == null && me != null && ("user" + me.getId()).equals(username)) {
            u = new EaseUser(username);
            u.setNickname(me.getNickName());
            u.setAvatar(me.getHeadImgUrl());
        }
        return u != null ? u : new EaseUser(username);
    }
}
