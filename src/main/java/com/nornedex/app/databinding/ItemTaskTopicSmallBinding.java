/*
 * Binds the item_task_topic_small layout, which uses the same three ids as the topic-more item but
 * with plain ImageView and TextView types and a LinearLayout root. Callers inflate through either
 * overload or call bind on an existing view, and bind needs all three ids present.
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

/**
 * A view binding class for the item layout file <code>layout/item_task_topic_small.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTaskTopicSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // Shares its id with ItemTaskTopicMoreBinding.ivTaskTopicBg; R ids are app-wide, so the two
  // bindings differ only in the expected view types and in which layout is inflated.
  @NonNull
  public final ImageView ivTaskTopicBg;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTaskTopicName;

  private ItemTaskTopicSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTaskTopicBg, @NonNull TextView tvMore,
      @NonNull TextView tvTaskTopicName) {
    this.rootView = rootView;
    this.ivTaskTopicBg = ivTaskTopicBg;
    this.tvMore = tvMore;
    this.tvTaskTopicName = tvTaskTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTopicSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTopicSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_topic_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTopicSmallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each id is set just before its lookup so a break leaves the missing view's id behind; with
      // nothing missing, control reaches the return and id is never read after the block.
      id = R.id.iv_task_topic_bg;
      ImageView ivTaskTopicBg = rootView.findViewById(id);
      if (ivTaskTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_task_topic_name;
      TextView tvTaskTopicName = rootView.findViewById(id);
      if (tvTaskTopicName == null) {
        break missingId;
      }

      return new ItemTaskTopicSmallBinding((LinearLayout) rootView, ivTaskTopicBg, tvMore,
          tvTaskTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
