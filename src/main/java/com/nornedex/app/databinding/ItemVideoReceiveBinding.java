/*
 * Maps the item_video_receive layout, whose LinearLayout root contains two RoundImageViews, a
 * RelativeLayout, a TextView and an ImageView. The inflate overloads create the root and pass it
 * to bind. bind resolves the five children by ID and exposes the root a second time as
 * llTextReceive. A missing child ends in a NullPointerException carrying that child's resource
 * name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemVideoReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView bivPic;

  @NonNull
  public final RoundImageView chatItemHeader;

  @NonNull
  public final RelativeLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Alias of the root view, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  private ItemVideoReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView bivPic, @NonNull RoundImageView chatItemHeader,
      @NonNull RelativeLayout chatItemLayoutContent, @NonNull TextView itemTvTime,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.ivPlay = ivPlay;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent. The parent is
    // still passed so layout params fit it, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_video_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // holding the ID just searched. The views declared inside are used only on the success path,
    // where the constructor is called.
    missingId: {
      id = R.id.bivPic;
      RoundImageView bivPic = rootView.findViewById(id);
      if (bivPic == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      RoundImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      RelativeLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-ID exception.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemVideoReceiveBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, itemTvTime, ivPlay, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
