/*
 * Gives typed access to the views of the popup_my_sound_coin_pay layout. inflate builds the view
 * tree, attaches it to a parent only if asked, and passes it to bind. bind looks up six child
 * views by id in a fixed order and stops at the first one not found, turning that id into a
 * resource name for the thrown error. On success every field holds a non-null view. The root and
 * container fields refer to the same LinearLayout, so either can be used.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

/**
 * Instances are built only by bind, so any binding a caller holds has all eight views set, and the
 * final fields never change afterwards.
 */
public final class PopupMySoundCoinPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView payFlagImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView finishButton;

  @NonNull
  public final TextView giveVoiceCoinText;

  @NonNull
  public final TextView payResultText;

  @NonNull
  public final View blankView;

  private PopupMySoundCoinPayBinding(@NonNull LinearLayout root, @NonNull ImageButton closeButton,
      @NonNull ImageView payFlagImage, @NonNull LinearLayout container,
      @NonNull RoundTextView finishButton, @NonNull TextView giveVoiceCoinText,
      @NonNull TextView payResultText, @NonNull View blankView) {
    this.root = root;
    this.closeButton = closeButton;
    this.payFlagImage = payFlagImage;
    this.container = container;
    this.finishButton = finishButton;
    this.giveVoiceCoinText = giveVoiceCoinText;
    this.payResultText = payResultText;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMySoundCoinPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMySoundCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment, so the
    // parent only supplies layout params here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.popup_my_sound_coin_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMySoundCoinPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ib_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_pay_flag;
      ImageView payFlagImage = rootView.findViewById(id);
      if (payFlagImage == null) {
        break missingId;
      }

      // The root is reused as container without any lookup, so no id is ever reported for it; the
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rtv_finish_btn;
      RoundTextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.tv_give_voice_coin;
      TextView giveVoiceCoinText = rootView.findViewById(id);
      if (giveVoiceCoinText == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView payResultText = rootView.findViewById(id);
      if (payResultText == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      return new PopupMySoundCoinPayBinding((LinearLayout) rootView, closeButton, payFlagImage,
          container, finishButton, giveVoiceCoinText, payResultText, blankView);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null.
    // For example, if ib_close is found but iv_pay_flag is not, the message names iv_pay_flag and
    // the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
