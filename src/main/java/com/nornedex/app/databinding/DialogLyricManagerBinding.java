/*
 * Gives typed access to the dialog_lyric_manager layout through fourteen public view fields. These
 * are a close image, a ProgressBar, a RecyclerView, a standard SeekBar and a ColorSeekBar from the
 * rtugeek library with a label for each, six LinearLayout sections, and the root itself. inflate
 * produces the tree from the layout, and bind resolves each child by id in a fixed order before
 * the private constructor stores them. containerView is the root, so it and getRoot return the
 * same RelativeLayout. The layout and this class must agree on ids and view types, or bind throws.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class DialogLyricManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final LinearLayout controlsView;

  /**
   * The view with id formatColorSb must be a ColorSeekBar or a subclass; bind's generic
   * findViewById assignment throws ClassCastException for any other type.
   */
  @NonNull
  public final ColorSeekBar formatColorSb;

  @NonNull
  public final TextView formatColorTv;

  @NonNull
  public final SeekBar formatSizeSb;

  @NonNull
  public final TextView formatSizeTv;

  @NonNull
  public final LinearLayout formatView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout lyricFormatView;

  @NonNull
  public final RecyclerView lyricRecyclerView;

  @NonNull
  public final LinearLayout lyricResultView;

  @NonNull
  public final LinearLayout searchLyricView;

  private DialogLyricManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView closeIv,
      @NonNull RelativeLayout containerView, @NonNull LinearLayout controlsView,
      @NonNull ColorSeekBar formatColorSb, @NonNull TextView formatColorTv,
      @NonNull SeekBar formatSizeSb, @NonNull TextView formatSizeTv,
      @NonNull LinearLayout formatView, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout lyricFormatView, @NonNull RecyclerView lyricRecyclerView,
      @NonNull LinearLayout lyricResultView, @NonNull LinearLayout searchLyricView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeIv = closeIv;
    this.containerView = containerView;
    this.controlsView = controlsView;
    this.formatColorSb = formatColorSb;
    this.formatColorTv = formatColorTv;
    this.formatSizeSb = formatSizeSb;
    this.formatSizeTv = formatSizeTv;
    this.formatView = formatView;
    this.loadingView = loadingView;
    this.lyricFormatView = lyricFormatView;
    this.lyricRecyclerView = lyricRecyclerView;
    this.lyricResultView = lyricResultView;
    this.searchLyricView = searchLyricView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here and not by the inflater, so it is attached at most once.
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_lyric_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricManagerBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in sequence, and each one sets id first. The first null breaks out with
    // id naming that view, and the remaining lookups are skipped. Example: if bottomView exists
    // but closeIv does not, id is R.id.closeIv and the exception names closeIv.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // This cast runs after bottomView and closeIv were found. If bottomView is missing and the
      // root is also not a RelativeLayout, the caller gets the missing-view NullPointerException,
      // not a ClassCastException.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.controlsView;
      LinearLayout controlsView = rootView.findViewById(id);
      if (controlsView == null) {
        break missingId;
      }

      id = R.id.formatColorSb;
      ColorSeekBar formatColorSb = rootView.findViewById(id);
      if (formatColorSb == null) {
        break missingId;
      }

      id = R.id.formatColorTv;
      TextView formatColorTv = rootView.findViewById(id);
      if (formatColorTv == null) {
        break missingId;
      }

      id = R.id.formatSizeSb;
      SeekBar formatSizeSb = rootView.findViewById(id);
      if (formatSizeSb == null) {
        break missingId;
      }

      id = R.id.formatSizeTv;
      TextView formatSizeTv = rootView.findViewById(id);
      if (formatSizeTv == null) {
        break missingId;
      }

      id = R.id.formatView;
      LinearLayout formatView = rootView.findViewById(id);
      if (formatView == null) {
        break missingId;
      }

      // Accepts a ProgressBar or any subclass; a view of another class with this id throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lyricFormatView;
      LinearLayout lyricFormatView = rootView.findViewById(id);
      if (lyricFormatView == null) {
        break missingId;
      }

      id = R.id.lyricRecyclerView;
      RecyclerView lyricRecyclerView = rootView.findViewById(id);
      if (lyricRecyclerView == null) {
        break missingId;
      }

      id = R.id.lyricResultView;
      LinearLayout lyricResultView = rootView.findViewById(id);
      if (lyricResultView == null) {
        break missingId;
      }

      id = R.id.searchLyricView;
      LinearLayout searchLyricView = rootView.findViewById(id);
      if (searchLyricView == null) {
        break missingId;
      }

      // The root is cast a second time and passed as rootView, so rootView and containerView end
      // up as one and the same view.
      return new DialogLyricManagerBinding((RelativeLayout) rootView, bottomView, closeIv,
          containerView, controlsView, formatColorSb, formatColorTv, formatSizeSb, formatSizeTv,
          formatView, loadingView, lyricFormatView, lyricRecyclerView, lyricResultView,
          searchLyricView);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException instead of
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
