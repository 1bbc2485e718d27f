/*
 * Binds the item_group_album layout, whose root is a CardView holding three TextViews, a
 * BGASortableNinePhotoLayout and a RoundButton. bind finds these five children by id in a fixed
 * order and creates the binding only when all exist; both inflate overloads build the views first
 * and then delegate to bind. The binding only stores references and sets no text, images or
 * listeners.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;

public final class ItemGroupAlbumBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  /**
   * A photo grid from the photopicker library; this class only holds the reference, and nothing
   * here puts photos into it.
   */
  @NonNull
  public final BGASortableNinePhotoLayout albums;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundButton deleteBtn;

  @NonNull
  public final TextView time;

  private ItemGroupAlbumBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull BGASortableNinePhotoLayout albums, @NonNull TextView content,
      @NonNull RoundButton deleteBtn, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.albums = albums;
    this.content = content;
    this.deleteBtn = deleteBtn;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root instead of parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_group_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.albums;
      BGASortableNinePhotoLayout albums = rootView.findViewById(id);
      if (albums == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      RoundButton deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException, but only after all
      // five children have been found.
      return new ItemGroupAlbumBinding((CardView) rootView, address, albums, content, deleteBtn,
          time);
    }
    // For example, a layout without delete_btn passes the first three lookups, leaves id at
    // R.id.delete_btn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
