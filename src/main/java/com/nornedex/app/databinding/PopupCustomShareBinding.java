/*
 * Wraps the popup_custom_share layout, rooted at a RoundLinearLayout, in typed fields for ten
 * child views: a CardView, an ImageView, a RoundImageView and seven TextViews. Callers get an
 * instance from inflate, which builds and optionally attaches the tree before calling bind, or
 * from bind on an existing root. bind resolves the ten ids in a fixed order and returns only when
 * all are found. Otherwise it throws an exception naming the first absent id. The binding keeps no
 * state except these references.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupCustomShareBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CardView cardShareInfo;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Declared as RoundImageView rather than ImageView, so the layout element with id iv_user_avatar
   * must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatMoments;

  @NonNull
  public final TextView tvWeibo;

  /**
   * Takes eleven view arguments in a fixed order, and bind passes them in the same order. Adding a
   * field means changing both this signature and the call in bind.
   */
  private PopupCustomShareBinding(@NonNull RoundLinearLayout rootView, @NonNull CardView cardShareInfo,
      @NonNull ImageView ivTopBg, @NonNull RoundImageView ivUserAvatar, @NonNull TextView tvQq,
      @NonNull TextView tvQqZone, @NonNull TextView tvShareName, @NonNull TextView tvUserName,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatMoments, @NonNull TextView tvWeibo) {
    this.rootView = rootView;
    this.cardShareInfo = cardShareInfo;
    this.ivTopBg = ivTopBg;
    this.ivUserAvatar = ivUserAvatar;
    this.tvQq = tvQq;
    this.tvQqZone = tvQqZone;
    this.tvShareName = tvShareName;
    this.tvUserName = tvUserName;
    this.tvWechat = tvWechat;
    this.tvWechatMoments = tvWechatMoments;
    this.tvWeibo = tvWeibo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView explicitly keeps the inflated top view, not the
    // parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.popup_custom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomShareBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups is followed by a break on null. For example, if only tv_wechat is
    // absent, the seven earlier lookups succeed, id ends as R.id.tv_wechat and the message names
    // that id.
    missingId: {
      id = R.id.card_share_info;
      CardView cardShareInfo = (CardView) rootView.findViewById(id);
      if (cardShareInfo == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = (RoundImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone;
      TextView tvQqZone = (TextView) rootView.findViewById(id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = (TextView) rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = (TextView) rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_moments;
      TextView tvWechatMoments = (TextView) rootView.findViewById(id);
      if (tvWechatMoments == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = (TextView) rootView.findViewById(id);
      if (tvWeibo == null) {
        break missingId;
      }

      return new PopupCustomShareBinding((RoundLinearLayout) rootView, cardShareInfo, ivTopBg,
          ivUserAvatar, tvQq, tvQqZone, tvShareName, tvUserName, tvWechat, tvWechatMoments, tvWeibo);
    }
    // The id is resolved against the resources of rootView's context, so the message shows the
    // package-qualified resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
