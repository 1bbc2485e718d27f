/*
 * Binds the fragment_sound_recording layout, whose LinearLayout root holds thirteen children bound
 * by id: two CountDownView instances, one RoundFrameLayout, six TextViews, two FrameLayouts, an
 * ImageView and a plain View. Both inflate overloads funnel into bind, which looks up each child
 * once in a fixed order and passes them to the private constructor. Every public field of a
 * returned instance is therefore non-null and final. The fields are references into the inflated
 * tree, so changes made through them act on the displayed views directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CountDownView;
import com.kproduce.roundcorners.RoundFrameLayout;

public final class FragmentSoundRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blankView;

  @NonNull
  public final CountDownView btnFinish;

  @NonNull
  public final CountDownView btnSkip;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout layoutSingEnd;

  @NonNull
  public final TextView local;

  @NonNull
  public final RoundFrameLayout play;

  @NonNull
  public final FrameLayout playing;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView summit;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvStop;

  private FragmentSoundRecordingBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull CountDownView btnFinish, @NonNull CountDownView btnSkip, @NonNull TextView cancel,
      @NonNull FrameLayout layoutSingEnd, @NonNull TextView local, @NonNull RoundFrameLayout play,
      @NonNull FrameLayout playing, @NonNull TextView start, @NonNull TextView summit,
      @NonNull TextView time, @NonNull ImageView tvClose, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.cancel = cancel;
    this.layoutSingEnd = layoutSingEnd;
    this.local = local;
    this.play = play;
    this.playing = playing;
    this.start = start;
    this.summit = summit;
    this.time = time;
    this.tvClose = tvClose;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself, which bind
    // casts. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sound_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundRecordingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent view
    // and skips every later lookup. For a tree missing both play and tv_stop, the exception names
    // play only.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      CountDownView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CountDownView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_sing_end;
      FrameLayout layoutSingEnd = rootView.findViewById(id);
      if (layoutSingEnd == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = rootView.findViewById(id);
      if (local == null) {
        break missingId;
      }

      id = R.id.play;
      RoundFrameLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playing;
      FrameLayout playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.summit;
      TextView summit = rootView.findViewById(id);
      if (summit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new FragmentSoundRecordingBinding((LinearLayout) rootView, blankView, btnFinish,
          btnSkip, cancel, layoutSingEnd, local, play, playing, start, summit, time, tvClose,
          tvStop);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message, so the error identifies the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
