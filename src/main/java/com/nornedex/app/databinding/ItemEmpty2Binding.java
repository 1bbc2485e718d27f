/*
 * Binds item_empty2, a RelativeLayout root with an ImageView img, a TextView tv_empty and a
 * RoundTextView tv_submit. bind looks them up in that order and stops at the first one absent.
 * Each branch writes id only inside its own null check, just before the break.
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

public final class ItemEmpty2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RoundTextView tvSubmit;

  private ItemEmpty2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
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
  public static ItemEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false lets the parent supply layout params without attaching; addView below attaches
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_empty2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmpty2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      // Order matters for error reporting: if both img and tv_empty are missing, the exception
      // names only img.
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

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ItemEmpty2Binding((RelativeLayout) rootView, img, tvEmpty, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
