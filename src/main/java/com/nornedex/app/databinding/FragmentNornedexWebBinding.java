/*
 * Gives callers direct fields for the fragment_nornedex_web layout, which has a RelativeLayout
 * root. The children are two RoundLinearLayouts, a LinearLayout, an X5WebView and an included view
 * that is wrapped in its own ViewNetworkErrorBinding. inflate builds the view tree and passes its
 * root to bind. bind looks up the five IDs in order and binds the included view as soon as it is
 * found. A failed lookup ends in a NullPointerException naming the first ID not found.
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
import com.torrilor.roundview.RoundLinearLayout;

/**
 * Holds the views of fragment_nornedex_web. Every field is set once by bind, and none of them may be
 * absent.
 */
public final class FragmentNornedexWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout layoutCreateImg;

  @NonNull
  public final RoundLinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutShareFloat;

  /**
   * A nested binding object over the network_error include, not the view itself; its children are
   * reached through it.
   */
  @NonNull
  public final ViewNetworkErrorBinding networkError;

  @NonNull
  public final X5WebView webView;

  private FragmentNornedexWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout layoutCreateImg, @NonNull RoundLinearLayout layoutShare,
      @NonNull LinearLayout layoutShareFloat, @NonNull ViewNetworkErrorBinding networkError,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.layoutCreateImg = layoutCreateImg;
    this.layoutShare = layoutShare;
    this.layoutShareFloat = layoutShareFloat;
    this.networkError = networkError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNornedexWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNornedexWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_nornedex_web, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNornedexWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.layout_create_img;
      RoundLinearLayout layoutCreateImg = rootView.findViewById(R.id.layout_create_img);
      if (layoutCreateImg == null) {
        break missingId;
      }

      id = R.id.layout_share;
      RoundLinearLayout layoutShare = rootView.findViewById(R.id.layout_share);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_share_float;
      LinearLayout layoutShareFloat = rootView.findViewById(R.id.layout_share_float);
      if (layoutShareFloat == null) {
        break missingId;
      }

      id = R.id.network_error;
      // Found by the ID on the include, then wrapped by ViewNetworkErrorBinding.bind just below.
      View networkError = rootView.findViewById(R.id.network_error);
      if (networkError == null) {
        break missingId;
      }
      // An exception from this nested bind propagates out at once, so web_view is never checked in
      // that case.
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.web_view;
      // web_view is looked up last, so it is reported only when all four earlier lookups succeed.
      X5WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after every lookup has succeeded.
      return new FragmentNornedexWebBinding((RelativeLayout) rootView, layoutCreateImg, layoutShare,
          layoutShareFloat, binding_networkError, webView);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
