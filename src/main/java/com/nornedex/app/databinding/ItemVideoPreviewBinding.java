/*
 * Gives typed access to the item_video_preview layout, a LinearLayout root with two round image
 * views and three text views. inflate builds the tree, optionally adds it to the parent, and calls
 * bind. bind reuses the root as contentLayout and looks up the five children by id in declaration
 * order. It returns a binding only when every child is found and otherwise throws a
 * NullPointerException naming the first missing id.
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
import com.torrilor.roundview.RoundImageView;

public final class ItemVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView groupImage;

  @NonNull
  public final RoundImageView imageLevel;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView userName;

  private ItemVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RoundImageView groupImage,
      @NonNull RoundImageView imageLevel, @NonNull TextView memberCount,
      @NonNull TextView tvNumber, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupImage = groupImage;
    this.imageLevel = imageLevel;
    this.memberCount = memberCount;
    this.tvNumber = tvNumber;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; addView below does the actual
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast sits inside the block but before any lookup, so a root of the wrong type throws
      // ClassCastException before any missing child is reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups run in the order group_image, image_level, member_count, tv_number, user_name. For
      // example, if image_level and user_name are both absent, the break at image_level ends the
      // block and only image_level appears in the message.
      RoundImageView groupImage = rootView.findViewById(R.id.group_image);
      if (groupImage == null) {
        id = R.id.group_image;
        break missingId;
      }
      RoundImageView imageLevel = rootView.findViewById(R.id.image_level);
      if (imageLevel == null) {
        id = R.id.image_level;
        break missingId;
      }
      TextView memberCount = rootView.findViewById(R.id.member_count);
      if (memberCount == null) {
        id = R.id.member_count;
        break missingId;
      }
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      // Reached only when all five lookups returned non-null, which upholds the NonNull promise on
      // every public field.
      return new ItemVideoPreviewBinding((LinearLayout) rootView, contentLayout, groupImage,
          imageLevel, memberCount, tvNumber, userName);
    }
    // Every path that leaves the block without returning has set id first, so the resource name
    // always describes the view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
