/*
 * Binds the item_square_more_music_recommend layout to typed view fields. Callers either inflate
 * the layout through inflate or hand an already inflated root to bind. Both paths end in bind,
 * which looks up each required child by ID in a fixed order and builds the instance only when
 * every lookup succeeds. Otherwise bind throws a NullPointerException naming the first ID that was
 * not found. Because the constructor is private, every instance comes through bind, so each public
 * field refers to a view inside the layout's root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemSquareMoreMusicRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView workBg;

  /**
   * Set in bind by casting the root itself rather than by an ID lookup, so this field can never
   * send bind down the missing-view path.
   */
  @NonNull
  public final RoundLinearLayout rootView_;

  @NonNull
  public final RoundLinearLayout likeLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final FrameLayout workBgLayout;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView workName;

  @NonNull
  public final View mask;

  /**
   * Called only from bind, after all nine lookups have returned non-null views.
   */
  private ItemSquareMoreMusicRecommendBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView userAvatar, @NonNull ImageView workBg,
      @NonNull RoundLinearLayout rootView_,
      @NonNull RoundLinearLayout likeLayout, @NonNull LinearLayout userLayout,
      @NonNull FrameLayout workBgLayout, @NonNull TextView likeCount, @NonNull TextView userName,
      @NonNull TextView workName, @NonNull View mask) {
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
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareMoreMusicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to build its layout params from, and it is
    // not attached anywhere. The caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareMoreMusicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params, and
    // attaching is done by addView. Passing attachToParent true with a null parent would fail on
    // the addView call.
    View root = inflater.inflate(R.layout.item_square_more_music_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareMoreMusicRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // Lookups run in field order and the first null stops the rest. For example, if iv_user_avatar
    // is found but iv_work_bg is not, id is left at R.id.iv_work_bg and that is the name reported.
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

      // The root view itself must be a RoundLinearLayout. Otherwise this cast throws a
      // ClassCastException instead of the missing-view exception, but only after the two lookups
      // above have succeeded.
      RoundLinearLayout rootView_ = (RoundLinearLayout) rootView;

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
      FrameLayout workBgLayout = rootView.findViewById(id);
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

      return new ItemSquareMoreMusicRecommendBinding((RoundLinearLayout) rootView, userAvatar,
          workBg, rootView_, likeLayout, userLayout, workBgLayout, likeCount, userName, workName,
          mask);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
