package com.nornedex.app.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.ui.mine.CertificationListActivity;

/**
 * The signed-in user held in memory: first what UserSession stored, then the full profile from
 * /mine/info. Changes made here are written back to UserSession.
 */
public class UserManager {

    public interface UserInfoCallback {
        void onSuccess(User user);

        default void onFailure(String errorMessage) {
            onError(errorMessage);
        }

        default void onError(String errorMessage) {
        }
    }

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    private static final UserManager INSTANCE = new UserManager();
    private User currentUser;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The cached user, or the one UserSession stored; null when nobody is signed in. */
    public synchronized User getCurrentUser() {
        if (currentUser == null) {
            currentUser = UserSession.getCurrentUser();
        }
        return currentUser;
    }

    public AvatarUser toAvatarUser() {
        User user = getCurrentUser();
        return user != null ? user.transformToAvatarUser() : null;
    }

    /** Loads the full profile, keeps it as the current user and saves its main fields. */
    public void fetchUserInfo(final UserInfoCallback callback) {
        ApiManager.getObject(DefaultApiService.instance.mineInfo(), new RequestCallBack<ObjectModel<User>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void success(ObjectModel<User> data) {
                if (data == null || data.getData() == null) {
                    callback.onFailure(data != null ? data.getMessage() : "no data");
                    return;
                }
                User user = data.getData();
                synchronized (UserManager.this) {
                    currentUser = user;
                }
                UserSession.saveUser(user);
                callback.onSuccess(user);
            }

            @Override
            public void error(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void updateProfile(String nickName, String headImgUrl, String moments, String introduction, String sound) {
        User user = getCurrentUser();
        if (user == null) {
            return;
        }
        user.setNickName(nickName);
        user.setHeadImgUrl(headImgUrl);
        user.setMoments(moments);
        user.setIntroduction(introduction);
        user.setSound(sound);
        UserSession.saveUser(user);
    }

    /** Forgets the signed-in user, in memory and in UserSession. */
    public synchronized void clearUser() {
        currentUser = null;
        UserSession.clearSession();
    }

    /**
     * Answers true when one of the user's certifications has passed (status 3); otherwise asks
     * with the message whether to go and certify now, and answers false.
     */
    public void checkCertify(final Activity activity, final String message, final BooleanCallback callback) {
        ApiManager.getArray(DefaultApiService.instance.getCertifyList(), new RequestCallBack<ArrayModel<UserCertify>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void success(ArrayModel<UserCertify> data) {
                if (data != null && data.getData() != null) {
                    for (UserCertify certify : data.getData()) {
                        if (certify.getStatus() == 3) {
                            callback.onResult(true);
                            return;
                        }
                    }
                }
                showCertifyTip(activity, message, callback);
            }

            @Override
            public void error(String msg) {
                showCertifyTip(activity, message, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Asks whether to certify now; "go" opens the certification list. Answers false either way. */
    public static void showCertifyTip(final Activity activity, String message, final BooleanCallback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .setPositiveButton("去认证", (dialog, which) -> {
                    activity.startActivity(new Intent(activity, CertificationListActivity.class));
                    callback.onResult(false);
                })
                .show();
    }
}
