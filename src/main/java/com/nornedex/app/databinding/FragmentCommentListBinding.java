/*
 * Binds the fragment_comment_list layout, whose LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout, a RelativeLayout and a CircleImageView. The listContainer field is not
 * looked up; bind takes it from the root, so it and getRoot return the same view. bind then checks
 * the four children in order and throws a NullPointerException naming the first id it cannot find.
 * Both inflate overloads end in bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final CircleImageView userHead;

  private FragmentCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlComment,
      @NonNull CircleImageView userHead) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.rlComment = rlComment;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the list container
      LinearLayout listContainer = (LinearLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rl_comment and user_head are checked after the list views. For example, a layout lacking
      // only user_head passes three lookups and then reports user_head.
      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as listContainer.
      return new FragmentCommentListBinding((LinearLayout) rootView, listContainer, mRecycler,
          refreshLayout, rlComment, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
