/*
 * Binds the item_square_often_listener layout to typed view fields through inflate or bind. Both
 * routes converge on bind, which finds each required child by ID in a set order. If any lookup
 * returns null, bind throws a NullPointerException carrying that ID's resource name. Otherwise it
 * passes every view to the private constructor, so any instance that exists has all of its fields
 * filled with views from one root.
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

public final class ItemSquareOftenListenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView workBg;

  /**
   * Not found by ID: bind fills this field by casting the root itself, so it shares its object
   * with the private root field.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final RoundLinearLayout likeLayout;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * The lookup result is cast to RoundFrameLayout where it is assigned. A view of another type
   * under layout_work_bg therefore fails with a ClassCastException rather than the missing-view
   * exception.
   */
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
   * Reachable only from bind, which calls it once all nine child lookups have returned non-null
   * views.
   */
  private ItemSquareOftenListenerBinding(@NonNull LinearLayout rootView,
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
  public static ItemSquareOftenListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareOftenListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. addView then attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_square_often_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareOftenListenerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that was absent. Views after it are never searched.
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

      // Requires the root of the layout to be a LinearLayout. Any other root type throws a
      // ClassCastException here, once the first two lookups have passed.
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

      return new ItemSquareOftenListenerBinding((LinearLayout) rootView, userAvatar, workBg,
          rootView_, likeLayout, userLayout, workBgLayout, likeCount, userName, workName, mask);
    }
    // id is the first ID whose lookup returned null. If, say, only tv_user_name is missing, the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
