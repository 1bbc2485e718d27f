/*
 * Binds item_musician_work_child: a LinearLayout row with a background image, a quality badge, and
 * text for intro, time and work name. Callers either inflate through one of the overloads or pass
 * an existing root to bind. bind checks the five child ids in field order, casting the root
 * instead of looking it up. It throws naming the first id it fails to find.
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
import com.torrilor.roundview.RoundTextView;

public final class ItemMusicianWorkChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWorkBg;

  /**
   * Same object as the root view; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvIntro;

  /**
   * RoundTextView comes from the round view library. The lookup infers this type, so the view
   * under tv_quality must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView tvQuality;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkName;

  private ItemMusicianWorkChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWorkBg,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvIntro, @NonNull RoundTextView tvQuality, @NonNull TextView tvTime,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.ivWorkBg = ivWorkBg;
    this.layoutRoot = layoutRoot;
    this.tvIntro = tvIntro;
    this.tvQuality = tvQuality;
    this.tvTime = tvTime;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicianWorkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicianWorkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at this call so that inflate returns the layout root, not parent, for bind
    // to cast.
    View root = inflater.inflate(R.layout.item_musician_work_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicianWorkChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_work_bg;
      ImageView ivWorkBg = rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is detected only after iv_work_bg is
      // found, and before tv_intro is searched.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      RoundTextView tvQuality = rootView.findViewById(id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      return new ItemMusicianWorkChildBinding((LinearLayout) rootView, ivWorkBg, root, tvIntro,
          tvQuality, tvTime, tvWorkName);
    }
    // Example: a root lacking tv_time but holding the others leaves id at R.id.tv_time, since
    // tv_intro and tv_quality were already found. That name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
