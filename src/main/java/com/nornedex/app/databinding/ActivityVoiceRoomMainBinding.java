/*
 * Binds the voice room screen's layout, R.layout.activity_voice_room_main, to typed references for
 * 24 child views and its ConstraintLayout root. inflate and inflateWithParent build the view tree
 * with a LayoutInflater and pass it to bind, and bind can also be called on a tree that was
 * inflated elsewhere. bind looks the children up one at a time in a fixed order and calls the
 * constructor only when every lookup has found a view. A caller therefore gets either a binding
 * whose fields are all non-null, or a NullPointerException naming the first id that could not be
 * found. After construction the binding does no further lookups; it only holds the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundRelativeLayout;
import com.torrilor.roundview.RoundTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVoiceRoomMainBinding implements ViewBinding {
    /**
     * The view that was passed to bind. It is kept private and exposed only through getRoot, which
     * is what the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every public field below is final, and the private constructor is reached only from bind
     * after each lookup returned a view. So none of them is null, and each keeps pointing at the
     * same view for the life of the binding.
     */
    @NonNull
    public final ImageView bottomMoreIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView roomBgImage;

    @NonNull
    public final ImageView roomSpeakerIcon;

    @NonNull
    public final ImageView sendGiftIcon;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final ImageView zoomSmallIcon;

    @NonNull
    public final LinearLayout messageAndGiftLayout;

    @NonNull
    public final RoundFrameLayout micOperaLayout;

    @NonNull
    public final RoundRelativeLayout roomInfoLayout;

    @NonNull
    public final RoundRelativeLayout systemNoticeLayout;

    @NonNull
    public final RecyclerView messageRecycler;

    @NonNull
    public final RecyclerView seatRecycler;

    @NonNull
    public final RoundTextView scoreBoardButton;

    @NonNull
    public final RoundTextView changeRoomButton;

    @NonNull
    public final RoundTextView noticeButton;

    @NonNull
    public final RoundTextView rankButton;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView roomNoText;

    @NonNull
    public final RoundTextView roomUserButton;

    @NonNull
    public final RoundTextView sendMessageButton;

    @NonNull
    public final ExpandableTextView systemNoticeText;

    @NonNull
    public final TextView upMicText;

    /**
     * Private, so bind is the only way to create an instance, and that is what keeps the non-null
     * guarantee. Several parameters share a type, such as six ImageViews and seven RoundTextViews,
     * so swapping two arguments would still compile but would bind the wrong views.
     */
    private ActivityVoiceRoomMainBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ImageView bottomMoreIcon, @NonNull ImageView micIcon, @NonNull ImageView moreIcon,
                                         @NonNull ImageView roomBgImage, @NonNull ImageView roomSpeakerIcon,
                                         @NonNull ImageView sendGiftIcon, @NonNull SVGAImageView svgaImage,
                                         @NonNull ImageView zoomSmallIcon, @NonNull LinearLayout messageAndGiftLayout,
                                         @NonNull RoundFrameLayout micOperaLayout, @NonNull RoundRelativeLayout roomInfoLayout,
                                         @NonNull RoundRelativeLayout systemNoticeLayout,
                                         @NonNull RecyclerView messageRecycler, @NonNull RecyclerView seatRecycler,
                                         @NonNull RoundTextView scoreBoardButton, @NonNull RoundTextView changeRoomButton,
                                         @NonNull RoundTextView noticeButton, @NonNull RoundTextView rankButton,
                                         @NonNull TextView roomNameText, @NonNull TextView roomNoText,
                                         @NonNull RoundTextView roomUserButton, @NonNull RoundTextView sendMessageButton,
                                         @NonNull ExpandableTextView systemNoticeText, @NonNull TextView upMicText) {
        this.rootLayout = rootLayout;
        this.bottomMoreIcon = bottomMoreIcon;
        this.micIcon = micIcon;
        this.moreIcon = moreIcon;
        this.roomBgImage = roomBgImage;
        this.roomSpeakerIcon = roomSpeakerIcon;
        this.sendGiftIcon = sendGiftIcon;
        this.svgaImage = svgaImage;
        this.zoomSmallIcon = zoomSmallIcon;
        this.messageAndGiftLayout = messageAndGiftLayout;
        this.micOperaLayout = micOperaLayout;
        this.roomInfoLayout = roomInfoLayout;
        this.systemNoticeLayout = systemNoticeLayout;
        this.messageRecycler = messageRecycler;
        this.seatRecycler = seatRecycler;
        this.scoreBoardButton = scoreBoardButton;
        this.changeRoomButton = changeRoomButton;
        this.noticeButton = noticeButton;
        this.rankButton = rankButton;
        this.roomNameText = roomNameText;
        this.roomNoText = roomNoText;
        this.roomUserButton = roomUserButton;
        this.sendMessageButton = sendMessageButton;
        this.systemNoticeText = systemNoticeText;
        this.upMicText = upMicText;
    }

    /**
     * Returns the same ConstraintLayout that bind received. Calling it does not inflate or look
     * anything up again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent and false. The inflated root therefore gets no layout params from a
     * parent and is not attached anywhere; the caller attaches it, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityVoiceRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceRoomMainBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Inflates with attachToRoot false even when the caller asked to attach. With false,
        // LayoutInflater still uses a non-null parent to build suitable layout params, and it
        // returns the inflated root instead of the parent. bind needs that root, because it casts
        // it to ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_voice_room_main, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. Attaching happens before bind, so the view is already in the parent if bind
        // then throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any view whose subtree holds all 24 ids, not only on views inflated by this class.
     * findViewById checks the view itself and then its descendants.
     */
    @NonNull
    public static ActivityVoiceRoomMainBinding bind(@NonNull View view) {
        // resId always holds the id being looked up at that moment. When a lookup returns null,
        // control falls out of the nested ifs with resId still set to that id, so the message
        // after the nesting names the first missing view and not a later one.
        int resId = R.id.iv_bottom_more;
        ImageView bottomMoreIcon = view.findViewById(resId);
        if (bottomMoreIcon != null) {
            resId = R.id.iv_mic;
            // The cast only checks the type. If a view with this id exists but is not an
            // ImageView, bind throws ClassCastException rather than the missing-view message.
            ImageView micIcon = (ImageView) view.findViewById(resId);
            if (micIcon != null) {
                resId = R.id.iv_more;
                ImageView moreIcon = (ImageView) view.findViewById(resId);
                if (moreIcon != null) {
                    resId = R.id.iv_room_bg;
                    ImageView roomBgImage = (ImageView) view.findViewById(resId);
                    if (roomBgImage != null) {
                        resId = R.id.iv_room_speaker;
                        ImageView roomSpeakerIcon = (ImageView) view.findViewById(resId);
                        if (roomSpeakerIcon != null) {
                            resId = R.id.iv_send_gift;
                            ImageView sendGiftIcon = (ImageView) view.findViewById(resId);
                            if (sendGiftIcon != null) {
                                resId = R.id.iv_svg;
                                // The svga player's own view type is required here, so a plain
                                // ImageView carrying the iv_svg id would fail this cast.
                                SVGAImageView svgaImage = (SVGAImageView) view.findViewById(resId);
                                if (svgaImage != null) {
                                    resId = R.id.iv_zoom_small;
                                    ImageView zoomSmallIcon = (ImageView) view.findViewById(resId);
                                    if (zoomSmallIcon != null) {
                                        resId = R.id.layout_message_and_gift;
                                        LinearLayout messageAndGiftLayout = (LinearLayout) view.findViewById(resId);
                                        if (messageAndGiftLayout != null) {
                                            resId = R.id.layout_mic_opera;
                                            RoundFrameLayout micOperaLayout = (RoundFrameLayout) view.findViewById(resId);
                                            if (micOperaLayout != null) {
                                                resId = R.id.layout_room_info;
                                                RoundRelativeLayout roomInfoLayout = (RoundRelativeLayout) view.findViewById(resId);
                                                if (roomInfoLayout != null) {
                                                    resId = R.id.layout_system_notice;
                                                    // systemNoticeLayout and roomInfoLayout share the
                                                    // RoundRelativeLayout type and are told apart only
                                                    // by their ids.
                                                    RoundRelativeLayout systemNoticeLayout = (RoundRelativeLayout) view.findViewById(resId);
                                                    if (systemNoticeLayout != null) {
                                                        resId = R.id.recycler_message;
                                                        // Both RecyclerViews are handed back without an
                                                        // adapter or layout manager, since bind only finds
                                                        // views. Whatever uses the binding has to configure
                                                        // them before they show any rows.
                                                        RecyclerView messageRecycler = (RecyclerView) view.findViewById(resId);
                                                        if (messageRecycler != null) {
                                                            resId = R.id.recycler_seat;
                                                            RecyclerView seatRecycler = (RecyclerView) view.findViewById(resId);
                                                            if (seatRecycler != null) {
                                                                resId = R.id.rtv_score_board;
                                                                RoundTextView scoreBoardButton = (RoundTextView) view.findViewById(resId);
                                                                if (scoreBoardButton != null) {
                                                                    resId = R.id.tv_change_room;
                                                                    RoundTextView changeRoomButton = (RoundTextView) view.findViewById(resId);
                                                                    if (changeRoomButton != null) {
                                                                        resId = R.id.tv_notice_btn;
                                                                        RoundTextView noticeButton = (RoundTextView) view.findViewById(resId);
                                                                        if (noticeButton != null) {
                                                                            resId = R.id.tv_rank;
                                                                            RoundTextView rankButton = (RoundTextView) view.findViewById(resId);
                                                                            if (rankButton != null) {
                                                                                resId = R.id.tv_room_name;
                                                                                TextView roomNameText = (TextView) view.findViewById(resId);
                                                                                if (roomNameText != null) {
                                                                                    resId = R.id.tv_room_no;
                                                                                    TextView roomNoText = (TextView) view.findViewById(resId);
                                                                                    if (roomNoText != null) {
                                                                                        resId = R.id.tv_room_user;
                                                                                        RoundTextView roomUserButton = (RoundTextView) view.findViewById(resId);
                                                                                        if (roomUserButton != null) {
                                                                                            resId = R.id.tv_send_message;
                                                                                            RoundTextView sendMessageButton = (RoundTextView) view.findViewById(resId);
                                                                                            if (sendMessageButton != null) {
                                                                                                resId = R.id.tv_system_notice;
                                                                                                // This is an ExpandableTextView from the
                                                                                                // expandable-text library, not a plain TextView, so
                                                                                                // a layout that declares an ordinary TextView with
                                                                                                // this id fails the cast.
                                                                                                ExpandableTextView systemNoticeText = (ExpandableTextView) view.findViewById(resId);
                                                                                                if (systemNoticeText != null) {
                                                                                                    // This is the last of the 24 lookups. resId can
                                                                                                    // still equal tv_up_mic at the throw only when every
                                                                                                    // earlier view was found and this one was not.
                                                                                                    resId = R.id.tv_up_mic;
                                                                                                    TextView upMicText = (TextView) view.findViewById(resId);
                                                                                                    if (upMicText != null) {
                                                                                                        // The root is cast only after all 24 children have
                                                                                                        // been found. A layout whose top view is not a
                                                                                                        // ConstraintLayout therefore fails here with
                                                                                                        // ClassCastException, and only once every child is
                                                                                                        // present. The arguments must follow the
                                                                                                        // constructor's parameter order exactly.
                                                                                                        return new ActivityVoiceRoomMainBinding((ConstraintLayout) view,
                                                                                                                bottomMoreIcon, micIcon, moreIcon, roomBgImage, roomSpeakerIcon,
                                                                                                                sendGiftIcon, svgaImage, zoomSmallIcon, messageAndGiftLayout,
                                                                                                                micOperaLayout, roomInfoLayout, systemNoticeLayout,
                                                                                                                messageRecycler, seatRecycler, scoreBoardButton, changeRoomButton,
                                                                                                                noticeButton, rankButton, roomNameText, roomNoText, roomUserButton,
                                                                                                                sendMessageButton, systemNoticeText, upMicText);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form. If iv_mic were the first
        // missing view, the message would read "Missing required view with ID:
        // com.nornedex.app:id/iv_mic".
        String missingId = view.getResources().getResourceName(resId);
        // bind throws rather than returning null or a partly filled binding, so code that holds a
        // binding never has to null-check its fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
