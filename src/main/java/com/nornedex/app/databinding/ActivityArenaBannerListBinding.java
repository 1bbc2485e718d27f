/*
 * Binds activity_arena_banner_list, a LinearLayout root with a BannerViewPager, two RoundTextView
 * children and a CommonTitleBar, exposing each as a public final field. inflate builds the tree
 * and always ends in bind. bind checks the four ids in declaration order and throws on the first
 * one absent, so a returned binding never holds a null child.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityArenaBannerListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BannerViewPager bannerView;

  public final RoundTextView challenger;

  public final RoundTextView contest;

  public final CommonTitleBar titlebar;

  private ActivityArenaBannerListBinding(LinearLayout rootView, BannerViewPager bannerView,
      RoundTextView challenger, RoundTextView contest, CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.challenger = challenger;
    this.contest = contest;
    this.titlebar = titlebar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityArenaBannerListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArenaBannerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attachment happens in the
    // branch below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_arena_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArenaBannerListBinding bind(View rootView) {
    int id;
    // Leaving the labelled block by break skips construction and lands on the error path with id
    // still set to the view just looked up; if banner_view and challenger exist but contest does
    // not, the message names contest.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.challenger;
      RoundTextView challenger = rootView.findViewById(id);
      if (challenger == null) {
        break missingId;
      }

      id = R.id.contest;
      RoundTextView contest = rootView.findViewById(id);
      if (contest == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityArenaBannerListBinding((LinearLayout) rootView, bannerView, challenger,
          contest, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
