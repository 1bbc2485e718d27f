/*
 * Binds the adapter_fill_time_axis layout, a RelativeLayout root with a FillWordEditTextView and a
 * TextView. Both inflate overloads end in bind, which looks up the two views by ID. It either
 * returns a binding with both set or throws, naming the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.FillWordEditTextView;

public final class AdapterFillTimeAxisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FillWordEditTextView tvIdeaContent;

  @NonNull
  public final TextView tvTimeAxis;

  /**
   * The constructor does no checks; it relies on bind having rejected nulls.
   */
  private AdapterFillTimeAxisBinding(@NonNull RelativeLayout rootView,
      @NonNull FillWordEditTextView tvIdeaContent, @NonNull TextView tvTimeAxis) {
    this.rootView = rootView;
    this.tvIdeaContent = tvIdeaContent;
    this.tvTimeAxis = tvTimeAxis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFillTimeAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFillTimeAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_fill_time_axis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFillTimeAxisBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_idea_content;
      FillWordEditTextView tvIdeaContent = rootView.findViewById(id);
      if (tvIdeaContent == null) {
        break missingId;
      }

      // Reached only once tv_idea_content was found; if both views are missing, the message names
      // tv_idea_content.
      id = R.id.tv_time_axis;
      TextView tvTimeAxis = rootView.findViewById(id);
      if (tvTimeAxis == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new AdapterFillTimeAxisBinding((RelativeLayout) rootView, tvIdeaContent, tvTimeAxis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
