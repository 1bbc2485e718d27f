/*
 * Gives typed access to the seventeen child views of the item_songbook_view layout, whose root is
 * a CardView. The children are two rounded buttons, download and player controls, a background
 * image, several layout groups, a SeekBar with start, end and progress labels, and name, intro and
 * use-count text. inflate produces the view tree and passes it to bind, which searches for every
 * child in declaration order and builds the binding only once all seventeen are found. Because the
 * constructor is private and every field final, a binding always refers to a complete set of
 * non-null views from one inflated tree.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;

public final class ItemSongbookViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached only through that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundButton btnResing;

  @NonNull
  public final RoundButton btnSameWork;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMusicBg;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final LinearLayout layoutOperaChoose;

  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final LinearLayout layoutTime;

  /**
   * Its layout id is progressSb rather than an underscore-style name like the others, so renaming
   * either side requires keeping the two matched.
   */
  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseCount;

  private ItemSongbookViewBinding(@NonNull CardView rootView, @NonNull RoundButton btnResing,
      @NonNull RoundButton btnSameWork, @NonNull ImageView ivDownload,
      @NonNull ImageView ivMusicBg, @NonNull ImageView ivPlayer,
      @NonNull LinearLayout layoutContainer, @NonNull FrameLayout layoutDownload,
      @NonNull LinearLayout layoutOperaChoose, @NonNull FrameLayout layoutPlayer,
      @NonNull LinearLayout layoutTime, @NonNull SeekBar progressSb, @NonNull TextView tvEndTime,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvStartTime, @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.btnResing = btnResing;
    this.btnSameWork = btnSameWork;
    this.ivDownload = ivDownload;
    this.ivMusicBg = ivMusicBg;
    this.ivPlayer = ivPlayer;
    this.layoutContainer = layoutContainer;
    this.layoutDownload = layoutDownload;
    this.layoutOperaChoose = layoutOperaChoose;
    this.layoutPlayer = layoutPlayer;
    this.layoutTime = layoutTime;
    this.progressSb = progressSb;
    this.tvEndTime = tvEndTime;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvStartTime = tvStartTime;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongbookViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated CardView gets no container layout parameters, so root
    // attributes that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongbookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_songbook_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongbookViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is updated just before each
    // search, so after a break it identifies the missing view. For example, if only layout_time is
    // absent, the nine lookups before it succeed and id equals R.id.layout_time when control
    // reaches the throw.
    missingId: {
      id = R.id.btn_resing;
      RoundButton btnResing = rootView.findViewById(id);
      if (btnResing == null) {
        break missingId;
      }

      id = R.id.btn_same_work;
      RoundButton btnSameWork = rootView.findViewById(id);
      if (btnSameWork == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_music_bg;
      ImageView ivMusicBg = rootView.findViewById(id);
      if (ivMusicBg == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_download;
      FrameLayout layoutDownload = rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_opera_choose;
      LinearLayout layoutOperaChoose = rootView.findViewById(id);
      if (layoutOperaChoose == null) {
        break missingId;
      }

      id = R.id.layout_player;
      FrameLayout layoutPlayer = rootView.findViewById(id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.progressSb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemSongbookViewBinding((CardView) rootView, btnResing, btnSameWork, ivDownload,
          ivMusicBg, ivPlayer, layoutContainer, layoutDownload, layoutOperaChoose, layoutPlayer,
          layoutTime, progressSb, tvEndTime, tvIntro, tvName, tvProgress, tvStartTime, tvUseCount);
    }
    // Reached only through a break. getResourceName gives the readable resource name of the id
    // that failed, so the exception message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
