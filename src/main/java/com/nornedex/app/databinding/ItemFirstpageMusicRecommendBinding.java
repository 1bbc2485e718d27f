/*
 * Binds the music-recommend item layout, a rounded LinearLayout whose only required child is a
 * CustomRecyclerView. The inflate overloads inflate the layout and hand the root to bind. bind
 * casts the root, looks up the list by id, and either returns a binding or throws a
 * NullPointerException naming the missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CustomRecyclerView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemFirstpageMusicRecommendBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as rootView; both come from the single root view passed to bind.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final CustomRecyclerView recyclerFirstpageRecommendMusic;

  private ItemFirstpageMusicRecommendBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout container,
      @NonNull CustomRecyclerView recyclerFirstpageRecommendMusic) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerFirstpageRecommendMusic = recyclerFirstpageRecommendMusic;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageMusicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the view joins parent only through the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_firstpage_music_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageMusicRecommendBinding bind(@NonNull View rootView) {
    RoundLinearLayout container = (RoundLinearLayout) rootView;

    // With a single required child, one null check stands in for the labeled block used where
    // several views are looked up.
    CustomRecyclerView recyclerFirstpageRecommendMusic = rootView.findViewById(R.id.recycler_firstpage_recommend_music);
    if (recyclerFirstpageRecommendMusic == null) {
      int missingId = R.id.recycler_firstpage_recommend_music;
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    return new ItemFirstpageMusicRecommendBinding((RoundLinearLayout) rootView, container,
        recyclerFirstpageRecommendMusic);
  }
}
