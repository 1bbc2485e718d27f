/*
 * Binds the activity_test layout, a LinearLayout root with four required children: cancel,
 * edittext, publish and submit. inflate builds the tree and calls bind, which looks the children
 * up by id in that order and returns a binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.publisher.PublishToolbar;
import com.kproduce.roundcorners.RoundTextView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final PublishToolbar publish;

  @NonNull
  public final RoundTextView submit;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText edittext, @NonNull PublishToolbar publish, @NonNull RoundTextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edittext = edittext;
    this.publish = publish;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.publish;
      // The view under R.id.publish must be a PublishToolbar or a subclass, or this assignment
      // throws ClassCastException.
      PublishToolbar publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.submit;
      RoundTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that isn't a LinearLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityTestBinding((LinearLayout) rootView, cancel, edittext, publish, submit);
    }
    // If cancel, edittext and publish are found but submit is not, id is R.id.submit here and the
    // message ends in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
