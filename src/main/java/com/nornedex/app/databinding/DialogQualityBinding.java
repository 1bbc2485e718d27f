/*
 * Binds the dialog_quality layout to typed fields for a RecyclerView, the cacheTv and downloadTv
 * texts and the downloadView LinearLayout. The root LinearLayout doubles as sheet, so sheet and
 * getRoot return the same view. inflate builds the tree and passes it to bind. bind looks up the
 * four children in order and then takes the sheet from the root, throwing a NullPointerException
 * that names the first child not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class DialogQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRv;

  @NonNull
  public final TextView cacheTv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final LinearLayout downloadView;

  @NonNull
  public final LinearLayout sheet;

  private DialogQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetRv, @NonNull TextView cacheTv,
      @NonNull TextView downloadTv, @NonNull LinearLayout downloadView,
      @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.bottomSheetRv = bottomSheetRv;
    this.cacheTv = cacheTv;
    this.downloadTv = downloadTv;
    this.downloadView = downloadView;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break names the failed view. Example: if
    // bottomSheetRv is found but cacheTv is not, id is R.id.cacheTv and neither downloadTv nor
    // downloadView is searched.
    missingId: {
      id = R.id.bottomSheetRv;
      RecyclerView bottomSheetRv = rootView.findViewById(id);
      if (bottomSheetRv == null) {
        break missingId;
      }

      id = R.id.cacheTv;
      TextView cacheTv = rootView.findViewById(id);
      if (cacheTv == null) {
        break missingId;
      }

      id = R.id.downloadTv;
      TextView downloadTv = rootView.findViewById(id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.downloadView;
      LinearLayout downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      // The sheet is taken from the root after the four lookups. A wrong root type surfaces as
      // ClassCastException only when every child exists; with a missing child the
      // NullPointerException comes first.
      LinearLayout sheet = (LinearLayout) rootView;

      // The root is cast again for the rootView argument; it is the same object stored as sheet.
      return new DialogQualityBinding((LinearLayout) rootView, bottomSheetRv, cacheTv, downloadTv,
          downloadView, sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
