/*
 * Binds fragment_group_album, a LinearLayout root holding a RecyclerView, a SmartRefreshLayout and
 * a TextView. bind reuses the root as listContainer instead of looking it up, so getRoot and
 * listContainer give the same view. It then checks the three children in order and throws a
 * NullPointerException naming the first missing id. The inflate overloads create the view from the
 * layout and hand it to bind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGroupAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSendAlbum;

  private FragmentGroupAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSendAlbum) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.tvSendAlbum = tvSendAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_group_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the list container
      LinearLayout listContainer = (LinearLayout) rootView;

      // The root cast above runs first, so a root that is not a LinearLayout fails with
      // ClassCastException before any lookup.
      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked last. If only tv_send_album is missing, the two list lookups succeed and id still
      // names tv_send_album when the break jumps out.
      id = R.id.tv_send_album;
      TextView tvSendAlbum = rootView.findViewById(id);
      if (tvSendAlbum == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as listContainer.
      return new FragmentGroupAlbumBinding((LinearLayout) rootView, listContainer, mRecycler,
          refreshLayout, tvSendAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
