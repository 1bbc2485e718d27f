/*
 * Binds the include_hot_activities layout. inflate inflates it unattached and calls bind, which
 * finds the RoundImageView activity_top and the RecyclerViewAtViewPager2 re_hum_music under the
 * LinearLayout root. It returns them together or throws, naming the first id it could not find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.RecyclerViewAtViewPager2;
import com.kproduce.roundcorners.RoundImageView;

public final class IncludeHotActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView activityTop;

  @NonNull
  public final RecyclerViewAtViewPager2 reHumMusic;

  private IncludeHotActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView activityTop, @NonNull RecyclerViewAtViewPager2 reHumMusic) {
    this.rootView = rootView;
    this.activityTop = activityTop;
    this.reHumMusic = reHumMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHotActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHotActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; attaching
    // happens afterwards by hand.
    View root = inflater.inflate(R.layout.include_hot_activities, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHotActivitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activity_top is checked first, so if both views are missing the error names activity_top.
      id = R.id.activity_top;
      RoundImageView activityTop = rootView.findViewById(id);
      if (activityTop == null) {
        break missingId;
      }

      id = R.id.re_hum_music;
      RecyclerViewAtViewPager2 reHumMusic = rootView.findViewById(id);
      if (reHumMusic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeHotActivitiesBinding((LinearLayout) rootView, activityTop, reHumMusic);
    }
    // Uses the id left over from the failed lookup to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
