package com.nornedex.app.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.nornedex.app.databinding.FloatMediaWindowLayoutBinding;
import com.nornedex.app.event.VoiceRoomMessage;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.nornedex.app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * The floating window of a minimised room, over other screens while a room screen binds this
 * service: shows the room picture (extra "imageurl"); a tap brings the room back (extra "flag": the
 * room type, 2 karaoke, else voice), the close icon leaves the room (event 117).
 */
public class FloatMediaWindowService extends Service {
    private WindowManager windowManager;
    private FloatMediaWindowLayoutBinding binding;
    private String imageUrl;
    private int flag;

    public class FloatServiceBinder extends Binder {
        /** Shows the window, if the app may draw over other apps. */
        public FloatMediaWindowService start() {
            show();
            return FloatMediaWindowService.this;
        }

        /** The service, without showing the window. */
        public FloatMediaWindowService getService() {
            return FloatMediaWindowService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        imageUrl = intent.getStringExtra("imageurl");
        flag = intent.getIntExtra("flag", 1);
        return new FloatServiceBinder();
    }

    private void show() {
        if (binding != null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = FloatMediaWindowLayoutBinding.inflate(LayoutInflater.from(this));
        ImageLoader.loadImage(this, binding.head, imageUrl);
        binding.container.setOnClickListener(v -> {
            Intent intent = new Intent(this, flag == 2 ? KaraokeRoomMainActivity.class : VoiceRoomMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });
        binding.close.setOnClickListener(v -> EventBus.getDefault().post(new VoiceRoomMessage(117)));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(binding.getRoot(), params);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (binding != null) {
            windowManager.removeView(binding.getRoot());
            binding = null;
        }
        return false;
    }
}
