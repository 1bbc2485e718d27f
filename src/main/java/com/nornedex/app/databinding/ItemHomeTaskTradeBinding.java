/*
 * Binds the task-trade home item, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree from the layout and passes the root to bind, which looks up five children by id, treats
 * the root itself as the container, and throws NullPointerException naming the first child that is
 * missing. getRoot and container therefore refer to the same view.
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
import com.torrilor.roundview.RoundTextView;

public final class ItemHomeTaskTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTradeStatus;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvTaskTag;

  @NonNull
  public final View viewLine;

  private ItemHomeTaskTradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTradeStatus, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout container, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull RoundTextView tvTaskTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTradeStatus = ivTradeStatus;
    this.ivUserHead = ivUserHead;
    this.container = container;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTaskTag = tvTaskTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTaskTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTaskTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching happens through addView only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_task_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTaskTradeBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search, so a break carries the failing id to the error
    // message after this block.
    missingId: {
      id = R.id.iv_trade_status;
      ImageView ivTradeStatus = (ImageView) rootView.findViewById(id);
      if (ivTradeStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = (ImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The container is the root, not a child lookup, so it needs no null check. A root of
      // another type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_task_tag;
      RoundTextView tvTaskTag = (RoundTextView) rootView.findViewById(id);
      if (tvTaskTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Without a cast, any view class that has this id is accepted as viewLine.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemHomeTaskTradeBinding((LinearLayout) rootView, ivTradeStatus, ivUserHead,
          container, tvMoney, tvName, tvTaskTag, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_money is absent, the message is "Missing required view with ID: "
    // followed by the full resource name ending in ":id/tv_money".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
