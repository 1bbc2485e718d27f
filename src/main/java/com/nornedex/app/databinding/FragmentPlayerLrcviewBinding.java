/*
 * Binds the fragment_player_lrcview layout, a FrameLayout root holding only the app's LyricView,
 * to a typed field; inflate builds the tree and bind looks up lyricShow before wrapping the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.LyricView;

public final class FragmentPlayerLrcviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LyricView lyricShow;

  private FragmentPlayerLrcviewBinding(@NonNull FrameLayout rootView,
      @NonNull LyricView lyricShow) {
    this.rootView = rootView;
    this.lyricShow = lyricShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerLrcviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerLrcviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_lrcview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerLrcviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // This id is shared with the coverview layout, but the lookup searches only this root and
      // its descendants, so only this tree's view is found.
      id = R.id.lyricShow;
      LyricView lyricShow = rootView.findViewById(id);
      if (lyricShow == null) {
        break missingId;
      }

      return new FragmentPlayerLrcviewBinding((FrameLayout) rootView, lyricShow);
    }
    // Only lyricShow can be named here, since it is the single required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
