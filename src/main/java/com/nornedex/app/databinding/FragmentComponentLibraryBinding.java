/*
 * Gives callers direct fields for the four child views of the fragment_component_library layout,
 * whose root is a NestedScrollView, so they need no lookups of their own. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by ID in a fixed
 * order and throws if one is absent; otherwise it builds the single instance through the private
 * constructor. All fields are final, so a binding always refers to the views found when it was
 * created.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;

public final class FragmentComponentLibraryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cutSongsLayout;

  @NonNull
  public final LinearLayout scoreComponentLayout;

  @NonNull
  public final SwitchButton switchCutSongs;

  @NonNull
  public final SwitchButton switchScoreComponent;

  /**
   * Private, so instances come only from bind, which passes this constructor non-null children.
   */
  private FragmentComponentLibraryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cutSongsLayout, @NonNull LinearLayout scoreComponentLayout,
      @NonNull SwitchButton switchCutSongs, @NonNull SwitchButton switchScoreComponent) {
    this.rootView = rootView;
    this.cutSongsLayout = cutSongsLayout;
    this.scoreComponentLayout = scoreComponentLayout;
    this.switchCutSongs = switchCutSongs;
    this.switchScoreComponent = switchScoreComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root gets layout
    // parameters from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_component_library, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it holds the ID of the first view not found; a
      // later missing view is reported only once every earlier one exists.
      id = R.id.ll_cut_songs;
      LinearLayout cutSongsLayout = rootView.findViewById(R.id.ll_cut_songs);
      if (cutSongsLayout == null) {
        break missingId;
      }

      id = R.id.ll_score_component;
      LinearLayout scoreComponentLayout = rootView.findViewById(R.id.ll_score_component);
      if (scoreComponentLayout == null) {
        break missingId;
      }

      id = R.id.switch_cut_songs;
      SwitchButton switchCutSongs = rootView.findViewById(R.id.switch_cut_songs);
      if (switchCutSongs == null) {
        break missingId;
      }

      id = R.id.switch_score_component;
      SwitchButton switchScoreComponent = rootView.findViewById(R.id.switch_score_component);
      if (switchScoreComponent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a NestedScrollView, even after
      // all four children were found.
      return new FragmentComponentLibraryBinding((NestedScrollView) rootView, cutSongsLayout,
          scoreComponentLayout, switchCutSongs, switchScoreComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
