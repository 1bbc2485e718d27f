/*
 * Holds the inflated activity_search_voice layout together with direct references to its sixteen
 * required child views, so callers can use them without repeated lookups. Both inflate methods end
 * in bind, and bind also accepts a tree that was already inflated elsewhere. bind looks the views
 * up by id in a fixed order, and the first id that finds nothing aborts the whole binding with an
 * exception that names it. Every field is final and is set once in the private constructor, so a
 * finished binding never changes which views it points to.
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

import com.nornedex.app.R;
import com.nornedex.app.view.LabelsView;
import com.noober.background.view.BLLinearLayout;

public final class ActivitySearchVoiceBinding implements ViewBinding {
  /**
   * Top of the layout and the value getRoot returns; bind casts the view it was given to
   * LinearLayout, so this is that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the et_search_key id; unlike most fields here, the field name does not follow the
   * id.
   */
  @NonNull
  public final EditText searchKeyInput;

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

  /**
   * Bound from the label_history id.
   */
  @NonNull
  public final LabelsView historyLabels;

  @NonNull
  public final LinearLayout layoutAllHistory;

  @NonNull
  public final LinearLayout layoutChange;

  /**
   * Bound from the layout_container id.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BLLinearLayout layoutHotGroup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final BLLinearLayout layoutSearchHistory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHotText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   * Parameter names follow the layout ids, and three of them are stored under different field
   * names.
   */
  private ActivitySearchVoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchKey,
      @NonNull ImageView ivAllArrow, @NonNull ImageView ivBack, @NonNull ImageView ivChange,
      @NonNull ImageView ivSearch, @NonNull ImageView ivVoice, @NonNull LabelsView labelHistory,
      @NonNull LinearLayout layoutAllHistory, @NonNull LinearLayout layoutChange,
      @NonNull FrameLayout layoutContainer, @NonNull BLLinearLayout layoutHotGroup,
      @NonNull LinearLayout layoutSearch, @NonNull BLLinearLayout layoutSearchHistory,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvHotText) {
    this.rootView = rootView;
    this.searchKeyInput = etSearchKey;
    this.ivAllArrow = ivAllArrow;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.historyLabels = labelHistory;
    this.layoutAllHistory = layoutAllHistory;
    this.layoutChange = layoutChange;
    this.containerLayout = layoutContainer;
    this.layoutHotGroup = layoutHotGroup;
    this.layoutSearch = layoutSearch;
    this.layoutSearchHistory = layoutSearchHistory;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.tvHotText = tvHotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are dropped and the view is
   * attached nowhere; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySearchVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterwards, so a given parent
   * still supplies layout params for the root. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySearchVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stops at the first null; the labeled block gives
   * every failure one shared exit. For example, if both iv_back and recycler are absent, the walk
   * stops at iv_back and only that name is reported.
   */
  @NonNull
  public static ActivitySearchVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_key;
      // findViewById also checks rootView itself, and the cast throws ClassCastException if the
      // view under that id has a different type.
      EditText etSearchKey = (EditText) rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_all_arrow;
      ImageView ivAllArrow = (ImageView) rootView.findViewById(id);
      if (ivAllArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = (ImageView) rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.label_history;
      LabelsView labelHistory = (LabelsView) rootView.findViewById(id);
      if (labelHistory == null) {
        break missingId;
      }

      id = R.id.layout_all_history;
      LinearLayout layoutAllHistory = (LinearLayout) rootView.findViewById(id);
      if (layoutAllHistory == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = (LinearLayout) rootView.findViewById(id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = (FrameLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_hot_group;
      BLLinearLayout layoutHotGroup = (BLLinearLayout) rootView.findViewById(id);
      if (layoutHotGroup == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_history;
      BLLinearLayout layoutSearchHistory = (BLLinearLayout) rootView.findViewById(id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView tvHotText = (TextView) rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout shows up as a
      // ClassCastException only after all the children were found.
      return new ActivitySearchVoiceBinding((LinearLayout) rootView, etSearchKey, ivAllArrow,
          ivBack, ivChange, ivSearch, ivVoice, labelHistory, layoutAllHistory, layoutChange,
          layoutContainer, layoutHotGroup, layoutSearch, layoutSearchHistory, recycler, scrollView,
          tvHotText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/iv_back, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
