/*
 * Holds typed references to the views of the fragment_mine_new layout, whose root is a
 * DrawerLayout, so callers reach each view through a field instead of looking it up again. An
 * instance comes from inflate, which builds the views from the layout and passes the root to bind,
 * or from bind called directly on an existing view tree. bind looks up each required id in a fixed
 * order and stops at the first one that is absent, throwing an error that names it. Only when
 * every lookup succeeds does it pass all the views to the private constructor. The included slide
 * bar is wrapped in its own ViewMineSlideBarBinding rather than kept as a plain view. Every field
 * is final, so none of the references change after construction.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.LineChartView;
import com.nornedex.app.view.MyCircleChartView;
import com.nornedex.app.view.RadarView;
import com.nornedex.app.view.chinamapview.ChinaMapView;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

/**
 * Implements ViewBinding so code can get the root through getRoot. The constructor is private and
 * bind is the only caller inside the class, so every instance has passed bind's null checks.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout. getRoot returns it, and it is the same object
   * as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The three MyCircleChartView fields are found by chart_mine_circle_emotion, chart_mine_rhythm
   * and chart_mine_style. If any of them is absent, bind throws before it even casts the root.
   */
  @NonNull
  public final MyCircleChartView chartMineCircleEmotion;

  @NonNull
  public final MyCircleChartView chartMineRhythm;

  @NonNull
  public final MyCircleChartView chartMineStyle;

  /**
   * Looked up by china_map, which is the last lookup before bind casts the root. A layout that
   * lacks china_map therefore reports that id even when its root is not a DrawerLayout.
   */
  @NonNull
  public final ChinaMapView chinaMap;

  /**
   * Not found by id: bind sets it by casting the root itself, so it is the same object as rootView
   * and as the result of getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a ViewMineSlideBarBinding built from the view found by include_slide_bar, not the view
   * itself. That inner bind runs before the lookups that follow, so anything it throws happens
   * before ids such as iv_level_tag are checked.
   */
  @NonNull
  public final ViewMineSlideBarBinding includeSlideBar;

  /**
   * The ImageView fields from here through ivMineScanTag are each looked up by the matching iv_
   * id, in the order they are declared.
   */
  @NonNull
  public final ImageView ivLevelTag;

  @NonNull
  public final ImageView ivMineAttendance;

  @NonNull
  public final ImageView ivMineHead;

  @NonNull
  public final ImageView ivMineMenu;

  @NonNull
  public final ImageView ivMineQrcode;

  @NonNull
  public final ImageView ivMineScanTag;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Of the layout_ fields, only this one is typed RoundRelativeLayout. If the view under
   * layout_level is another class, the assignment in bind fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final RoundRelativeLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutLineChartTime;

  @NonNull
  public final LinearLayout layoutMineApply;

  @NonNull
  public final LinearLayout layoutMineBalance;

  @NonNull
  public final LinearLayout layoutMineCircle;

  @NonNull
  public final LinearLayout layoutMineIncome;

  @NonNull
  public final LinearLayout layoutMineInfo;

  @NonNull
  public final LinearLayout layoutMinePrize;

  @NonNull
  public final LinearLayout layoutMineReSing;

  @NonNull
  public final LinearLayout layoutMineTask;

  @NonNull
  public final LinearLayout layoutUserIntegral;

  /**
   * lineChart and radarView use the app's own LineChartView and RadarView, so the views under
   * line_chart and radar_view must be of those classes or their subclasses.
   */
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final RadarView radarView;

  /**
   * The TextView fields need only be some TextView under their id. A RoundTextView would also be
   * accepted here, since it is assigned to a TextView variable.
   */
  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvCreativePercentage;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvInteractPercentage;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLineChartTime;

  @NonNull
  public final TextView tvMineAttendance;

  @NonNull
  public final TextView tvMineBalance;

  /**
   * Each tvMine...Chart field is a RoundTextView. It is followed by a plain TextView whose name
   * ends in Per and has the same middle part, and bind looks up the two of a pair one after the
   * other.
   */
  @NonNull
  public final RoundTextView tvMineChinaChart;

  @NonNull
  public final TextView tvMineChinaPer;

  @NonNull
  public final TextView tvMineCircleEmotionPer;

  @NonNull
  public final TextView tvMineCommonLocation;

  @NonNull
  public final TextView tvMineCurrentLocation;

  @NonNull
  public final TextView tvMineDataPerIntro;

  @NonNull
  public final RoundTextView tvMineDetermineChart;

  @NonNull
  public final TextView tvMineDeterminePer;

  @NonNull
  public final RoundTextView tvMineEmotionChart;

  @NonNull
  public final TextView tvMineEmotionPer;

  @NonNull
  public final RoundTextView tvMineFierceChart;

  @NonNull
  public final TextView tvMineFiercePer;

  @NonNull
  public final RoundTextView tvMineFolkChart;

  @NonNull
  public final TextView tvMineFolkPer;

  @NonNull
  public final TextView tvMineIncome;

  @NonNull
  public final RoundTextView tvMineOtherChart;

  @NonNull
  public final TextView tvMineOtherPer;

  @NonNull
  public final TextView tvMineRhythmPer;

  @NonNull
  public final RoundTextView tvMineSadnessChart;

  @NonNull
  public final TextView tvMineSadnessPer;

  @NonNull
  public final TextView tvMineStylePer;

  /**
   * The tvOther fields repeat the same Chart and Per pairing for China, Determine, Emotion,
   * Fierce, Folk, Other and Sadness, in the same order as the tvMine pairs. There are no tvOther
   * counterparts of the tvMine Rhythm, Style or CircleEmotion fields.
   */
  @NonNull
  public final RoundTextView tvOtherChinaChart;

  @NonNull
  public final TextView tvOtherChinaPer;

  @NonNull
  public final RoundTextView tvOtherDetermineChart;

  @NonNull
  public final TextView tvOtherDeterminePer;

  @NonNull
  public final RoundTextView tvOtherEmotionChart;

  @NonNull
  public final TextView tvOtherEmotionPer;

  @NonNull
  public final RoundTextView tvOtherFierceChart;

  @NonNull
  public final TextView tvOtherFiercePer;

  @NonNull
  public final RoundTextView tvOtherFolkChart;

  @NonNull
  public final TextView tvOtherFolkPer;

  @NonNull
  public final RoundTextView tvOtherOtherChart;

  @NonNull
  public final TextView tvOtherOtherPer;

  @NonNull
  public final RoundTextView tvOtherSadnessChart;

  @NonNull
  public final TextView tvOtherSadnessPer;

  /**
   * The last four TextViews are bound after every tv_other_ id, and tv_username is checked last. A
   * missing tv_username is reported only when every earlier id exists.
   */
  @NonNull
  public final TextView tvUserIntegral;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserMoment;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, and it relies on bind having already rejected null for every argument.
   * Many neighbouring parameters share the type TextView or RoundTextView, so swapping two of them
   * in bind's call would still compile and silently wire the wrong view to a field. Keep the
   * parameter list, the call in bind and the field list in the same order.
   */
  private FragmentMineNewBinding(@NonNull DrawerLayout rootView,
      @NonNull MyCircleChartView chartMineCircleEmotion,
      @NonNull MyCircleChartView chartMineRhythm, @NonNull MyCircleChartView chartMineStyle,
      @NonNull ChinaMapView chinaMap, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewMineSlideBarBinding includeSlideBar, @NonNull ImageView ivLevelTag,
      @NonNull ImageView ivMineAttendance, @NonNull ImageView ivMineHead,
      @NonNull ImageView ivMineMenu, @NonNull ImageView ivMineQrcode,
      @NonNull ImageView ivMineScanTag, @NonNull LinearLayout layoutContent,
      @NonNull RoundRelativeLayout layoutLevel, @NonNull LinearLayout layoutLineChartTime,
      @NonNull LinearLayout layoutMineApply, @NonNull LinearLayout layoutMineBalance,
      @NonNull LinearLayout layoutMineCircle, @NonNull LinearLayout layoutMineIncome,
      @NonNull LinearLayout layoutMineInfo, @NonNull LinearLayout layoutMinePrize,
      @NonNull LinearLayout layoutMineReSing, @NonNull LinearLayout layoutMineTask,
      @NonNull LinearLayout layoutUserIntegral, @NonNull LineChartView lineChart,
      @NonNull RadarView radarView, @NonNull TextView tvActiveCount,
      @NonNull TextView tvCreativePercentage, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvInteractPercentage,
      @NonNull TextView tvLevelName, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLineChartTime, @NonNull TextView tvMineAttendance,
      @NonNull TextView tvMineBalance, @NonNull RoundTextView tvMineChinaChart,
      @NonNull TextView tvMineChinaPer, @NonNull TextView tvMineCircleEmotionPer,
      @NonNull TextView tvMineCommonLocation, @NonNull TextView tvMineCurrentLocation,
      @NonNull TextView tvMineDataPerIntro, @NonNull RoundTextView tvMineDetermineChart,
      @NonNull TextView tvMineDeterminePer, @NonNull RoundTextView tvMineEmotionChart,
      @NonNull TextView tvMineEmotionPer, @NonNull RoundTextView tvMineFierceChart,
      @NonNull TextView tvMineFiercePer, @NonNull RoundTextView tvMineFolkChart,
      @NonNull TextView tvMineFolkPer, @NonNull TextView tvMineIncome,
      @NonNull RoundTextView tvMineOtherChart, @NonNull TextView tvMineOtherPer,
      @NonNull TextView tvMineRhythmPer, @NonNull RoundTextView tvMineSadnessChart,
      @NonNull TextView tvMineSadnessPer, @NonNull TextView tvMineStylePer,
      @NonNull RoundTextView tvOtherChinaChart, @NonNull TextView tvOtherChinaPer,
      @NonNull RoundTextView tvOtherDetermineChart, @NonNull TextView tvOtherDeterminePer,
      @NonNull RoundTextView tvOtherEmotionChart, @NonNull TextView tvOtherEmotionPer,
      @NonNull RoundTextView tvOtherFierceChart, @NonNull TextView tvOtherFiercePer,
      @NonNull RoundTextView tvOtherFolkChart, @NonNull TextView tvOtherFolkPer,
      @NonNull RoundTextView tvOtherOtherChart, @NonNull TextView tvOtherOtherPer,
      @NonNull RoundTextView tvOtherSadnessChart, @NonNull TextView tvOtherSadnessPer,
      @NonNull TextView tvUserIntegral, @NonNull TextView tvUserIntro,
      @NonNull TextView tvUserMoment, @NonNull TextView tvUsername) {
    // Plain assignments with no checks, so each field keeps the exact view instance from the tree
    // that was passed to bind.
    this.rootView = rootView;
    this.chartMineCircleEmotion = chartMineCircleEmotion;
    this.chartMineRhythm = chartMineRhythm;
    this.chartMineStyle = chartMineStyle;
    this.chinaMap = chinaMap;
    // Receives the same object as rootView above, because bind passes the cast root for both
    // parameters.
    this.drawerLayout = drawerLayout;
    // Stores the nested binding rather than a View. Reach the included views through that
    // binding's own fields.
    this.includeSlideBar = includeSlideBar;
    this.ivLevelTag = ivLevelTag;
    this.ivMineAttendance = ivMineAttendance;
    this.ivMineHead = ivMineHead;
    this.ivMineMenu = ivMineMenu;
    this.ivMineQrcode = ivMineQrcode;
    this.ivMineScanTag = ivMineScanTag;
    this.layoutContent = layoutContent;
    this.layoutLevel = layoutLevel;
    this.layoutLineChartTime = layoutLineChartTime;
    this.layoutMineApply = layoutMineApply;
    this.layoutMineBalance = layoutMineBalance;
    this.layoutMineCircle = layoutMineCircle;
    this.layoutMineIncome = layoutMineIncome;
    this.layoutMineInfo = layoutMineInfo;
    this.layoutMinePrize = layoutMinePrize;
    this.layoutMineReSing = layoutMineReSing;
    this.layoutMineTask = layoutMineTask;
    this.layoutUserIntegral = layoutUserIntegral;
    this.lineChart = lineChart;
    this.radarView = radarView;
    this.tvActiveCount = tvActiveCount;
    this.tvCreativePercentage = tvCreativePercentage;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvInteractPercentage = tvInteractPercentage;
    this.tvLevelName = tvLevelName;
    this.tvLikeCount = tvLikeCount;
    this.tvLineChartTime = tvLineChartTime;
    this.tvMineAttendance = tvMineAttendance;
    this.tvMineBalance = tvMineBalance;
    this.tvMineChinaChart = tvMineChinaChart;
    this.tvMineChinaPer = tvMineChinaPer;
    this.tvMineCircleEmotionPer = tvMineCircleEmotionPer;
    this.tvMineCommonLocation = tvMineCommonLocation;
    this.tvMineCurrentLocation = tvMineCurrentLocation;
    this.tvMineDataPerIntro = tvMineDataPerIntro;
    this.tvMineDetermineChart = tvMineDetermineChart;
    this.tvMineDeterminePer = tvMineDeterminePer;
    this.tvMineEmotionChart = tvMineEmotionChart;
    this.tvMineEmotionPer = tvMineEmotionPer;
    this.tvMineFierceChart = tvMineFierceChart;
    this.tvMineFiercePer = tvMineFiercePer;
    this.tvMineFolkChart = tvMineFolkChart;
    this.tvMineFolkPer = tvMineFolkPer;
    this.tvMineIncome = tvMineIncome;
    this.tvMineOtherChart = tvMineOtherChart;
    this.tvMineOtherPer = tvMineOtherPer;
    this.tvMineRhythmPer = tvMineRhythmPer;
    this.tvMineSadnessChart = tvMineSadnessChart;
    this.tvMineSadnessPer = tvMineSadnessPer;
    this.tvMineStylePer = tvMineStylePer;
    this.tvOtherChinaChart = tvOtherChinaChart;
    this.tvOtherChinaPer = tvOtherChinaPer;
    this.tvOtherDetermineChart = tvOtherDetermineChart;
    this.tvOtherDeterminePer = tvOtherDeterminePer;
    this.tvOtherEmotionChart = tvOtherEmotionChart;
    this.tvOtherEmotionPer = tvOtherEmotionPer;
    this.tvOtherFierceChart = tvOtherFierceChart;
    this.tvOtherFiercePer = tvOtherFiercePer;
    this.tvOtherFolkChart = tvOtherFolkChart;
    this.tvOtherFolkPer = tvOtherFolkPer;
    this.tvOtherOtherChart = tvOtherOtherChart;
    this.tvOtherOtherPer = tvOtherOtherPer;
    this.tvOtherSadnessChart = tvOtherSadnessChart;
    this.tvOtherSadnessPer = tvOtherSadnessPer;
    this.tvUserIntegral = tvUserIntegral;
    this.tvUserIntro = tvUserIntro;
    this.tvUserMoment = tvUserMoment;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows the ViewBinding return type to DrawerLayout, so callers can use DrawerLayout methods
   * on the root without a cast. It returns exactly the view that was handed to bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, the inflated root gets
   * no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because that branch calls
   * parent.addView directly. When attachToParent is false, parent may be null and only supplies
   * layout params.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. That way inflate
    // returns the layout's own DrawerLayout rather than the parent, and the requested attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // Example: inflate(inflater, container, true) inflates using container for layout params, adds
    // the new DrawerLayout to container, and still binds the DrawerLayout, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. If a required view is missing, the root has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a DrawerLayout. It returns a fully populated
   * binding or throws, never null and never a binding with some fields unset. findViewById
   * searches the root and all its descendants, so a matching id anywhere below the root is
   * accepted, and if an id repeats, the first view found in the traversal is used.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block gives failures a single exit. Any break skips the return and jumps to the
    // error code after the block, carrying the id set just before it; reaching the end of the
    // block without a break means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest. For example, if both chart_mine_style and tv_username are missing, only
      // chart_mine_style is reported.
      id = R.id.chart_mine_circle_emotion;
      MyCircleChartView chartMineCircleEmotion = rootView.findViewById(id);
      if (chartMineCircleEmotion == null) {
        break missingId;
      }

      id = R.id.chart_mine_rhythm;
      MyCircleChartView chartMineRhythm = rootView.findViewById(id);
      if (chartMineRhythm == null) {
        break missingId;
      }

      id = R.id.chart_mine_style;
      MyCircleChartView chartMineStyle = rootView.findViewById(id);
      if (chartMineStyle == null) {
        break missingId;
      }

      id = R.id.china_map;
      ChinaMapView chinaMap = rootView.findViewById(id);
      if (chinaMap == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a DrawerLayout throws
      // ClassCastException at this point, not the missing-view error, and only after the four
      // lookups above have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The include is first found as a plain View, so its presence is checked through the same
      // break path as every other id.
      id = R.id.include_slide_bar;
      View includeSlideBar = rootView.findViewById(id);
      if (includeSlideBar == null) {
        break missingId;
      }
      // Runs inside the labelled block, but nothing here catches what ViewMineSlideBarBinding.bind
      // throws. Its failures propagate directly and do not get this method's missing-view message.
      ViewMineSlideBarBinding binding_includeSlideBar = ViewMineSlideBarBinding.bind(includeSlideBar);

      // From here on, each id follows one pattern: set id, look it up with the variable's declared
      // type, break on null. The declared type fixes the result type of the generic findViewById,
      // so a view of the wrong class fails with ClassCastException at the assignment before the
      // null check is reached.
      id = R.id.iv_level_tag;
      ImageView ivLevelTag = rootView.findViewById(id);
      if (ivLevelTag == null) {
        break missingId;
      }

      id = R.id.iv_mine_attendance;
      ImageView ivMineAttendance = rootView.findViewById(id);
      if (ivMineAttendance == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ImageView ivMineHead = rootView.findViewById(id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_menu;
      ImageView ivMineMenu = rootView.findViewById(id);
      if (ivMineMenu == null) {
        break missingId;
      }

      id = R.id.iv_mine_qrcode;
      ImageView ivMineQrcode = rootView.findViewById(id);
      if (ivMineQrcode == null) {
        break missingId;
      }

      id = R.id.iv_mine_scan_tag;
      ImageView ivMineScanTag = rootView.findViewById(id);
      if (ivMineScanTag == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_level;
      RoundRelativeLayout layoutLevel = rootView.findViewById(id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_line_chart_time;
      LinearLayout layoutLineChartTime = rootView.findViewById(id);
      if (layoutLineChartTime == null) {
        break missingId;
      }

      id = R.id.layout_mine_apply;
      LinearLayout layoutMineApply = rootView.findViewById(id);
      if (layoutMineApply == null) {
        break missingId;
      }

      id = R.id.layout_mine_balance;
      LinearLayout layoutMineBalance = rootView.findViewById(id);
      if (layoutMineBalance == null) {
        break missingId;
      }

      id = R.id.layout_mine_circle;
      LinearLayout layoutMineCircle = rootView.findViewById(id);
      if (layoutMineCircle == null) {
        break missingId;
      }

      id = R.id.layout_mine_income;
      LinearLayout layoutMineIncome = rootView.findViewById(id);
      if (layoutMineIncome == null) {
        break missingId;
      }

      id = R.id.layout_mine_info;
      LinearLayout layoutMineInfo = rootView.findViewById(id);
      if (layoutMineInfo == null) {
        break missingId;
      }

      id = R.id.layout_mine_prize;
      LinearLayout layoutMinePrize = rootView.findViewById(id);
      if (layoutMinePrize == null) {
        break missingId;
      }

      id = R.id.layout_mine_re_sing;
      LinearLayout layoutMineReSing = rootView.findViewById(id);
      if (layoutMineReSing == null) {
        break missingId;
      }

      id = R.id.layout_mine_task;
      LinearLayout layoutMineTask = rootView.findViewById(id);
      if (layoutMineTask == null) {
        break missingId;
      }

      id = R.id.layout_user_integral;
      LinearLayout layoutUserIntegral = rootView.findViewById(id);
      if (layoutUserIntegral == null) {
        break missingId;
      }

      // To add a required view, insert a block like this one, plus a matching field and
      // constructor parameter. The block's position only decides which id is reported first when
      // several are missing.
      id = R.id.line_chart;
      LineChartView lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.tv_active_count;
      TextView tvActiveCount = rootView.findViewById(id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_creative_percentage;
      TextView tvCreativePercentage = rootView.findViewById(id);
      if (tvCreativePercentage == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_interact_percentage;
      TextView tvInteractPercentage = rootView.findViewById(id);
      if (tvInteractPercentage == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_line_chart_time;
      TextView tvLineChartTime = rootView.findViewById(id);
      if (tvLineChartTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_attendance;
      TextView tvMineAttendance = rootView.findViewById(id);
      if (tvMineAttendance == null) {
        break missingId;
      }

      id = R.id.tv_mine_balance;
      TextView tvMineBalance = rootView.findViewById(id);
      if (tvMineBalance == null) {
        break missingId;
      }

      // The view under tv_mine_china_chart must be a RoundTextView or a subclass, while its
      // partner tv_mine_china_per only needs to be a TextView.
      id = R.id.tv_mine_china_chart;
      RoundTextView tvMineChinaChart = rootView.findViewById(id);
      if (tvMineChinaChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_china_per;
      TextView tvMineChinaPer = rootView.findViewById(id);
      if (tvMineChinaPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_circle_emotion_per;
      TextView tvMineCircleEmotionPer = rootView.findViewById(id);
      if (tvMineCircleEmotionPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_common_location;
      TextView tvMineCommonLocation = rootView.findViewById(id);
      if (tvMineCommonLocation == null) {
        break missingId;
      }

      id = R.id.tv_mine_current_location;
      TextView tvMineCurrentLocation = rootView.findViewById(id);
      if (tvMineCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_mine_data_per_intro;
      TextView tvMineDataPerIntro = rootView.findViewById(id);
      if (tvMineDataPerIntro == null) {
        break missingId;
      }

      id = R.id.tv_mine_determine_chart;
      RoundTextView tvMineDetermineChart = rootView.findViewById(id);
      if (tvMineDetermineChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_determine_per;
      TextView tvMineDeterminePer = rootView.findViewById(id);
      if (tvMineDeterminePer == null) {
        break missingId;
      }

      id = R.id.tv_mine_emotion_chart;
      RoundTextView tvMineEmotionChart = rootView.findViewById(id);
      if (tvMineEmotionChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_emotion_per;
      TextView tvMineEmotionPer = rootView.findViewById(id);
      if (tvMineEmotionPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_fierce_chart;
      RoundTextView tvMineFierceChart = rootView.findViewById(id);
      if (tvMineFierceChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_fierce_per;
      TextView tvMineFiercePer = rootView.findViewById(id);
      if (tvMineFiercePer == null) {
        break missingId;
      }

      id = R.id.tv_mine_folk_chart;
      RoundTextView tvMineFolkChart = rootView.findViewById(id);
      if (tvMineFolkChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_folk_per;
      TextView tvMineFolkPer = rootView.findViewById(id);
      if (tvMineFolkPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_income;
      TextView tvMineIncome = rootView.findViewById(id);
      if (tvMineIncome == null) {
        break missingId;
      }

      id = R.id.tv_mine_other_chart;
      RoundTextView tvMineOtherChart = rootView.findViewById(id);
      if (tvMineOtherChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_other_per;
      TextView tvMineOtherPer = rootView.findViewById(id);
      if (tvMineOtherPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_rhythm_per;
      TextView tvMineRhythmPer = rootView.findViewById(id);
      if (tvMineRhythmPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_sadness_chart;
      RoundTextView tvMineSadnessChart = rootView.findViewById(id);
      if (tvMineSadnessChart == null) {
        break missingId;
      }

      id = R.id.tv_mine_sadness_per;
      TextView tvMineSadnessPer = rootView.findViewById(id);
      if (tvMineSadnessPer == null) {
        break missingId;
      }

      id = R.id.tv_mine_style_per;
      TextView tvMineStylePer = rootView.findViewById(id);
      if (tvMineStylePer == null) {
        break missingId;
      }

      // The tv_other_ pairs are checked after every tv_mine_ id. A layout missing one id from each
      // group reports the tv_mine_ one.
      id = R.id.tv_other_china_chart;
      RoundTextView tvOtherChinaChart = rootView.findViewById(id);
      if (tvOtherChinaChart == null) {
        break missingId;
      }

      id = R.id.tv_other_china_per;
      TextView tvOtherChinaPer = rootView.findViewById(id);
      if (tvOtherChinaPer == null) {
        break missingId;
      }

      id = R.id.tv_other_determine_chart;
      RoundTextView tvOtherDetermineChart = rootView.findViewById(id);
      if (tvOtherDetermineChart == null) {
        break missingId;
      }

      id = R.id.tv_other_determine_per;
      TextView tvOtherDeterminePer = rootView.findViewById(id);
      if (tvOtherDeterminePer == null) {
        break missingId;
      }

      id = R.id.tv_other_emotion_chart;
      RoundTextView tvOtherEmotionChart = rootView.findViewById(id);
      if (tvOtherEmotionChart == null) {
        break missingId;
      }

      id = R.id.tv_other_emotion_per;
      TextView tvOtherEmotionPer = rootView.findViewById(id);
      if (tvOtherEmotionPer == null) {
        break missingId;
      }

      id = R.id.tv_other_fierce_chart;
      RoundTextView tvOtherFierceChart = rootView.findViewById(id);
      if (tvOtherFierceChart == null) {
        break missingId;
      }

      id = R.id.tv_other_fierce_per;
      TextView tvOtherFiercePer = rootView.findViewById(id);
      if (tvOtherFiercePer == null) {
        break missingId;
      }

      id = R.id.tv_other_folk_chart;
      RoundTextView tvOtherFolkChart = rootView.findViewById(id);
      if (tvOtherFolkChart == null) {
        break missingId;
      }

      id = R.id.tv_other_folk_per;
      TextView tvOtherFolkPer = rootView.findViewById(id);
      if (tvOtherFolkPer == null) {
        break missingId;
      }

      id = R.id.tv_other_other_chart;
      RoundTextView tvOtherOtherChart = rootView.findViewById(id);
      if (tvOtherOtherChart == null) {
        break missingId;
      }

      id = R.id.tv_other_other_per;
      TextView tvOtherOtherPer = rootView.findViewById(id);
      if (tvOtherOtherPer == null) {
        break missingId;
      }

      id = R.id.tv_other_sadness_chart;
      RoundTextView tvOtherSadnessChart = rootView.findViewById(id);
      if (tvOtherSadnessChart == null) {
        break missingId;
      }

      id = R.id.tv_other_sadness_per;
      TextView tvOtherSadnessPer = rootView.findViewById(id);
      if (tvOtherSadnessPer == null) {
        break missingId;
      }

      id = R.id.tv_user_integral;
      TextView tvUserIntegral = rootView.findViewById(id);
      if (tvUserIntegral == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = rootView.findViewById(id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_moment;
      TextView tvUserMoment = rootView.findViewById(id);
      if (tvUserMoment == null) {
        break missingId;
      }

      // Last check. Passing it without a break leaves the block through the return below, so the
      // error code after the block is only reached through a break.
      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The first argument casts rootView again, and the earlier cast value goes in as
      // drawerLayout, so both fields refer to one DrawerLayout. Arguments are positional and most
      // neighbours share a type, so this list must follow the constructor's parameter order
      // exactly.
      return new FragmentMineNewBinding((DrawerLayout) rootView, chartMineCircleEmotion,
          chartMineRhythm, chartMineStyle, chinaMap, drawerLayout, binding_includeSlideBar,
          ivLevelTag, ivMineAttendance, ivMineHead, ivMineMenu, ivMineQrcode, ivMineScanTag,
          layoutContent, layoutLevel, layoutLineChartTime, layoutMineApply, layoutMineBalance,
          layoutMineCircle, layoutMineIncome, layoutMineInfo, layoutMinePrize, layoutMineReSing,
          layoutMineTask, layoutUserIntegral, lineChart, radarView, tvActiveCount,
          tvCreativePercentage, tvFansCount, tvFollowCount, tvInteractPercentage, tvLevelName,
          tvLikeCount, tvLineChartTime, tvMineAttendance, tvMineBalance, tvMineChinaChart,
          tvMineChinaPer, tvMineCircleEmotionPer, tvMineCommonLocation, tvMineCurrentLocation,
          tvMineDataPerIntro, tvMineDetermineChart, tvMineDeterminePer, tvMineEmotionChart,
          tvMineEmotionPer, tvMineFierceChart, tvMineFiercePer, tvMineFolkChart, tvMineFolkPer,
          tvMineIncome, tvMineOtherChart, tvMineOtherPer, tvMineRhythmPer, tvMineSadnessChart,
          tvMineSadnessPer, tvMineStylePer, tvOtherChinaChart, tvOtherChinaPer,
          tvOtherDetermineChart, tvOtherDeterminePer, tvOtherEmotionChart, tvOtherEmotionPer,
          tvOtherFierceChart, tvOtherFiercePer, tvOtherFolkChart, tvOtherFolkPer,
          tvOtherOtherChart, tvOtherOtherPer, tvOtherSadnessChart, tvOtherSadnessPer,
          tvUserIntegral, tvUserIntro, tvUserMoment, tvUsername);
    }
    // id still holds the value set before the break, so the resource name looked up here is the
    // one that failed. getResourceName returns the full package:type/entry form, so a missing
    // tv_username is reported by a name ending in id/tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object. The local
    // String missingId shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
