/*
 * Binds a search screen layout to typed references for the key input, the back, search and voice
 * icons, the search bar and a container. inflate builds the tree from
 * R.layout.activity_mi_task_work_search and delegates to bind. bind checks six IDs in order and
 * builds the holder only when all are present. The root is stored as a LinearLayout and exposed
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityMiTaskWorkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final FrameLayout rlSearchTaskWork;

  private ActivityMiTaskWorkSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKey, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVoice, @NonNull LinearLayout layoutSearch,
      @NonNull FrameLayout rlSearchTaskWork) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.layoutSearch = layoutSearch;
    this.rlSearchTaskWork = rlSearchTaskWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent-specific layout params and is
   * never attached.
   */
  @NonNull
  public static ActivityMiTaskWorkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiTaskWorkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes layout params, and the addView below
    // attaches only when asked, so a null parent combined with true fails at that call.
    View root = inflater.inflate(R.layout.activity_mi_task_work_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiTaskWorkSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, which searches the root and all its
    // descendants. A null result breaks out with id pointing at the missing view. For example, if
    // only iv_voice is absent, the first three lookups succeed and the block exits with id equal
    // to R.id.iv_voice.
    missingId: {
      id = R.id.et_search_key;
      EditText etSearchKey = rootView.findViewById(id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Despite the rl prefix in the ID, the view is read as a FrameLayout. A different view class
      // under this ID would fail with ClassCastException on assignment.
      id = R.id.rl_search_task_work;
      FrameLayout rlSearchTaskWork = rootView.findViewById(id);
      if (rlSearchTaskWork == null) {
        break missingId;
      }

      // Fields are assigned once in the constructor, so a binding always refers to the tree it was
      // built from.
      return new ActivityMiTaskWorkSearchBinding((LinearLayout) rootView, etSearchKey, ivBack,
          ivSearch, ivVoice, layoutSearch, rlSearchTaskWork);
    }
    // This is the single exit for every missing view. It throws NullPointerException carrying the
    // resource entry name rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
