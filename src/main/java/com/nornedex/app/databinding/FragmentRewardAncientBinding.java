/*
 * Binds the views of the fragment_reward_ancient layout, whose root is a FrameLayout, to public
 * final fields. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and pass the root to bind. bind resolves twenty ids in a fixed order inside a labelled
 * block. Three of these ids are separate inclusions of the same layout, and each is wrapped in its
 * own ItemRewardSingBinding. If any id is absent, bind stops there and throws an exception naming
 * it; otherwise it casts the root and calls the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentRewardAncientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgStyle;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * itemReward1, itemReward2 and itemReward3 share one binding class but wrap different included
   * roots, found under item_reward_1, item_reward_2 and item_reward_3. Changes through one do not
   * reach the others.
   */
  @NonNull
  public final ItemRewardSingBinding itemReward1;

  @NonNull
  public final ItemRewardSingBinding itemReward2;

  @NonNull
  public final ItemRewardSingBinding itemReward3;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final ImageView rbImg1;

  @NonNull
  public final ImageView rbImg2;

  @NonNull
  public final ImageView rbImg3;

  @NonNull
  public final RecyclerView reActivityHu;

  @NonNull
  public final RecyclerView reActivitySing;

  @NonNull
  public final RecyclerView reGroupHu;

  @NonNull
  public final RecyclerView reListHead;

  @NonNull
  public final BannerViewPager rewardBanner;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWork;

  /**
   * Private; bind calls it only after every one of the twenty lookups has found its view.
   */
  private FragmentRewardAncientBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStyle,
      @NonNull IndicatorView indicatorView, @NonNull ItemRewardSingBinding itemReward1,
      @NonNull ItemRewardSingBinding itemReward2, @NonNull ItemRewardSingBinding itemReward3,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull ImageView rbImg1, @NonNull ImageView rbImg2, @NonNull ImageView rbImg3,
      @NonNull RecyclerView reActivityHu, @NonNull RecyclerView reActivitySing,
      @NonNull RecyclerView reGroupHu, @NonNull RecyclerView reListHead,
      @NonNull BannerViewPager rewardBanner, @NonNull RadioGroup rgTitle, @NonNull TextView tvJoin,
      @NonNull TextView tvMonth, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.indicatorView = indicatorView;
    this.itemReward1 = itemReward1;
    this.itemReward2 = itemReward2;
    this.itemReward3 = itemReward3;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rbImg1 = rbImg1;
    this.rbImg2 = rbImg2;
    this.rbImg3 = rbImg3;
    this.reActivityHu = reActivityHu;
    this.reActivitySing = reActivitySing;
    this.reGroupHu = reGroupHu;
    this.reListHead = reListHead;
    this.rewardBanner = rewardBanner;
    this.rgTitle = rgTitle;
    this.tvJoin = tvJoin;
    this.tvMonth = tvMonth;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardAncientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardAncientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. This keeps the returned view the layout's own
    // root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_reward_ancient, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardAncientBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the view that came back null.
    int id;
    // The lookups stop at the first null and break to the throw after this block. The order below
    // therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.img_style;
      ImageView imgStyle = rootView.findViewById(id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.item_reward_1;
      View itemReward1 = rootView.findViewById(id);
      if (itemReward1 == null) {
        break missingId;
      }
      // The same bind method runs three times, once per included copy. Each call sees only the
      // subtree under its own include root.
      ItemRewardSingBinding binding_itemReward1 = ItemRewardSingBinding.bind(itemReward1);

      id = R.id.item_reward_2;
      View itemReward2 = rootView.findViewById(id);
      if (itemReward2 == null) {
        break missingId;
      }
      ItemRewardSingBinding binding_itemReward2 = ItemRewardSingBinding.bind(itemReward2);

      id = R.id.item_reward_3;
      View itemReward3 = rootView.findViewById(id);
      if (itemReward3 == null) {
        break missingId;
      }
      ItemRewardSingBinding binding_itemReward3 = ItemRewardSingBinding.bind(itemReward3);

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_img1;
      ImageView rbImg1 = rootView.findViewById(id);
      if (rbImg1 == null) {
        break missingId;
      }

      id = R.id.rb_img2;
      ImageView rbImg2 = rootView.findViewById(id);
      if (rbImg2 == null) {
        break missingId;
      }

      id = R.id.rb_img3;
      ImageView rbImg3 = rootView.findViewById(id);
      if (rbImg3 == null) {
        break missingId;
      }

      id = R.id.re_activity_hu;
      RecyclerView reActivityHu = rootView.findViewById(id);
      if (reActivityHu == null) {
        break missingId;
      }

      id = R.id.re_activity_sing;
      RecyclerView reActivitySing = rootView.findViewById(id);
      if (reActivitySing == null) {
        break missingId;
      }

      id = R.id.re_group_hu;
      RecyclerView reGroupHu = rootView.findViewById(id);
      if (reGroupHu == null) {
        break missingId;
      }

      id = R.id.re_list_head;
      RecyclerView reListHead = rootView.findViewById(id);
      if (reListHead == null) {
        break missingId;
      }

      id = R.id.reward_banner;
      BannerViewPager rewardBanner = rootView.findViewById(id);
      if (rewardBanner == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = rootView.findViewById(id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, so a root of another type raises a
      // ClassCastException after all lookups have passed.
      return new FragmentRewardAncientBinding((FrameLayout) rootView, imgStyle, indicatorView,
          binding_itemReward1, binding_itemReward2, binding_itemReward3, rb1, rb2, rb3, rbImg1,
          rbImg2, rbImg3, reActivityHu, reActivitySing, reGroupHu, reListHead, rewardBanner,
          rgTitle, tvJoin, tvMonth, tvWork);
    }
    // Reached only by a break. For example, a missing tv_work yields "Missing required view with
    // ID: com.nornedex.app:id/tv_work".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception that carries the resource name of the absent view, resolved on the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
