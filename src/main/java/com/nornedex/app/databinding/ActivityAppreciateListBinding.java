/*
 * Binds the activity_appreciate_list layout, a LinearLayout root holding an ImageView and a
 * RecyclerView, into one object with public final references. inflate creates the view tree and
 * delegates to bind, which looks up each required id in a fixed order and throws a
 * NullPointerException naming the first absent id. The constructor is private, so instances come
 * only from bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityAppreciateListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivBack;

  public final RecyclerView recyclerAppreciate;

  private ActivityAppreciateListBinding(LinearLayout rootView, ImageView ivBack,
      RecyclerView recyclerAppreciate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerAppreciate = recyclerAppreciate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAppreciateListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppreciateListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false and then calling addView keeps the parent's layout
    // params while attaching only when asked; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_appreciate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppreciateListBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the missing view; a layout
    // without recycler_appreciate fails with that resource's name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_appreciate;
      RecyclerView recyclerAppreciate = rootView.findViewById(id);
      if (recyclerAppreciate == null) {
        break missingId;
      }

      return new ActivityAppreciateListBinding((LinearLayout) rootView, ivBack, recyclerAppreciate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
