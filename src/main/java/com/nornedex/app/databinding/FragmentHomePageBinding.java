/*
 * Wraps the fragment_home_page layout so callers reach its widgets and nested include bindings
 * through typed final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves every required id, hands each included sub-layout
 * to that layout's own binding class, and calls the private constructor only when nothing is
 * missing. A missing id ends binding with a NullPointerException that names the resource, so no
 * partly filled binding is returned. The fields are set once, and the binding holds no other
 * state.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.UpRollView;
import com.torrilor.roundview.RoundTextView;
import com.torrilor.roundview.RoundView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight fields hold bindings for included sub-layouts rather than plain views, and their inner
   * views are reached through them; layoutIndexBanner, for example, holds the binding made from
   * the include_banner view.
   */
  @NonNull
  public final IncludeHomePageBannerBinding layoutIndexBanner;

  @NonNull
  public final IncludeHomeMusicCreativeTradingBinding layoutTaskTrade;

  @NonNull
  public final IncludeHomePageDubbingShowBinding layoutDubbing;

  @NonNull
  public final IncludeHomePageHotActiveBinding layoutHotActivity;

  @NonNull
  public final IncludeHomePageMusicianZoneBinding layoutMusician;

  @NonNull
  public final IncludeHomePageOnlineCopyrightBinding layoutCopyright;

  @NonNull
  public final IncludeHomePagePlayTogetherBinding layoutPlayTogether;

  @NonNull
  public final IncludeHomePageVoiceRoomBinding includeVoiceRoom;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivScan;

  /**
   * Holds the view with id iv_user_head; the field name does not follow the id, so search for
   * ivUserHead or iv_user_head when tracing it from the layout side.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutTopOption;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final UpRollView upRollView;

  @NonNull
  public final RoundView viewAlarmRedDot;

  @NonNull
  public final RoundView viewUserRedDot;

  /**
   * Arguments arrive by position from bind, so this list and bind's call must stay in the same
   * order. Parameter names follow the layout ids while several fields carry other names;
   * includeBanner, for example, is stored in layoutIndexBanner.
   */
  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeHomePageBannerBinding includeBanner,
      @NonNull IncludeHomeMusicCreativeTradingBinding includeCreativeTrading,
      @NonNull IncludeHomePageDubbingShowBinding includeDubbingShow,
      @NonNull IncludeHomePageHotActiveBinding includeHotActive,
      @NonNull IncludeHomePageMusicianZoneBinding includeMusicianZone,
      @NonNull IncludeHomePageOnlineCopyrightBinding includeOnlineCopyright,
      @NonNull IncludeHomePagePlayTogetherBinding includePlayTogether,
      @NonNull IncludeHomePageVoiceRoomBinding includeVoiceRoom, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivScan, @NonNull ImageView ivUserHead, @NonNull LinearLayout layoutTopOption,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RoundTextView tvSearch,
      @NonNull UpRollView upRollView, @NonNull RoundView viewAlarmRedDot,
      @NonNull RoundView viewUserRedDot) {
    this.rootView = rootView;
    this.layoutIndexBanner = includeBanner;
    this.layoutTaskTrade = includeCreativeTrading;
    this.layoutDubbing = includeDubbingShow;
    this.layoutHotActivity = includeHotActive;
    this.layoutMusician = includeMusicianZone;
    this.layoutCopyright = includeOnlineCopyright;
    this.layoutPlayTogether = includePlayTogether;
    this.includeVoiceRoom = includeVoiceRoom;
    this.ivAlarm = ivAlarm;
    this.ivScan = ivScan;
    this.ivAvatar = ivUserHead;
    this.layoutTopOption = layoutTopOption;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
    this.upRollView = upRollView;
    this.viewAlarmRedDot = viewAlarmRedDot;
    this.viewUserRedDot = viewUserRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, which holds because bind casts the root to that class before
    // building the binding.
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's own XML layout params are not applied and it stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built from it. Attach is always
    // false here; attaching happens below instead, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.include_banner;
      View includeBanner = rootView.findViewById(id);
      if (includeBanner == null) {
        break missingId;
      }
      // The include is handed to its own binding class at once, so its inner lookups run before
      // the remaining ids here are checked.
      IncludeHomePageBannerBinding binding_includeBanner = IncludeHomePageBannerBinding.bind(includeBanner);

      id = R.id.include_creative_trading;
      View includeCreativeTrading = rootView.findViewById(id);
      if (includeCreativeTrading == null) {
        break missingId;
      }
      IncludeHomeMusicCreativeTradingBinding binding_includeCreativeTrading = IncludeHomeMusicCreativeTradingBinding.bind(includeCreativeTrading);

      id = R.id.include_dubbing_show;
      View includeDubbingShow = rootView.findViewById(id);
      if (includeDubbingShow == null) {
        break missingId;
      }
      IncludeHomePageDubbingShowBinding binding_includeDubbingShow = IncludeHomePageDubbingShowBinding.bind(includeDubbingShow);

      id = R.id.include_hot_active;
      View includeHotActive = rootView.findViewById(id);
      if (includeHotActive == null) {
        break missingId;
      }
      IncludeHomePageHotActiveBinding binding_includeHotActive = IncludeHomePageHotActiveBinding.bind(includeHotActive);

      id = R.id.include_musician_zone;
      View includeMusicianZone = rootView.findViewById(id);
      if (includeMusicianZone == null) {
        break missingId;
      }
      IncludeHomePageMusicianZoneBinding binding_includeMusicianZone = IncludeHomePageMusicianZoneBinding.bind(includeMusicianZone);

      id = R.id.include_online_copyright;
      View includeOnlineCopyright = rootView.findViewById(id);
      if (includeOnlineCopyright == null) {
        break missingId;
      }
      IncludeHomePageOnlineCopyrightBinding binding_includeOnlineCopyright = IncludeHomePageOnlineCopyrightBinding.bind(includeOnlineCopyright);

      id = R.id.include_play_together;
      View includePlayTogether = rootView.findViewById(id);
      if (includePlayTogether == null) {
        break missingId;
      }
      IncludeHomePagePlayTogetherBinding binding_includePlayTogether = IncludeHomePagePlayTogetherBinding.bind(includePlayTogether);

      id = R.id.include_voice_room;
      View includeVoiceRoom = rootView.findViewById(id);
      if (includeVoiceRoom == null) {
        break missingId;
      }
      IncludeHomePageVoiceRoomBinding binding_includeVoiceRoom = IncludeHomePageVoiceRoomBinding.bind(includeVoiceRoom);

      id = R.id.iv_alarm;
      ImageView ivAlarm = rootView.findViewById(id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_top_option;
      LinearLayout layoutTopOption = rootView.findViewById(id);
      if (layoutTopOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RoundTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.up_roll_view;
      UpRollView upRollView = rootView.findViewById(id);
      if (upRollView == null) {
        break missingId;
      }

      id = R.id.view_alarm_red_dot;
      RoundView viewAlarmRedDot = rootView.findViewById(id);
      if (viewAlarmRedDot == null) {
        break missingId;
      }

      id = R.id.view_user_red_dot;
      RoundView viewUserRedDot = rootView.findViewById(id);
      if (viewUserRedDot == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root view.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, binding_includeBanner,
          binding_includeCreativeTrading, binding_includeDubbingShow, binding_includeHotActive,
          binding_includeMusicianZone, binding_includeOnlineCopyright, binding_includePlayTogether,
          binding_includeVoiceRoom, ivAlarm, ivScan, ivUserHead, layoutTopOption, refreshLayout,
          tvSearch, upRollView, viewAlarmRedDot, viewUserRedDot);
    }
    // id still holds the value that failed, so the message names it. For example, with iv_scan
    // absent, getResourceName gives a string of the form package:id/iv_scan, and the exception
    // text is Missing required view with ID: followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
