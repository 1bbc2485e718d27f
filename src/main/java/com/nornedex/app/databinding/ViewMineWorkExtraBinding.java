/*
 * Binds the LinearLayout root of R.layout.view_mine_work_extra to a plain View and six TextViews.
 * Both inflate overloads end in bind, which looks up all seven children in a fixed order and
 * builds the holder only if every one is present; otherwise it throws a NullPointerException
 * naming the first absent id. The constructor assigns each final field once, and its argument
 * order must match the field list.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewMineWorkExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.bg, not by an id matching the field name; typed as View, so widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCompositionWork;

  @NonNull
  public final TextView tvLyricCompositionWork;

  @NonNull
  public final TextView tvLyricWork;

  @NonNull
  public final TextView tvSingWork;

  @NonNull
  public final TextView tvWork;

  private ViewMineWorkExtraBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull TextView tvAll, @NonNull TextView tvCompositionWork,
      @NonNull TextView tvLyricCompositionWork, @NonNull TextView tvLyricWork,
      @NonNull TextView tvSingWork, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.background = background;
    this.tvAll = tvAll;
    this.tvCompositionWork = tvCompositionWork;
    this.tvLyricCompositionWork = tvLyricCompositionWork;
    this.tvLyricWork = tvLyricWork;
    this.tvSingWork = tvSingWork;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineWorkExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; use the three-argument form to get parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineWorkExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, after inflation has already
    // happened.
    View root = inflater.inflate(R.layout.view_mine_work_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineWorkExtraBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Order here sets the error: with bg present and tv_all missing, id is R.id.tv_all when the
    // block exits, whatever else is also absent.
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_composition_work;
      TextView tvCompositionWork = rootView.findViewById(id);
      if (tvCompositionWork == null) {
        break missingId;
      }

      id = R.id.tv_lyric_composition_work;
      TextView tvLyricCompositionWork = rootView.findViewById(id);
      if (tvLyricCompositionWork == null) {
        break missingId;
      }

      id = R.id.tv_lyric_work;
      TextView tvLyricWork = rootView.findViewById(id);
      if (tvLyricWork == null) {
        break missingId;
      }

      id = R.id.tv_sing_work;
      TextView tvSingWork = rootView.findViewById(id);
      if (tvSingWork == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // Arguments are positional and six share the TextView type, so swapping two would still
      // compile; keep this order aligned with the constructor parameters.
      return new ViewMineWorkExtraBinding((LinearLayout) rootView, background, tvAll,
          tvCompositionWork, tvLyricCompositionWork, tvLyricWork, tvSingWork, tvWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
