/*
 * Gives typed access to the views of the popup_sound_coin_recharge layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves each child by id in a fixed order and
 * throws on the first one it cannot find, so a returned binding has every field non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

public final class PopupSoundCoinRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView finishButton;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView alipayPayment;

  @NonNull
  public final TextView currentVoiceCoin;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView wechatPayment;

  @NonNull
  public final View blankView;

  private PopupSoundCoinRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView finishButton, @NonNull GridView gridView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView alipayPayment, @NonNull TextView currentVoiceCoin, @NonNull TextView note,
      @NonNull TextView wechatPayment, @NonNull View blankView) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.gridView = gridView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.alipayPayment = alipayPayment;
    this.currentVoiceCoin = currentVoiceCoin;
    this.note = note;
    this.wechatPayment = wechatPayment;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSoundCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSoundCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies LayoutParams and addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_sound_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSoundCoinRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the first view not found and skips every later lookup.
    missingId: {
      id = R.id.bl_finish_btn;
      BLTextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, not with the
      // missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_alipay_payment;
      TextView alipayPayment = rootView.findViewById(id);
      if (alipayPayment == null) {
        break missingId;
      }

      id = R.id.tv_current_voice_coin;
      TextView currentVoiceCoin = rootView.findViewById(id);
      if (currentVoiceCoin == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_wechat_payment;
      TextView wechatPayment = rootView.findViewById(id);
      if (wechatPayment == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      return new PopupSoundCoinRechargeBinding((LinearLayout) rootView, finishButton, gridView,
          closeButton, contentLayout, alipayPayment, currentVoiceCoin, note, wechatPayment,
          blankView);
    }
    // getResourceName turns the int id into package:type/entry form. If gridview is absent, for
    // example, the message ends with the name of R.id.gridview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
