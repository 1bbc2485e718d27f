/*
 * Binds the small include_text_sing_name layout, a LinearLayout with two TextViews under the ids
 * name and sing_name. IncludeRecommendIdentificationBinding calls this bind on each of its six
 * included blocks, and because each search starts at the view passed in, it finds only the views
 * inside that one block.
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

public final class IncludeTextSingNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView singName;

  private IncludeTextSingNameBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView singName) {
    this.rootView = rootView;
    this.name = name;
    this.singName = singName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTextSingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTextSingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_text_sing_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTextSingNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // When called for an included block, a missing id here surfaces as this exception naming name
    // or sing_name, not the outer block's id.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sing_name;
      TextView singName = rootView.findViewById(id);
      if (singName == null) {
        break missingId;
      }

      // An included block whose root is not a LinearLayout fails here with ClassCastException.
      return new IncludeTextSingNameBinding((LinearLayout) rootView, name, singName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
