/*
 * Binds the views of the dubbing-show banner item layout to typed final fields so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up each child by id, casts it, and stops at the
 * first one it cannot find. The root view also serves as the container field, so getRoot and
 * container return the same FrameLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.ScriptVideoPrepareView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Instances exist only through bind, so every field refers to a view that was found in the
 * inflated tree.
 */
public final class ItemHomePageDubbingShowBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView exoPlayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivPlayCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoToScrip;

  @NonNull
  public final TextView tvPlayDubbingShowCount;

  @NonNull
  public final ScriptVideoPrepareView viewVideoPrepare;

  private ItemHomePageDubbingShowBannerBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView exoPlayer, @NonNull FrameLayout container, @NonNull ImageView ivPlayCount,
      @NonNull TextView tvContent, @NonNull TextView tvGoToScrip,
      @NonNull TextView tvPlayDubbingShowCount, @NonNull ScriptVideoPrepareView viewVideoPrepare) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.container = container;
    this.ivPlayCount = ivPlayCount;
    this.tvContent = tvContent;
    this.tvGoToScrip = tvGoToScrip;
    this.tvPlayDubbingShowCount = tvPlayDubbingShowCount;
    this.viewVideoPrepare = viewVideoPrepare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageDubbingShowBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageDubbingShowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. addView
    // below attaches it when asked, and parent must be non-null in that case or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_page_dubbing_show_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageDubbingShowBannerBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. When a break leaves this
    // block, id still names the view that failed. Because the lookups run in a fixed order, only
    // the first missing view is reported.
    missingId: {
      id = R.id.exo_player;
      VideoView exoPlayer = (VideoView) rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root itself. A root that is not a
      // FrameLayout fails with ClassCastException, not the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_play_count;
      ImageView ivPlayCount = (ImageView) rootView.findViewById(id);
      if (ivPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_to_scrip;
      TextView tvGoToScrip = (TextView) rootView.findViewById(id);
      if (tvGoToScrip == null) {
        break missingId;
      }

      id = R.id.tv_play_dubbing_show_count;
      TextView tvPlayDubbingShowCount = (TextView) rootView.findViewById(id);
      if (tvPlayDubbingShowCount == null) {
        break missingId;
      }

      id = R.id.view_video_prepare;
      ScriptVideoPrepareView viewVideoPrepare = (ScriptVideoPrepareView) rootView.findViewById(id);
      if (viewVideoPrepare == null) {
        break missingId;
      }

      return new ItemHomePageDubbingShowBannerBinding((FrameLayout) rootView, exoPlayer, container,
          ivPlayCount, tvContent, tvGoToScrip, tvPlayDubbingShowCount, viewVideoPrepare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full "package:type/entry" name. For example, a missing
    // tv_content gives a message ending in ":id/tv_content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
