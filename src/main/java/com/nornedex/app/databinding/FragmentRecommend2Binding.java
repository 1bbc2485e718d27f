/*
 * Binds the views of the fragment_recommend2 layout, whose root is a NestedScrollView, to public
 * final fields so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, and then pass the root to
 * bind. bind looks up each required id in a fixed order inside a labelled block and wraps the
 * three included layouts in their own binding classes. It then either builds the instance through
 * the private constructor or throws an exception naming the first id it could not find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentRecommend2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind passes the same cast object here and to scrollView, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager bannerHum;

  @NonNull
  public final ImageView bannerImage;

  /**
   * 第一个轮播图
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BannerViewPager bannerView2;

  @NonNull
  public final BannerViewPager bannerView3;

  /**
   * 热门活动
   */
  @NonNull
  public final IncludeHotActivitiesBinding hotActivities;

  /**
   * 好歌推荐图片
   */
  @NonNull
  public final ImageView imgMusicRecommendation;

  /**
   * 圆点1
   */
  @NonNull
  public final IndicatorView indicatorView;

  /**
   * 圆点2
   */
  @NonNull
  public final IndicatorView indicatorView2;

  /**
   * 专题
   */
  @NonNull
  public final IncludeSubjectListBinding layoutSubject;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView more;

  @NonNull
  public final RadioButton rbTitle1;

  @NonNull
  public final RadioButton rbTitle2;

  @NonNull
  public final RadioButton rbTitle3;

  @NonNull
  public final RadioButton rbTitle4;

  @NonNull
  public final TextView reIndexPage;

  /**
   * 主页推荐
   */
  @NonNull
  public final IncludeRecommendIdentificationBinding recommendIdentification;

  @NonNull
  public final RadioGroup rgTip;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is the root view and
   * not a scrolling child inside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView singName;

  @NonNull
  public final TextView tttt;

  @NonNull
  public final TextView tvMusicRecommendation;

  @NonNull
  public final TextView tvNameSing;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   * The arguments are stored as given, with no further checks.
   */
  private FragmentRecommend2Binding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerHum, @NonNull ImageView bannerImage,
      @NonNull BannerViewPager bannerView, @NonNull BannerViewPager bannerView2,
      @NonNull BannerViewPager bannerView3, @NonNull IncludeHotActivitiesBinding hotActivities,
      @NonNull ImageView imgMusicRecommendation, @NonNull IndicatorView indicatorView,
      @NonNull IndicatorView indicatorView2, @NonNull IncludeSubjectListBinding layoutSubject,
      @NonNull LinearLayout llBg, @NonNull TextView more, @NonNull RadioButton rbTitle1,
      @NonNull RadioButton rbTitle2, @NonNull RadioButton rbTitle3, @NonNull RadioButton rbTitle4,
      @NonNull TextView reIndexPage, @NonNull IncludeRecommendIdentificationBinding recommendIdentification,
      @NonNull RadioGroup rgTip, @NonNull NestedScrollView scrollView, @NonNull TextView singName,
      @NonNull TextView tttt, @NonNull TextView tvMusicRecommendation,
      @NonNull TextView tvNameSing) {
    this.rootView = rootView;
    this.bannerHum = bannerHum;
    this.bannerImage = bannerImage;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.bannerView3 = bannerView3;
    this.hotActivities = hotActivities;
    this.imgMusicRecommendation = imgMusicRecommendation;
    this.indicatorView = indicatorView;
    this.indicatorView2 = indicatorView2;
    this.layoutSubject = layoutSubject;
    this.llBg = llBg;
    this.more = more;
    this.rbTitle1 = rbTitle1;
    this.rbTitle2 = rbTitle2;
    this.rbTitle3 = rbTitle3;
    this.rbTitle4 = rbTitle4;
    this.reIndexPage = reIndexPage;
    this.recommendIdentification = recommendIdentification;
    this.rgTip = rgTip;
    this.scrollView = scrollView;
    this.singName = singName;
    this.tttt = tttt;
    this.tvMusicRecommendation = tvMusicRecommendation;
    this.tvNameSing = tvNameSing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // params. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent then only supplies layout params, and
    // the inflater returns the layout's own root, which bind needs, rather than the parent it
    // would return when attaching.
    View root = inflater.inflate(R.layout.fragment_recommend2, parent, false);
    // Passing attachToParent as true with a null parent fails here with a NullPointerException,
    // before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommend2Binding bind(@NonNull View rootView) {
    // Assigned just before each findViewById, so after a break it still holds the id of the view
    // that was absent.
    int id;
    // The lookups run in this order and stop at the first absent view, so when several are missing
    // only the earliest in this sequence is reported. A break skips the return and falls through
    // to the throw after the block.
    missingId: {
      id = R.id.banner_hum;
      BannerViewPager bannerHum = rootView.findViewById(id);
      if (bannerHum == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_view2;
      BannerViewPager bannerView2 = rootView.findViewById(id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.banner_view3;
      BannerViewPager bannerView3 = rootView.findViewById(id);
      if (bannerView3 == null) {
        break missingId;
      }

      id = R.id.hot_activities;
      View hotActivities = rootView.findViewById(id);
      if (hotActivities == null) {
        break missingId;
      }
      // The included layout's inner views are resolved by its own binding class. That call runs
      // right after its root is found and before any later lookup here.
      IncludeHotActivitiesBinding binding_hotActivities = IncludeHotActivitiesBinding.bind(hotActivities);

      id = R.id.img_musicRecommendation;
      ImageView imgMusicRecommendation = rootView.findViewById(id);
      if (imgMusicRecommendation == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.indicator_view2;
      IndicatorView indicatorView2 = rootView.findViewById(id);
      if (indicatorView2 == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      View layoutSubject = rootView.findViewById(id);
      if (layoutSubject == null) {
        break missingId;
      }
      IncludeSubjectListBinding binding_layoutSubject = IncludeSubjectListBinding.bind(layoutSubject);

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rb_title1;
      RadioButton rbTitle1 = rootView.findViewById(id);
      if (rbTitle1 == null) {
        break missingId;
      }

      id = R.id.rb_title2;
      RadioButton rbTitle2 = rootView.findViewById(id);
      if (rbTitle2 == null) {
        break missingId;
      }

      id = R.id.rb_title3;
      RadioButton rbTitle3 = rootView.findViewById(id);
      if (rbTitle3 == null) {
        break missingId;
      }

      id = R.id.rb_title4;
      RadioButton rbTitle4 = rootView.findViewById(id);
      if (rbTitle4 == null) {
        break missingId;
      }

      id = R.id.re_index_page;
      TextView reIndexPage = rootView.findViewById(id);
      if (reIndexPage == null) {
        break missingId;
      }

      id = R.id.recommend_identification;
      View recommendIdentification = rootView.findViewById(id);
      if (recommendIdentification == null) {
        break missingId;
      }
      IncludeRecommendIdentificationBinding binding_recommendIdentification = IncludeRecommendIdentificationBinding.bind(recommendIdentification);

      id = R.id.rg_tip;
      RadioGroup rgTip = rootView.findViewById(id);
      if (rgTip == null) {
        break missingId;
      }

      // Taken from the root instead of searched for. A root that is not a NestedScrollView fails
      // here with a ClassCastException, after every earlier lookup has already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sing_name;
      TextView singName = rootView.findViewById(id);
      if (singName == null) {
        break missingId;
      }

      id = R.id.tttt;
      TextView tttt = rootView.findViewById(id);
      if (tttt == null) {
        break missingId;
      }

      id = R.id.tv_musicRecommendation;
      TextView tvMusicRecommendation = rootView.findViewById(id);
      if (tvMusicRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_nameSing;
      TextView tvNameSing = rootView.findViewById(id);
      if (tvNameSing == null) {
        break missingId;
      }

      return new FragmentRecommend2Binding((NestedScrollView) rootView, bannerHum, bannerImage,
          bannerView, bannerView2, bannerView3, binding_hotActivities, imgMusicRecommendation,
          indicatorView, indicatorView2, binding_layoutSubject, llBg, more, rbTitle1, rbTitle2,
          rbTitle3, rbTitle4, reIndexPage, binding_recommendIdentification, rgTip, scrollView,
          singName, tttt, tvMusicRecommendation, tvNameSing);
    }
    // Reached only through a break. For example, if banner_hum is the first absent view, the
    // message reads "Missing required view with ID: com.nornedex.app:id/banner_hum".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it. The message carries the resource name
    // resolved on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
