/*
 * Wraps the inflated include_input_text_msg layout in one object whose final fields hold its root
 * LinearLayout, a send button, a comment box and a message text view. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds the instance. bind
 * can also be called directly on a tree inflated elsewhere, and nothing changes after
 * construction.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class IncludeInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final BLRelativeLayout rlComment;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns that same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvInputMessage;

  private IncludeInputTextMsgBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSend,
      @NonNull BLRelativeLayout rlComment, @NonNull LinearLayout container,
      @NonNull TextView tvInputMessage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rlComment = rlComment;
    this.container = container;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so it returns the layout's own
    // root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.include_input_text_msg, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument overload never reaches this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInputTextMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_send;
      BLTextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      BLRelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after btn_send and
      // rl_comment were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_input_message;
      TextView tvInputMessage = rootView.findViewById(id);
      if (tvInputMessage == null) {
        break missingId;
      }

      return new IncludeInputTextMsgBinding((LinearLayout) rootView, btnSend, rlComment, container,
          tvInputMessage);
    }
    // Reached only through a break, so id holds the last id tried: if btn_send exists but
    // rl_comment does not, the message names rl_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
