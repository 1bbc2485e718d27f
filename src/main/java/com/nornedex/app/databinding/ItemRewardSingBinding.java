/*
 * Binds the item_reward_sing layout to seven typed child views under a LinearLayout root. inflate
 * creates the tree and delegates to bind, which resolves each child by ID and builds the instance
 * only when none is missing. A missing view is reported by its ID name through a
 * NullPointerException, never as a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerAncientView;
import com.nornedex.app.widget.chat.CircleImageView;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemRewardSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Singname;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView name;

  /**
   * Typed RoundTextView, so the view under the position ID must be that class or a subclass of it.
   */
  @NonNull
  public final RoundTextView position;

  @NonNull
  public final AudioPlayerAncientView singAudio;

  /**
   * Only bind constructs this, after all seven lookups have succeeded.
   */
  private ItemRewardSingBinding(@NonNull LinearLayout rootView, @NonNull TextView Singname,
      @NonNull TextView commentCount, @NonNull CircleImageView headImg,
      @NonNull TextView likeCount, @NonNull TextView name, @NonNull RoundTextView position,
      @NonNull AudioPlayerAncientView singAudio) {
    this.rootView = rootView;
    this.Singname = Singname;
    this.commentCount = commentCount;
    this.headImg = headImg;
    this.likeCount = likeCount;
    this.name = name;
    this.position = position;
    this.singAudio = singAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardSingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated item rather than parent, which
    // lends only its layout params.
    View root = inflater.inflate(R.layout.item_reward_sing, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, skipping the return, and id then holds the ID of the view
    // that was not found.
    missingId: {
      // Lookups follow the sorted order of the ID names, starting with Singname, so that ID is
      // reported first when several are absent.
      id = R.id.Singname;
      TextView Singname = rootView.findViewById(id);
      if (Singname == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.head_img;
      // This field is typed as com.nornedex.app.widget.chat.CircleImageView, not the de.hdodenhof
      // class other bindings use. A head_img of the other class throws ClassCastException.
      CircleImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      RoundTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.singAudio;
      AudioPlayerAncientView singAudio = rootView.findViewById(id);
      if (singAudio == null) {
        break missingId;
      }

      // The root is cast only now, after every child has been found.
      return new ItemRewardSingBinding((LinearLayout) rootView, Singname, commentCount, headImg,
          likeCount, name, position, singAudio);
    }
    // Converts id into a package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
