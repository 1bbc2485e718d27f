/*
 * Binds the view tree of R.layout.item_jianhu, rooted in a LinearLayout, to typed fields: a
 * CircularAudioPlayView play, a RoundTextView tvPosition and three TextViews. bind finds each by
 * id in turn and throws, naming the id, at the first one absent; otherwise it builds the binding.
 * Both inflate overloads finish in bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CircularAudioPlayView;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemJianhuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularAudioPlayView play;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final RoundTextView tvPosition;

  @NonNull
  public final TextView tvWorkName;

  private ItemJianhuBinding(@NonNull LinearLayout rootView, @NonNull CircularAudioPlayView play,
      @NonNull TextView tvName, @NonNull TextView tvNikeName, @NonNull RoundTextView tvPosition,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.play = play;
    this.tvName = tvName;
    this.tvNikeName = tvNikeName;
    this.tvPosition = tvPosition;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianhuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root; a requested attach
    // is done next by addView.
    View root = inflater.inflate(R.layout.item_jianhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianhuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: play, tv_name, tv_nikeName, tv_position, tv_workName; the exception
      // reports only the first missing one.
      id = R.id.play;
      CircularAudioPlayView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nikeName;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      RoundTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_workName;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ItemJianhuBinding((LinearLayout) rootView, play, tvName, tvNikeName, tvPosition,
          tvWorkName);
    }
    // The id still holds the failed lookup, and getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
