/*
 * Binds the activity_select_background layout under a FrameLayout root and exposes a LinearLayout,
 * an ImageView, a RecyclerView, a RoundTextView and a plain View as final fields. inflate builds
 * the view tree and passes its root to bind. bind finds the five children by ID in field order and
 * builds the binding only once all are present. Otherwise it throws naming the first missing ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;

public final class ActivitySelectBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout drawerLayoutTaskTopic;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerBackImg;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view type carrying this ID.
   */
  @NonNull
  public final View v1;

  private ActivitySelectBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout drawerLayoutTaskTopic, @NonNull ImageView ivTriangle,
      @NonNull RecyclerView recyclerBackImg, @NonNull RoundTextView tvSubmit, @NonNull View v1) {
    this.rootView = rootView;
    this.drawerLayoutTaskTopic = drawerLayoutTaskTopic;
    this.ivTriangle = ivTriangle;
    this.recyclerBackImg = recyclerBackImg;
    this.tvSubmit = tvSubmit;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree. Attaching is done explicitly below
    // when requested.
    View root = inflater.inflate(R.layout.activity_select_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labelled block with id still naming that view, and any
    // lookups after it do not run.
    missingId: {
      id = R.id.drawer_layout_task_topic;
      LinearLayout drawerLayoutTaskTopic = (LinearLayout) rootView.findViewById(id);
      if (drawerLayoutTaskTopic == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = (ImageView) rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.recycler_back_img;
      RecyclerView recyclerBackImg = (RecyclerView) rootView.findViewById(id);
      if (recyclerBackImg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = (RoundTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast is needed because the field type is View. The only check is that a view with this
      // ID exists.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Runs only when all five views were found. The root is cast to FrameLayout to match the
      // type getRoot returns.
      return new ActivitySelectBackgroundBinding((FrameLayout) rootView, drawerLayoutTaskTopic,
          ivTriangle, recyclerBackImg, tvSubmit, v1);
    }
    // Turns the failing ID into its resource name for the exception. If iv_triangle and v1 were
    // both missing, iv_triangle would be named, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
