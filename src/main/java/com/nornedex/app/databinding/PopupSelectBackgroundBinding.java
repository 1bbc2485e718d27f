/*
 * Inflates the popup_select_background layout and exposes its FrameLayout root, a RecyclerView and
 * a RoundTextView as typed fields. bind checks recycler_back_img first, then tv_submit, and builds
 * the object only if both exist, so callers never see a null field. The first absent id is
 * reported by name in a NullPointerException.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class PopupSelectBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerBackImg;

  @NonNull
  public final RoundTextView tvSubmit;

  private PopupSelectBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerBackImg, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerBackImg = recyclerBackImg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent contributes only layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_select_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectBackgroundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      // The recyclerBackImg field comes from the recycler_back_img id, and tvSubmit from
      // tv_submit, which must be a RoundTextView or the assignment throws ClassCastException.
      id = R.id.recycler_back_img;
      RecyclerView recyclerBackImg = rootView.findViewById(id);
      if (recyclerBackImg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires a FrameLayout root element, else the cast throws ClassCastException.
      return new PopupSelectBackgroundBinding((FrameLayout) rootView, recyclerBackImg, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
