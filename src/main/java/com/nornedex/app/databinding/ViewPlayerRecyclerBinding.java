/*
 * Holds typed references to the views of R.layout.view_player_recycler, created through inflate or
 * bound to an existing tree through bind. bind uses the root LinearLayout as aboutPlayerBgLayout
 * and looks up a RecyclerView, an ImageView, a RoundLinearLayout and a TextView by ID. If one of
 * them is absent, it throws with that ID's name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ViewPlayerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID. It is the root view itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout aboutPlayerBgLayout;

  @NonNull
  public final RecyclerView aboutPlayerRecycler;

  @NonNull
  public final ImageView ivMusicDeleteAll;

  @NonNull
  public final RoundLinearLayout layoutTitle;

  @NonNull
  public final TextView tvTitleName;

  private ViewPlayerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutPlayerBgLayout, @NonNull RecyclerView aboutPlayerRecycler,
      @NonNull ImageView ivMusicDeleteAll, @NonNull RoundLinearLayout layoutTitle,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.aboutPlayerBgLayout = aboutPlayerBgLayout;
    this.aboutPlayerRecycler = aboutPlayerRecycler;
    this.ivMusicDeleteAll = ivMusicDeleteAll;
    this.layoutTitle = layoutTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root even when a parent is given. That root,
    // not the parent, is what bind needs.
    View root = inflater.inflate(R.layout.view_player_recycler, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Done before any lookup and without touching id. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout aboutPlayerBgLayout = (LinearLayout) rootView;

      id = R.id.about_player_recycler;
      RecyclerView aboutPlayerRecycler = rootView.findViewById(id);
      if (aboutPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.iv_music_delete_all;
      ImageView ivMusicDeleteAll = rootView.findViewById(id);
      if (ivMusicDeleteAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RoundLinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // rootView and aboutPlayerBgLayout are the same object passed twice, matching the
      // constructor's first two parameters.
      return new ViewPlayerRecyclerBinding((LinearLayout) rootView, aboutPlayerBgLayout,
          aboutPlayerRecycler, ivMusicDeleteAll, layoutTitle, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, with id naming the first child in lookup order that findViewById
    // could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
