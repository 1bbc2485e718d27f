/*
 * Binds the view_script_video_prepare resource, a FrameLayout root with seven required children.
 * They are a ProgressBar, a message TextView, a FrameLayout, two ImageViews and two RoundTextViews
 * from an outside rounded-view library. The inflate overloads build the tree and pass its root to
 * bind, which resolves the children in a fixed order and returns them with the root. The first
 * child not found ends binding with a NullPointerException that names it.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class ViewScriptVideoPrepareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlayIcon;

  /**
   * The status_btn and tv_choose_cover views must be RoundTextView in the layout. Any other type
   * fails the implicit cast in bind with a ClassCastException.
   */
  @NonNull
  public final RoundTextView statusButton;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final RoundTextView chooseCover;

  private ViewScriptVideoPrepareBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlayIcon,
      @NonNull RoundTextView statusButton, @NonNull ImageView thumb,
      @NonNull RoundTextView chooseCover) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlayIcon = startPlayIcon;
    this.statusButton = statusButton;
    this.thumb = thumb;
    this.chooseCover = chooseCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScriptVideoPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScriptVideoPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the root afterward and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_script_video_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScriptVideoPrepareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in this order: loading, message, net_warning_layout, start_play,
      // status_btn, thumb, tv_choose_cover. Only the first missing one is reported.
      ProgressBar loadingBar = rootView.findViewById(R.id.loading);
      if (loadingBar == null) {
        id = R.id.loading;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      FrameLayout netWarningLayout = rootView.findViewById(R.id.net_warning_layout);
      if (netWarningLayout == null) {
        id = R.id.net_warning_layout;
        break missingId;
      }
      ImageView startPlayIcon = rootView.findViewById(R.id.start_play);
      if (startPlayIcon == null) {
        id = R.id.start_play;
        break missingId;
      }
      RoundTextView statusButton = rootView.findViewById(R.id.status_btn);
      if (statusButton == null) {
        id = R.id.status_btn;
        break missingId;
      }
      ImageView thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        id = R.id.thumb;
        break missingId;
      }
      RoundTextView chooseCover = rootView.findViewById(R.id.tv_choose_cover);
      if (chooseCover == null) {
        id = R.id.tv_choose_cover;
        break missingId;
      }
      // Reached only with all seven children found. The cast fails if the root is not a
      // FrameLayout.
      return new ViewScriptVideoPrepareBinding((FrameLayout) rootView, loadingBar, message,
          netWarningLayout, startPlayIcon, statusButton, thumb, chooseCover);
    }
    // getResourceName gives the id's readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
