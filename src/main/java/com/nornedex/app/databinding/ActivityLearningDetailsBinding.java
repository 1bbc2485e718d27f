/*
 * Binds the activity_learning_details layout: a LinearLayout root with a BannerViewPager and three
 * TextViews named leftPrevious, position and rightNext. inflate builds the hierarchy and calls
 * bind. bind resolves the four IDs in order and either returns a holder with every field set or
 * throws, naming the first ID it could not find.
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
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityLearningDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView leftPrevious;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView rightNext;

  private ActivityLearningDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull TextView leftPrevious,
      @NonNull TextView position, @NonNull TextView rightNext) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.leftPrevious = leftPrevious;
    this.position = position;
    this.rightNext = rightNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone overload: no parent, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the inflater, since attach is false. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_learning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if banner_view resolves but left_previous does not, id is R.id.left_previous at
    // the break. position and right_next are never searched, and the message reports
    // left_previous.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.left_previous;
      TextView leftPrevious = rootView.findViewById(id);
      if (leftPrevious == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.right_next;
      TextView rightNext = rootView.findViewById(id);
      if (rightNext == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException.
      return new ActivityLearningDetailsBinding((LinearLayout) rootView, bannerView, leftPrevious,
          position, rightNext);
    }
    // The failing ID is turned into its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
