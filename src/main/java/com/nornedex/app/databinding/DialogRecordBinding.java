/*
 * Binds the dialog_record layout, a FrameLayout root holding an image view and a text view, to
 * typed fields. inflate creates the layout and passes its root to bind. bind looks up both
 * children by ID and throws, naming the first one that is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioStateImage;

  @NonNull
  public final TextView audioStateText;

  private DialogRecordBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioStateImage,
      @NonNull TextView audioStateText) {
    this.rootView = rootView;
    this.audioStateImage = audioStateImage;
    this.audioStateText = audioStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs carry an rc_ prefix that the field names drop, so searching for a field
      // name will not find its layout ID.
      id = R.id.rc_audio_state_image;
      ImageView audioStateImage = rootView.findViewById(id);
      if (audioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView audioStateText = rootView.findViewById(id);
      if (audioStateText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new DialogRecordBinding((FrameLayout) rootView, audioStateImage, audioStateText);
    }
    // id holds the ID of whichever lookup came back null, because each break leaves the block
    // right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
