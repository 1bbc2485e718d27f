/*
 * Binds the item_group_activity layout, a LinearLayout root holding a RoundImageView and four
 * TextViews. Both inflate overloads inflate the layout, optionally attach it to parent, and call
 * bind, which finds the five children by id and builds the binding only when every one is present.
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
import com.kproduce.roundcorners.RoundImageView;

public final class ItemGroupActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgTitle;

  @NonNull
  public final TextView partakeNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubtitle;

  private ItemGroupActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgTitle, @NonNull TextView partakeNumber, @NonNull TextView title,
      @NonNull TextView tvDate, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.imgTitle = imgTitle;
    this.partakeNumber = partakeNumber;
    this.title = title;
    this.tvDate = tvDate;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.item_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_title;
      RoundImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      // This id uses the camel-case name partakeNumber unlike the snake-case ids around it, and
      // the code refers to it by exactly that name, so renaming the id in the layout breaks this
      // line at build time.
      id = R.id.partakeNumber;
      TextView partakeNumber = rootView.findViewById(id);
      if (partakeNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the five lookups; another root type
      // throws ClassCastException.
      return new ItemGroupActivityBinding((LinearLayout) rootView, imgTitle, partakeNumber, title,
          tvDate, tvSubtitle);
    }
    // For example, if tv_date is absent, the first three lookups pass, id stays at R.id.tv_date,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
