/*
 * Gives callers direct fields for the fragment_group_index layout: a LinearLayout root holding a
 * TextView, a MagicIndicator and a ViewPager. inflate builds the view tree and passes its root to
 * bind. bind checks the three IDs in a fixed order and throws a NullPointerException naming the
 * first one not found. Otherwise it returns an instance whose fields never change afterwards.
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
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGroupIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createFeed;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGroupIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView createFeed,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.createFeed = createFeed;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_group_index, parent, false);
    // Precondition: attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent: create_feed first, then
      // magic_indicator, then view_pager.
      id = R.id.create_feed;
      TextView createFeed = rootView.findViewById(R.id.create_feed);
      if (createFeed == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-LinearLayout root with all children
      // present fails with ClassCastException here.
      return new FragmentGroupIndexBinding((LinearLayout) rootView, createFeed, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
