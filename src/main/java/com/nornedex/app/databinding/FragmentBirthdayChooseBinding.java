/*
 * Binds the fragment_birthday_choose layout, a RelativeLayout root holding one PickTimeView, so
 * callers get the date picker as a final field. Inflation goes through bind, which throws a
 * NullPointerException naming date_picker when that child is absent.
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
import com.nornedex.app.view.PickTimeView;

public final class FragmentBirthdayChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickTimeView datePicker;

  private FragmentBirthdayChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull PickTimeView datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_birthday_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so the error message below can resolve the missing view's resource name.
      id = R.id.date_picker;
      PickTimeView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type throws ClassCastException.
      return new FragmentBirthdayChooseBinding((RelativeLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
