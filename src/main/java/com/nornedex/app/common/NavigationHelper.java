package com.nornedex.app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.nornedex.app.bean.Music;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.player.PlayerActivity;

/** Opens the player screen from the places that lead to it. */
public class NavigationHelper {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    /**
     * Opens the player on the track playing now, the tapped cover moving into it as the shared
     * view; does nothing while no track is loaded.
     */
    public void navigateToPlaying(Activity activity, View cover) {
        Music music = PlayerManager.getCurrentMusic();
        if (music == null) return;
        Intent intent = new Intent(activity, PlayerActivity.class).putExtra("id", music.getMid());
        if (cover == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, cover, "cover").toBundle());
        }
    }
}
