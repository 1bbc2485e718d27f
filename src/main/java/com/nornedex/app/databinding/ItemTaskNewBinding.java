/*
 * Gives typed access to the views of the item_task_new layout, so list items and screens can fill
 * them without searching the tree each time. inflate builds the layout and hands its root to bind,
 * which resolves twenty required children by id and throws on the first one absent. Several fields
 * come in parallel pairs by name, such as ivTaskBg and ivTaskExpandBg or tvTaskName and
 * tvTaskExpandName, and bind checks each of them separately, so both views of a pair must exist.
 * Instances come only from bind, so every field is non-null and points into the one tree returned
 * by getRoot.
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
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTaskNewBinding implements ViewBinding {
  /**
   * The inflated or supplied root; the container field holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root by a cast in bind, not by an id lookup, so it never adds a missing-view
   * failure of its own.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundImageView ivTaskBg;

  @NonNull
  public final RoundImageView ivTaskExpandBg;

  @NonNull
  public final ImageView ivTaskTimeExpandLine;

  @NonNull
  public final ImageView ivTaskTimeLine;

  @NonNull
  public final CircleImageView ivTaskUserHead;

  @NonNull
  public final RoundFrameLayout layoutTask;

  @NonNull
  public final RoundFrameLayout layoutTaskExpand;

  @NonNull
  public final TextView tvTaskExpandIntro;

  @NonNull
  public final TextView tvTaskExpandName;

  @NonNull
  public final TextView tvTaskIntro;

  @NonNull
  public final DrawableTextView tvTaskLike;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTimeDay;

  @NonNull
  public final TextView tvTaskTimeExpandDay;

  @NonNull
  public final TextView tvTaskTimeExpandMonth;

  @NonNull
  public final TextView tvTaskTimeMonth;

  @NonNull
  public final TextView tvTaskUserIntro;

  @NonNull
  public final TextView tvTaskUserName;

  /**
   * Private, so bind is the only caller; it passes views already checked for null, in the same
   * order as the fields.
   */
  private ItemTaskNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RoundImageView ivTaskBg, @NonNull RoundImageView ivTaskExpandBg,
      @NonNull ImageView ivTaskTimeExpandLine, @NonNull ImageView ivTaskTimeLine,
      @NonNull CircleImageView ivTaskUserHead, @NonNull RoundFrameLayout layoutTask,
      @NonNull RoundFrameLayout layoutTaskExpand, @NonNull TextView tvTaskExpandIntro,
      @NonNull TextView tvTaskExpandName, @NonNull TextView tvTaskIntro,
      @NonNull DrawableTextView tvTaskLike, @NonNull TextView tvTaskMoney,
      @NonNull TextView tvTaskName, @NonNull TextView tvTaskTimeDay,
      @NonNull TextView tvTaskTimeExpandDay, @NonNull TextView tvTaskTimeExpandMonth,
      @NonNull TextView tvTaskTimeMonth, @NonNull TextView tvTaskUserIntro,
      @NonNull TextView tvTaskUserName) {
    this.rootView = rootView;
    this.container = container;
    this.ivTaskBg = ivTaskBg;
    this.ivTaskExpandBg = ivTaskExpandBg;
    this.ivTaskTimeExpandLine = ivTaskTimeExpandLine;
    this.ivTaskTimeLine = ivTaskTimeLine;
    this.ivTaskUserHead = ivTaskUserHead;
    this.layoutTask = layoutTask;
    this.layoutTaskExpand = layoutTaskExpand;
    this.tvTaskExpandIntro = tvTaskExpandIntro;
    this.tvTaskExpandName = tvTaskExpandName;
    this.tvTaskIntro = tvTaskIntro;
    this.tvTaskLike = tvTaskLike;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskName = tvTaskName;
    this.tvTaskTimeDay = tvTaskTimeDay;
    this.tvTaskTimeExpandDay = tvTaskTimeExpandDay;
    this.tvTaskTimeExpandMonth = tvTaskTimeExpandMonth;
    this.tvTaskTimeMonth = tvTaskTimeMonth;
    this.tvTaskUserIntro = tvTaskUserIntro;
    this.tvTaskUserName = tvTaskUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned detached, and the caller adds it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the inflated root rather than parent, so bind
    // receives the layout's own root; parent is passed only to build layout parameters.
    View root = inflater.inflate(R.layout.item_task_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-view check.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in this order, and the first null leaves the block; for example, if
      // tv_task_money is absent, the eleven lookups before it succeed, id becomes
      // R.id.tv_task_money, and the exception names that view.
      id = R.id.iv_task_bg;
      RoundImageView ivTaskBg = rootView.findViewById(id);
      if (ivTaskBg == null) {
        break missingId;
      }

      id = R.id.iv_task_expand_bg;
      RoundImageView ivTaskExpandBg = rootView.findViewById(id);
      if (ivTaskExpandBg == null) {
        break missingId;
      }

      id = R.id.iv_task_time_expand_line;
      ImageView ivTaskTimeExpandLine = rootView.findViewById(id);
      if (ivTaskTimeExpandLine == null) {
        break missingId;
      }

      id = R.id.iv_task_time_line;
      ImageView ivTaskTimeLine = rootView.findViewById(id);
      if (ivTaskTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_task_user_head;
      CircleImageView ivTaskUserHead = rootView.findViewById(id);
      if (ivTaskUserHead == null) {
        break missingId;
      }

      id = R.id.layout_task;
      RoundFrameLayout layoutTask = rootView.findViewById(id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_task_expand;
      RoundFrameLayout layoutTaskExpand = rootView.findViewById(id);
      if (layoutTaskExpand == null) {
        break missingId;
      }

      id = R.id.tv_task_expand_intro;
      TextView tvTaskExpandIntro = rootView.findViewById(id);
      if (tvTaskExpandIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_expand_name;
      TextView tvTaskExpandName = rootView.findViewById(id);
      if (tvTaskExpandName == null) {
        break missingId;
      }

      id = R.id.tv_task_intro;
      TextView tvTaskIntro = rootView.findViewById(id);
      if (tvTaskIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_like;
      DrawableTextView tvTaskLike = rootView.findViewById(id);
      if (tvTaskLike == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time_day;
      TextView tvTaskTimeDay = rootView.findViewById(id);
      if (tvTaskTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_task_time_expand_day;
      TextView tvTaskTimeExpandDay = rootView.findViewById(id);
      if (tvTaskTimeExpandDay == null) {
        break missingId;
      }

      id = R.id.tv_task_time_expand_month;
      TextView tvTaskTimeExpandMonth = rootView.findViewById(id);
      if (tvTaskTimeExpandMonth == null) {
        break missingId;
      }

      id = R.id.tv_task_time_month;
      TextView tvTaskTimeMonth = rootView.findViewById(id);
      if (tvTaskTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_task_user_intro;
      TextView tvTaskUserIntro = rootView.findViewById(id);
      if (tvTaskUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_task_user_name;
      TextView tvTaskUserName = rootView.findViewById(id);
      if (tvTaskUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the root is cast again here for the
      // rootView parameter.
      return new ItemTaskNewBinding((LinearLayout) rootView, container, ivTaskBg, ivTaskExpandBg,
          ivTaskTimeExpandLine, ivTaskTimeLine, ivTaskUserHead, layoutTask, layoutTaskExpand,
          tvTaskExpandIntro, tvTaskExpandName, tvTaskIntro, tvTaskLike, tvTaskMoney, tvTaskName,
          tvTaskTimeDay, tvTaskTimeExpandDay, tvTaskTimeExpandMonth, tvTaskTimeMonth,
          tvTaskUserIntro, tvTaskUserName);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // yields a name such as com.nornedex.app:id/tv_task_money.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that catch it see the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
