package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundFrameLayout;

public final class ItemNodeFirstBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Kept as a plain View with no cast, so the layout may use any widget type under this ID.
   */
  @NonNull
  public final View ovel6;

  @NonNull
  public final TextView title;

  private ItemNodeFirstBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView iv,
      @NonNull View ovel6, @NonNull TextView title) {
    this.rootView = rootView;
    this.iv = iv;
    this.ovel6 = ovel6;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachment, if requested, is an explicit
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ovel_6;
      // No cast here, unlike the other lookups, so only absence, not a wrong type, can stop
      // binding at this step.
      View ovel6 = rootView.findViewById(id);
      if (ovel6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RoundFrameLayout throws
      // ClassCastException only after all three children are found.
      return new ItemNodeFirstBinding((RoundFrameLayout) rootView, iv, ovel6, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
