/*
 * Binds the view tree of R.layout.item_image_receive to typed fields: two RoundImageViews, a
 * RelativeLayout, a TextView and the root LinearLayout. bind looks up the four children by id in a
 * fixed order and stops at the first one missing, throwing with its name; otherwise every field is
 * filled and the binding is returned. Both inflate overloads end in bind, so the same checks run
 * however the tree was built.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemImageReceiveBinding implements ViewBinding {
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

  /**
   * Holds the same LinearLayout object that getRoot returns, since bind fills it from the root
   * itself.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  private ItemImageReceiveBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView bivPic,
      @NonNull RoundImageView chatItemHeader, @NonNull RelativeLayout chatItemLayoutContent,
      @NonNull TextView itemTvTime, @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.bivPic = bivPic;
    this.chatItemHeader = chatItemHeader;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.itemTvTime = itemTvTime;
    this.llTextReceive = llTextReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_receive, parent, false);
    if (attachToParent) {
      // Adding the child here, instead of letting the inflater attach it, keeps root pointing at
      // the inflated LinearLayout that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bivPic, chat_item_header, chat_item_layout_content, item_tv_time;
      // if several are absent, only the first in this order is reported.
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

      // No lookup is needed for this field: the root is taken as the LinearLayout, and a root of
      // another type fails here with ClassCastException.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemImageReceiveBinding((LinearLayout) rootView, bivPic, chatItemHeader,
          chatItemLayoutContent, itemTvTime, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
