/*
 * Binds the item_square_self_recommend layout to typed view fields. inflate creates the view tree
 * from the layout, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * nine children by ID in a set order, treats the root itself as a tenth field, and constructs the
 * binding only when every lookup succeeds. The first ID that comes back null is turned into a
 * resource name and thrown as a NullPointerException, so a binding never exists with a null field.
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
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemSquareSelfRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView workBg;

  /**
   * Assigned from a cast of the root, not from findViewById, so it cannot be the reason bind fails
   * with a missing-view exception.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final RoundLinearLayout likeLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final RoundFrameLayout workBgLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView workName;

  @NonNull
  public final View mask;

  /**
   * Private, so instances exist only after bind has confirmed that every child view is present.
   */
  private ItemSquareSelfRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userAvatar, @NonNull ImageView workBg, @NonNull LinearLayout rootView_,
      @NonNull RoundLinearLayout likeLayout, @NonNull LinearLayout userLayout,
      @NonNull RoundFrameLayout workBgLayout, @NonNull TextView likeCount,
      @NonNull TextView userName, @NonNull TextView workName, @NonNull View mask) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.workBg = workBg;
    this.rootView_ = rootView_;
    this.likeLayout = likeLayout;
    this.userLayout = userLayout;
    this.workBgLayout = workBgLayout;
    this.likeCount = likeCount;
    this.userName = userName;
    this.workName = workName;
    this.mask = mask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareSelfRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from one and the root is not attached. The caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareSelfRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attachment here, so bind always receives
    // the layout's own root rather than the parent. attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_square_self_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareSelfRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // Checks stop at the first null result. For example, if layout_like is absent, id stays at
    // R.id.layout_like, and layout_user and the later IDs are never looked up.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.iv_work_bg;
      ImageView workBg = rootView.findViewById(id);
      if (workBg == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException after
      // the first two lookups succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.layout_like;
      RoundLinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.layout_work_bg;
      RoundFrameLayout workBgLayout = rootView.findViewById(id);
      if (workBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      return new ItemSquareSelfRecommendBinding((LinearLayout) rootView, userAvatar, workBg,
          rootView_, likeLayout, userLayout, workBgLayout, likeCount, userName, workName, mask);
    }
    // Only a break reaches here. getResourceName converts the failing id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
