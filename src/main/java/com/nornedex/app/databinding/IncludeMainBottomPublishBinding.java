/*
 * Wraps include_main_bottom_publish, a FrameLayout root holding four RoundLinearLayout entries
 * found by id. inflate builds the tree under an optional parent and passes it to bind. bind casts
 * the root first, then checks the four children in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The resulting instance does not change after construction.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;

public final class IncludeMainBottomPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, the same object getRoot returns; it arrives through the
   * constructor parameter named container.
   */
  @NonNull
  public final FrameLayout publishOverlay;

  @NonNull
  public final RoundLinearLayout publishDynamic;

  @NonNull
  public final RoundLinearLayout publishScript;

  @NonNull
  public final RoundLinearLayout publishTask;

  @NonNull
  public final RoundLinearLayout publishWork;

  /**
   * rootView and container are the same view whenever the instance comes from bind.
   */
  private IncludeMainBottomPublishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RoundLinearLayout publishDynamic,
      @NonNull RoundLinearLayout publishScript, @NonNull RoundLinearLayout publishTask,
      @NonNull RoundLinearLayout publishWork) {
    this.rootView = rootView;
    this.publishOverlay = container;
    this.publishDynamic = publishDynamic;
    this.publishScript = publishScript;
    this.publishTask = publishTask;
    this.publishWork = publishWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBottomPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainBottomPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root to parent; a given parent only sets the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_main_bottom_publish, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainBottomPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout raises
      // ClassCastException instead of the missing-view exception.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layout_publish_dynamic;
      RoundLinearLayout publishDynamic = rootView.findViewById(id);
      if (publishDynamic == null) {
        break missingId;
      }

      id = R.id.layout_publish_script;
      RoundLinearLayout publishScript = rootView.findViewById(id);
      if (publishScript == null) {
        break missingId;
      }

      id = R.id.layout_publish_task;
      RoundLinearLayout publishTask = rootView.findViewById(id);
      if (publishTask == null) {
        break missingId;
      }

      // Checked last, so if both layout_publish_task and layout_publish_work are missing, the
      // exception names layout_publish_task.
      id = R.id.layout_publish_work;
      RoundLinearLayout publishWork = rootView.findViewById(id);
      if (publishWork == null) {
        break missingId;
      }

      return new IncludeMainBottomPublishBinding((FrameLayout) rootView, container, publishDynamic,
          publishScript, publishTask, publishWork);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
