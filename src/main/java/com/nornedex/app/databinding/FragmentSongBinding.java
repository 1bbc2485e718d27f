/*
 * Binds the fragment_song layout, a LinearLayout root, to typed fields: an EditText, an ImageView,
 * a nested LinearLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate only creates
 * the tree, and bind does the work. It resolves the six ids in order, builds the object when all
 * are present and otherwise throws a NullPointerException naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText, so the field exposes only the platform API; bind throws ClassCastException
   * if et_search_key names a view that is not an EditText.
   */
  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerSong;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  private FragmentSongBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchKey,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerSong, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerSong = recyclerSong;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search_key;
      // findViewById searches the root and all its descendants, so the view need not be a direct
      // child of the root.
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_song;
      RecyclerView recyclerSong = rootView.findViewById(id);
      if (recyclerSong == null) {
        break missingId;
      }

      // R.id.refreshLayout is the same id constant FragmentScriptBinding uses; ids are app-wide,
      // but this lookup only sees views under this binding's root.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the root cast to LinearLayout happens last and
      // throws ClassCastException if the layout root is of another type.
      return new FragmentSongBinding((LinearLayout) rootView, etSearchKey, ivSearch, layoutSearch,
          recyclerSong, refreshLayout, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
