/*
 * Wraps the popup_score_board layout, which holds a title, a rounded container, a
 * SmartRefreshLayout and a RecyclerView. inflate produces the tree and delegates to bind, which
 * checks each required view in turn. bind throws on the first missing id and otherwise returns a
 * binding whose four child fields and root are all non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PopupScoreBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView scoreBoardList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final TextView titleText;

  private PopupScoreBoardBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView scoreBoardList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundLinearLayout layout, @NonNull TextView titleText) {
    this.root = root;
    this.scoreBoardList = scoreBoardList;
    this.refreshLayout = refreshLayout;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets bind always receive the inflated
    // root itself, whether or not it was attached.
    View root = inflater.inflate(R.layout.popup_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoreBoardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is recycler_score_board, refreshLayout, rll_layout, then tv_title. A break
    // leaves id at the failing entry, so for example a missing refreshLayout is reported even if
    // tv_title is also absent.
    missingId: {
      id = R.id.recycler_score_board;
      RecyclerView scoreBoardList = rootView.findViewById(id);
      if (scoreBoardList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new PopupScoreBoardBinding((LinearLayout) rootView, scoreBoardList, refreshLayout,
          layout, titleText);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
