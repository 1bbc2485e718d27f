/*
 * Binds the view tree of R.layout.item_learn_detail, rooted in a LinearLayout, to typed fields for
 * the TextView content and the RadioGroup rgLearn. Both inflate overloads pass the root to bind,
 * which checks content and then rg_learn and throws for the first one not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemLearnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RadioGroup rgLearn;

  private ItemLearnDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RadioGroup rgLearn) {
    this.rootView = rootView;
    this.content = content;
    this.rgLearn = rgLearn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_learn_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Saving each id before its lookup lets the code after the block name whichever view broke
      // out.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rg_learn;
      RadioGroup rgLearn = rootView.findViewById(id);
      if (rgLearn == null) {
        break missingId;
      }

      return new ItemLearnDetailBinding((LinearLayout) rootView, content, rgLearn);
    }
    // Example: if rg_learn is absent, id still holds R.id.rg_learn here, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
