/*
 * Wraps the popup_gift_list layout in a binding object that holds fourteen child views and its
 * LinearLayout root. The inflate methods create the view tree and pass it to bind. bind checks
 * every required ID in a fixed order and constructs the binding only after all fourteen lookups
 * succeed. The first absent ID raises an exception naming it. Several field names differ from the
 * layout IDs they come from, so the mapping in bind is the place to check when renaming either
 * side.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class PopupGiftListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from blv_give, not from an ID matching the field name.
   */
  @NonNull
  public final BLTextView giveButton;

  /**
   * Bound from iv_headimg.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * Bound from ll_recharge_btn; it is a BLLinearLayout and a separate view from rechargeText,
   * which comes from tv_recharge_btn.
   */
  @NonNull
  public final BLLinearLayout rechargeButton;

  @NonNull
  public final LinearLayout specifiedLayout;

  @NonNull
  public final RoundLinearLayout rllLayout;

  /**
   * Bound from rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from tabs.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nickNameText;

  /**
   * Bound from tv_recharge_btn; it is distinct from the rechargeButton container.
   */
  @NonNull
  public final TextView rechargeText;

  /**
   * Bound from tv_record_btn.
   */
  @NonNull
  public final TextView recordText;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupGiftListBinding(@NonNull LinearLayout rootView, @NonNull BLTextView giveButton,
      @NonNull ImageView headImage, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout optionLayout, @NonNull BLLinearLayout rechargeButton,
      @NonNull LinearLayout specifiedLayout, @NonNull RoundLinearLayout rllLayout,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull TextView coinText,
      @NonNull TextView nickNameText, @NonNull TextView rechargeText, @NonNull TextView recordText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.giveButton = giveButton;
    this.headImage = headImage;
    this.layoutIndicator = layoutIndicator;
    this.optionLayout = optionLayout;
    this.rechargeButton = rechargeButton;
    this.specifiedLayout = specifiedLayout;
    this.rllLayout = rllLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.coinText = coinText;
    this.nickNameText = nickNameText;
    this.rechargeText = rechargeText;
    this.recordText = recordText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor sized by a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent build the root's layout params
    // without adding it. That way bind always receives the layout root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, starting with blv_give. Every step writes id before
    // searching, so after a break id holds the first ID whose view was null. For example, if only
    // tv_coin is absent, nine lookups succeed and id is left at tv_coin.
    missingId: {
      id = R.id.blv_give;
      BLTextView giveButton = rootView.findViewById(id);
      if (giveButton == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = rootView.findViewById(id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.ll_recharge_btn;
      BLLinearLayout rechargeButton = rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.ll_specified;
      LinearLayout specifiedLayout = rootView.findViewById(id);
      if (specifiedLayout == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout rllLayout = rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      // The layout must declare a RecyclerView under rv; a view of another class there makes this
      // assignment throw ClassCastException.
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_btn;
      TextView rechargeText = rootView.findViewById(id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.tv_record_btn;
      TextView recordText = rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root itself must be a
      // LinearLayout or the cast throws ClassCastException.
      return new PopupGiftListBinding((LinearLayout) rootView, giveButton, headImage,
          layoutIndicator, optionLayout, rechargeButton, specifiedLayout, rllLayout, recyclerView,
          tabLayout, coinText, nickNameText, rechargeText, recordText, viewPager);
    }
    // Converts the stored id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
