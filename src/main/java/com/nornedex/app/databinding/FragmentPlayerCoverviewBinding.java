/*
 * Binds the fragment_player_coverview layout, a ConstraintLayout root, to two CircleImageViews, a
 * FrameLayout and the app's LyricView. inflate creates the tree from that layout and calls bind,
 * which finds cover2View, cover_area, coverView and lyricShow in that order and returns a binding
 * holding all four.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.LyricView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPlayerCoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from coverView below; both are CircleImageView fields bound to distinct ids.
   */
  @NonNull
  public final CircleImageView cover2View;

  @NonNull
  public final FrameLayout coverArea;

  @NonNull
  public final CircleImageView coverView;

  @NonNull
  public final LyricView lyricShow;

  private FragmentPlayerCoverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cover2View, @NonNull FrameLayout coverArea,
      @NonNull CircleImageView coverView, @NonNull LyricView lyricShow) {
    this.rootView = rootView;
    this.cover2View = cover2View;
    this.coverArea = coverArea;
    this.coverView = coverView;
    this.lyricShow = lyricShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only as a source of layout parameters; attaching is manual and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_coverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerCoverviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cover2View;
      CircleImageView cover2View = rootView.findViewById(id);
      if (cover2View == null) {
        break missingId;
      }

      id = R.id.cover_area;
      FrameLayout coverArea = rootView.findViewById(id);
      if (coverArea == null) {
        break missingId;
      }

      id = R.id.coverView;
      CircleImageView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // The same R.id.lyricShow is used by the lrcview layout's binding, so both layouts carry a
      // LyricView under this id.
      id = R.id.lyricShow;
      LyricView lyricShow = rootView.findViewById(id);
      if (lyricShow == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentPlayerCoverviewBinding((ConstraintLayout) rootView, cover2View, coverArea,
          coverView, lyricShow);
    }
    // Reached only after a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
