/*
 * Binds the item_work_hum layout, a LinearLayout root holding a head image and a time text, to
 * typed fields. inflate creates the view tree and forwards it to bind. bind resolves both children
 * by id and either returns the binding or throws, naming the first id not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.chat.CircleImageView;

/**
 * Holds the views of item_work_hum. Its CircleImageView comes from com.nornedex.app.widget.chat, a
 * different class from the one ItemWorkBinding uses.
 */
public final class ItemWorkHumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView time;

  private ItemWorkHumBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkHumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkHumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The view is attached by addView below, and
    // only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_work_hum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkHumBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here even after both children were found.
      return new ItemWorkHumBinding((LinearLayout) rootView, imgHead, time);
    }
    // Reached only through a break, so id is the missing one: img_head if the first lookup failed,
    // or time if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
