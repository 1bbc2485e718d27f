/*
 * Gives typed access to the views of the include_home_page_hot_active layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind. bind resolves the recycler, tv_bottom_more,
 * tv_title and tv_top_more children by id and throws NullPointerException naming the first one
 * absent. The resulting binding holds final references fixed at bind time.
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
import com.nornedex.app.view.NoConflictRecyclerView;

public final class IncludeHomePageHotActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final NoConflictRecyclerView recycler;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  private IncludeHomePageHotActiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vgContent, @NonNull NoConflictRecyclerView recycler,
      @NonNull TextView tvBottomMore, @NonNull TextView tvTitle, @NonNull TextView tvTopMore) {
    this.rootView = rootView;
    this.vgContent = vgContent;
    this.recycler = recycler;
    this.tvBottomMore = tvBottomMore;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageHotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageHotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params. addView below attaches it
    // and so requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_hot_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageHotActiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Cast comes before any lookup: a root that is not a LinearLayout throws ClassCastException,
      // not the missing-view NullPointerException.
      LinearLayout vgContent = (LinearLayout) rootView;

      id = R.id.recycler;
      NoConflictRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      return new IncludeHomePageHotActiveBinding((LinearLayout) rootView, vgContent, recycler,
          tvBottomMore, tvTitle, tvTopMore);
    }
    // Reached only through a break, so id is the lookup that failed. For example, it is
    // R.id.tv_title when recycler and tv_bottom_more were found but tv_title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
