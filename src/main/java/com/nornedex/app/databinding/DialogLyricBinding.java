/*
 * Binds the dialog_lyric layout, whose root is a RoundLinearLayout from the kproduce roundcorners
 * library, to typed fields for the bottom_btn row, the close image and the content text. inflate
 * creates the view tree and passes it to bind. bind checks the three children in that order and
 * then either builds the binding or throws for the first one that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class DialogLyricBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  private DialogLyricBinding(@NonNull RoundLinearLayout rootView, @NonNull LinearLayout bottomBtn,
      @NonNull ImageView close, @NonNull TextView content) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, then adds the root
    // itself. parent is still used for layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to that view's id, which skips the
    // constructor call and falls through to the throw.
    missingId: {
      id = R.id.bottom_btn;
      LinearLayout bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundLinearLayout. Any other root type
      // throws ClassCastException, and only once all three children were found.
      return new DialogLyricBinding((RoundLinearLayout) rootView, bottomBtn, close, content);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.nornedex.app:id/close" when
    // close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
