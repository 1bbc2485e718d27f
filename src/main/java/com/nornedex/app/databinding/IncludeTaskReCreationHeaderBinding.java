/*
 * Binds the views of the include_task_re_creation_header layout: a background image, a play
 * control, a lyric view, a seek bar and a round text button inside a FrameLayout root. inflate
 * delegates to bind, which resolves each child by id and passes the views to the private
 * constructor. Several public fields have names that differ from their ids, so code that reads
 * this binding must go by the mapping in the constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundTextView;

public final class IncludeTaskReCreationHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the view found under iv_background.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * Holds the view found under iv_play_control.
     */
    @NonNull
    public final ImageView playButton;

    /**
     * The root itself, the same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final LyricView lyricView;

    @NonNull
    public final SeekBar seekBar;

    /**
     * Holds the view found under tv_set_bg.
     */
    @NonNull
    public final RoundTextView pickButton;

    private IncludeTaskReCreationHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBackground, @NonNull ImageView ivPlayControl,
            @NonNull FrameLayout layoutRoot, @NonNull LyricView lyricView,
            @NonNull SeekBar seekBar, @NonNull RoundTextView tvSetBg) {
        this.rootView = rootView;
        this.coverImage = ivBackground;
        this.playButton = ivPlayControl;
        this.layoutRoot = layoutRoot;
        this.lyricView = lyricView;
        this.seekBar = seekBar;
        this.pickButton = tvSetBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTaskReCreationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTaskReCreationHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, is passed to bind. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.include_task_re_creation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTaskReCreationHeaderBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_play_control;
            ImageView ivPlayControl = rootView.findViewById(id);
            if (ivPlayControl == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a FrameLayout throws
            // ClassCastException before lyric, seekBar and tv_set_bg are checked.
            FrameLayout layoutRoot = (FrameLayout) rootView;

            // The id is lyric while the field is lyricView. A missing view is reported under the
            // id's resource name, not the field name.
            id = R.id.lyric;
            LyricView lyricView = rootView.findViewById(id);
            if (lyricView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_set_bg;
            RoundTextView tvSetBg = rootView.findViewById(id);
            if (tvSetBg == null) {
                break missingId;
            }

            return new IncludeTaskReCreationHeaderBinding((FrameLayout) rootView, ivBackground,
                    ivPlayControl, layoutRoot, lyricView, seekBar, tvSetBg);
        }
        // id holds the first id whose lookup returned null, so exactly one view is named even when
        // several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
