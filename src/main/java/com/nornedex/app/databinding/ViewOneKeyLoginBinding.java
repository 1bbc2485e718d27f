/*
 * Binds the view_one_key_login resource, whose RelativeLayout root must contain a TextView with
 * the tv_switch id. Inflate builds the tree and bind wraps the root and that view, throwing at
 * once if the view is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView switchText;

  private ViewOneKeyLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only lends layout parameters. The manual
    // addView below attaches it when asked, and inflate returns a binding in both cases.
    View root = inflater.inflate(R.layout.view_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneKeyLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      TextView switchText = rootView.findViewById(R.id.tv_switch);
      if (switchText == null) {
        id = R.id.tv_switch;
        break missingId;
      }
      // Casting the root to RelativeLayout throws a ClassCastException when bind is given a view
      // of another type.
      return new ViewOneKeyLoginBinding((RelativeLayout) rootView, switchText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
