/*
 * Binds the view tree of R.layout.item_mine_chat_list, rooted in a LinearLayout, to typed fields
 * for the ImageView ivUserImg and three TextViews. bind looks up iv_user_img, tv_last_content,
 * tv_last_time and tv_user_name in that order, stopping at the first one missing and throwing with
 * its name. Otherwise it wraps all four with the root. Both inflate overloads reach bind, so every
 * binding returned has passed those checks.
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

public final class ItemMineChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final TextView tvLastContent;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvUserName;

  private ItemMineChatListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserImg,
      @NonNull TextView tvLastContent, @NonNull TextView tvLastTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImg = ivUserImg;
    this.tvLastContent = tvLastContent;
    this.tvLastTime = tvLastTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are set and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_chat_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user_img;
      ImageView ivUserImg = rootView.findViewById(id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.tv_last_content;
      TextView tvLastContent = rootView.findViewById(id);
      if (tvLastContent == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached after all four lookups succeed, so none of the fields passed in is null; the root
      // cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemMineChatListBinding((LinearLayout) rootView, ivUserImg, tvLastContent,
          tvLastTime, tvUserName);
    }
    // getResourceName expands the stored id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
