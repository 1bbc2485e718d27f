/*
 * Binds the item_challenge layout, whose LinearLayout root must contain an AudioPlayerAncientView
 * with ID singAudio. Callers use an inflate overload to build and bind in one step, or bind to
 * wrap a view tree inflated elsewhere. Either way, a missing singAudio ends in a
 * NullPointerException carrying its resource name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  private ItemChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayerAncientView singAudio) {
    this.rootView = rootView;
    this.singAudio = singAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching; attaching happens only through addView below,
    // and bind then gets the same root either way.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      AudioPlayerAncientView singAudio = rootView.findViewById(R.id.singAudio);
      if (singAudio == null) {
        id = R.id.singAudio;
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemChallengeBinding((LinearLayout) rootView, singAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
