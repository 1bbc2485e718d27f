/*
 * Binds the view_player_more_operation resource to typed fields for three icon-and-layout pairs
 * named group, share and sing. The inflate overloads build the tree and route its root to bind.
 * Bind resolves six children in a fixed order and wraps them with the root. Any child missing from
 * the layout ends binding with a NullPointerException that names that child's id.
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

public final class ViewPlayerMoreOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout again rather than a child found by id, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView musicGroupIcon;

  @NonNull
  public final ImageView musicShareIcon;

  @NonNull
  public final ImageView musicSingIcon;

  @NonNull
  public final LinearLayout musicGroupLayout;

  @NonNull
  public final LinearLayout musicShareLayout;

  @NonNull
  public final LinearLayout musicSingLayout;

  private ViewPlayerMoreOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView musicGroupIcon,
      @NonNull ImageView musicShareIcon, @NonNull ImageView musicSingIcon,
      @NonNull LinearLayout musicGroupLayout, @NonNull LinearLayout musicShareLayout,
      @NonNull LinearLayout musicSingLayout) {
    this.rootView = rootView;
    this.container = container;
    this.musicGroupIcon = musicGroupIcon;
    this.musicShareIcon = musicShareIcon;
    this.musicSingIcon = musicSingIcon;
    this.musicGroupLayout = musicGroupLayout;
    this.musicShareLayout = musicShareLayout;
    this.musicSingLayout = musicSingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.view_player_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerMoreOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. The cast fails with a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Icons are checked before layouts. If both iv_music_group and layout_music_group are
      // absent, the exception names iv_music_group.
      ImageView musicGroupIcon = rootView.findViewById(R.id.iv_music_group);
      if (musicGroupIcon == null) {
        id = R.id.iv_music_group;
        break missingId;
      }
      ImageView musicShareIcon = rootView.findViewById(R.id.iv_music_share);
      if (musicShareIcon == null) {
        id = R.id.iv_music_share;
        break missingId;
      }
      ImageView musicSingIcon = rootView.findViewById(R.id.iv_music_sing);
      if (musicSingIcon == null) {
        id = R.id.iv_music_sing;
        break missingId;
      }
      LinearLayout musicGroupLayout = rootView.findViewById(R.id.layout_music_group);
      if (musicGroupLayout == null) {
        id = R.id.layout_music_group;
        break missingId;
      }
      LinearLayout musicShareLayout = rootView.findViewById(R.id.layout_music_share);
      if (musicShareLayout == null) {
        id = R.id.layout_music_share;
        break missingId;
      }
      LinearLayout musicSingLayout = rootView.findViewById(R.id.layout_music_sing);
      if (musicSingLayout == null) {
        id = R.id.layout_music_sing;
        break missingId;
      }
      return new ViewPlayerMoreOperationBinding((LinearLayout) rootView, container, musicGroupIcon,
          musicShareIcon, musicSingIcon, musicGroupLayout, musicShareLayout, musicSingLayout);
    }
    // id always holds the id of the first view whose lookup returned null, because each failed
    // check assigns it just before breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
