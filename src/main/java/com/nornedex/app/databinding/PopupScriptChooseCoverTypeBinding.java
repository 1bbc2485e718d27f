/*
 * Inflates the popup_script_choose_cover_type layout and exposes its root RoundLinearLayout plus
 * three TextViews as typed fields. Both inflate overloads end in bind, which can also be called on
 * a view inflated elsewhere. bind finds each child by id and constructs the object only after all
 * three are found, so the public fields are never null. A missing child stops binding with a
 * NullPointerException naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupScriptChooseCoverTypeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvChooseAlbum;

  @NonNull
  public final TextView tvChooseCamera;

  @NonNull
  public final TextView tvChooseVideo;

  private PopupScriptChooseCoverTypeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvChooseAlbum, @NonNull TextView tvChooseCamera,
      @NonNull TextView tvChooseVideo) {
    this.rootView = rootView;
    this.tvChooseAlbum = tvChooseAlbum;
    this.tvChooseCamera = tvChooseCamera;
    this.tvChooseVideo = tvChooseVideo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupScriptChooseCoverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScriptChooseCoverTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and attaching is done by
    // addView below. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.popup_script_choose_cover_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScriptChooseCoverTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_choose_album;
      TextView tvChooseAlbum = rootView.findViewById(id);
      if (tvChooseAlbum == null) {
        break missingId;
      }

      id = R.id.tv_choose_camera;
      TextView tvChooseCamera = rootView.findViewById(id);
      if (tvChooseCamera == null) {
        break missingId;
      }

      id = R.id.tv_choose_video;
      TextView tvChooseVideo = rootView.findViewById(id);
      if (tvChooseVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout; any other root type
      // throws ClassCastException.
      return new PopupScriptChooseCoverTypeBinding((RoundLinearLayout) rootView, tvChooseAlbum,
          tvChooseCamera, tvChooseVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
