/*
 * Inflates the fragment_voice_room_create layout and hands the root to bind. bind looks up the two
 * required children by ID and wraps them, with the LinearLayout root, in a holder whose fields are
 * final. Both inflate overloads end in bind, so a caller that already has an inflated root can
 * call bind directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class FragmentVoiceRoomCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blankView;

  @NonNull
  public final SwitchButton btnPermitResing;

  private FragmentVoiceRoomCreateBinding(@NonNull LinearLayout rootView,
      @NonNull View blankView, @NonNull SwitchButton btnPermitResing) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.btnPermitResing = btnPermitResing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the ID that was not
    // found. The code after the block turns that ID into the resource name for the exception
    // message.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.btn_permit_resing;
      // If the view with this ID is of another class, the cast throws ClassCastException rather
      // than the missing-ID error.
      SwitchButton btnPermitResing = (SwitchButton) rootView.findViewById(id);
      if (btnPermitResing == null) {
        break missingId;
      }

      return new FragmentVoiceRoomCreateBinding((LinearLayout) rootView, blankView,
          btnPermitResing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
