/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without looking each one up again. Instances come only from bind, which is reached either
 * directly on a tree the caller already owns or through one of the inflate methods, which inflate
 * the layout and pass its root to bind. bind finds every required child by id in a fixed order. It
 * builds the binding through the private constructor only when all of them are present, and
 * otherwise throws with the name of the first missing id. The root of the tree is itself a
 * SmartRefreshLayout, exposed both through getRoot and through the refreshLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * single view tree that was passed to bind.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root of the tree, exposed through getRoot; bind passes the same object here and as
   * refreshLayout, so the two always refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootRefreshLayout;

  /**
   * Public view fields are never null once construction succeeds, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVoiceCoinBtn;

  @NonNull
  public final LinearLayout layoutBrowseRecords;

  @NonNull
  public final LinearLayout layoutCollectCount;

  @NonNull
  public final LinearLayout layoutFansCount;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutFollowCount;

  /**
   * Typed as the library's BLConstraintLayout, not ConstraintLayout, so the lookup in bind throws
   * ClassCastException if the view under layout_integral is of another class.
   */
  @NonNull
  public final BLConstraintLayout layoutIntegral;

  @NonNull
  public final LinearLayout layoutIntegralMall;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutMusicianAuthentication;

  @NonNull
  public final LinearLayout layoutMyActive;

  @NonNull
  public final LinearLayout layoutMyContract;

  @NonNull
  public final LinearLayout layoutMyGroup;

  @NonNull
  public final LinearLayout layoutMySomething;

  @NonNull
  public final LinearLayout layoutMyTask;

  @NonNull
  public final LinearLayout layoutMyWork;

  @NonNull
  public final LinearLayout layoutPrize;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutSongbook;

  @NonNull
  public final BLConstraintLayout layoutWallet;

  @NonNull
  public final LinearLayout layoutWalletIntegral;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvIntegralTxt;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvSingSame;

  @NonNull
  public final TextView tvSongbookIntro;

  @NonNull
  public final TextView tvSongbookTxt;

  @NonNull
  public final TextView tvWallet;

  /**
   * Called only from bind, after every lookup has succeeded; it stores its arguments unchecked,
   * and since many parameters share the LinearLayout type, a reordering would compile yet bind
   * views to the wrong fields.
   */
  private FragmentMineBinding(@NonNull SmartRefreshLayout rootRefreshLayout,
      @NonNull ImageView ivHead, @NonNull ImageView ivVoiceCoinBtn,
      @NonNull LinearLayout layoutBrowseRecords, @NonNull LinearLayout layoutCollectCount,
      @NonNull LinearLayout layoutFansCount, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutFollowCount, @NonNull BLConstraintLayout layoutIntegral,
      @NonNull LinearLayout layoutIntegralMall, @NonNull LinearLayout layoutMessage,
      @NonNull LinearLayout layoutMusicianAuthentication, @NonNull LinearLayout layoutMyActive,
      @NonNull LinearLayout layoutMyContract, @NonNull LinearLayout layoutMyGroup,
      @NonNull LinearLayout layoutMySomething, @NonNull LinearLayout layoutMyTask,
      @NonNull LinearLayout layoutMyWork, @NonNull LinearLayout layoutPrize,
      @NonNull LinearLayout layoutSetting, @NonNull ConstraintLayout layoutSongbook,
      @NonNull BLConstraintLayout layoutWallet, @NonNull LinearLayout layoutWalletIntegral,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvCollectCount, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvIntegralCount,
      @NonNull TextView tvIntegralTxt, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull BLTextView tvSingSame, @NonNull TextView tvSongbookIntro,
      @NonNull TextView tvSongbookTxt, @NonNull TextView tvWallet) {
    this.rootRefreshLayout = rootRefreshLayout;
    this.ivHead = ivHead;
    this.ivVoiceCoinBtn = ivVoiceCoinBtn;
    this.layoutBrowseRecords = layoutBrowseRecords;
    this.layoutCollectCount = layoutCollectCount;
    this.layoutFansCount = layoutFansCount;
    this.layoutFeedback = layoutFeedback;
    this.layoutFollowCount = layoutFollowCount;
    this.layoutIntegral = layoutIntegral;
    this.layoutIntegralMall = layoutIntegralMall;
    this.layoutMessage = layoutMessage;
    this.layoutMusicianAuthentication = layoutMusicianAuthentication;
    this.layoutMyActive = layoutMyActive;
    this.layoutMyContract = layoutMyContract;
    this.layoutMyGroup = layoutMyGroup;
    this.layoutMySomething = layoutMySomething;
    this.layoutMyTask = layoutMyTask;
    this.layoutMyWork = layoutMyWork;
    this.layoutPrize = layoutPrize;
    this.layoutSetting = layoutSetting;
    this.layoutSongbook = layoutSongbook;
    this.layoutWallet = layoutWallet;
    this.layoutWalletIntegral = layoutWalletIntegral;
    this.refreshLayout = refreshLayout;
    this.tvBalance = tvBalance;
    this.tvCollectCount = tvCollectCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvIntegralCount = tvIntegralCount;
    this.tvIntegralTxt = tvIntegralTxt;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvSingSame = tvSingSame;
    this.tvSongbookIntro = tvSongbookIntro;
    this.tvSongbookTxt = tvSongbookTxt;
    this.tvWallet = tvWallet;
  }

  /**
   * Satisfies ViewBinding by returning the root tree, with the type narrowed to SmartRefreshLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootRefreshLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns this layout's root rather
    // than the parent; parent is still given so the root receives layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the view stays attached to parent.
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so an inflated layout that lacks any required id
    // fails at once with bind's exception.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so the required views may sit at any
   * depth; the root itself must be a SmartRefreshLayout.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found; if both iv_head and tv_name are absent, the first check breaks and iv_head is
    // reported.
    missingId: {
      id = R.id.iv_head;
      // findViewById is generic, so the assignment inserts a cast: a view found under this id but
      // of an incompatible class throws ClassCastException here, not the missing-view exception.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_voice_coin_btn;
      ImageView ivVoiceCoinBtn = rootView.findViewById(id);
      if (ivVoiceCoinBtn == null) {
        break missingId;
      }

      id = R.id.layout_browse_records;
      LinearLayout layoutBrowseRecords = rootView.findViewById(id);
      if (layoutBrowseRecords == null) {
        break missingId;
      }

      id = R.id.layout_collect_count;
      LinearLayout layoutCollectCount = rootView.findViewById(id);
      if (layoutCollectCount == null) {
        break missingId;
      }

      id = R.id.layout_fans_count;
      LinearLayout layoutFansCount = rootView.findViewById(id);
      if (layoutFansCount == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_follow_count;
      LinearLayout layoutFollowCount = rootView.findViewById(id);
      if (layoutFollowCount == null) {
        break missingId;
      }

      id = R.id.layout_integral;
      BLConstraintLayout layoutIntegral = rootView.findViewById(id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = R.id.layout_integral_mall;
      LinearLayout layoutIntegralMall = rootView.findViewById(id);
      if (layoutIntegralMall == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_musician_authentication;
      LinearLayout layoutMusicianAuthentication = rootView.findViewById(id);
      if (layoutMusicianAuthentication == null) {
        break missingId;
      }

      id = R.id.layout_my_active;
      LinearLayout layoutMyActive = rootView.findViewById(id);
      if (layoutMyActive == null) {
        break missingId;
      }

      id = R.id.layout_my_contract;
      LinearLayout layoutMyContract = rootView.findViewById(id);
      if (layoutMyContract == null) {
        break missingId;
      }

      id = R.id.layout_my_group;
      LinearLayout layoutMyGroup = rootView.findViewById(id);
      if (layoutMyGroup == null) {
        break missingId;
      }

      id = R.id.layout_my_something;
      LinearLayout layoutMySomething = rootView.findViewById(id);
      if (layoutMySomething == null) {
        break missingId;
      }

      id = R.id.layout_my_task;
      LinearLayout layoutMyTask = rootView.findViewById(id);
      if (layoutMyTask == null) {
        break missingId;
      }

      id = R.id.layout_my_work;
      LinearLayout layoutMyWork = rootView.findViewById(id);
      if (layoutMyWork == null) {
        break missingId;
      }

      id = R.id.layout_prize;
      LinearLayout layoutPrize = rootView.findViewById(id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_songbook;
      ConstraintLayout layoutSongbook = rootView.findViewById(id);
      if (layoutSongbook == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      BLConstraintLayout layoutWallet = rootView.findViewById(id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.layout_wallet_integral;
      LinearLayout layoutWalletIntegral = rootView.findViewById(id);
      if (layoutWalletIntegral == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a SmartRefreshLayout throws
      // ClassCastException here, after the earlier lookups have already succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = rootView.findViewById(id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_integral_count;
      TextView tvIntegralCount = rootView.findViewById(id);
      if (tvIntegralCount == null) {
        break missingId;
      }

      id = R.id.tv_integral_txt;
      TextView tvIntegralTxt = rootView.findViewById(id);
      if (tvIntegralTxt == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sing_same;
      BLTextView tvSingSame = rootView.findViewById(id);
      if (tvSingSame == null) {
        break missingId;
      }

      id = R.id.tv_songbook_intro;
      TextView tvSongbookIntro = rootView.findViewById(id);
      if (tvSongbookIntro == null) {
        break missingId;
      }

      id = R.id.tv_songbook_txt;
      TextView tvSongbookTxt = rootView.findViewById(id);
      if (tvSongbookTxt == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the arguments follow the constructor's
      // parameter order one for one.
      return new FragmentMineBinding((SmartRefreshLayout) rootView, ivHead, ivVoiceCoinBtn,
          layoutBrowseRecords, layoutCollectCount, layoutFansCount, layoutFeedback,
          layoutFollowCount, layoutIntegral, layoutIntegralMall, layoutMessage,
          layoutMusicianAuthentication, layoutMyActive, layoutMyContract, layoutMyGroup,
          layoutMySomething, layoutMyTask, layoutMyWork, layoutPrize, layoutSetting,
          layoutSongbook, layoutWallet, layoutWalletIntegral, refreshLayout, tvBalance,
          tvCollectCount, tvFansCount, tvFollowCount, tvIntegralCount, tvIntegralTxt, tvIntro,
          tvName, tvSingSame, tvSongbookIntro, tvSongbookTxt, tvWallet);
    }
    // Resolves the id left by the last assignment into its resource name in package:type/entry
    // form, for example one ending in id/iv_head when the first check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind get either a complete
    // binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
