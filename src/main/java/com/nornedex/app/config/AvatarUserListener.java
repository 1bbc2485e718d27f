package com.nornedex.app.config;

import com.nornedex.app.bean.AvatarUser;

/**
 * Hears the small profile (name, avatar) of a user once it is known.
 */
public interface AvatarUserListener {
    void onAvatarUser(AvatarUser user);
}
