/*
 * Binds the item_player_reward layout's FrameLayout root and five child views to final public
 * fields. The inflate overloads inflate the layout, optionally add it to a parent, and then call
 * bind. bind looks up each child in a fixed order. The first id that is not found ends the lookups
 * with a NullPointerException carrying that id's resource name.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;

public final class ItemPlayerRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView background;

  @NonNull
  public final RoundButton btnPlayCall;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvVoteCount;

  private ItemPlayerRewardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView background, @NonNull RoundButton btnPlayCall,
      @NonNull TextView tvIntro, @NonNull TextView tvRemainTime, @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.background = background;
    this.btnPlayCall = btnPlayCall;
    this.tvIntro = tvIntro;
    this.tvRemainTime = tvRemainTime;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent to supplying layout params; addView below attaches, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_player_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPlayerRewardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. Example: if tv_remain_time is missing,
    // background, btn_play_call and tv_intro pass, id stays R.id.tv_remain_time, and tv_vote_count
    // is never checked.
    missingId: {
      id = R.id.background;
      RoundImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_play_call;
      RoundButton btnPlayCall = rootView.findViewById(id);
      if (btnPlayCall == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView tvVoteCount = rootView.findViewById(id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException.
      return new ItemPlayerRewardBinding((FrameLayout) rootView, background, btnPlayCall, tvIntro,
          tvRemainTime, tvVoteCount);
    }
    // This runs only after a break, and turns the failing numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
