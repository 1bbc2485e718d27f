/*
 * Binds the activity_active_resing layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up 30 views by id one after another and hands them, with the
 * RelativeLayout root, to the private constructor. The views include two SeekBars, several
 * TextViews and ImageViews, a CountDownView, an AutoPollRecyclerView and rounded layouts from the
 * roundview library. Any id without a view ends the lookups and raises a NullPointerException
 * naming that id, so no instance is ever built with a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AutoPollRecyclerView;
import com.nornedex.app.view.CountDownView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundRelativeLayout;

/**
 * Every public field is final and is set once in the private constructor, so the references never
 * change after bind returns. Instances come only from inflate or bind.
 */
public final class ActivityActiveResingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AutoPollRecyclerView autoPollRecycler;

    /**
     * Typed as CountDownView despite its btn_finish id, so callers get the CountDownView API
     * rather than a Button's.
     */
    @NonNull
    public final CountDownView btnFinish;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundImageView ivUserHead;

    /**
     * The roundview layouts keep their exact library types, so callers can use that API without
     * casting.
     */
    @NonNull
    public final RoundLinearLayout layoutActiveComposition;

    @NonNull
    public final LinearLayout layoutOtherProgress;

    @NonNull
    public final RelativeLayout layoutOtherResing;

    @NonNull
    public final LinearLayout layoutPlayAndEnd;

    @NonNull
    public final RoundLinearLayout layoutResing;

    @NonNull
    public final LinearLayout layoutResingAndUpload;

    @NonNull
    public final RoundRelativeLayout layoutSingEnd;

    @NonNull
    public final RoundRelativeLayout layoutSingPlay;

    @NonNull
    public final RoundLinearLayout layoutUpload;

    @NonNull
    public final TextView lyric;

    @NonNull
    public final ImageView nextPlayIv;

    @NonNull
    public final TextView otherEndTime;

    @NonNull
    public final TextView otherStartTime;

    @NonNull
    public final LinearLayout playOperationLayout;

    @NonNull
    public final ImageView playPauseIv;

    @NonNull
    public final ImageView preMusicPlayIv;

    @NonNull
    public final SeekBar progressSb;

    /**
     * A separate SeekBar from progressSb, found under its own id progressSb_other, with its own
     * pair of time TextViews among the fields.
     */
    @NonNull
    public final SeekBar progressSbOther;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView tvAudition;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvName;

    /**
     * Takes the views in the same order in which bind finds them. Adding a view means adding a
     * field, a parameter here, an assignment and a lookup in bind, with the argument in the
     * matching position of the constructor call.
     */
    private ActivityActiveResingBinding(@NonNull RelativeLayout root,
            @NonNull AutoPollRecyclerView autoPollRecycler, @NonNull CountDownView btnFinish,
            @NonNull LinearLayout container, @NonNull TextView endTime, @NonNull ImageView ivBack,
            @NonNull ImageView ivBackground, @NonNull ImageView ivClose,
            @NonNull RoundImageView ivUserHead, @NonNull RoundLinearLayout layoutActiveComposition,
            @NonNull LinearLayout layoutOtherProgress, @NonNull RelativeLayout layoutOtherResing,
            @NonNull LinearLayout layoutPlayAndEnd, @NonNull RoundLinearLayout layoutResing,
            @NonNull LinearLayout layoutResingAndUpload,
            @NonNull RoundRelativeLayout layoutSingEnd,
            @NonNull RoundRelativeLayout layoutSingPlay,
            @NonNull RoundLinearLayout layoutUpload, @NonNull TextView lyric,
            @NonNull ImageView nextPlayIv, @NonNull TextView otherEndTime,
            @NonNull TextView otherStartTime, @NonNull LinearLayout playOperationLayout,
            @NonNull ImageView playPauseIv, @NonNull ImageView preMusicPlayIv,
            @NonNull SeekBar progressSb, @NonNull SeekBar progressSbOther,
            @NonNull TextView startTime, @NonNull TextView tvAudition, @NonNull TextView tvAuthor,
            @NonNull TextView tvName) {
        this.root = root;
        this.autoPollRecycler = autoPollRecycler;
        this.btnFinish = btnFinish;
        this.container = container;
        this.endTime = endTime;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivUserHead = ivUserHead;
        this.layoutActiveComposition = layoutActiveComposition;
        this.layoutOtherProgress = layoutOtherProgress;
        this.layoutOtherResing = layoutOtherResing;
        this.layoutPlayAndEnd = layoutPlayAndEnd;
        this.layoutResing = layoutResing;
        this.layoutResingAndUpload = layoutResingAndUpload;
        this.layoutSingEnd = layoutSingEnd;
        this.layoutSingPlay = layoutSingPlay;
        this.layoutUpload = layoutUpload;
        this.lyric = lyric;
        this.nextPlayIv = nextPlayIv;
        this.otherEndTime = otherEndTime;
        this.otherStartTime = otherStartTime;
        this.playOperationLayout = playOperationLayout;
        this.playPauseIv = playPauseIv;
        this.preMusicPlayIv = preMusicPlayIv;
        this.progressSb = progressSb;
        this.progressSbOther = progressSbOther;
        this.startTime = startTime;
        this.tvAudition = tvAudition;
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static ActivityActiveResingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActiveResingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false still lets the inflater build the root's layout
        // params from the layout_ attributes; attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_active_resing, parent, false);
        // parent is dereferenced only here, so a null parent is accepted only while attachToParent
        // is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActiveResingBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on a failed lookup it still holds the id that failed.
        int id;
        // The labelled block gives all 30 lookups one shared exit. A break skips the constructor
        // call and lands on the error path.
        missingId: {
            // Order matters only for error reporting. If both auto_poll_recycler and tv_name are
            // missing, the exception names auto_poll_recycler, and the lookups after it never run.
            id = R.id.auto_poll_recycler;
            // findViewById searches rootView and its descendants. Its generic result is cast on
            // assignment, so a view with this id but an unrelated class throws ClassCastException
            // instead of reaching the null check.
            AutoPollRecyclerView autoPollRecycler = rootView.findViewById(id);
            if (autoPollRecycler == null) {
                break missingId;
            }

            id = R.id.btn_finish;
            CountDownView btnFinish = rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            // ActivityNornedexWebBinding also looks up an id named container, there as a
            // FrameLayout. Each bind searches only its own root's tree, so the two lookups do not
            // interfere.
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = rootView.findViewById(id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            RoundImageView ivUserHead = rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.layout_active_composition;
            RoundLinearLayout layoutActiveComposition = rootView.findViewById(id);
            if (layoutActiveComposition == null) {
                break missingId;
            }

            id = R.id.layout_other_progress;
            LinearLayout layoutOtherProgress = rootView.findViewById(id);
            if (layoutOtherProgress == null) {
                break missingId;
            }

            id = R.id.layout_other_resing;
            RelativeLayout layoutOtherResing = rootView.findViewById(id);
            if (layoutOtherResing == null) {
                break missingId;
            }

            id = R.id.layout_play_and_end;
            LinearLayout layoutPlayAndEnd = rootView.findViewById(id);
            if (layoutPlayAndEnd == null) {
                break missingId;
            }

            id = R.id.layout_resing;
            RoundLinearLayout layoutResing = rootView.findViewById(id);
            if (layoutResing == null) {
                break missingId;
            }

            id = R.id.layout_resing_and_upload;
            LinearLayout layoutResingAndUpload = rootView.findViewById(id);
            if (layoutResingAndUpload == null) {
                break missingId;
            }

            id = R.id.layout_sing_end;
            RoundRelativeLayout layoutSingEnd = rootView.findViewById(id);
            if (layoutSingEnd == null) {
                break missingId;
            }

            id = R.id.layout_sing_play;
            RoundRelativeLayout layoutSingPlay = rootView.findViewById(id);
            if (layoutSingPlay == null) {
                break missingId;
            }

            id = R.id.layout_upload;
            RoundLinearLayout layoutUpload = rootView.findViewById(id);
            if (layoutUpload == null) {
                break missingId;
            }

            id = R.id.lyric;
            TextView lyric = rootView.findViewById(id);
            if (lyric == null) {
                break missingId;
            }

            id = R.id.next_play_iv;
            ImageView nextPlayIv = rootView.findViewById(id);
            if (nextPlayIv == null) {
                break missingId;
            }

            id = R.id.other_end_time;
            TextView otherEndTime = rootView.findViewById(id);
            if (otherEndTime == null) {
                break missingId;
            }

            id = R.id.other_start_time;
            TextView otherStartTime = rootView.findViewById(id);
            if (otherStartTime == null) {
                break missingId;
            }

            id = R.id.play_operation_layout;
            LinearLayout playOperationLayout = rootView.findViewById(id);
            if (playOperationLayout == null) {
                break missingId;
            }

            id = R.id.play_pause_iv;
            ImageView playPauseIv = rootView.findViewById(id);
            if (playPauseIv == null) {
                break missingId;
            }

            id = R.id.pre_music_play_iv;
            ImageView preMusicPlayIv = rootView.findViewById(id);
            if (preMusicPlayIv == null) {
                break missingId;
            }

            // The first SeekBar keeps the mixed-case id progressSb, and the second one's id adds
            // _other. Both must exist in the layout, or bind stops at the first one that is
            // missing.
            id = R.id.progressSb;
            SeekBar progressSb = rootView.findViewById(id);
            if (progressSb == null) {
                break missingId;
            }

            id = R.id.progressSb_other;
            SeekBar progressSbOther = rootView.findViewById(id);
            if (progressSbOther == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tv_audition;
            TextView tvAudition = rootView.findViewById(id);
            if (tvAudition == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all 30 lookups succeeded. The cast requires the layout's root to
            // be a RelativeLayout, so any other root throws ClassCastException rather than the
            // NullPointerException below.
            return new ActivityActiveResingBinding((RelativeLayout) rootView, autoPollRecycler,
                    btnFinish, container, endTime, ivBack, ivBackground, ivClose, ivUserHead,
                    layoutActiveComposition, layoutOtherProgress, layoutOtherResing, layoutPlayAndEnd, layoutResing,
                    layoutResingAndUpload, layoutSingEnd, layoutSingPlay, layoutUpload, lyric, nextPlayIv,
                    otherEndTime, otherStartTime, playOperationLayout, playPauseIv, preMusicPlayIv, progressSb,
                    progressSbOther, startTime, tvAudition, tvAuthor, tvName);
        }
        // This line is only reachable through a break, because the block ends in a return, so id
        // is always one of the ids checked above. getResourceName gives the full
        // "package:type/entry" form, for example "com.nornedex.app:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so a layout lacking any of the 30 ids fails at bind
        // time rather than later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
