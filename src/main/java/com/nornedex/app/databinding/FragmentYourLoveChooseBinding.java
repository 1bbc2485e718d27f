/*
 * Inflates the fragment_your_love_choose layout and binds it. The root view is exposed twice, as
 * rootView and as main, alongside the NoScrollListView styleList. Both inflate overloads inflate
 * without attaching and then call bind. bind casts the root and throws a NullPointerException
 * naming the ID if styleList is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoScrollListView;

public final class FragmentYourLoveChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root rather than searching for it by ID.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NoScrollListView styleList;

  private FragmentYourLoveChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull NoScrollListView styleList) {
    this.rootView = rootView;
    this.main = main;
    this.styleList = styleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourLoveChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourLoveChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_your_love_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourLoveChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for main, so the root must be a RelativeLayout. Otherwise this cast
      // throws ClassCastException before any ID check.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.styleList;
      // findViewById searches the root and its descendants. A view with this ID but another type
      // makes the cast throw ClassCastException.
      NoScrollListView styleList = (NoScrollListView) rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      return new FragmentYourLoveChooseBinding((RelativeLayout) rootView, main, styleList);
    }
    // This is reached only through the break, so id is always R.id.styleList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
