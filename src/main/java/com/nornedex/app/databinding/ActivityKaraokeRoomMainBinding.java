/*
 * Binds the karaoke room layout, a ConstraintLayout root with 40 required child views, to typed
 * public fields. The inflate overloads build the tree from R.layout.activity_karaoke_room_main and
 * pass its root to bind. bind finds each child by id in a fixed order and then calls the private
 * constructor with the root and all 40 views. bind can also wrap a tree inflated elsewhere, as
 * long as it holds every id. The first id not found stops the lookups and raises an exception
 * naming it, so a returned binding never holds a null view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.MyCircleSeekBarView;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundRelativeLayout;
import com.torrilor.roundview.RoundTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.opensource.svgaplayer.SVGAImageView;

import io.agora.lrcview.LrcView;

public final class ActivityKaraokeRoomMainBinding implements ViewBinding {
  /**
   * The top of the inflated tree, typed as ConstraintLayout; it is the same object bind received,
   * cast, and is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MyCircleSeekBarView, so the layout element with id circle_seek must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyCircleSeekBarView circleSeek;

  @NonNull
  public final ImageView coverImage;

  /**
   * Held as FrameLayout; coverImage is bound separately by its own id, and this class does not
   * check that it sits inside this layout.
   */
  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView ivBottomMore;

  @NonNull
  public final ImageView ivKaraokeConfig;

  @NonNull
  public final ImageView ivKaraokeNext;

  @NonNull
  public final ImageView ivKaraokePause;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final ImageView ivRoomSpeaker;

  @NonNull
  public final ImageView ivSendGift;

  /**
   * Held as SVGAImageView rather than ImageView, so iv_svg in the layout must use that class.
   */
  @NonNull
  public final SVGAImageView ivSvg;

  @NonNull
  public final ImageView ivZoomSmall;

  @NonNull
  public final LinearLayout layoutLrcTip;

  @NonNull
  public final LinearLayout layoutMessageAndGift;

  /**
   * The Round* types here come from com.torrilor.roundview; each field's declared type is what
   * bind's lookup for that id is cast to.
   */
  @NonNull
  public final RoundFrameLayout layoutMicOpera;

  @NonNull
  public final LinearLayout layoutMusicOpera;

  @NonNull
  public final RoundLinearLayout layoutNumberSong;

  @NonNull
  public final RoundRelativeLayout layoutRoomInfo;

  @NonNull
  public final RoundLinearLayout layoutScoreBoard;

  @NonNull
  public final RoundRelativeLayout layoutSystemNotice;

  @NonNull
  public final LinearLayout llKaraoke;

  /**
   * Bound to the id lrcView, written in camel case unlike the other ids in this class; the field
   * type is LrcView from io.agora.lrcview.
   */
  @NonNull
  public final LrcView lrcView;

  /**
   * Two RecyclerViews are held; only the views are bound here, and this class sets no adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final RecyclerView recyclerSeat;

  /**
   * Declared as plain TextView, so any TextView subclass at rtv_number_song satisfies the lookup;
   * the same holds for rtvScoreBoard.
   */
  @NonNull
  public final TextView rtvNumberSong;

  @NonNull
  public final TextView rtvScoreBoard;

  /**
   * Six fields are RoundTextView, so a plain TextView at any of their ids would fail the cast in
   * bind, while the fields typed TextView accept any TextView subclass.
   */
  @NonNull
  public final RoundTextView tvChangeRoom;

  @NonNull
  public final RoundTextView tvNoticeBtn;

  @NonNull
  public final RoundTextView tvRank;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNo;

  @NonNull
  public final RoundTextView tvRoomUser;

  @NonNull
  public final RoundTextView tvSendMessage;

  /**
   * Typed as ExpandableTextView from com.ctetin.expandabletextviewlibrary, so tv_system_notice
   * must be that class.
   */
  @NonNull
  public final ExpandableTextView tvSystemNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  @NonNull
  public final TextView tvUpMic;

  @NonNull
  public final TextView tvViceContent;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as the eleven ImageView
   * ones, so swapping two arguments in bind's call still compiles and silently binds the wrong
   * views; the argument order there must follow this parameter list.
   */
  private ActivityKaraokeRoomMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCircleSeekBarView circleSeek, @NonNull ImageView coverImage,
      @NonNull FrameLayout coverLayout, @NonNull ImageView ivBottomMore,
      @NonNull ImageView ivKaraokeConfig, @NonNull ImageView ivKaraokeNext,
      @NonNull ImageView ivKaraokePause, @NonNull ImageView ivMic, @NonNull ImageView ivMore,
      @NonNull ImageView ivRoomBg, @NonNull ImageView ivRoomSpeaker,
      @NonNull ImageView ivSendGift, @NonNull SVGAImageView ivSvg, @NonNull ImageView ivZoomSmall,
      @NonNull LinearLayout layoutLrcTip, @NonNull LinearLayout layoutMessageAndGift,
      @NonNull RoundFrameLayout layoutMicOpera, @NonNull LinearLayout layoutMusicOpera,
      @NonNull RoundLinearLayout layoutNumberSong, @NonNull RoundRelativeLayout layoutRoomInfo,
      @NonNull RoundLinearLayout layoutScoreBoard,
      @NonNull RoundRelativeLayout layoutSystemNotice, @NonNull LinearLayout llKaraoke,
      @NonNull LrcView lrcView, @NonNull RecyclerView recyclerMessage,
      @NonNull RecyclerView recyclerSeat, @NonNull TextView rtvNumberSong,
      @NonNull TextView rtvScoreBoard, @NonNull RoundTextView tvChangeRoom,
      @NonNull RoundTextView tvNoticeBtn, @NonNull RoundTextView tvRank,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomNo, @NonNull RoundTextView tvRoomUser,
      @NonNull RoundTextView tvSendMessage, @NonNull ExpandableTextView tvSystemNotice,
      @NonNull TextView tvTitle, @NonNull RoundTextView tvType, @NonNull TextView tvUpMic,
      @NonNull TextView tvViceContent) {
    // Each field stores a reference to the view inside the tree, so changes made through a field
    // show on that same view.
    this.rootView = rootView;
    this.circleSeek = circleSeek;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.ivBottomMore = ivBottomMore;
    this.ivKaraokeConfig = ivKaraokeConfig;
    this.ivKaraokeNext = ivKaraokeNext;
    this.ivKaraokePause = ivKaraokePause;
    this.ivMic = ivMic;
    this.ivMore = ivMore;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomSpeaker = ivRoomSpeaker;
    this.ivSendGift = ivSendGift;
    this.ivSvg = ivSvg;
    this.ivZoomSmall = ivZoomSmall;
    this.layoutLrcTip = layoutLrcTip;
    this.layoutMessageAndGift = layoutMessageAndGift;
    this.layoutMicOpera = layoutMicOpera;
    this.layoutMusicOpera = layoutMusicOpera;
    this.layoutNumberSong = layoutNumberSong;
    this.layoutRoomInfo = layoutRoomInfo;
    this.layoutScoreBoard = layoutScoreBoard;
    this.layoutSystemNotice = layoutSystemNotice;
    this.llKaraoke = llKaraoke;
    this.lrcView = lrcView;
    this.recyclerMessage = recyclerMessage;
    this.recyclerSeat = recyclerSeat;
    this.rtvNumberSong = rtvNumberSong;
    this.rtvScoreBoard = rtvScoreBoard;
    this.tvChangeRoom = tvChangeRoom;
    this.tvNoticeBtn = tvNoticeBtn;
    this.tvRank = tvRank;
    this.tvRoomName = tvRoomName;
    this.tvRoomNo = tvRoomNo;
    this.tvRoomUser = tvRoomUser;
    this.tvSendMessage = tvSendMessage;
    this.tvSystemNotice = tvSystemNotice;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUpMic = tvUpMic;
    this.tvViceContent = tvViceContent;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout so callers get the concrete
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaraokeRoomMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are dropped, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaraokeRoomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets its layout params apply, while false makes inflate return the
    // layout root itself rather than the parent, which is what bind must receive. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_karaoke_room_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 40 ids, not only one made by
   * inflate; findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActivityKaraokeRoomMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets one shared throw serve all 40 checks; a break skips the return, and
    // only the fall-through after the last check reaches it.
    missingId: {
      id = R.id.circle_seek;
      // findViewById's result type is inferred from the local's type, so a view of another class
      // with this id throws ClassCastException here rather than returning null.
      MyCircleSeekBarView circleSeek = rootView.findViewById(id);
      if (circleSeek == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_more;
      ImageView ivBottomMore = rootView.findViewById(id);
      if (ivBottomMore == null) {
        break missingId;
      }

      id = R.id.iv_karaoke_config;
      ImageView ivKaraokeConfig = rootView.findViewById(id);
      if (ivKaraokeConfig == null) {
        break missingId;
      }

      id = R.id.iv_karaoke_next;
      ImageView ivKaraokeNext = rootView.findViewById(id);
      if (ivKaraokeNext == null) {
        break missingId;
      }

      id = R.id.iv_karaoke_pause;
      ImageView ivKaraokePause = rootView.findViewById(id);
      if (ivKaraokePause == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ImageView ivRoomBg = rootView.findViewById(id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_room_speaker;
      ImageView ivRoomSpeaker = rootView.findViewById(id);
      if (ivRoomSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = rootView.findViewById(id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_svg;
      SVGAImageView ivSvg = rootView.findViewById(id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.iv_zoom_small;
      ImageView ivZoomSmall = rootView.findViewById(id);
      if (ivZoomSmall == null) {
        break missingId;
      }

      id = R.id.layout_lrc_tip;
      LinearLayout layoutLrcTip = rootView.findViewById(id);
      if (layoutLrcTip == null) {
        break missingId;
      }

      id = R.id.layout_message_and_gift;
      LinearLayout layoutMessageAndGift = rootView.findViewById(id);
      if (layoutMessageAndGift == null) {
        break missingId;
      }

      id = R.id.layout_mic_opera;
      RoundFrameLayout layoutMicOpera = rootView.findViewById(id);
      if (layoutMicOpera == null) {
        break missingId;
      }

      id = R.id.layout_music_opera;
      LinearLayout layoutMusicOpera = rootView.findViewById(id);
      if (layoutMusicOpera == null) {
        break missingId;
      }

      id = R.id.layout_number_song;
      RoundLinearLayout layoutNumberSong = rootView.findViewById(id);
      if (layoutNumberSong == null) {
        break missingId;
      }

      id = R.id.layout_room_info;
      RoundRelativeLayout layoutRoomInfo = rootView.findViewById(id);
      if (layoutRoomInfo == null) {
        break missingId;
      }

      id = R.id.layout_score_board;
      RoundLinearLayout layoutScoreBoard = rootView.findViewById(id);
      if (layoutScoreBoard == null) {
        break missingId;
      }

      id = R.id.layout_system_notice;
      RoundRelativeLayout layoutSystemNotice = rootView.findViewById(id);
      if (layoutSystemNotice == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: if both ll_karaoke and tv_title are absent, the message names ll_karaoke.
      id = R.id.ll_karaoke;
      LinearLayout llKaraoke = rootView.findViewById(id);
      if (llKaraoke == null) {
        break missingId;
      }

      id = R.id.lrcView;
      LrcView lrcView = rootView.findViewById(id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.recycler_message;
      RecyclerView recyclerMessage = rootView.findViewById(id);
      if (recyclerMessage == null) {
        break missingId;
      }

      id = R.id.recycler_seat;
      RecyclerView recyclerSeat = rootView.findViewById(id);
      if (recyclerSeat == null) {
        break missingId;
      }

      id = R.id.rtv_number_song;
      TextView rtvNumberSong = rootView.findViewById(id);
      if (rtvNumberSong == null) {
        break missingId;
      }

      id = R.id.rtv_score_board;
      TextView rtvScoreBoard = rootView.findViewById(id);
      if (rtvScoreBoard == null) {
        break missingId;
      }

      id = R.id.tv_change_room;
      RoundTextView tvChangeRoom = rootView.findViewById(id);
      if (tvChangeRoom == null) {
        break missingId;
      }

      id = R.id.tv_notice_btn;
      RoundTextView tvNoticeBtn = rootView.findViewById(id);
      if (tvNoticeBtn == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      RoundTextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_no;
      TextView tvRoomNo = rootView.findViewById(id);
      if (tvRoomNo == null) {
        break missingId;
      }

      id = R.id.tv_room_user;
      RoundTextView tvRoomUser = rootView.findViewById(id);
      if (tvRoomUser == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RoundTextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_system_notice;
      ExpandableTextView tvSystemNotice = rootView.findViewById(id);
      if (tvSystemNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_up_mic;
      TextView tvUpMic = rootView.findViewById(id);
      if (tvUpMic == null) {
        break missingId;
      }

      id = R.id.tv_vice_content;
      TextView tvViceContent = rootView.findViewById(id);
      if (tvViceContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all 40 lookups succeed.
      return new ActivityKaraokeRoomMainBinding((ConstraintLayout) rootView, circleSeek, coverImage,
          coverLayout, ivBottomMore, ivKaraokeConfig, ivKaraokeNext, ivKaraokePause, ivMic, ivMore,
          ivRoomBg, ivRoomSpeaker, ivSendGift, ivSvg, ivZoomSmall, layoutLrcTip,
          layoutMessageAndGift, layoutMicOpera, layoutMusicOpera, layoutNumberSong, layoutRoomInfo,
          layoutScoreBoard, layoutSystemNotice, llKaraoke, lrcView, recyclerMessage, recyclerSeat,
          rtvNumberSong, rtvScoreBoard, tvChangeRoom, tvNoticeBtn, tvRank, tvRoomName, tvRoomNo,
          tvRoomUser, tvSendMessage, tvSystemNotice, tvTitle, tvType, tvUpMic, tvViceContent);
    }
    // Turns the numeric id into a name of the form package:id/entry, e.g. ending in id/iv_mic when
    // iv_mic is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is what callers get for any missing view, thrown
    // before a binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
