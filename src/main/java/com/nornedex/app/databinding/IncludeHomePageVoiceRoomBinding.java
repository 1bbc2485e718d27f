/*
 * Gives typed access to the views of the include_home_page_voice_room layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up three image views and two text
 * views by id in order. bind either builds the binding or throws NullPointerException naming the
 * first id it could not find. Fields are final and set only by the private constructor.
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

public final class IncludeHomePageVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMotion;

  @NonNull
  public final ImageView ivPkMatch;

  @NonNull
  public final ImageView ivVoiceParty;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  private IncludeHomePageVoiceRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMotion, @NonNull ImageView ivPkMatch, @NonNull ImageView ivVoiceParty,
      @NonNull LinearLayout vgContent, @NonNull TextView tvTitle, @NonNull TextView tvTopMore) {
    this.rootView = rootView;
    this.ivMotion = ivMotion;
    this.ivPkMatch = ivPkMatch;
    this.ivVoiceParty = ivVoiceParty;
    this.vgContent = vgContent;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageVoiceRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, if iv_motion and iv_pk_match exist but
    // iv_voice_party does not, the message names iv_voice_party and the two text ids go unchecked.
    missingId: {
      id = R.id.iv_motion;
      ImageView ivMotion = rootView.findViewById(id);
      if (ivMotion == null) {
        break missingId;
      }

      id = R.id.iv_pk_match;
      ImageView ivPkMatch = rootView.findViewById(id);
      if (ivPkMatch == null) {
        break missingId;
      }

      id = R.id.iv_voice_party;
      ImageView ivVoiceParty = rootView.findViewById(id);
      if (ivVoiceParty == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout vgContent = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every argument is non-null and the root
      // fills both the rootView and vgContent slots.
      return new IncludeHomePageVoiceRoomBinding((LinearLayout) rootView, ivMotion, ivPkMatch,
          ivVoiceParty, vgContent, tvTitle, tvTopMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
