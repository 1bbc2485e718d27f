/*
 * Inflates or wraps view_audio_player and exposes its RelativeLayout root together with a play
 * icon, a user-area BLLinearLayout, a SpinKitView loading indicator, a duration TextView and an
 * AudioPlayingIcon. inflate passes the tree to bind, which finds the five children by id in a
 * fixed order and throws naming the first absent one. Two fields use ids that differ from their
 * names: loadingView comes from loading and waveIcon from wave.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayingIcon;
import com.github.ybq.android.spinkit.SpinKitView;
import com.noober.background.view.BLLinearLayout;

public final class ViewAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLLinearLayout layoutUserArea;

  /**
   * Found under the id loading.
   */
  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final TextView tvDuration;

  /**
   * Found under the id wave. AudioPlayingIcon is a view class from the app's own view package.
   */
  @NonNull
  public final AudioPlayingIcon waveIcon;

  private ViewAudioPlayerBinding(@NonNull RelativeLayout root, @NonNull ImageView ivPlay,
      @NonNull BLLinearLayout layoutUserArea, @NonNull SpinKitView loadingView,
      @NonNull TextView tvDuration, @NonNull AudioPlayingIcon waveIcon) {
    this.root = root;
    this.ivPlay = ivPlay;
    this.layoutUserArea = layoutUserArea;
    this.loadingView = loadingView;
    this.tvDuration = tvDuration;
    this.waveIcon = waveIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the root is added to parent below,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is iv_play, layout_user_area, loading, tv_duration, wave. If only wave is absent,
    // four lookups succeed and id is left at R.id.wave.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_user_area;
      BLLinearLayout layoutUserArea = rootView.findViewById(id);
      if (layoutUserArea == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.wave;
      AudioPlayingIcon waveIcon = rootView.findViewById(id);
      if (waveIcon == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout. It runs
      // only after all five children are found.
      return new ViewAudioPlayerBinding((RelativeLayout) rootView, ivPlay, layoutUserArea,
          loadingView, tvDuration, waveIcon);
    }
    // Only a break reaches here, with id set to the first missing view's id, which getResourceName
    // turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
