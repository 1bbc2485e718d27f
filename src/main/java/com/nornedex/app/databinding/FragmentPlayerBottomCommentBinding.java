/*
 * Binds the fragment_player_bottom_comment layout, a LinearLayout root with seven required
 * children, to typed fields: a blank view, a RecyclerView, a SmartRefreshLayout, a RelativeLayout,
 * two TextViews and an ImageView. Both inflate overloads create the tree and go through bind,
 * which resolves the ids in a fixed order. It constructs the binding only when all seven are
 * present, and otherwise throws with the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPlayerBottomCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class carrying blank_view satisfies the lookup.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final RecyclerView recyclerCommentContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPlayerCommentNumber;

  @NonNull
  public final ImageView userHead;

  private FragmentPlayerBottomCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View blankView, @NonNull RecyclerView recyclerCommentContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvClose, @NonNull TextView tvPlayerCommentNumber,
      @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.recyclerCommentContent = recyclerCommentContent;
    this.refreshLayout = refreshLayout;
    this.rlComment = rlComment;
    this.tvClose = tvClose;
    this.tvPlayerCommentNumber = tvPlayerCommentNumber;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters, but attaching waits for addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labelled block exits early on the first null lookup, leaving id at that view's id; the
    // lookup order here decides which id gets reported.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.recycler_comment_content;
      RecyclerView recyclerCommentContent = rootView.findViewById(id);
      if (recyclerCommentContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // As a TextView lookup, an id bound to another view type would throw ClassCastException here
      // instead of reaching the missing-view message.
      id = R.id.tv_player_comment_number;
      TextView tvPlayerCommentNumber = rootView.findViewById(id);
      if (tvPlayerCommentNumber == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      // Constructed only after all seven lookups return non-null, so every public field is set.
      return new FragmentPlayerBottomCommentBinding((LinearLayout) rootView, blankView,
          recyclerCommentContent, refreshLayout, rlComment, tvClose, tvPlayerCommentNumber,
          userHead);
    }
    // For example, if only user_head were missing, six lookups succeed and the message ends with
    // user_head's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
