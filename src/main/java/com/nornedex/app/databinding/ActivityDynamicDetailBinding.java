/*
 * Holds typed references to the views of the activity_dynamic_detail layout, whose root is a
 * ScrollerFinishView. Besides plain views it carries two nested bindings, one for each included
 * layout. Each is built by passing the included view found here to that class's own bind. The
 * inflate overloads end in bind, which walks the required ids in a fixed order. It either returns
 * a fully populated instance or throws a NullPointerException naming the first id it could not
 * find. container and the private root are the same view object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.ScrollerFinishView;
import com.nornedex.app.widget.AvatarListLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollerFinishView rootView;

  @NonNull
  public final AvatarListLayout avatarList;

  /**
   * Nested binding for the view with id include_dynamic; its fields reach the views inside that
   * included layout.
   */
  @NonNull
  public final ItemGroupDynamicChildBinding includeDynamic;

  /**
   * Nested binding for the included layout with id include_send_comment.
   */
  @NonNull
  public final IncludeInputTextMsgBinding includeSendComment;

  @NonNull
  public final LinearLayout layoutLikeUser;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView, exposed publicly; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ScrollerFinishView container;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvLikeCount;

  private ActivityDynamicDetailBinding(@NonNull ScrollerFinishView rootView,
      @NonNull AvatarListLayout avatarList, @NonNull ItemGroupDynamicChildBinding includeDynamic,
      @NonNull IncludeInputTextMsgBinding includeSendComment,
      @NonNull LinearLayout layoutLikeUser, @NonNull RecyclerView recyclerComment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollerFinishView container,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.includeDynamic = includeDynamic;
    this.includeSendComment = includeSendComment;
    this.layoutLikeUser = layoutLikeUser;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
    this.container = container;
    this.titleBar = titleBar;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ScrollerFinishView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; parent only lends layout
    // params until addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar_list;
      AvatarListLayout avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.include_dynamic;
      // The include is fetched as a plain View and checked for null before it is handed to the
      // nested class's bind, so a missing include is reported here under its own id.
      View includeDynamic = rootView.findViewById(id);
      if (includeDynamic == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates from here and the later outer ids are
      // not checked.
      ItemGroupDynamicChildBinding binding_includeDynamic = ItemGroupDynamicChildBinding.bind(includeDynamic);

      id = R.id.include_send_comment;
      View includeSendComment = rootView.findViewById(id);
      if (includeSendComment == null) {
        break missingId;
      }
      IncludeInputTextMsgBinding binding_includeSendComment = IncludeInputTextMsgBinding.bind(includeSendComment);

      id = R.id.layout_like_user;
      LinearLayout layoutLikeUser = rootView.findViewById(id);
      if (layoutLikeUser == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = rootView.findViewById(id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, so there is no id to report, and a root
      // that is not a ScrollerFinishView fails with ClassCastException partway through the checks.
      ScrollerFinishView container = (ScrollerFinishView) rootView;

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Reached only when all eight id lookups succeed; rootView is passed both as the root and,
      // as container, as a public field.
      return new ActivityDynamicDetailBinding((ScrollerFinishView) rootView, avatarList,
          binding_includeDynamic, binding_includeSendComment, layoutLikeUser, recyclerComment,
          refreshLayout, container, titleBar, tvLikeCount);
    }
    // id still holds the id whose lookup returned null; for example, if tv_like_count was the
    // missing view, the name ends in id/tv_like_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
