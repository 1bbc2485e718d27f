/*
 * Gives typed access to the views of the activity_musician_type layout: a refresh layout, two
 * recycler views and a title bar under a LinearLayout root. Callers either inflate the layout,
 * which then calls bind, or pass a view tree that already exists straight to bind. bind looks up
 * every required view before it builds the object, so a returned instance never holds a null
 * field. The first ID that cannot be found ends the lookup with a NullPointerException naming that
 * ID.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMusicianTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityMusicianTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerData, @NonNull RecyclerView recyclerType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerData = recyclerData;
    this.recyclerType = recyclerType;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicianTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicianTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own root, which is what bind expects. Attaching is done separately
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_musician_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicianTypeBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so after a break it names the view that was not found.
    // For example, if recycler_data is found but recycler_type is not, the message carries the
    // resource name of R.id.recycler_type.
    int id;
    missingId: {
      id = R.id.recycler_data;
      RecyclerView recyclerData = (RecyclerView) rootView.findViewById(id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = (RecyclerView) rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type gives a
      // ClassCastException instead of the missing-view error.
      return new ActivityMusicianTypeBinding((LinearLayout) rootView, recyclerData, recyclerType,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
