// Stand-in for the Easemob IM SDK client (not served; native, vendor server): sign-in for any non-empty user name and
// password; the signed-in user is remembered for auto-login; messages live in MessageStore on this machine.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.io.File;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private EMOptions options = new EMOptions();
    private EMChatManager chatManager;
    private MessageStore store;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null) this.options = options;
        if (this.options.getAutoLogin()) currentUser = prefs().getString("user", null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("easemob_client", Context.MODE_PRIVATE);
    }

    synchronized MessageStore store() {
        if (store == null) {
            if (context == null) throw new IllegalStateException("EMClient.init was not called");
            store = new MessageStore(new File(context.getFilesDir(), "easemob"));
        }
        return store;
    }

    public synchronized EMChatManager chatManager() {
        if (chatManager == null) chatManager = new EMChatManager(this);
        return chatManager;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Checks only that the name and password are non-empty, and no server verifies them, unlike
     * the IM SDK, whose login authenticates against its server.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        final int code;
        final String error;
        if (context == null) {
            code = EMError.GENERAL_ERROR;
            error = "EMClient.init was not called";
        } else if (username == null || username.trim().isEmpty()) {
            code = EMError.INVALID_USER_NAME;
            error = "Invalid user name";
        } else if (password == null || password.isEmpty()) {
            code = EMError.USER_AUTHENTICATION_FAILED;
            error = "Invalid password";
        } else if (currentUser != null) {
            code = EMError.USER_ALREADY_LOGIN;
            error = "User is already login";
        } else {
            code = 0;
            error = null;
            currentUser = username;
            prefs().edit().putString("user", username).apply();
        }
        if (callback == null) return;
        main.post(() -> {
            if (code == 0) callback.onSuccess();
            else callback.onError(code, error);
        });
    }

    /**
     * Always succeeds and ignores unbindToken, which the IM SDK uses to decide whether to unbind
     * the device's push token.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        if (context != null) prefs().edit().remove("user").apply();
        if (callback != null) main.post(callback::onSuccess);
    }
}
