/*
 * Binds the layout for the love-music section: a LinearLayout root holding a nested LinearLayout,
 * a CustomRecyclerView and two DrawableTextViews. Either inflate overload inflates that layout and
 * hands the root to bind, which resolves the four children by id in field order. A binding exists
 * only when all four are found; otherwise bind throws a NullPointerException naming the first id
 * it could not find. The root is reached only through getRoot, and every reference is final.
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
import com.nornedex.app.view.CustomRecyclerView;
import com.nornedex.app.view.DrawableTextView;

public final class ItemFirstpageYourLoveChinaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirstpageMoreMusic;

  @NonNull
  public final CustomRecyclerView recyclerFirstpageLoveMusic;

  @NonNull
  public final DrawableTextView tvLoveMusicRefresh;

  @NonNull
  public final DrawableTextView tvMusicMore;

  private ItemFirstpageYourLoveChinaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirstpageMoreMusic,
      @NonNull CustomRecyclerView recyclerFirstpageLoveMusic,
      @NonNull DrawableTextView tvLoveMusicRefresh, @NonNull DrawableTextView tvMusicMore) {
    this.rootView = rootView;
    this.layoutFirstpageMoreMusic = layoutFirstpageMoreMusic;
    this.recyclerFirstpageLoveMusic = recyclerFirstpageLoveMusic;
    this.tvLoveMusicRefresh = tvLoveMusicRefresh;
    this.tvMusicMore = tvMusicMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageYourLoveChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageYourLoveChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that adding to parent happens in one place, the addView below, and
    // only when attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_firstpage_your_love_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageYourLoveChinaBinding bind(@NonNull View rootView) {
    // id records which lookup is running; the first null result breaks out with that id, e.g. a
    // missing tv_love_music_refresh stops the search before tv_music_more.
    int id;
    missingId: {
      id = R.id.layout_firstpage_more_music;
      LinearLayout layoutFirstpageMoreMusic = rootView.findViewById(R.id.layout_firstpage_more_music);
      if (layoutFirstpageMoreMusic == null) {
        break missingId;
      }

      id = R.id.recycler_firstpage_love_music;
      CustomRecyclerView recyclerFirstpageLoveMusic = rootView.findViewById(R.id.recycler_firstpage_love_music);
      if (recyclerFirstpageLoveMusic == null) {
        break missingId;
      }

      id = R.id.tv_love_music_refresh;
      DrawableTextView tvLoveMusicRefresh = rootView.findViewById(R.id.tv_love_music_refresh);
      if (tvLoveMusicRefresh == null) {
        break missingId;
      }

      id = R.id.tv_music_more;
      DrawableTextView tvMusicMore = rootView.findViewById(R.id.tv_music_more);
      if (tvMusicMore == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemFirstpageYourLoveChinaBinding((LinearLayout) rootView,
          layoutFirstpageMoreMusic, recyclerFirstpageLoveMusic, tvLoveMusicRefresh, tvMusicMore);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
