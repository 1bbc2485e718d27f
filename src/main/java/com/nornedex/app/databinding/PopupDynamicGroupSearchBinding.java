/*
 * Wraps the popup_dynamic_group_search layout in a binding object that holds typed references to a
 * title bar, a search row, a refresh container and its list, under a LinearLayout root. Both
 * inflate overloads end in bind. bind resolves the seven children in a fixed order and builds the
 * object only if none of them is absent. Otherwise it throws before any binding exists. Callers
 * never get a partly filled instance.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class PopupDynamicGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Typed as FrameLayout; if the view under rl_search_task_work is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlSearchTaskWork;

  @NonNull
  public final RecyclerView rvGroupSearch;

  /**
   * Bound from srl_group; it and rvGroupSearch are separate references, found by independent
   * lookups.
   */
  @NonNull
  public final SmartRefreshLayout srlGroup;

  @NonNull
  public final CommonTitleBar titleBar;

  private PopupDynamicGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKey, @NonNull ImageView ivSearch, @NonNull ImageView ivVoice,
      @NonNull FrameLayout rlSearchTaskWork, @NonNull RecyclerView rvGroupSearch,
      @NonNull SmartRefreshLayout srlGroup, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.rlSearchTaskWork = rlSearchTaskWork;
    this.rvGroupSearch = rvGroupSearch;
    this.srlGroup = srlGroup;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDynamicGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDynamicGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root rather than the
    // parent. Attaching with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_dynamic_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDynamicGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call. Because id is assigned
    // before each findViewById, it still holds the ID that came back null when control leaves the
    // block.
    missingId: {
      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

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

      id = R.id.rl_search_task_work;
      FrameLayout rlSearchTaskWork = rootView.findViewById(id);
      if (rlSearchTaskWork == null) {
        break missingId;
      }

      id = R.id.rv_group_search;
      RecyclerView rvGroupSearch = rootView.findViewById(id);
      if (rvGroupSearch == null) {
        break missingId;
      }

      id = R.id.srl_group;
      SmartRefreshLayout srlGroup = rootView.findViewById(id);
      if (srlGroup == null) {
        break missingId;
      }

      // Checked last, so a layout missing both titleBar and an earlier view reports the earlier
      // one.
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another class.
      return new PopupDynamicGroupSearchBinding((LinearLayout) rootView, etSearchKey, ivSearch,
          ivVoice, rlSearchTaskWork, rvGroupSearch, srlGroup, titleBar);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
