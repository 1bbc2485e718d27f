/*
 * Wraps the item_reward layout in fourteen public view fields. Thirteen come from id lookups. The
 * fourteenth, container, is the RoundLinearLayout root itself. inflate builds the tree and passes
 * the root to bind. bind checks the ids in alphabetical field order and builds the holder only
 * when all are present. Otherwise it throws with the name of the first missing id. getRoot() and
 * container always return the same object.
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
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemRewardBinding implements ViewBinding {
  /**
   * The root type is RoundLinearLayout, so getRoot() narrows the ViewBinding return type to it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout actionBox;

  @NonNull
  public final ImageView banner;

  /**
   * This is an alias of rootView, not a separate child. Changing container's layout params or
   * visibility also changes the root's.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final LinearLayout data;

  @NonNull
  public final ImageView govIcon;

  @NonNull
  public final RoundTextView status;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundButton upDownBtn;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView workCount;

  /**
   * Nine of these parameters are TextViews or TextView-like. bind passes them positionally, so
   * swapping two arguments of the same type would still compile but would wire the wrong views.
   */
  private ItemRewardBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout actionBox, @NonNull ImageView banner,
      @NonNull RoundLinearLayout container, @NonNull LinearLayout data, @NonNull ImageView govIcon,
      @NonNull RoundTextView status, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView time, @NonNull TextView title,
      @NonNull RoundButton upDownBtn, @NonNull TextView voteCount, @NonNull TextView workCount) {
    this.rootView = rootView;
    this.actionBox = actionBox;
    this.banner = banner;
    this.container = container;
    this.data = data;
    this.govIcon = govIcon;
    this.status = status;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.time = time;
    this.title = title;
    this.upDownBtn = upDownBtn;
    this.voteCount = voteCount;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes the parent's layout params. The addView below
    // performs the attachment only on request, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.action_box;
      LinearLayout actionBox = (LinearLayout) rootView.findViewById(id);
      if (actionBox == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root of the wrong type therefore causes
      // ClassCastException only after action_box and banner have been found. If banner is also
      // absent, the missing-view error wins.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.data;
      LinearLayout data = (LinearLayout) rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      id = R.id.gov_icon;
      ImageView govIcon = (ImageView) rootView.findViewById(id);
      if (govIcon == null) {
        break missingId;
      }

      id = R.id.status;
      // status must be a RoundTextView here. A plain TextView with this id fails the cast rather
      // than being reported as missing.
      RoundTextView status = (RoundTextView) rootView.findViewById(id);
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

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_down_btn;
      // up_down_btn is resolved as a RoundButton. Any other view type with this id causes a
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

      id = R.id.work_count;
      TextView workCount = (TextView) rootView.findViewById(id);
      if (workCount == null) {
        break missingId;
      }

      // The root is cast again here, which gives the same object as container.
      return new ItemRewardBinding((RoundLinearLayout) rootView, actionBox, banner,
          container, data, govIcon, status, textView4, textView5, textView6, time, title, upDownBtn,
          voteCount, workCount);
    }
    // For example, if textView5 and time are both absent, the block exits at textView5, so the
    // message names only textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
