/*
 * Binds the item_songbook_chorus_banner2 layout, a LinearLayout root, to twelve children found by
 * ID: three DrawableTextViews, a GifImageView, an ImageView, a RoundFrameLayout, a LyricView, two
 * RoundTextViews and three TextViews. inflate parses and optionally attaches the layout, then bind
 * looks up each child in order and builds the holder only when all are present. Several field
 * names drop the prefix of their ID, so the ID behind such a field is found only in bind.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.widget.lyric.LyricView;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemSongbookChorusBanner2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from dtv_comment_count. The field name omits the dtv_ prefix, and likeCount and
   * shareCount do the same.
   */
  @NonNull
  public final DrawableTextView commentCount;

  @NonNull
  public final DrawableTextView likeCount;

  @NonNull
  public final DrawableTextView shareCount;

  /**
   * Bound from iv_song_play. It is a GifImageView from the pl.droidsonroids.gif library, so it can
   * show animated GIF content.
   */
  @NonNull
  public final GifImageView songPlay;

  /**
   * Bound from iv_user_head and typed as a plain ImageView.
   */
  @NonNull
  public final ImageView userHead;

  /**
   * layout_playing is a child found by ID, not the root; the root is exposed only through getRoot.
   */
  @NonNull
  public final RoundFrameLayout layoutPlaying;

  @NonNull
  public final LyricView lyric;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final RoundTextView tvSingSame;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSongbookChorusBanner2Binding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView commentCount, @NonNull DrawableTextView likeCount,
      @NonNull DrawableTextView shareCount, @NonNull GifImageView songPlay,
      @NonNull ImageView userHead, @NonNull RoundFrameLayout layoutPlaying,
      @NonNull LyricView lyric, @NonNull RoundTextView tvFollow, @NonNull TextView tvMusicName,
      @NonNull RoundTextView tvSingSame, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.likeCount = likeCount;
    this.shareCount = shareCount;
    this.songPlay = songPlay;
    this.userHead = userHead;
    this.layoutPlaying = layoutPlaying;
    this.lyric = lyric;
    this.tvFollow = tvFollow;
    this.tvMusicName = tvMusicName;
    this.tvSingSame = tvSingSame;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongbookChorusBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongbookChorusBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not the parent.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_songbook_chorus_banner2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongbookChorusBanner2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order, so with both dtv_like_count and lyric absent the message
    // names dtv_like_count.
    missingId: {
      id = R.id.dtv_comment_count;
      DrawableTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.dtv_like_count;
      DrawableTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.dtv_share_count;
      DrawableTextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.iv_song_play;
      // The declared type must match the view actually inflated under this ID. A mismatch is not
      // caught by the null check and surfaces as a ClassCastException at this assignment.
      GifImageView songPlay = rootView.findViewById(id);
      if (songPlay == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.layout_playing;
      RoundFrameLayout layoutPlaying = rootView.findViewById(id);
      if (layoutPlaying == null) {
        break missingId;
      }

      id = R.id.lyric;
      LyricView lyric = rootView.findViewById(id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_sing_same;
      RoundTextView tvSingSame = rootView.findViewById(id);
      if (tvSingSame == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed.
      return new ItemSongbookChorusBanner2Binding((LinearLayout) rootView, commentCount, likeCount,
          shareCount, songPlay, userHead, layoutPlaying, lyric, tvFollow, tvMusicName, tvSingSame,
          tvTime, tvUserName);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
