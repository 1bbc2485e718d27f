/*
 * Binds the activity_guide_video_play layout to typed fields: a countdown skip view, a start
 * button, a video view and the ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind checks the three child IDs in a fixed order and constructs the holder only once all
 * are found, so callers can rely on every field being non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CountDownView;
import com.nornedex.app.view.CustomVideoView;
import com.kproduce.roundcorners.RoundButton;

public final class ActivityGuideVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView btnSkip;

  @NonNull
  public final RoundButton btnStart;

  @NonNull
  public final CustomVideoView videoview;

  @NonNull
  public final ConstraintLayout viewContribution;

  private ActivityGuideVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView btnSkip, @NonNull RoundButton btnStart,
      @NonNull CustomVideoView videoview, @NonNull ConstraintLayout viewContribution) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.videoview = videoview;
    this.viewContribution = viewContribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone tree, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's root rather than the parent, and bind
    // depends on that. The optional attachment is done separately by addView.
    View root = inflater.inflate(R.layout.activity_guide_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id on the first missing view. For
    // example, if btn_skip is found but btn_start is not, id holds R.id.btn_start, videoview is
    // never searched, and the exception names btn_start.
    missingId: {
      id = R.id.btn_skip;
      CountDownView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start;
      RoundButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.videoview;
      CustomVideoView videoview = rootView.findViewById(id);
      if (videoview == null) {
        break missingId;
      }

      // viewContribution is not a child lookup but the root cast to ConstraintLayout, so it is the
      // same object getRoot() returns.
      ConstraintLayout viewContribution = (ConstraintLayout) rootView;

      return new ActivityGuideVideoPlayBinding((ConstraintLayout) rootView, btnSkip, btnStart,
          videoview, viewContribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
