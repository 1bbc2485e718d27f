/*
 * Binds the search layout whose root is a BLLinearLayout, exposing the search icon, the key
 * TextView and the root itself under a second name. The inflate overloads create the view tree and
 * hand it to bind, which resolves children by id in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLLinearLayout;

public final class ViewSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final com.noober.background.view.BLLinearLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Not found by id: bind assigns it from the cast root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final com.noober.background.view.BLLinearLayout searchLayout;

  @NonNull
  public final TextView searchKey;

  private ViewSearchLayoutBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView searchIcon,
      @NonNull BLLinearLayout searchLayout, @NonNull TextView searchKey) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchKey = searchKey;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // This cast runs after the icon is found but before the key TextView is checked, so a root
      // of another type throws ClassCastException even if tv_search_key is also missing.
      BLLinearLayout searchLayout = (BLLinearLayout) rootView;

      id = R.id.tv_search_key;
      TextView searchKey = rootView.findViewById(id);
      if (searchKey == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same
      // reference.
      return new ViewSearchLayoutBinding((BLLinearLayout) rootView, searchIcon, searchLayout,
          searchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
