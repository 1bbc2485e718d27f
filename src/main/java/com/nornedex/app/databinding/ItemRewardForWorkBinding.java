/*
 * Binds the item_reward_for_work layout to thirteen looked-up views plus container, which is the
 * RoundLinearLayout root itself. The layout carries two separate like buttons, btnLike and
 * btnLiked, and both must be present. inflate creates the tree and passes the root to bind. bind
 * resolves the ids in field order and stops at the first absent one, throwing with its resource
 * name. getRoot() and container are the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemRewardForWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Every public field is non-null once bind returns, so callers can use the fields without null
   * checks.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final RoundButton btnLike;

  @NonNull
  public final RoundButton btnLiked;

  /**
   * This is an alias of the root. Anything applied to container, such as padding or a click
   * listener, is applied to the root.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView govIcon;

  @NonNull
  public final TextView leftDays;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundButton upDownBtn;

  @NonNull
  public final TextView voteCount;

  /**
   * The arguments are positional, and eight of them are TextViews. bind's constructor call must
   * keep exactly this order, or views are silently swapped.
   */
  private ItemRewardForWorkBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView banner,
      @NonNull RoundButton btnLike, @NonNull RoundButton btnLiked,
      @NonNull RoundLinearLayout container, @NonNull ImageView govIcon,
      @NonNull TextView leftDays, @NonNull TextView status, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView title,
      @NonNull RoundButton upDownBtn, @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLike = btnLike;
    this.btnLiked = btnLiked;
    this.container = container;
    this.govIcon = govIcon;
    this.leftDays = leftDays;
    this.status = status;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.title = title;
    this.upDownBtn = upDownBtn;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardForWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardForWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The explicit addView then
    // attaches the root when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_reward_for_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardForWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_like;
      RoundButton btnLike = (RoundButton) rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_liked;
      RoundButton btnLiked = (RoundButton) rootView.findViewById(id);
      if (btnLiked == null) {
        break missingId;
      }

      // This cast runs after banner, btn_like and btn_liked are found. A layout with the wrong
      // root type and one of those ids missing reports the missing id instead of a
      // ClassCastException.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.gov_icon;
      ImageView govIcon = (ImageView) rootView.findViewById(id);
      if (govIcon == null) {
        break missingId;
      }

      id = R.id.left_days;
      TextView leftDays = (TextView) rootView.findViewById(id);
      if (leftDays == null) {
        break missingId;
      }

      id = R.id.status;
      // status here is resolved as a plain TextView, so a RoundTextView or any other TextView
      // subclass with this id is accepted.
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_down_btn;
      // up_down_btn must be a RoundButton or a subclass of it, otherwise this cast throws
      // ClassCastException.
      RoundButton upDownBtn = (RoundButton) rootView.findViewById(id);
      if (upDownBtn == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = (TextView) rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      // This call runs only after all thirteen lookups return non-null views.
      return new ItemRewardForWorkBinding((RoundLinearLayout) rootView, banner, btnLike, btnLiked,
          container, govIcon, leftDays, status, textView4, textView5, textView6, title, upDownBtn,
          voteCount);
    }
    // For example, if left_days is absent, the message names left_days and nothing after it is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
