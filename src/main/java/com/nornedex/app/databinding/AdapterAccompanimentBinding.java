/*
 * Builds one row from the adapter_accompaniment layout: a RelativeLayout root holding a round
 * icon, a container RelativeLayout, a play image and three text views. inflate creates the row,
 * attaches it only on request and hands it to bind. bind resolves the children by ID in a fixed
 * order and throws on the first one that is absent. getRoot and the public rootRelativeLayout
 * return the same RelativeLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class AdapterAccompanimentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivPlayMusic;

  /**
   * Same object as rootView; it comes from the cast root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvMusicAuthorName;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvUseCount;

  private AdapterAccompanimentBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull ImageView ivPlayMusic,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull RelativeLayout rlIcon,
      @NonNull TextView tvMusicAuthorName, @NonNull TextView tvMusicName,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPlayMusic = ivPlayMusic;
    this.rootRelativeLayout = rootRelativeLayout;
    this.rlIcon = rlIcon;
    this.tvMusicAuthorName = tvMusicAuthorName;
    this.tvMusicName = tvMusicName;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccompanimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccompanimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. The row is added to it on the next step when
    // attachToParent is true, and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_accompaniment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccompanimentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first of them is
      // named in the exception.
      id = R.id.iv_icon;
      RoundImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_music;
      ImageView ivPlayMusic = rootView.findViewById(id);
      if (ivPlayMusic == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is itself the RelativeLayout; this step
      // cannot fail and leaves id unchanged.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.rl_icon;
      // findViewById searches the root and every descendant, so each child is found however deeply
      // it is nested.
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_music_author_name;
      TextView tvMusicAuthorName = rootView.findViewById(id);
      if (tvMusicAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again here, so rootView and
      // rootRelativeLayout refer to one view.
      return new AdapterAccompanimentBinding((RelativeLayout) rootView, ivIcon, ivPlayMusic,
          rootRelativeLayout, rlIcon, tvMusicAuthorName, tvMusicName, tvUseCount);
    }
    // getResourceName gives package:type/entry, e.g. "com.nornedex.app:id/tv_use_count" when that
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
