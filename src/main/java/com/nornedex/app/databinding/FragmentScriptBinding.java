/*
 * Binds the fragment_script layout, a LinearLayout root, to typed fields for its image views,
 * RelativeLayouts, TextViews, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end
 * in bind, which resolves nine ids in a fixed order. The constructor runs only if all nine are
 * found; otherwise a NullPointerException names the first one missing. The fields are final, so a
 * binding always refers to the views of the single tree it was made from.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScriptHot;

  @NonNull
  public final ImageView ivScriptNew;

  @NonNull
  public final LinearLayout llTagDuration;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as SmartRefreshLayout from the smartrefresh library; the id it is found under is
   * refreshLayout, written in camel case unlike the other ids here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScriptHot,
      @NonNull ImageView ivScriptNew, @NonNull LinearLayout llTagDuration,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDuration, @NonNull RelativeLayout rlTag, @NonNull TextView tvDuration,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivScriptHot = ivScriptHot;
    this.ivScriptNew = ivScriptNew;
    this.llTagDuration = llTagDuration;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rlDuration = rlDuration;
    this.rlTag = rlTag;
    this.tvDuration = tvDuration;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs;
    // attaching, if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; the first null breaks out with id still holding that lookup's
    // id, and nothing after it is looked up.
    missingId: {
      id = R.id.iv_script_hot;
      ImageView ivScriptHot = rootView.findViewById(id);
      if (ivScriptHot == null) {
        break missingId;
      }

      id = R.id.iv_script_new;
      ImageView ivScriptNew = rootView.findViewById(id);
      if (ivScriptNew == null) {
        break missingId;
      }

      id = R.id.ll_tag_duration;
      LinearLayout llTagDuration = rootView.findViewById(id);
      if (llTagDuration == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The id refreshLayout is also used by fragment_song, but the search covers only this root's
      // tree, so a view from another layout is never returned.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = rootView.findViewById(id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new FragmentScriptBinding((LinearLayout) rootView, ivScriptHot, ivScriptNew,
          llTagDuration, recycler, refreshLayout, rlDuration, rlTag, tvDuration, tvTag);
    }
    // id holds the lookup that returned null. If tv_tag were absent, for example, the message
    // would end in "com.nornedex.app:id/tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
