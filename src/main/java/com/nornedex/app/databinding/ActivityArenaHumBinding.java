/*
 * Binds activity_arena_hum, a LinearLayout root with fifteen required children: two ImageViews,
 * two CountDownView instances, seven TextViews, two FrameLayouts, a RoundFrameLayout and a
 * CommonTitleBar. Callers obtain it through inflate, which builds the tree and always delegates to
 * bind, or through bind directly on an existing view. bind checks every id in field order inside
 * one labelled block. A single shared error path after the block throws for whichever id failed,
 * so a returned binding never carries a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CountDownView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityArenaHumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView backgroundIv;

  public final CountDownView btnFinish;

  public final CountDownView btnSkip;

  public final TextView cancel;

  public final FrameLayout layoutSingEnd;

  public final TextView local;

  public final TextView lyric;

  public final RoundFrameLayout play;

  public final FrameLayout playing;

  public final TextView start;

  public final TextView summit;

  public final TextView time;

  public final CommonTitleBar titlebar;

  /**
   * Declared as ImageView, so the view with id tv_close must be an ImageView or subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  public final ImageView tvClose;

  public final TextView tvStop;

  /**
   * All sixteen arguments arrive already checked by bind. Their order must match the call in bind,
   * and many share a type (seven TextViews, two CountDownViews), so a swapped pair would still
   * compile.
   */
  private ActivityArenaHumBinding(LinearLayout rootView, ImageView backgroundIv,
      CountDownView btnFinish, CountDownView btnSkip, TextView cancel,
      FrameLayout layoutSingEnd, TextView local, TextView lyric, RoundFrameLayout play,
      FrameLayout playing, TextView start, TextView summit, TextView time,
      CommonTitleBar titlebar, ImageView tvClose, TextView tvStop) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.cancel = cancel;
    this.layoutSingEnd = layoutSingEnd;
    this.local = local;
    this.lyric = lyric;
    this.play = play;
    this.playing = playing;
    this.start = start;
    this.summit = summit;
    this.time = time;
    this.titlebar = titlebar;
    this.tvClose = tvClose;
    this.tvStop = tvStop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityArenaHumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArenaHumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attachment is done by addView when requested, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_arena_hum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArenaHumBinding bind(View rootView) {
    int id;
    // id tracks the id being looked up. On a break, the code after the block resolves it, so a
    // layout lacking btn_skip yields a message naming btn_skip even if later ids are also absent.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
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

      id = R.id.lyric;
      TextView lyric = rootView.findViewById(id);
      if (lyric == null) {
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

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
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

      // Reached only when all fifteen lookups succeeded; the root cast requires a LinearLayout
      // root.
      return new ActivityArenaHumBinding((LinearLayout) rootView, backgroundIv, btnFinish, btnSkip,
          cancel, layoutSingEnd, local, lyric, play, playing, start, summit, time, titlebar,
          tvClose, tvStop);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
