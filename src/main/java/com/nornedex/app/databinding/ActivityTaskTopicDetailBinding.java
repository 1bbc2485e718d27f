/*
 * Holds direct references to the views of the activity_task_topic_detail layout, whose root is a
 * DrawerLayout, so callers can reach them as fields. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds each required child by id in a fixed order and passes them
 * all to the private constructor. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so an instance never exists with a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundImageView;

public final class ActivityTaskTopicDetailBinding implements ViewBinding {
  /**
   * Same object as drawerLayoutTaskTopic, since bind passes the root for both; getRoot() returns
   * it already typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutTaskTopic;

  @NonNull
  public final RoundImageView ivTaskTopicBg;

  @NonNull
  public final ImageView ivTaskTopicDetailExit;

  @NonNull
  public final RoundImageView mAddTask;

  @NonNull
  public final TabLayout mTabs;

  @NonNull
  public final ViewPager2 mViewpager;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerTaskTopicMore;

  @NonNull
  public final DrawableTextView tvTaskTopicMore;

  @NonNull
  public final DrawableTextView tvTopicName;

  /**
   * Called only from bind once every lookup has succeeded; it just stores references and changes
   * no view.
   */
  private ActivityTaskTopicDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutTaskTopic, @NonNull RoundImageView ivTaskTopicBg,
      @NonNull ImageView ivTaskTopicDetailExit, @NonNull RoundImageView mAddTask,
      @NonNull TabLayout mTabs, @NonNull ViewPager2 mViewpager, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView recyclerTaskTopicMore, @NonNull DrawableTextView tvTaskTopicMore,
      @NonNull DrawableTextView tvTopicName) {
    this.rootView = rootView;
    this.drawerLayoutTaskTopic = drawerLayoutTaskTopic;
    this.ivTaskTopicBg = ivTaskTopicBg;
    this.ivTaskTopicDetailExit = ivTaskTopicDetailExit;
    this.mAddTask = mAddTask;
    this.mTabs = mTabs;
    this.mViewpager = mViewpager;
    this.mainContent = mainContent;
    this.recyclerTaskTopicMore = recyclerTaskTopicMore;
    this.tvTaskTopicMore = tvTaskTopicMore;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which is what
    // bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_task_topic_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTopicDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is the drawer itself, cast rather than looked up, so a root of another type
      // throws ClassCastException here before any child lookup.
      DrawerLayout drawerLayoutTaskTopic = (DrawerLayout) rootView;

      id = R.id.iv_task_topic_bg;
      // The result is cast to the assigned type, so a view with this id but a different class
      // throws ClassCastException instead of breaking out.
      RoundImageView ivTaskTopicBg = rootView.findViewById(id);
      if (ivTaskTopicBg == null) {
        break missingId;
      }

      id = R.id.iv_task_topic_detail_exit;
      ImageView ivTaskTopicDetailExit = rootView.findViewById(id);
      if (ivTaskTopicDetailExit == null) {
        // If, say, the background image is found but the exit icon is not, id already holds
        // R.id.iv_task_topic_detail_exit when the block is left, and that name is reported.
        break missingId;
      }

      id = R.id.m_addTask;
      RoundImageView mAddTask = rootView.findViewById(id);
      if (mAddTask == null) {
        break missingId;
      }

      id = R.id.m_tabs;
      TabLayout mTabs = rootView.findViewById(id);
      if (mTabs == null) {
        break missingId;
      }

      id = R.id.m_viewpager;
      ViewPager2 mViewpager = rootView.findViewById(id);
      if (mViewpager == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_task_topic_more;
      RecyclerView recyclerTaskTopicMore = rootView.findViewById(id);
      if (recyclerTaskTopicMore == null) {
        break missingId;
      }

      id = R.id.tv_task_topic_more;
      DrawableTextView tvTaskTopicMore = rootView.findViewById(id);
      if (tvTaskTopicMore == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      DrawableTextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed; the same root reference fills both the
      // rootView and drawerLayoutTaskTopic parameters.
      return new ActivityTaskTopicDetailBinding((DrawerLayout) rootView, drawerLayoutTaskTopic,
          ivTaskTopicBg, ivTaskTopicDetailExit, mAddTask, mTabs, mViewpager, mainContent,
          recyclerTaskTopicMore, tvTaskTopicMore, tvTopicName);
    }
    // The full resource name goes into the message, e.g. "com.nornedex.app:id/m_tabs" when the tab
    // bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; the rest are never looked up, so fixing one may expose
    // the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
