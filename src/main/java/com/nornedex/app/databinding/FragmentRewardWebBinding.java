/*
 * Wraps the views of the fragment_reward_web layout, a RelativeLayout holding an X5WebView, two
 * RoundLinearLayout items, a LinearLayout and an included block wrapped in its own
 * ViewNetworkErrorBinding. Inflation ends in bind, which checks four child IDs in order and throws
 * on the first one that is absent. Otherwise bind passes the results, with the cast root, to the
 * private constructor. reTitle and getRoot() both refer to the root RelativeLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.X5WebView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class FragmentRewardWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout layoutCreateImg;

  @NonNull
  public final RoundLinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShareFloat;

  /**
   * A nested binding rather than a View, built by passing the view found under network_error to
   * ViewNetworkErrorBinding.bind.
   */
  @NonNull
  public final ViewNetworkErrorBinding networkError;

  /**
   * Not a child lookup: bind sets it to the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final X5WebView webView;

  private FragmentRewardWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout layoutCreateImg, @NonNull RoundLinearLayout layoutShare,
      @NonNull LinearLayout layoutShareFloat, @NonNull ViewNetworkErrorBinding networkError,
      @NonNull RelativeLayout reTitle, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.layoutCreateImg = layoutCreateImg;
    this.layoutShare = layoutShare;
    this.layoutShareFloat = layoutShareFloat;
    this.networkError = networkError;
    this.reTitle = reTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; the parent only
    // lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_reward_web, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_create_img;
      RoundLinearLayout layoutCreateImg = rootView.findViewById(id);
      if (layoutCreateImg == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RoundLinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_float;
      LinearLayout layoutShareFloat = rootView.findViewById(id);
      if (layoutShareFloat == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      // Runs before the web_view lookup, so any exception thrown while binding the included block
      // surfaces before web_view is checked.
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      // Obtained by cast with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before web_view is checked.
      RelativeLayout reTitle = (RelativeLayout) rootView;

      id = R.id.web_view;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentRewardWebBinding((RelativeLayout) rootView, layoutCreateImg, layoutShare,
          layoutShareFloat, binding_networkError, reTitle, webView);
    }
    // Reached only through a break; for example, a missing layout_share_float stops the lookups at
    // the third ID and is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
