/*
 * Binds the fragment_voice_room layout, a FrameLayout root holding thirteen required child views,
 * to typed public fields. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing tree to bind. Both paths end in bind, which resolves every child
 * by id and only then calls the private constructor, so a constructed instance never has a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.nornedex.app.widget.AvatarListLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentVoiceRoomBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(). Unlike the children it is not looked up, so
   * it is whatever view was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarListLayout avatarList;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final BLLinearLayout layoutRank;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final BLLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerIndicator;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvMatchJoin;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final BLTextView tvRefresh;

  @NonNull
  public final TextView tvSearchKey;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views exactly as bind resolved them. Being private, it can only be reached through
   * bind, which makes sure every argument is non-null.
   */
  private FragmentVoiceRoomBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarListLayout avatarList, @NonNull ImageView ivSearch,
      @NonNull ImageView ivVoice, @NonNull BLLinearLayout layoutRank,
      @NonNull LinearLayout layoutRefresh, @NonNull BLLinearLayout layoutSearch,
      @NonNull RecyclerView recyclerIndicator, @NonNull TextView tvCreateRoom,
      @NonNull TextView tvMatchJoin, @NonNull TextView tvMine, @NonNull BLTextView tvRefresh,
      @NonNull TextView tvSearchKey, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.ivSearch = ivSearch;
    this.ivVoice = ivVoice;
    this.layoutRank = layoutRank;
    this.layoutRefresh = layoutRefresh;
    this.layoutSearch = layoutSearch;
    this.recyclerIndicator = recyclerIndicator;
    this.tvCreateRoom = tvCreateRoom;
    this.tvMatchJoin = tvMatchJoin;
    this.tvMine = tvMine;
    this.tvRefresh = tvRefresh;
    this.tvSearchKey = tvSearchKey;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching happens on the next line, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id still holds that view's id, so the
    // message names it in package:type/entry form, such as "Missing required view with ID:
    // com.nornedex.app:id/iv_voice".
    missingId: {
      id = R.id.avatar_list;
      // findViewById searches rootView and all its descendants; if two views share an id, the
      // first one found in the traversal is returned.
      AvatarListLayout avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      BLLinearLayout layoutRank = rootView.findViewById(id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      LinearLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_search;
      BLLinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_indicator;
      RecyclerView recyclerIndicator = rootView.findViewById(id);
      if (recyclerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = rootView.findViewById(id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_match_join;
      TextView tvMatchJoin = rootView.findViewById(id);
      if (tvMatchJoin == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      BLTextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = rootView.findViewById(id);
      if (tvSearchKey == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type raises
      // ClassCastException only once every child has been found.
      return new FragmentVoiceRoomBinding((FrameLayout) rootView, avatarList, ivSearch, ivVoice,
          layoutRank, layoutRefresh, layoutSearch, recyclerIndicator, tvCreateRoom, tvMatchJoin,
          tvMine, tvRefresh, tvSearchKey, viewPager);
    }
    // Reached only through a break, with id naming the failed lookup; the NullPointerException is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
