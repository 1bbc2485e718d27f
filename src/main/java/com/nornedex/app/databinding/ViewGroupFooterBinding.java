/*
 * Binds the view_group_footer layout to a LinearLayout root plus two children, groupFooter and the
 * RoundButton groupFooterText. inflate builds the layout and passes the root to bind, which finds
 * each child by ID, in that order, and throws on the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;

public final class ViewGroupFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID rather than taken from the root. It is a separate reference from getRoot unless
   * the root itself carries the group_footer ID, since findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final LinearLayout groupFooter;

  @NonNull
  public final RoundButton groupFooterText;

  private ViewGroupFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupFooter,
      @NonNull RoundButton groupFooterText) {
    this.rootView = rootView;
    this.groupFooter = groupFooter;
    this.groupFooterText = groupFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_group_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_footer;
      LinearLayout groupFooter = rootView.findViewById(id);
      if (groupFooter == null) {
        break missingId;
      }

      id = R.id.group_footer_text;
      RoundButton groupFooterText = rootView.findViewById(id);
      if (groupFooterText == null) {
        break missingId;
      }

      return new ViewGroupFooterBinding((LinearLayout) rootView, groupFooter, groupFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
