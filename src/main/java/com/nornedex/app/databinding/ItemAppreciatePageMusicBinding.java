/*
 * Wraps a layout in a typed holder: inflate builds the tree and hands its root to bind, which
 * finds a round image, a pin image and a FrameLayout by id and throws a NullPointerException
 * naming the first one absent. rl is not looked up; it is the RelativeLayout root itself.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemAppreciatePageMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivCenterMusicBg;

  @NonNull
  public final ImageView ivRecordPin;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final FrameLayout rlMusicBg;

  private ItemAppreciatePageMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivCenterMusicBg, @NonNull ImageView ivRecordPin,
      @NonNull RelativeLayout rl, @NonNull FrameLayout rlMusicBg) {
    this.rootView = rootView;
    this.ivCenterMusicBg = ivCenterMusicBg;
    this.ivRecordPin = ivRecordPin;
    this.rl = rl;
    this.rlMusicBg = rlMusicBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppreciatePageMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppreciatePageMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_appreciate_page_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppreciatePageMusicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_center_music_bg;
      RoundImageView ivCenterMusicBg = rootView.findViewById(id);
      if (ivCenterMusicBg == null) {
        break missingId;
      }

      id = R.id.iv_record_pin;
      ImageView ivRecordPin = rootView.findViewById(id);
      if (ivRecordPin == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once the first two children are found.
      RelativeLayout rl = (RelativeLayout) rootView;

      // The id looked up is layout_music while the field is rlMusicBg, so a missing view is
      // reported under layout_music.
      id = R.id.layout_music;
      FrameLayout rlMusicBg = rootView.findViewById(id);
      if (rlMusicBg == null) {
        break missingId;
      }

      return new ItemAppreciatePageMusicBinding((RelativeLayout) rootView, ivCenterMusicBg,
          ivRecordPin, rl, rlMusicBg);
    }
    // The message uses the resource name of whichever id was set last, such as
    // package:id/layout_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
