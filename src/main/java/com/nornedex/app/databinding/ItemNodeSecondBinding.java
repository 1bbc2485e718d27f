package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemNodeSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot as RoundLinearLayout, so callers get the rounded container type without
   * casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView unlock;

  private ItemNodeSecondBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView start,
      @NonNull TextView success, @NonNull TextView unlock) {
    this.rootView = rootView;
    this.start = start;
    this.success = success;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the root take parent's layout params without
    // the inflater adding it.
    View root = inflater.inflate(R.layout.item_node_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly which of start,
    // success or unlock was absent.
    missingId: {
      id = R.id.start;
      TextView start = (TextView) rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = (TextView) rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.unlock;
      TextView unlock = (TextView) rootView.findViewById(id);
      if (unlock == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException even though every child
      // was found.
      return new ItemNodeSecondBinding((RoundLinearLayout) rootView, start, success, unlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
