/*
 * Binds item_arena, a LinearLayout holding a SeekBar and two AudioPlayerAncientView instances.
 * Either inflate overload leads to bind. bind looks up progressSb, singAudio and singAudioRight in
 * that order and throws, naming the first one not found. The two player views share one type and
 * are told apart only by their ids.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;

public final class ItemArenaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  @NonNull
  public final AudioPlayerAncientView singAudioRight;

  private ItemArenaBinding(@NonNull LinearLayout rootView, @NonNull SeekBar progressSb,
      @NonNull AudioPlayerAncientView singAudio,
      @NonNull AudioPlayerAncientView singAudioRight) {
    this.rootView = rootView;
    this.progressSb = progressSb;
    this.singAudio = singAudio;
    this.singAudioRight = singAudioRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this method itself decides about attaching; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArenaBinding bind(@NonNull View rootView) {
    // Leaving the block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.progressSb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      // The singAudio id also appears in item_arena_banner, but each lookup searches only under
      // this rootView, so the two layouts never see each other's view.
      id = R.id.singAudio;
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      id = R.id.singAudioRight;
      // If the view under this id is not an AudioPlayerAncientView, the implicit cast from
      // findViewById throws ClassCastException instead of the missing-view error.
      AudioPlayerAncientView singAudioRight = rootView.findViewById(id);
      if (singAudioRight == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a non-LinearLayout root is reported only
      // once every child was found.
      return new ItemArenaBinding((LinearLayout) rootView, progressSb, singAudio, singAudioRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
