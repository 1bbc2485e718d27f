/*
 * Binds item_empty, a RelativeLayout root with three children: the ImageView img, the TextView
 * tv_empty and the RoundTextView tv_submit. inflate produces the tree and bind finds the children,
 * so a returned binding has all three non-null. A missing child ends in a NullPointerException
 * that names its resource.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RoundTextView tvSubmit;

  private ItemEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvEmpty, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.img = img;
    this.tvEmpty = tvEmpty;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the parent's layout params on the root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that fails stops the rest. For example, a
      // layout missing only tv_submit passes the img and tv_empty checks, then breaks with id set
      // to R.id.tv_submit.
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      RoundTextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemEmptyBinding((RelativeLayout) rootView, img, tvEmpty, tvSubmit);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
