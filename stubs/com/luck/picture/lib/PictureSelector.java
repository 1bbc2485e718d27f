// Stand-in for PictureSelector 2.x (not served): entry point; picks go through the system chooser
// (basic.PictureCommonFragment) and videos play in a plain VideoView dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Object host;

    private PictureSelector(Object host) {
        this.host = host;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(host, chooseMode);
    }

    public void externalPictureVideo(String path) {
        Context context = host instanceof Fragment ? ((Fragment) host).requireContext() : (Context) host;
        VideoView video = new VideoView(context);
        video.setMediaController(new MediaController(context));
        video.setVideoPath(path);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(video, new ViewGroup.LayoutParams(-1, -1));
        dialog.setOnDismissListener(d -> video.stopPlayback());
        dialog.show();
        video.start();
    }
}
