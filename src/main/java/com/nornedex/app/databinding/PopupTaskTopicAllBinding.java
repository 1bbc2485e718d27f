/*
 * Binds the popup_task_topic_all layout, which requires one child: a RecyclerView with id
 * recycler. The root LinearLayout is stored twice, as rootView behind getRoot and as the public
 * container field, so both refer to the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class PopupTaskTopicAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: it is the root view cast to LinearLayout, so it can never be reported as
   * absent.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  private PopupTaskTopicAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskTopicAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskTopicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_task_topic_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskTopicAllBinding bind(@NonNull View rootView) {
    // Looks up the child view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // The root cast runs before the lookup. A root that is not a LinearLayout throws
      // ClassCastException even when recycler exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new PopupTaskTopicAllBinding((LinearLayout) rootView, container, recycler);
    }
    // There is only one break in the block, so when this line runs the message always names
    // recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
