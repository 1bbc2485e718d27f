/*
 * Binds the include_emoji_layout layout, a LinearLayout root with three required views: a
 * LinearLayout homeEmoji, an IndicatorView indEmoji and a WrapContentHeightViewPager vpEmoji. Both
 * inflate overloads inflate without attaching and then call bind. bind finds the three views by ID
 * in that order. It returns the holder or throws a NullPointerException with the resource name of
 * the first one missing.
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

public final class IncludeEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is found by R.id.home_emoji. findViewById also checks the root itself, so this field
   * could be the root if the root carries that ID.
   */
  @NonNull
  public final LinearLayout homeEmoji;

  @NonNull
  public final IndicatorView indEmoji;

  @NonNull
  public final WrapContentHeightViewPager vpEmoji;

  private IncludeEmojiLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView below does the attaching. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.include_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id set to the view just searched for. For example, a
    // missing ind_emoji leaves id = R.id.ind_emoji and skips the vp_emoji lookup.
    missingId: {
      id = R.id.home_emoji;
      LinearLayout homeEmoji = (LinearLayout) rootView.findViewById(id);
      if (homeEmoji == null) {
        break missingId;
      }

      id = R.id.ind_emoji;
      IndicatorView indEmoji = (IndicatorView) rootView.findViewById(id);
      if (indEmoji == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      WrapContentHeightViewPager vpEmoji = (WrapContentHeightViewPager) rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeEmojiLayoutBinding((LinearLayout) rootView, homeEmoji, indEmoji, vpEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
