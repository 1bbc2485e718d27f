/*
 * Binds the activity_songbook_publisher layout to typed fields. Unlike the other bindings here,
 * the root LinearLayout is also exposed as the public container field, so rootLayout and container
 * hold the same object. inflate produces the root and passes it to bind. bind looks up fourteen
 * child views in a fixed order, throws a NullPointerException naming the first missing id, and
 * otherwise passes everything to the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayingIcon;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;
import com.torrilor.roundview.RoundView;

public final class ActivitySongbookPublisherBinding implements ViewBinding {

    /**
     * Returned by getRoot, and the same reference as container.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Not found by id but set from the root cast in bind, so it can never be missing. Changing it
     * changes the root view itself.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText emotionInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView checkedIcon;

    @NonNull
    public final ImageView playButton;

    /**
     * RoundFrameLayout, RoundTextView and RoundView come from the com.torrilor.roundview library.
     * Their layout elements must be those classes or subclasses, or the casts in bind throw
     * ClassCastException.
     */
    @NonNull
    public final RoundFrameLayout audioPlayLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final LinearLayout workTitleLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RoundTextView publisherText;

    @NonNull
    public final TextView syncDynamicText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView workPreviewText;

    @NonNull
    public final RoundView circleView;

    /**
     * AudioPlayingIcon is the app's own view class, and the wave element must use it for the cast
     * to succeed.
     */
    @NonNull
    public final AudioPlayingIcon waveIcon;

    /**
     * Private, so instances come only from bind, which passes the root for both the first and
     * second arguments.
     */
    private ActivitySongbookPublisherBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull EditText emotionInput,
            @NonNull ImageView backButton,
            @NonNull ImageView checkedIcon,
            @NonNull ImageView playButton,
            @NonNull RoundFrameLayout audioPlayLayout,
            @NonNull RelativeLayout titleLayout,
            @NonNull LinearLayout workTitleLayout,
            @NonNull TextView countText,
            @NonNull RoundTextView publisherText,
            @NonNull TextView syncDynamicText,
            @NonNull TextView timeText,
            @NonNull TextView workPreviewText,
            @NonNull RoundView circleView,
            @NonNull AudioPlayingIcon waveIcon
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.emotionInput = emotionInput;
        this.backButton = backButton;
        this.checkedIcon = checkedIcon;
        this.playButton = playButton;
        this.audioPlayLayout = audioPlayLayout;
        this.titleLayout = titleLayout;
        this.workTitleLayout = workTitleLayout;
        this.countText = countText;
        this.publisherText = publisherText;
        this.syncDynamicText = syncDynamicText;
        this.timeText = timeText;
        this.workPreviewText = workPreviewText;
        this.circleView = circleView;
        this.waveIcon = waveIcon;
    }

    @NonNull
    public static ActivitySongbookPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySongbookPublisherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_songbook_publisher, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySongbookPublisherBinding bind(@NonNull View view) {
        int id;
        // Leaving this block means the view with the current id was not found.
        missingId:
        {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException even when every id is present. It also means container needs no
            // null check of its own.
            LinearLayout container = (LinearLayout) view;

            // et_emotion is checked first. From here on the order decides which id a failure
            // reports.
            id = R.id.et_emotion;
            EditText emotionInput = (EditText) view.findViewById(id);
            if (emotionInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = (ImageView) view.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            ImageView checkedIcon = (ImageView) view.findViewById(id);
            if (checkedIcon == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playButton = (ImageView) view.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.layout_audio_play;
            RoundFrameLayout audioPlayLayout = (RoundFrameLayout) view.findViewById(id);
            if (audioPlayLayout == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout titleLayout = (RelativeLayout) view.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.layout_work_title;
            LinearLayout workTitleLayout = (LinearLayout) view.findViewById(id);
            if (workTitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView countText = (TextView) view.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_publisher;
            RoundTextView publisherText = (RoundTextView) view.findViewById(id);
            if (publisherText == null) {
                break missingId;
            }

            id = R.id.tv_sync_dynamic;
            TextView syncDynamicText = (TextView) view.findViewById(id);
            if (syncDynamicText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = (TextView) view.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_work_preview;
            TextView workPreviewText = (TextView) view.findViewById(id);
            if (workPreviewText == null) {
                break missingId;
            }

            id = R.id.view_circle;
            RoundView circleView = (RoundView) view.findViewById(id);
            if (circleView == null) {
                break missingId;
            }

            // This is the last lookup, and construction follows only if it succeeds.
            id = R.id.wave;
            AudioPlayingIcon waveIcon = (AudioPlayingIcon) view.findViewById(id);
            if (waveIcon == null) {
                break missingId;
            }

            // container fills both the rootLayout and the container parameters, which is why the
            // two fields hold the same object.
            return new ActivitySongbookPublisherBinding(
                    container,
                    container,
                    emotionInput,
                    backButton,
                    checkedIcon,
                    playButton,
                    audioPlayLayout,
                    titleLayout,
                    workTitleLayout,
                    countText,
                    publisherText,
                    syncDynamicText,
                    timeText,
                    workPreviewText,
                    circleView,
                    waveIcon
            );
        }
        // For example, a layout lacking both tv_time and wave breaks at tv_time, since it is
        // looked up earlier, and the message names only that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
