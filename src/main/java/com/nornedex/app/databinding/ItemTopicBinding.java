/*
 * Binds the item_topic layout: a RoundLinearLayout root holding an image and three text views. The
 * inflate overloads funnel into bind, which checks the root type first and then looks up the four
 * children by ID. It throws a NullPointerException that names the first ID not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as the root; bind fills it from the cast, not from an ID.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView joinCount;

  @NonNull
  public final TextView title;

  private ItemTopicBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundLinearLayout container,
      @NonNull ImageView image, @NonNull TextView intro, @NonNull TextView joinCount,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.intro = intro;
    this.joinCount = joinCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Coming before every lookup, this cast makes a root of the wrong type fail with
      // ClassCastException before any ID is searched. That exception never reaches the missing-ID
      // message below.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.join_count;
      TextView joinCount = rootView.findViewById(id);
      if (joinCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemTopicBinding((RoundLinearLayout) rootView, container, image, intro, joinCount,
          title);
    }
    // Reached only through a break, when id holds the first of image, intro, join_count and title
    // for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
