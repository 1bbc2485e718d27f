/*
 * Inflates or wraps the popup_voice_room_notice layout and keeps typed references to its
 * RoundLinearLayout root, two RoundButtons and one RecyclerView. Both inflate overloads end in
 * bind, which looks up each child by id once, so callers read the public fields instead of calling
 * findViewById again. A binding is built only when every child is present; otherwise bind throws
 * and no instance exists.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupVoiceRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final RoundButton btnCustomNotice;

  @NonNull
  public final RoundButton btnPublishNotice;

  @NonNull
  public final RecyclerView recycler;

  private PopupVoiceRoomNoticeBinding(@NonNull RoundLinearLayout root,
      @NonNull RoundButton btnCustomNotice, @NonNull RoundButton btnPublishNotice,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.btnCustomNotice = btnCustomNotice;
    this.btnPublishNotice = btnPublishNotice;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupVoiceRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params here,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_voice_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before testing, so if btn_publish_notice is absent, id stays at
    // R.id.btn_publish_notice and the recycler is never searched.
    missingId: {
      id = R.id.btn_custom_notice;
      RoundButton btnCustomNotice = rootView.findViewById(id);
      if (btnCustomNotice == null) {
        break missingId;
      }

      id = R.id.btn_publish_notice;
      RoundButton btnPublishNotice = rootView.findViewById(id);
      if (btnPublishNotice == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a RoundLinearLayout
      // fails here with ClassCastException, not with the missing-id message.
      return new PopupVoiceRoomNoticeBinding((RoundLinearLayout) rootView, btnCustomNotice,
          btnPublishNotice, recycler);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
