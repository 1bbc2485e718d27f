/*
 * Gives typed access to the include_search layout: a LinearLayout root holding a CircleImageView,
 * an ImageView and a RoundLinearLayout from the roundcorners library. inflate builds the tree,
 * attaches it only on request, and hands it to bind, which checks img_head, img_scan_code and
 * rl_search in that order and throws for the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CircleImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class IncludeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final RoundLinearLayout rlSearch;

  private IncludeSearchBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgHead,
      @NonNull ImageView imgScanCode, @NonNull RoundLinearLayout rlSearch) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgScanCode = imgScanCode;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below; since that step runs before bind, a root added to
    // the parent stays there even if bind then throws.
    View root = inflater.inflate(R.layout.include_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If both img_head and rl_search are absent, only img_head is reported, because the block
    // breaks on the first null.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_scan_code;
      ImageView imgScanCode = rootView.findViewById(id);
      if (imgScanCode == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RoundLinearLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even when all three
      // views exist.
      return new IncludeSearchBinding((LinearLayout) rootView, imgHead, imgScanCode, rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
