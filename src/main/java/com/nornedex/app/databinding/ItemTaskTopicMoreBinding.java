/*
 * Binds the item_task_topic_more layout: a FrameLayout root holding a round-cornered background
 * image and two round-cornered texts from the kproduce roundcorners library. Both inflate
 * overloads delegate to bind, which resolves the three ids in order and then builds a binding
 * whose fields do not change afterwards.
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
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

/**
 * A view binding class for the item layout file <code>layout/item_task_topic_more.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTaskTopicMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // Typed as RoundImageView; the view with id iv_task_topic_bg in this layout must be of that
  // class, or the assignment in bind fails with ClassCastException.
  @NonNull
  public final RoundImageView ivTaskTopicBg;

  @NonNull
  public final RoundTextView tvMore;

  @NonNull
  public final RoundTextView tvTaskTopicName;

  private ItemTaskTopicMoreBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivTaskTopicBg, @NonNull RoundTextView tvMore,
      @NonNull RoundTextView tvTaskTopicName) {
    this.rootView = rootView;
    this.ivTaskTopicBg = ivTaskTopicBg;
    this.tvMore = tvMore;
    this.tvTaskTopicName = tvTaskTopicName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTopicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the FrameLayout root,
    // with layout params from parent when one is given.
    View root = inflater.inflate(R.layout.item_task_topic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTopicMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order is background, more text, then topic name; for example, if only tv_more is
      // missing, id is R.id.tv_more at the break and the exception names it.
      id = R.id.iv_task_topic_bg;
      RoundImageView ivTaskTopicBg = rootView.findViewById(id);
      if (ivTaskTopicBg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoundTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_task_topic_name;
      RoundTextView tvTaskTopicName = rootView.findViewById(id);
      if (tvTaskTopicName == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new ItemTaskTopicMoreBinding((FrameLayout) rootView, ivTaskTopicBg, tvMore,
          tvTaskTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
