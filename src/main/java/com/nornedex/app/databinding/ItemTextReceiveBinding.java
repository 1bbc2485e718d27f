/*
 * Binds the item_text_receive layout: a LinearLayout root, a content text, a header image, an
 * inner content layout and a time text. bind looks up four ids in order and then reuses the root
 * as llTextReceive, so the constructor receives the root twice. Either inflate overload ends in
 * bind, and a missing id raises an exception naming it.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CircleImageView;

/**
 * A view binding class for the item layout file <code>layout/item_text_receive.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemContentText;

  // This is com.nornedex.app.view.CircleImageView, not the de.hdodenhof class with the same simple
  // name used by ItemTaskWorkBinding.
  @NonNull
  public final CircleImageView chatItemHeader;

  // Found by id under the root, unlike llTextReceive, which is taken from the root itself.
  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final TextView itemTvTime;

  // Same object as rootView and getRoot; bind assigns it by cast, not by lookup.
  @NonNull
  public final LinearLayout llTextReceive;

  private ItemTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemContentText, @NonNull CircleImageView chatItemHeader,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull TextView itemTvTime,
      @NonNull LinearLayout llTextReceive) {
    this.rootView = rootView;
    this.chatItemContentText = chatItemContentText;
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
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root; when attachToParent is true a
    // non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextReceiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order is content text, header, content layout, time; for example, with both
      // chat_item_header and item_tv_time absent, id is R.id.chat_item_header at the break.
      id = R.id.chat_item_content_text;
      TextView chatItemContentText = rootView.findViewById(id);
      if (chatItemContentText == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      CircleImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = rootView.findViewById(id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a missing id is reported ahead of a
      // wrong root type.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      return new ItemTextReceiveBinding((LinearLayout) rootView, chatItemContentText,
          chatItemHeader, chatItemLayoutContent, itemTvTime, llTextReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
