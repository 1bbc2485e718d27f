/*
 * Holds typed references into the empty-song placeholder layout: a flag image, a round clickable
 * text view and a tip text. The root LinearLayout is exposed both through getRoot and as the
 * container field. The inflate overloads build the tree from empty_song_view and hand it to bind,
 * which looks up the three children one by one and builds the holder only when all of them exist.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class EmptySongViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView click;

  @NonNull
  public final TextView tip;

  private EmptySongViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView flag,
      @NonNull LinearLayout container, @NonNull RoundTextView click, @NonNull TextView tip) {
    this.rootView = rootView;
    this.flag = flag;
    this.container = container;
    this.click = click;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySongViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySongViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens in addView below. Setting
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.empty_song_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySongViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for, so it needs no null
      // check. A root of any other class throws a ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rtv_click;
      RoundTextView click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new EmptySongViewBinding((LinearLayout) rootView, flag, container, click, tip);
    }
    // Example: if rtv_click is absent, id still holds R.id.rtv_click when the block is left, so
    // the message ends with a name of the form package:id/rtv_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
