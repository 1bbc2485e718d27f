/*
 * Binds the fragment_report layout, a LinearLayout root, to typed fields for a BLButton, a
 * BLEditText, a RecyclerView and a TextView. inflate builds the view tree and hands its root to
 * bind. bind looks up btn_commit, et_content, recycler and tv_content_count in that order and
 * either builds the binding or throws for the first id it cannot find.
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
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BLButton and BLEditText fields carry the library types, so callers use their methods without
   * casting.
   */
  @NonNull
  public final BLButton btnCommit;

  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvContentCount;

  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull BLButton btnCommit,
      @NonNull BLEditText etContent, @NonNull RecyclerView recycler,
      @NonNull TextView tvContentCount) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.recycler = recycler;
    this.tvContentCount = tvContentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root; parent, when given,
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If et_content were absent, btn_commit is found, id is then set to R.id.et_content, its
    // lookup returns null, and the message ends in "com.nornedex.app:id/et_content".
    missingId: {
      id = R.id.btn_commit;
      BLButton btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      BLEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      return new FragmentReportBinding((LinearLayout) rootView, btnCommit, etContent, recycler,
          tvContentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
