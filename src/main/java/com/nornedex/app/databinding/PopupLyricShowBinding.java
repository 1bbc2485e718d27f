/*
 * Wraps the popup_lyric_show layout in a binding object that holds a close icon, a content text
 * and a title text under a RoundLinearLayout root. inflate creates the tree and bind checks the
 * three IDs in order. bind builds the binding only when all three are present and otherwise
 * throws, naming the first one missing.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupLyricShowBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound from iv_close.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private PopupLyricShowBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLyricShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLyricShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. Attaching with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_lyric_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLyricShowBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each findViewById, a break leaves it on the first absent view.
    // For example, if only tv_title is missing, id ends at tv_title after two successful lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout or this cast throws ClassCastException.
      return new PopupLyricShowBinding((RoundLinearLayout) rootView, closeImage, contentText,
          titleText);
    }
    // Reached after a break only; the stored id's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
