/*
 * Binds the include_publish_toolbar_emoji layout. inflate builds it, and bind then finds the
 * LinearLayout home_emoji, the IndicatorView ind_emoji and the WrapContentHeightViewPager vp_emoji
 * under the LinearLayout root. It throws, naming the first id missing.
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
import com.nornedex.app.widget.chat.IndicatorView;
import com.nornedex.app.widget.chat.WrapContentHeightViewPager;

public final class IncludePublishToolbarEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * home_emoji is a separate LinearLayout found by id under the root; it is not the root itself.
   */
  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  private IncludePublishToolbarEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeEmoji, @NonNull IndicatorView indEmoji,
      @NonNull WrapContentHeightViewPager vpEmoji) {
    this.rootView = rootView;
    this.homeEmoji = homeEmoji;
    this.indEmoji = indEmoji;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublishToolbarEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublishToolbarEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.include_publish_toolbar_emoji, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublishToolbarEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in field order (home_emoji, ind_emoji, vp_emoji), which fixes which id the error
      // reports when several are absent.
      id = R.id.home_emoji;
      LinearLayout homeEmoji = rootView.findViewById(id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = rootView.findViewById(id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      // The pager and the indicator are only located here; nothing in this binding links one to
      // the other.
      WrapContentHeightViewPager vpEmoji = rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the three lookups succeed.
      return new IncludePublishToolbarEmojiBinding((LinearLayout) rootView, homeEmoji, indEmoji,
          vpEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
