/*
 * Gives typed access to the views of the include_home_page_online_copyright layout, a LinearLayout
 * root with a banner, three images, an option row, two text views and an UpRollView. The inflate
 * overloads inflate the layout and defer to bind. bind looks up eight children by id in order and
 * either builds the binding or throws NullPointerException naming the first missing id. Fields are
 * final and set only by the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.UpRollView;
import com.zhpan.bannerview.BannerViewPager;

public final class IncludeHomePageOnlineCopyrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivCopyrightBg;

  @NonNull
  public final ImageView ivOneKeyCopyright;

  @NonNull
  public final ImageView ivOneKeySearch;

  /**
   * Same object as rootView, whereas layoutOneKeyOption is a separate LinearLayout found by id.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final LinearLayout layoutOneKeyOption;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  @NonNull
  public final UpRollView upRollView;

  private IncludeHomePageOnlineCopyrightBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView ivCopyrightBg,
      @NonNull ImageView ivOneKeyCopyright, @NonNull ImageView ivOneKeySearch,
      @NonNull LinearLayout vgContent, @NonNull LinearLayout layoutOneKeyOption,
      @NonNull TextView tvTitle, @NonNull TextView tvTopMore, @NonNull UpRollView upRollView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivCopyrightBg = ivCopyrightBg;
    this.ivOneKeyCopyright = ivOneKeyCopyright;
    this.ivOneKeySearch = ivOneKeySearch;
    this.vgContent = vgContent;
    this.layoutOneKeyOption = layoutOneKeyOption;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
    this.upRollView = upRollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageOnlineCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageOnlineCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_online_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageOnlineCopyrightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the failed lookup. For example, with iv_one_key_copyright present but
    // iv_one_key_search absent, the message names iv_one_key_search and the remaining four ids are
    // not checked.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_copyright_bg;
      ImageView ivCopyrightBg = rootView.findViewById(id);
      if (ivCopyrightBg == null) {
        break missingId;
      }

      id = R.id.iv_one_key_copyright;
      ImageView ivOneKeyCopyright = rootView.findViewById(id);
      if (ivOneKeyCopyright == null) {
        break missingId;
      }

      id = R.id.iv_one_key_search;
      ImageView ivOneKeySearch = rootView.findViewById(id);
      if (ivOneKeySearch == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout vgContent = (LinearLayout) rootView;

      id = R.id.layout_one_key_option;
      LinearLayout layoutOneKeyOption = rootView.findViewById(id);
      if (layoutOneKeyOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      id = R.id.up_roll_view;
      // The found view is cast to UpRollView by the assignment, so a view of another class under
      // up_roll_view throws ClassCastException instead of breaking out.
      UpRollView upRollView = rootView.findViewById(id);
      if (upRollView == null) {
        break missingId;
      }

      return new IncludeHomePageOnlineCopyrightBinding((LinearLayout) rootView, bannerView,
          ivCopyrightBg, ivOneKeyCopyright, ivOneKeySearch, vgContent, layoutOneKeyOption, tvTitle,
          tvTopMore, upRollView);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
