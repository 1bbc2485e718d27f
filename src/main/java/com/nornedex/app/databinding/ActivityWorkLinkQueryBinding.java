/*
 * Wraps the activity_work_link_query layout, whose LinearLayout root contains a RecyclerView, a
 * title bar and a DrawableTextView from the app's own view package. inflate produces the tree, and
 * bind checks the three IDs in order before building the binding.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkLinkQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reLatest;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final DrawableTextView tvMusicMore;

  private ActivityWorkLinkQueryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reLatest, @NonNull CommonTitleBar titlebar,
      @NonNull DrawableTextView tvMusicMore) {
    this.rootView = rootView;
    this.reLatest = reLatest;
    this.titlebar = titlebar;
    this.tvMusicMore = tvMusicMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkLinkQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkLinkQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added after inflation, so the returned binding's root
    // is already inside parent; the parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_work_link_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkLinkQueryBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the block is left with id still set to that lookup's ID; when all
    // three succeed, the return inside the block means the throw below never runs.
    missingId: {
      id = R.id.re_latest;
      RecyclerView reLatest = rootView.findViewById(id);
      if (reLatest == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // tv_music_more must resolve to a DrawableTextView or a subclass, because assigning
      // findViewById's generic result casts to that type.
      id = R.id.tv_music_more;
      DrawableTextView tvMusicMore = rootView.findViewById(id);
      if (tvMusicMore == null) {
        break missingId;
      }

      return new ActivityWorkLinkQueryBinding((LinearLayout) rootView, reLatest, titlebar,
          tvMusicMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
