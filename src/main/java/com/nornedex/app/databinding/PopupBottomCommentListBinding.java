/*
 * Gives typed access to the views of the popup_bottom_comment_list layout, whose root is a
 * RoundLinearLayout. A caller gets an instance from inflate, which builds the view tree and then
 * calls bind, or from bind with a root that already exists. bind resolves six ids for a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout, two TextViews and an ImageView. It returns
 * an instance only if all six are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PopupBottomCommentListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up with R.id.refreshLayout, the only id in this class written in camel case rather than
   * snake_case.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView userHead;

  private PopupBottomCommentListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout layoutComment, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvClose,
      @NonNull TextView tvCount, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. The layout is then inflated without layout
    // params from a container.
    View root = inflater.inflate(R.layout.popup_bottom_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomCommentListBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. A view found with the right id but of a
    // different class fails its cast with a ClassCastException instead of reaching the null check.
    missingId: {
      id = R.id.layout_comment;
      LinearLayout layoutComment = (LinearLayout) rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = (ImageView) rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      return new PopupBottomCommentListBinding((RoundLinearLayout) rootView, layoutComment, recycler,
          refreshLayout, tvClose, tvCount, userHead);
    }
    // Because every lookup assigns id before its test, the message names the first missing view in
    // lookup order. For example, if recycler and tv_count are both absent, only recycler is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
