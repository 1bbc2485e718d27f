// Stand-in for the Easemob demo module's EMClientRepository (not served): sign-in as LiveData of loading, then success or error.
package com.hyphenate.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.domain.EaseUser;

public class EMClientRepository {
    /** isTokenFlag: pwd is a token rather than a password (both are accepted alike here). */
    public LiveData<Resource<EaseUser>> loginToServer(final String userName, String pwd, boolean isTokenFlag) {
        final MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoHelper.getInstance().onLoggedIn(userName);
                EaseUser user = DemoHelper.getInstance().getUserInfo(userName);
                result.setValue(Resource.success(user));
            }

            @Override
            public void onError(int code, String error) {
                result.setValue(Resource.error(code, error));
            }
        });
        return result;
    }
}
