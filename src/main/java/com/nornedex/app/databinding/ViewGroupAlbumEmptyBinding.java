/*
 * Wraps the view_group_album_empty layout, a LinearLayout holding a RoundButton and an ImageView,
 * in a binding object. inflate creates the tree, and bind resolves the two children by ID,
 * throwing with the resource name of whichever is absent first. The root doubles as
 * layoutGroupAlbumEmpty.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;

public final class ViewGroupAlbumEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSendGroupAlbum;

  @NonNull
  public final ImageView ivGroupAlbumEmpty;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutGroupAlbumEmpty;

  private ViewGroupAlbumEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnSendGroupAlbum, @NonNull ImageView ivGroupAlbumEmpty,
      @NonNull LinearLayout layoutGroupAlbumEmpty) {
    this.rootView = rootView;
    this.btnSendGroupAlbum = btnSendGroupAlbum;
    this.ivGroupAlbumEmpty = ivGroupAlbumEmpty;
    this.layoutGroupAlbumEmpty = layoutGroupAlbumEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupAlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_album_empty, parent, false);
    // parent is dereferenced when attachToParent is true, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupAlbumEmptyBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the throw after the labeled block can name the view that was
    // not found, e.g. btn_send_group_album if the button, checked first, is absent.
    int id;
    missingId: {
      id = R.id.btn_send_group_album;
      RoundButton btnSendGroupAlbum = rootView.findViewById(id);
      if (btnSendGroupAlbum == null) {
        break missingId;
      }

      id = R.id.iv_group_album_empty;
      ImageView ivGroupAlbumEmpty = rootView.findViewById(id);
      if (ivGroupAlbumEmpty == null) {
        break missingId;
      }

      // Cast without a null check; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutGroupAlbumEmpty = (LinearLayout) rootView;

      return new ViewGroupAlbumEmptyBinding((LinearLayout) rootView, btnSendGroupAlbum,
          ivGroupAlbumEmpty, layoutGroupAlbumEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
