/*
 * Binds the views of the activity_my_message_edit layout, whose root is a LinearLayout, to
 * fourteen typed final fields. inflate builds the tree and forwards its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required id in order and throws,
 * naming the first missing id, before any instance exists. The instance just keeps these
 * references and the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * This class implements {@link ViewBinding} for the layout file
 * {@code activity_my_message_edit.xml}.
 */
public final class ActivityMyMessageEditBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from audio_player; the view must be this app's AudioPlayerView, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AudioPlayerView audioPlayer;

    @NonNull
    public final ImageView ivPhotograph;

    /**
     * Bound from iv_user_head, which must be a RoundImageView, not a plain ImageView.
     */
    @NonNull
    public final RoundImageView ivUserHead;

    @NonNull
    public final LinearLayout layoutTag;

    /**
     * Bound from layout_user_head as a RoundRelativeLayout.
     */
    @NonNull
    public final RoundRelativeLayout layoutUserHead;

    @NonNull
    public final LinearLayout layoutUserIntro;

    @NonNull
    public final LinearLayout layoutUserName;

    @NonNull
    public final LinearLayout layoutVoiceCard;

    @NonNull
    public final LinearLayout layoutVoiceNews;

    /**
     * Lower-case titlebar in both the field and the id, unlike the titleBar spelling in other
     * bindings.
     */
    @NonNull
    public final CommonTitleBar titlebar;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvUserIntro;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVoiceNews;

    /**
     * Private: reached only from bind once all fourteen views are found, so every argument is
     * non-null.
     */
    private ActivityMyMessageEditBinding(@NonNull LinearLayout rootView,
            @NonNull AudioPlayerView audioPlayer, @NonNull ImageView ivPhotograph,
            @NonNull RoundImageView ivUserHead, @NonNull LinearLayout layoutTag,
            @NonNull RoundRelativeLayout layoutUserHead, @NonNull LinearLayout layoutUserIntro,
            @NonNull LinearLayout layoutUserName, @NonNull LinearLayout layoutVoiceCard,
            @NonNull LinearLayout layoutVoiceNews, @NonNull CommonTitleBar titlebar,
            @NonNull TextView tvTag, @NonNull TextView tvUserIntro, @NonNull TextView tvUserName,
            @NonNull TextView tvVoiceNews) {
        this.rootView = rootView;
        this.audioPlayer = audioPlayer;
        this.ivPhotograph = ivPhotograph;
        this.ivUserHead = ivUserHead;
        this.layoutTag = layoutTag;
        this.layoutUserHead = layoutUserHead;
        this.layoutUserIntro = layoutUserIntro;
        this.layoutUserName = layoutUserName;
        this.layoutVoiceCard = layoutVoiceCard;
        this.layoutVoiceNews = layoutVoiceNews;
        this.titlebar = titlebar;
        this.tvTag = tvTag;
        this.tvUserIntro = tvUserIntro;
        this.tvUserName = tvUserName;
        this.tvVoiceNews = tvVoiceNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityMyMessageEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMessageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the inflated root rather than
        // parent. parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_my_message_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMessageEditBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of the block and skips the return, so the lines after it run
        // only when a view is missing.
        missingId: {
            // The order of lookups decides which id is reported when several are missing: with
            // audio_player and tv_tag both absent, only audio_player is named.
            id = R.id.audio_player;
            AudioPlayerView audioPlayer = rootView.findViewById(id);
            if (audioPlayer == null) {
                break missingId;
            }

            id = R.id.iv_photograph;
            ImageView ivPhotograph = rootView.findViewById(id);
            if (ivPhotograph == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            RoundImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.layout_tag;
            LinearLayout layoutTag = rootView.findViewById(id);
            if (layoutTag == null) {
                break missingId;
            }

            id = R.id.layout_user_head;
            RoundRelativeLayout layoutUserHead = rootView.findViewById(id);
            if (layoutUserHead == null) {
                break missingId;
            }

            id = R.id.layout_user_intro;
            LinearLayout layoutUserIntro = rootView.findViewById(id);
            if (layoutUserIntro == null) {
                break missingId;
            }

            id = R.id.layout_user_name;
            LinearLayout layoutUserName = rootView.findViewById(id);
            if (layoutUserName == null) {
                break missingId;
            }

            id = R.id.layout_voice_card;
            LinearLayout layoutVoiceCard = rootView.findViewById(id);
            if (layoutVoiceCard == null) {
                break missingId;
            }

            id = R.id.layout_voice_news;
            LinearLayout layoutVoiceNews = rootView.findViewById(id);
            if (layoutVoiceNews == null) {
                break missingId;
            }

            id = R.id.titlebar;
            CommonTitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_user_intro;
            TextView tvUserIntro = rootView.findViewById(id);
            if (tvUserIntro == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_voice_news;
            TextView tvVoiceNews = rootView.findViewById(id);
            if (tvVoiceNews == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMyMessageEditBinding((LinearLayout) rootView, audioPlayer,
                    ivPhotograph, ivUserHead, layoutTag, layoutUserHead, layoutUserIntro,
                    layoutUserName, layoutVoiceCard, layoutVoiceNews, titlebar, tvTag, tvUserIntro,
                    tvUserName, tvVoiceNews);
        }
        // id holds the id of the failed lookup at this point; getResourceName gives its name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
