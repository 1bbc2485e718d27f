/*
 * Binds the item_voice_room_notice layout: a plain LinearLayout root holding a check image, an
 * ExpandableTextView for the notice text and a divider view. Both inflate paths end in bind, which
 * finds the three children by id and throws on the first missing one, so fields are never null
 * once an instance exists. getRoot returns the same LinearLayout as the root field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class ItemVoiceRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ExpandableTextView tvNotice;

  /**
   * Typed only as View, so any view class carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ItemVoiceRoomNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout root, @NonNull ExpandableTextView tvNotice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.root = root;
    this.tvNotice = tvNotice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, and a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_voice_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, after iv_checked was found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_notice;
      ExpandableTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemVoiceRoomNoticeBinding((LinearLayout) rootView, ivChecked, root, tvNotice,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_checked and tv_notice exist but view_line does not, id is R.id.view_line
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
