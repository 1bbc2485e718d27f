/*
 * Binds the dialog_input_text_msg layout, a LinearLayout root holding an EditText, a send view and
 * a surrounding layout. The inflate overloads build the tree and pass the root to bind. bind looks
 * up the three children by id in order and casts the root last, then fills the final fields or
 * throws naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSend;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final BLRelativeLayout rlComment;

  /**
   * The root cast to LinearLayout, identical to the object getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Private, so bind is the only way to build an instance, and all four references are non-null by
   * then.
   */
  private DialogInputTextMsgBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSend,
      @NonNull EditText etInputMessage, @NonNull BLRelativeLayout rlComment,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etInputMessage = etInputMessage;
    this.rlComment = rlComment;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for addView. The parent is otherwise used
   * only to build the root's layout params.
   */
  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_send, et_input_message, rl_comment. The first one missing decides
   * the exception text.
   */
  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      BLTextView btnSend = (BLTextView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      // Any EditText subclass with this id passes the cast; a view of another class throws
      // ClassCastException.
      EditText etInputMessage = (EditText) rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      BLRelativeLayout rlComment = (BLRelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a wrong-typed root with a missing child
      // reports the missing id instead.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogInputTextMsgBinding((LinearLayout) rootView, btnSend, etInputMessage,
          rlComment, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
