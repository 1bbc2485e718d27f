/*
 * Wraps the activity_search layout, exposing twenty views found by id. They include an EditText,
 * five ImageViews, a LabelsView, four LinearLayouts, two BLLinearLayouts, a FrameLayout, a
 * RecyclerView, a NestedScrollView, a TextView, a plain View, an indicator and a pager. inflate
 * builds the tree and hands its root to bind, which looks up each id in a fixed order and throws
 * at the first one missing. A holder therefore exists only when all twenty views were found. Every
 * field is final, set once in the private constructor, and the root must be a LinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.view.LabelsView;
import com.noober.background.view.BLLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot and never looked up by id, unlike layoutSearch and llScrollView, which are
   * separate views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivAllArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LabelsView labelHistory;

  @NonNull
  public final LinearLayout layoutAllHistory;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final BLLinearLayout layoutHotGroup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final BLLinearLayout layoutSearchHistory;

  @NonNull
  public final LinearLayout llScrollView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * findViewById searches the whole subtree, so the recycler is found wherever it sits under the
   * root.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHotText;

  /**
   * Typed as a plain View, so bind accepts any widget class for this id and checks only that it
   * exists.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchKey,
      @NonNull ImageView ivAllArrow, @NonNull ImageView ivBack, @NonNull ImageView ivChange,
      @NonNull ImageView ivSearch, @NonNull ImageView ivVoice,
      @NonNull LabelsView labelHistory, @NonNull LinearLayout layoutAllHistory,
      @NonNull LinearLayout layoutChange, @NonNull FrameLayout layoutContainer,
      @NonNull BLLinearLayout layoutHotGroup, @NonNull LinearLayout layoutSearch,
      @NonNull BLLinearLayout layoutSearchHistory, @NonNull LinearLayout llScrollView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvHotText, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivAllArrow = ivAllArrow;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.labelHistory = labelHistory;
    this.layoutAllHistory = layoutAllHistory;
    this.layoutChange = layoutChange;
    this.layoutContainer = layoutContainer;
    this.layoutHotGroup = layoutHotGroup;
    this.layoutSearch = layoutSearch;
    this.layoutSearchHistory = layoutSearchHistory;
    this.llScrollView = llScrollView;
    this.magicIndicator = magicIndicator;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.tvHotText = tvHotText;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here: with true, inflate returns parent, and bind would then
    // search the wrong root and cast the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      // findViewById returns the first match found while searching from the root, so if an id
      // appeared twice in the layout, that first match is the view bound.
      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_all_arrow;
      ImageView ivAllArrow = rootView.findViewById(id);
      if (ivAllArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      // iv_search is also looked up by the script list screen; each binding searches only under
      // its own root, so the two never collide.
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

      // Assigning to LabelsView adds a type check, so a view of another class with this id throws
      // ClassCastException instead of the missing-view message.
      id = R.id.label_history;
      LabelsView labelHistory = rootView.findViewById(id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.layout_all_history;
      LinearLayout layoutAllHistory = rootView.findViewById(id);
      if (layoutAllHistory == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = rootView.findViewById(id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_hot_group;
      BLLinearLayout layoutHotGroup = rootView.findViewById(id);
      if (layoutHotGroup == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Two fields use BLLinearLayout, here and for layout_hot_group, so the layout must declare
      // that exact widget class for both ids.
      id = R.id.layout_search_history;
      BLLinearLayout layoutSearchHistory = rootView.findViewById(id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_scroll_view;
      LinearLayout llScrollView = rootView.findViewById(id);
      if (llScrollView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView tvHotText = rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is the last lookup, so a missing pager is reported only if the other nineteen ids
      // were all found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a non-LinearLayout root fails here with
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, etSearchKey, ivAllArrow, ivBack,
          ivChange, ivSearch, ivVoice, labelHistory, layoutAllHistory, layoutChange, layoutContainer,
          layoutHotGroup, layoutSearch, layoutSearchHistory, llScrollView, magicIndicator, recycler,
          scrollView, tvHotText, viewLine, viewPager);
    }
    // getResourceName yields package:type/entry, so a missing search field gives a message ending
    // in id/et_search_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
