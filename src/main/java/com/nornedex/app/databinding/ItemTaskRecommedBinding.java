/*
 * Wraps the views of the item_task_recommed layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * looks up twenty-one child views by id and passes them with the root to the private constructor.
 * The resulting object holds no other state and does not change after construction. If any child
 * id is absent, bind throws instead of returning a partly filled binding.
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
import com.nornedex.app.view.MyVerticalTextView;

/**
 * A view binding class for the item layout file <code>layout/item_task_recommed.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTaskRecommedBinding implements ViewBinding {
  // Root of the inflated layout, returned unchanged by getRoot; it is the same view object that
  // was passed to bind.
  @NonNull
  private final LinearLayout rootView;

  // The fields ending in 0, 1 and 2 form three parallel sets, each with a head image, a layout, an
  // intro, a money text, a name text, a user name and a line view; bind fills every set the same
  // way, so the sets differ only by resource id.
  @NonNull
  public final ImageView ivUserHead0;

  @NonNull
  public final ImageView ivUserHead1;

  @NonNull
  public final ImageView ivUserHead2;

  @NonNull
  public final LinearLayout layoutTaskRecommend0;

  @NonNull
  public final LinearLayout layoutTaskRecommend1;

  @NonNull
  public final LinearLayout layoutTaskRecommend2;

  // Typed as the app's own MyVerticalTextView; bind assigns the lookup result to that type, so the
  // view with this id in the layout must be of that class or a subclass, or the assignment fails
  // with ClassCastException.
  @NonNull
  public final MyVerticalTextView tvTaskIntro0;

  @NonNull
  public final MyVerticalTextView tvTaskIntro1;

  @NonNull
  public final MyVerticalTextView tvTaskIntro2;

  @NonNull
  public final TextView tvTaskMoney0;

  @NonNull
  public final TextView tvTaskMoney1;

  @NonNull
  public final TextView tvTaskMoney2;

  @NonNull
  public final TextView tvTaskName0;

  @NonNull
  public final TextView tvTaskName1;

  @NonNull
  public final TextView tvTaskName2;

  @NonNull
  public final MyVerticalTextView tvUserName0;

  @NonNull
  public final MyVerticalTextView tvUserName1;

  @NonNull
  public final MyVerticalTextView tvUserName2;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  // Only bind calls this constructor, and only after every lookup has succeeded, so each field is
  // non-null as annotated.
  private ItemTaskRecommedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserHead0,
      @NonNull ImageView ivUserHead1, @NonNull ImageView ivUserHead2,
      @NonNull LinearLayout layoutTaskRecommend0, @NonNull LinearLayout layoutTaskRecommend1,
      @NonNull LinearLayout layoutTaskRecommend2, @NonNull MyVerticalTextView tvTaskIntro0,
      @NonNull MyVerticalTextView tvTaskIntro1, @NonNull MyVerticalTextView tvTaskIntro2,
      @NonNull TextView tvTaskMoney0, @NonNull TextView tvTaskMoney1, @NonNull TextView tvTaskMoney2,
      @NonNull TextView tvTaskName0, @NonNull TextView tvTaskName1, @NonNull TextView tvTaskName2,
      @NonNull MyVerticalTextView tvUserName0, @NonNull MyVerticalTextView tvUserName1,
      @NonNull MyVerticalTextView tvUserName2, @NonNull View viewLine0, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivUserHead0 = ivUserHead0;
    this.ivUserHead1 = ivUserHead1;
    this.ivUserHead2 = ivUserHead2;
    this.layoutTaskRecommend0 = layoutTaskRecommend0;
    this.layoutTaskRecommend1 = layoutTaskRecommend1;
    this.layoutTaskRecommend2 = layoutTaskRecommend2;
    this.tvTaskIntro0 = tvTaskIntro0;
    this.tvTaskIntro1 = tvTaskIntro1;
    this.tvTaskIntro2 = tvTaskIntro2;
    this.tvTaskMoney0 = tvTaskMoney0;
    this.tvTaskMoney1 = tvTaskMoney1;
    this.tvTaskMoney2 = tvTaskMoney2;
    this.tvTaskName0 = tvTaskName0;
    this.tvTaskName1 = tvTaskName1;
    this.tvTaskName2 = tvTaskName2;
    this.tvUserName0 = tvUserName0;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  // Satisfies ViewBinding and returns the root as LinearLayout rather than View, so callers need
  // no cast.
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Inflates without a parent, so no layout params are taken from a container and the view is not
  // attached; the caller must add getRoot to a hierarchy itself.
  @NonNull
  public static ItemTaskRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachToRoot is false, so inflate returns the
    // item root itself rather than the parent, which is what bind needs as its root.
    View root = inflater.inflate(R.layout.item_task_recommed, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; adding
    // after inflation keeps the returned value the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Builds the binding from a view that is already inflated; lookups run in the fixed order below,
  // head images first and line views last.
  @NonNull
  public static ItemTaskRecommedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it holds the id of the view just
      // found missing; for example, if iv_user_head_0 is present and iv_user_head_1 is not, the
      // second break leaves id equal to R.id.iv_user_head_1.
      id = R.id.iv_user_head_0;
      ImageView ivUserHead0 = rootView.findViewById(id);
      if (ivUserHead0 == null) {
        break missingId;
      }

      id = R.id.iv_user_head_1;
      ImageView ivUserHead1 = rootView.findViewById(id);
      if (ivUserHead1 == null) {
        break missingId;
      }

      id = R.id.iv_user_head_2;
      ImageView ivUserHead2 = rootView.findViewById(id);
      if (ivUserHead2 == null) {
        break missingId;
      }

      id = R.id.layout_task_recommend_0;
      LinearLayout layoutTaskRecommend0 = rootView.findViewById(id);
      if (layoutTaskRecommend0 == null) {
        break missingId;
      }

      id = R.id.layout_task_recommend_1;
      LinearLayout layoutTaskRecommend1 = rootView.findViewById(id);
      if (layoutTaskRecommend1 == null) {
        break missingId;
      }

      id = R.id.layout_task_recommend_2;
      LinearLayout layoutTaskRecommend2 = rootView.findViewById(id);
      if (layoutTaskRecommend2 == null) {
        break missingId;
      }

      id = R.id.tv_task_intro_0;
      MyVerticalTextView tvTaskIntro0 = rootView.findViewById(id);
      if (tvTaskIntro0 == null) {
        break missingId;
      }

      id = R.id.tv_task_intro_1;
      MyVerticalTextView tvTaskIntro1 = rootView.findViewById(id);
      if (tvTaskIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_task_intro_2;
      MyVerticalTextView tvTaskIntro2 = rootView.findViewById(id);
      if (tvTaskIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_task_money_0;
      TextView tvTaskMoney0 = rootView.findViewById(id);
      if (tvTaskMoney0 == null) {
        break missingId;
      }

      id = R.id.tv_task_money_1;
      TextView tvTaskMoney1 = rootView.findViewById(id);
      if (tvTaskMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_task_money_2;
      TextView tvTaskMoney2 = rootView.findViewById(id);
      if (tvTaskMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_task_name_0;
      TextView tvTaskName0 = rootView.findViewById(id);
      if (tvTaskName0 == null) {
        break missingId;
      }

      id = R.id.tv_task_name_1;
      TextView tvTaskName1 = rootView.findViewById(id);
      if (tvTaskName1 == null) {
        break missingId;
      }

      id = R.id.tv_task_name_2;
      TextView tvTaskName2 = rootView.findViewById(id);
      if (tvTaskName2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_0;
      MyVerticalTextView tvUserName0 = rootView.findViewById(id);
      if (tvUserName0 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_1;
      MyVerticalTextView tvUserName1 = rootView.findViewById(id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tv_user_name_2;
      MyVerticalTextView tvUserName2 = rootView.findViewById(id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.view_line_0;
      View viewLine0 = rootView.findViewById(id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all twenty-one lookups, so a layout that both
      // lacks a view and has a different root type reports the missing view first.
      return new ItemTaskRecommedBinding((LinearLayout) rootView, ivUserHead0, ivUserHead1,
          ivUserHead2, layoutTaskRecommend0, layoutTaskRecommend1, layoutTaskRecommend2,
          tvTaskIntro0, tvTaskIntro1, tvTaskIntro2, tvTaskMoney0, tvTaskMoney1, tvTaskMoney2,
          tvTaskName0, tvTaskName1, tvTaskName2, tvUserName0, tvUserName1, tvUserName2, viewLine0,
          viewLine1, viewLine2);
    }
    // getResourceName gives the full name, for example com.nornedex.app:id/tv_task_name_1. With
    // several views absent, only the earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
