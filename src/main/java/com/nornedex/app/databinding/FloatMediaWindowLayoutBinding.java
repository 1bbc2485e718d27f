/*
 * Gives typed access to the floating media window under a RoundLinearLayout root: an inner round
 * linear layout, a float view image, a close icon and a round head image. inflate builds
 * float_media_window_layout and passes it to bind. bind finds the four children in order and fails
 * on the first one that is absent. The container field is the root itself, not a looked-up child.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class FloatMediaWindowLayoutBinding implements ViewBinding {
  /**
   * The same object as container. getRoot returns it with its RoundLinearLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Found by R.id.bl_linearlayout, while container comes from the root; both fields have the
   * RoundLinearLayout type.
   */
  @NonNull
  public final RoundLinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView floatView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView head;

  @NonNull
  public final RoundLinearLayout container;

  private FloatMediaWindowLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout linearLayout, @NonNull AppCompatImageView floatView,
      @NonNull ImageView close, @NonNull RoundImageView head,
      @NonNull RoundLinearLayout container) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.floatView = floatView;
    this.close = close;
    this.head = head;
    this.container = container;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMediaWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMediaWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters, and addView below attaches the root
    // when requested. A true attachToParent with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.float_media_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMediaWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bl_linearlayout;
      RoundLinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.float_view;
      AppCompatImageView floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it cannot be null. The cast throws a
      // ClassCastException if the layout's root is another class.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      return new FloatMediaWindowLayoutBinding((RoundLinearLayout) rootView, linearLayout,
          floatView, close, head, container);
    }
    // Example: if iv_close is missing, id holds R.id.iv_close at the break. The message then names
    // that view, and head is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
