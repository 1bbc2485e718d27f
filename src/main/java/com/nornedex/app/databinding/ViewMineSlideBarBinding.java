/*
 * Binds the slide-bar layout's views to typed fields, so callers can reach each view without
 * looking it up themselves. inflate builds the view tree from R.layout.view_mine_slide_bar, adds
 * it to a parent if asked, and passes the root to bind. bind finds every required child by ID and
 * hands them to the private constructor, which only stores them. Once built, the holder does not
 * change: every field is final and none is null, because bind throws before construction if any
 * child is absent.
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
import com.kproduce.roundcorners.RoundTextView;

public final class ViewMineSlideBarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills this and layoutSlideBar with the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlideScan;

  @NonNull
  public final ImageView ivSlideUserHead;

  @NonNull
  public final LinearLayout layoutMineAdvise;

  @NonNull
  public final LinearLayout layoutMineCollect;

  @NonNull
  public final LinearLayout layoutMineComment;

  @NonNull
  public final LinearLayout layoutMineFriend;

  @NonNull
  public final LinearLayout layoutMineIntegral;

  @NonNull
  public final LinearLayout layoutMineInteractWork;

  @NonNull
  public final LinearLayout layoutMineInviteUser;

  @NonNull
  public final LinearLayout layoutMineJoinedReward;

  @NonNull
  public final LinearLayout layoutMineNotify;

  @NonNull
  public final LinearLayout layoutMinePrivateMsg;

  @NonNull
  public final LinearLayout layoutMineSetting;

  @NonNull
  public final LinearLayout layoutMineWork;

  @NonNull
  public final LinearLayout layoutMineWorkRegister;

  @NonNull
  public final LinearLayout layoutMineWriteOffUser;

  /**
   * Not found by ID. bind fills it with the root view itself, cast to LinearLayout, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout layoutSlideBar;

  /**
   * The declared type RoundTextView fixes the cast that findViewById makes in bind. A view of
   * another class under this ID fails with ClassCastException at the assignment there.
   */
  @NonNull
  public final RoundTextView tvMinePrivateMsgCount;

  @NonNull
  public final TextView tvSlideUsername;

  @NonNull
  public final View viewEmpty;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor stores each reference as given and checks nothing itself.
   */
  private ViewMineSlideBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSlideScan,
      @NonNull ImageView ivSlideUserHead, @NonNull LinearLayout layoutMineAdvise,
      @NonNull LinearLayout layoutMineCollect, @NonNull LinearLayout layoutMineComment,
      @NonNull LinearLayout layoutMineFriend, @NonNull LinearLayout layoutMineIntegral,
      @NonNull LinearLayout layoutMineInteractWork, @NonNull LinearLayout layoutMineInviteUser,
      @NonNull LinearLayout layoutMineJoinedReward, @NonNull LinearLayout layoutMineNotify,
      @NonNull LinearLayout layoutMinePrivateMsg, @NonNull LinearLayout layoutMineSetting,
      @NonNull LinearLayout layoutMineWork, @NonNull LinearLayout layoutMineWorkRegister,
      @NonNull LinearLayout layoutMineWriteOffUser, @NonNull LinearLayout layoutSlideBar,
      @NonNull RoundTextView tvMinePrivateMsgCount, @NonNull TextView tvSlideUsername,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivSlideScan = ivSlideScan;
    this.ivSlideUserHead = ivSlideUserHead;
    this.layoutMineAdvise = layoutMineAdvise;
    this.layoutMineCollect = layoutMineCollect;
    this.layoutMineComment = layoutMineComment;
    this.layoutMineFriend = layoutMineFriend;
    this.layoutMineIntegral = layoutMineIntegral;
    this.layoutMineInteractWork = layoutMineInteractWork;
    this.layoutMineInviteUser = layoutMineInviteUser;
    this.layoutMineJoinedReward = layoutMineJoinedReward;
    this.layoutMineNotify = layoutMineNotify;
    this.layoutMinePrivateMsg = layoutMinePrivateMsg;
    this.layoutMineSetting = layoutMineSetting;
    this.layoutMineWork = layoutMineWork;
    this.layoutMineWorkRegister = layoutMineWorkRegister;
    this.layoutMineWriteOffUser = layoutMineWriteOffUser;
    this.layoutSlideBar = layoutSlideBar;
    this.tvMinePrivateMsgCount = tvMinePrivateMsgCount;
    this.tvSlideUsername = tvSlideUsername;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the LinearLayout passed to bind. The cast in bind fixes its type, so a root of any
   * other class never reaches this point.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form. The root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ViewMineSlideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSlideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. The attach is done separately below, so bind always gets the
    // layout's own root and not the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.view_mine_slide_bar, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every listed ID. A
   * missing child fails with NullPointerException naming that ID. A root of another type fails
   * with ClassCastException at the cast, once all the children checked before it have been found.
   */
  @NonNull
  public static ViewMineSlideBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: break missingId skips the return and lands on the throw below, with id still
    // holding the ID that failed. For example, if view_empty is the only absent child, all earlier
    // checks pass and id is R.id.view_empty when the break runs.
    missingId: {
      id = R.id.iv_slide_scan;
      ImageView ivSlideScan = rootView.findViewById(id);
      if (ivSlideScan == null) {
        break missingId;
      }

      id = R.id.iv_slide_user_head;
      ImageView ivSlideUserHead = rootView.findViewById(id);
      if (ivSlideUserHead == null) {
        break missingId;
      }

      id = R.id.layout_mine_advise;
      LinearLayout layoutMineAdvise = rootView.findViewById(id);
      if (layoutMineAdvise == null) {
        break missingId;
      }

      id = R.id.layout_mine_collect;
      LinearLayout layoutMineCollect = rootView.findViewById(id);
      if (layoutMineCollect == null) {
        break missingId;
      }

      id = R.id.layout_mine_comment;
      LinearLayout layoutMineComment = rootView.findViewById(id);
      if (layoutMineComment == null) {
        break missingId;
      }

      id = R.id.layout_mine_friend;
      LinearLayout layoutMineFriend = rootView.findViewById(id);
      if (layoutMineFriend == null) {
        break missingId;
      }

      id = R.id.layout_mine_integral;
      LinearLayout layoutMineIntegral = rootView.findViewById(id);
      if (layoutMineIntegral == null) {
        break missingId;
      }

      id = R.id.layout_mine_interact_work;
      LinearLayout layoutMineInteractWork = rootView.findViewById(id);
      if (layoutMineInteractWork == null) {
        break missingId;
      }

      id = R.id.layout_mine_invite_user;
      LinearLayout layoutMineInviteUser = rootView.findViewById(id);
      if (layoutMineInviteUser == null) {
        break missingId;
      }

      id = R.id.layout_mine_joined_reward;
      LinearLayout layoutMineJoinedReward = rootView.findViewById(id);
      if (layoutMineJoinedReward == null) {
        break missingId;
      }

      id = R.id.layout_mine_notify;
      LinearLayout layoutMineNotify = rootView.findViewById(id);
      if (layoutMineNotify == null) {
        break missingId;
      }

      id = R.id.layout_mine_private_msg;
      LinearLayout layoutMinePrivateMsg = rootView.findViewById(id);
      if (layoutMinePrivateMsg == null) {
        break missingId;
      }

      id = R.id.layout_mine_setting;
      LinearLayout layoutMineSetting = rootView.findViewById(id);
      if (layoutMineSetting == null) {
        break missingId;
      }

      id = R.id.layout_mine_work;
      LinearLayout layoutMineWork = rootView.findViewById(id);
      if (layoutMineWork == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_register;
      LinearLayout layoutMineWorkRegister = rootView.findViewById(id);
      if (layoutMineWorkRegister == null) {
        break missingId;
      }

      id = R.id.layout_mine_write_off_user;
      LinearLayout layoutMineWriteOffUser = rootView.findViewById(id);
      if (layoutMineWriteOffUser == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged, since the root itself is used as layoutSlideBar.
      LinearLayout layoutSlideBar = (LinearLayout) rootView;

      id = R.id.tv_mine_private_msg_count;
      RoundTextView tvMinePrivateMsgCount = rootView.findViewById(id);
      if (tvMinePrivateMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_slide_username;
      TextView tvSlideUsername = rootView.findViewById(id);
      if (tvSlideUsername == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView and layoutSlideBar receive
      // the same object, so a reorder that swaps neighbours of the same type would compile but
      // bind the wrong views.
      return new ViewMineSlideBarBinding((LinearLayout) rootView, ivSlideScan, ivSlideUserHead,
          layoutMineAdvise, layoutMineCollect, layoutMineComment, layoutMineFriend,
          layoutMineIntegral, layoutMineInteractWork, layoutMineInviteUser, layoutMineJoinedReward,
          layoutMineNotify, layoutMinePrivateMsg, layoutMineSetting, layoutMineWork,
          layoutMineWorkRegister, layoutMineWriteOffUser, layoutSlideBar, tvMinePrivateMsgCount,
          tvSlideUsername, viewEmpty);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.nornedex.app:id/view_empty", which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a child that findViewById returned null
    // for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
