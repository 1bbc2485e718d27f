/*
 * Wraps the popup_dynamic_add_music layout in a binding object that holds typed references to six
 * child views and its LinearLayout root. The inflate methods build the view tree and hand it to
 * bind. bind looks up each child by ID and returns a binding only when every one of them is
 * present. Callers then use the public final fields instead of calling findViewById again.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class PopupDynamicAddMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from et_search_key; bind looks this view up first, so it is the ID reported when several
   * views are missing.
   */
  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RoundLinearLayout rllLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupDynamicAddMusicBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKey, @NonNull ImageView ivSearch, @NonNull ImageView ivVoice,
      @NonNull RoundLinearLayout rllLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.rllLayout = rllLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attaching is done by
    // hand below. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_dynamic_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicAddMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout rllLayout = rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here rather than the missing-view exception.
      return new PopupDynamicAddMusicBinding((LinearLayout) rootView, etSearchKey, ivSearch,
          ivVoice, rllLayout, tabLayout, viewPager);
    }
    // Reached only through a break: the numeric id is turned into its full resource name so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
