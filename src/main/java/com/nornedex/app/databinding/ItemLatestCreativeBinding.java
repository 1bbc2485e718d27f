/*
 * Binds the view tree of R.layout.item_latest_creative, rooted in a RoundRelativeLayout, to typed
 * fields for the RoundImageView imgTag and the TextView tvName. bind checks img_tag before tv_name
 * and throws naming the first absent one, so a returned binding has both views.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class ItemLatestCreativeBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundImageView imgTag;

  @NonNull
  public final TextView tvName;

  private ItemLatestCreativeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundImageView imgTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving layout params to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root even when a parent is given, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.item_latest_creative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestCreativeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_tag;
      RoundImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root of another type throws ClassCastException
      // here.
      return new ItemLatestCreativeBinding((RoundRelativeLayout) rootView, imgTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
