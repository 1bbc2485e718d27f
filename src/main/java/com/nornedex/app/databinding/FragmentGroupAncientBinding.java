/*
 * Binds fragment_group_ancient, a NestedScrollView root holding a barrage view, a banner pager
 * with an indicator, a LinearLayout and eight included sub-layouts. Plain children are stored as
 * views. Each included section is found as a View and wrapped by its own binding class's bind, so
 * callers reach nested children through fields such as includeMember. bind walks the ids in a
 * fixed order and throws a NullPointerException naming the first one missing; anything thrown
 * inside a nested bind leaves through this method instead. Both inflate overloads end in bind.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.barrage.BarrageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentGroupAncientBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarrageView barrageview;

  @NonNull
  public final BannerViewPager groupBannerView;

  /**
   * Holds a binding object rather than a raw view, built by IncludeGroupHotBinding.bind on the
   * view with id group_hot.
   */
  @NonNull
  public final IncludeGroupHotBinding groupHot;

  @NonNull
  public final IncludeGroupBalladBinding includeGroupBallad;

  @NonNull
  public final IncludeGroupHotspotAlbumBinding includeGroupHotspotAlbum;

  @NonNull
  public final IncludeGroupJianghuSectBinding includeGroupJianghuSect;

  @NonNull
  public final IncludeGroupPlayAreaBinding includeGroupPlayArea;

  @NonNull
  public final IncludeGroupSingListBinding includeGroupSingList;

  /**
   * Wraps the view with id include_member. The field names follow the include ids, not the binding
   * class names, as with groupHot and includeTopOne.
   */
  @NonNull
  public final IncludeGroupMemberBinding includeMember;

  @NonNull
  public final IncludeGroupTopOneBinding includeTopOne;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout layoutHotMember;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null.
   */
  private FragmentGroupAncientBinding(@NonNull NestedScrollView rootView,
      @NonNull BarrageView barrageview, @NonNull BannerViewPager groupBannerView,
      @NonNull IncludeGroupHotBinding groupHot,
      @NonNull IncludeGroupBalladBinding includeGroupBallad,
      @NonNull IncludeGroupHotspotAlbumBinding includeGroupHotspotAlbum,
      @NonNull IncludeGroupJianghuSectBinding includeGroupJianghuSect,
      @NonNull IncludeGroupPlayAreaBinding includeGroupPlayArea,
      @NonNull IncludeGroupSingListBinding includeGroupSingList,
      @NonNull IncludeGroupMemberBinding includeMember,
      @NonNull IncludeGroupTopOneBinding includeTopOne, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout layoutHotMember) {
    this.rootView = rootView;
    this.barrageview = barrageview;
    this.groupBannerView = groupBannerView;
    this.groupHot = groupHot;
    this.includeGroupBallad = includeGroupBallad;
    this.includeGroupHotspotAlbum = includeGroupHotspotAlbum;
    this.includeGroupJianghuSect = includeGroupJianghuSect;
    this.includeGroupPlayArea = includeGroupPlayArea;
    this.includeGroupSingList = includeGroupSingList;
    this.includeMember = includeMember;
    this.includeTopOne = includeTopOne;
    this.indicatorView = indicatorView;
    this.layoutHotMember = layoutHotMember;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAncientBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAncientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_ancient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAncientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it on the failing id. For example, if
      // barrageview and group_banner_view resolve but group_hot does not, the message names
      // group_hot.
      id = R.id.barrageview;
      BarrageView barrageview = rootView.findViewById(id);
      if (barrageview == null) {
        break missingId;
      }

      id = R.id.group_banner_view;
      BannerViewPager groupBannerView = rootView.findViewById(id);
      if (groupBannerView == null) {
        break missingId;
      }

      id = R.id.group_hot;
      // Looked up as a plain View because only the include's root is needed here; the nested
      // binding resolves its own children.
      View groupHot = rootView.findViewById(id);
      if (groupHot == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, so its bind runs before any
      // later outer id is checked, and whatever it throws leaves this method directly.
      IncludeGroupHotBinding binding_groupHot = IncludeGroupHotBinding.bind(groupHot);

      id = R.id.include_group_ballad;
      View includeGroupBallad = rootView.findViewById(id);
      if (includeGroupBallad == null) {
        break missingId;
      }
      IncludeGroupBalladBinding binding_includeGroupBallad = IncludeGroupBalladBinding.bind(includeGroupBallad);

      id = R.id.include_group_hotspot_album;
      View includeGroupHotspotAlbum = rootView.findViewById(id);
      if (includeGroupHotspotAlbum == null) {
        break missingId;
      }
      IncludeGroupHotspotAlbumBinding binding_includeGroupHotspotAlbum = IncludeGroupHotspotAlbumBinding.bind(includeGroupHotspotAlbum);

      id = R.id.include_group_jianghu_sect;
      View includeGroupJianghuSect = rootView.findViewById(id);
      if (includeGroupJianghuSect == null) {
        break missingId;
      }
      IncludeGroupJianghuSectBinding binding_includeGroupJianghuSect = IncludeGroupJianghuSectBinding.bind(includeGroupJianghuSect);

      id = R.id.include_group_play_area;
      View includeGroupPlayArea = rootView.findViewById(id);
      if (includeGroupPlayArea == null) {
        break missingId;
      }
      IncludeGroupPlayAreaBinding binding_includeGroupPlayArea = IncludeGroupPlayAreaBinding.bind(includeGroupPlayArea);

      // The id is include_group_singList, with mixed casing, and must match the layout's id
      // exactly for the lookup to succeed.
      id = R.id.include_group_singList;
      View includeGroupSingList = rootView.findViewById(id);
      if (includeGroupSingList == null) {
        break missingId;
      }
      IncludeGroupSingListBinding binding_includeGroupSingList = IncludeGroupSingListBinding.bind(includeGroupSingList);

      id = R.id.include_member;
      View includeMember = rootView.findViewById(id);
      if (includeMember == null) {
        break missingId;
      }
      IncludeGroupMemberBinding binding_includeMember = IncludeGroupMemberBinding.bind(includeMember);

      id = R.id.include_top_one;
      View includeTopOne = rootView.findViewById(id);
      if (includeTopOne == null) {
        break missingId;
      }
      IncludeGroupTopOneBinding binding_includeTopOne = IncludeGroupTopOneBinding.bind(includeTopOne);

      // indicator_view and layout_hot_member are checked after all the includes, so a missing
      // include is reported before either of these.
      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.layout_hot_member;
      LinearLayout layoutHotMember = rootView.findViewById(id);
      if (layoutHotMember == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView. The binding objects, not the raw include
      // views, are what get stored.
      return new FragmentGroupAncientBinding((NestedScrollView) rootView, barrageview,
          groupBannerView, binding_groupHot, binding_includeGroupBallad,
          binding_includeGroupHotspotAlbum, binding_includeGroupJianghuSect,
          binding_includeGroupPlayArea, binding_includeGroupSingList, binding_includeMember,
          binding_includeTopOne, indicatorView, layoutHotMember);
    }
    // Reached only through a break. The resource name of the last id tried becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
