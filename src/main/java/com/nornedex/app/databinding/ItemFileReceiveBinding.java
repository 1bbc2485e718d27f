/*
 * Wraps the item_file_receive layout: a LinearLayout root holding an avatar image, a time label,
 * file name and size labels, a message container, a canceled label and a file-type image. inflate
 * creates the view tree and hands it to bind. bind resolves each child by id in a fixed order and
 * builds the immutable holder, throwing on the first id it cannot find. The root is also exposed a
 * second time as llTextReceive.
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
import com.kproduce.roundcorners.RoundImageView;

public final class ItemFileReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView chatItemHeader;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final TextView msgTvFileName;

  @NonNull
  public final TextView msgTvFileSize;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  private ItemFileReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView chatItemHeader, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive, @NonNull TextView msgTvFileName,
      @NonNull TextView msgTvFileSize, @NonNull LinearLayout rcMessage,
      @NonNull TextView rcMsgCanceled, @NonNull ImageView rcMsgIvFileTypeImage) {
    this.rootView = rootView;
    this.chatItemHeader = chatItemHeader;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
    this.msgTvFileName = msgTvFileName;
    this.msgTvFileSize = msgTvFileSize;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not turned into layout params for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileReceiveBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first absence. If both msg_tv_file_size and
    // rc_msg_canceled are missing, only msg_tv_file_size is reported, because id still holds it
    // when the block is left.
    int id;
    missingId: {
      id = R.id.chat_item_header;
      RoundImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this role; a root of another type throws
      // ClassCastException here, not the missing-view exception.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.msg_tv_file_name;
      TextView msgTvFileName = rootView.findViewById(id);
      if (msgTvFileName == null) {
        break missingId;
      }

      id = R.id.msg_tv_file_size;
      TextView msgTvFileSize = rootView.findViewById(id);
      if (msgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = rootView.findViewById(id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = rootView.findViewById(id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = rootView.findViewById(id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      return new ItemFileReceiveBinding((LinearLayout) rootView, chatItemHeader, itemTvTime,
          llTextReceive, msgTvFileName, msgTvFileSize, rcMessage, rcMsgCanceled,
          rcMsgIvFileTypeImage);
    }
    // getResourceName turns the numeric id into the readable package:type/entry form, so the
    // message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
