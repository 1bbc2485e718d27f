/*
 * Binds the include_album_top layout, a RelativeLayout root with a CircleImageView, two TextViews
 * and two RoundTextViews. inflate creates the view tree and passes it to bind. bind looks up the
 * five children by ID in declaration order and wraps them in a holder. If one is missing, it
 * throws a NullPointerException naming the first ID it could not find.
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
import com.nornedex.app.view.CircleImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class IncludeAlbumTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvDate;

  /**
   * tvFollow and tvUnfollow are separate views with separate IDs, and bind requires both to exist.
   */
  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final RoundTextView tvUnfollow;

  private IncludeAlbumTopBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull TextView tvDate,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvTop,
      @NonNull RoundTextView tvUnfollow) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvDate = tvDate;
    this.tvFollow = tvFollow;
    this.tvTop = tvTop;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlbumTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlbumTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_album_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlbumTopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img_head, tv_date, tv_follow, tv_top, then tv_unfollow. If tv_top is absent,
    // the break leaves id = R.id.tv_top and tv_unfollow is never looked up.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = (CircleImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      // If the view with this ID is of another class than RoundTextView, the cast throws
      // ClassCastException rather than the missing-ID error.
      RoundTextView tvFollow = (RoundTextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      RoundTextView tvUnfollow = (RoundTextView) rootView.findViewById(id);
      if (tvUnfollow == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout top view, or it throws ClassCastException after all
      // five lookups succeed.
      return new IncludeAlbumTopBinding((RelativeLayout) rootView, imgHead, tvDate, tvFollow,
          tvTop, tvUnfollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
