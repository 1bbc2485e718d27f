/*
 * Binds the RelativeLayout root of R.layout.view_circle_audio_player to three required children:
 * an ImageView, a RoundFrameLayout and a SpinKitView. inflate creates the tree and delegates to
 * bind, which resolves the children by id and throws a NullPointerException naming the first one
 * absent. The fields are final, so the holder keeps pointing at the same views for its lifetime.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ViewCircleAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundFrameLayout layoutUserArea;

  @NonNull
  public final SpinKitView loading;

  private ViewCircleAudioPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RoundFrameLayout layoutUserArea, @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutUserArea = layoutUserArea;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so layout params on the root element are
    // not applied from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the view is added after inflation rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.view_circle_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleAudioPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_user_area;
      RoundFrameLayout layoutUserArea = rootView.findViewById(id);
      if (layoutUserArea == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new ViewCircleAudioPlayerBinding((RelativeLayout) rootView, ivPlay, layoutUserArea,
          loading);
    }
    // Reached only via break; id is the id whose lookup returned null, e.g. R.id.layout_user_area
    // if iv_play was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
