/*
 * Binds the popup_voice_room_user_info layout, whose root is a ConstraintLayout, to 22 public
 * fields: a gift button and gift list, avatar, score label, name, several action texts and a
 * separator view for most of them. inflate creates the view tree and passes it to bind. bind walks
 * 21 ids in a fixed order and either returns a binding with every field set or throws naming the
 * first absent id. The field container is not looked up: it is the root view itself, so container
 * and getRoot() return the same object.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;

public final class PopupVoiceRoomUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundButton btnSendGift;

  @NonNull
  public final ImageView ivMoreOpera;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Same object as root. It comes from casting the view passed to bind, so it has no lookup that
   * can fail.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerGift;

  @NonNull
  public final RoundTextView rtvScore;

  /**
   * The action TextViews tv_cancel_manage through tv_remind_ta are looked up in the same order
   * their fields are declared here.
   */
  @NonNull
  public final TextView tvCancelManage;

  @NonNull
  public final TextView tvDownMic;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvInviteManage;

  @NonNull
  public final TextView tvInviteUpMic;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvRemindTa;

  @NonNull
  public final TextView tvUserName;

  /**
   * The six separator fields are typed only as View, so the layout may use any view class for
   * them. Each is looked up by an id ending in _line and checked like the rest.
   */
  @NonNull
  public final View viewCancelManageLine;

  @NonNull
  public final View viewDownMicLine;

  @NonNull
  public final View viewInviteManageLine;

  @NonNull
  public final View viewInviteUpMicLine;

  @NonNull
  public final View viewPrivateChatLine;

  @NonNull
  public final View viewRemindTaLine;

  /**
   * Private, so bind is the only way in. It passes root and container as the same cast view, and
   * every other argument only after its null check.
   */
  private PopupVoiceRoomUserInfoBinding(@NonNull ConstraintLayout root,
      @NonNull RoundButton btnSendGift, @NonNull ImageView ivMoreOpera,
      @NonNull RoundImageView ivUserAvatar, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerGift,
      @NonNull RoundTextView rtvScore, @NonNull TextView tvCancelManage,
      @NonNull TextView tvDownMic, @NonNull TextView tvFollow, @NonNull TextView tvGiftCount,
      @NonNull TextView tvInviteManage, @NonNull TextView tvInviteUpMic,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvRemindTa, @NonNull TextView tvUserName,
      @NonNull View viewCancelManageLine, @NonNull View viewDownMicLine,
      @NonNull View viewInviteManageLine, @NonNull View viewInviteUpMicLine,
      @NonNull View viewPrivateChatLine, @NonNull View viewRemindTaLine) {
    this.root = root;
    this.btnSendGift = btnSendGift;
    this.ivMoreOpera = ivMoreOpera;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutBottom = layoutBottom;
    this.container = container;
    this.recyclerGift = recyclerGift;
    this.rtvScore = rtvScore;
    this.tvCancelManage = tvCancelManage;
    this.tvDownMic = tvDownMic;
    this.tvFollow = tvFollow;
    this.tvGiftCount = tvGiftCount;
    this.tvInviteManage = tvInviteManage;
    this.tvInviteUpMic = tvInviteUpMic;
    this.tvPrivateChat = tvPrivateChat;
    this.tvRemindTa = tvRemindTa;
    this.tvUserName = tvUserName;
    this.viewCancelManageLine = viewCancelManageLine;
    this.viewDownMicLine = viewDownMicLine;
    this.viewInviteManageLine = viewInviteManageLine;
    this.viewInviteUpMicLine = viewInviteUpMicLine;
    this.viewPrivateChatLine = viewPrivateChatLine;
    this.viewRemindTaLine = viewRemindTaLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupVoiceRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and parent only supplies layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_voice_room_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There are 21 lookups. For a layout missing only tv_follow, the first eight succeed, id is
    // left at R.id.tv_follow, and the last twelve never run.
    missingId: {
      id = R.id.btn_send_gift;
      RoundButton btnSendGift = rootView.findViewById(id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.iv_more_opera;
      ImageView ivMoreOpera = rootView.findViewById(id);
      if (ivMoreOpera == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence. If it is not a ConstraintLayout,
      // ClassCastException is thrown here, after the first four lookups pass and before the rest
      // run, and the missing-id message is never built.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_gift;
      RecyclerView recyclerGift = rootView.findViewById(id);
      if (recyclerGift == null) {
        break missingId;
      }

      id = R.id.rtv_score;
      // rtvScore uses the RoundTextView class, so a plain TextView under rtv_score fails the
      // implied cast at this assignment.
      RoundTextView rtvScore = rootView.findViewById(id);
      if (rtvScore == null) {
        break missingId;
      }

      id = R.id.tv_cancel_manage;
      TextView tvCancelManage = rootView.findViewById(id);
      if (tvCancelManage == null) {
        break missingId;
      }

      id = R.id.tv_down_mic;
      TextView tvDownMic = rootView.findViewById(id);
      if (tvDownMic == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_invite_manage;
      TextView tvInviteManage = rootView.findViewById(id);
      if (tvInviteManage == null) {
        break missingId;
      }

      id = R.id.tv_invite_up_mic;
      TextView tvInviteUpMic = rootView.findViewById(id);
      if (tvInviteUpMic == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = rootView.findViewById(id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_remind_ta;
      TextView tvRemindTa = rootView.findViewById(id);
      if (tvRemindTa == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The separator lookups come after all the TextViews, so a missing text is reported before
      // any missing separator.
      id = R.id.view_cancel_manage_line;
      View viewCancelManageLine = rootView.findViewById(id);
      if (viewCancelManageLine == null) {
        break missingId;
      }

      id = R.id.view_down_mic_line;
      View viewDownMicLine = rootView.findViewById(id);
      if (viewDownMicLine == null) {
        break missingId;
      }

      id = R.id.view_invite_manage_line;
      View viewInviteManageLine = rootView.findViewById(id);
      if (viewInviteManageLine == null) {
        break missingId;
      }

      id = R.id.view_invite_up_mic_line;
      View viewInviteUpMicLine = rootView.findViewById(id);
      if (viewInviteUpMicLine == null) {
        break missingId;
      }

      id = R.id.view_private_chat_line;
      View viewPrivateChatLine = rootView.findViewById(id);
      if (viewPrivateChatLine == null) {
        break missingId;
      }

      id = R.id.view_remind_ta_line;
      View viewRemindTaLine = rootView.findViewById(id);
      if (viewRemindTaLine == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast on the same object already succeeded when
      // container was set.
      return new PopupVoiceRoomUserInfoBinding((ConstraintLayout) rootView, btnSendGift, ivMoreOpera,
          ivUserAvatar, layoutBottom, container, recyclerGift, rtvScore, tvCancelManage, tvDownMic,
          tvFollow, tvGiftCount, tvInviteManage, tvInviteUpMic, tvPrivateChat, tvRemindTa,
          tvUserName, viewCancelManageLine, viewDownMicLine, viewInviteManageLine,
          viewInviteUpMicLine, viewPrivateChatLine, viewRemindTaLine);
    }
    // Only a null lookup gets here. getResourceName maps the int id held in id to its full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
