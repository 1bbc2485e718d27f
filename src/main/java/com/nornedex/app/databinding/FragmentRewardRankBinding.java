/*
 * Wraps the views of the fragment_reward_rank layout, whose root is a NestedScrollView holding,
 * among others, a RecyclerView, several image views and three sets of text views with numbered
 * suffixes, and exposes each as a typed final field. Both inflate overloads inflate the layout and
 * pass its root to bind. Bind looks up twenty-four child IDs in a fixed order and throws at the
 * first one that is missing. If none is missing, it passes all twenty-four, with the cast root, to
 * the private constructor, and the instance keeps no other state.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRewardRankBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view handed to bind, cast to NestedScrollView, not
   * a looked-up child.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the kproduce RoundImageView, so the element with ID join_image must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView joinImage;

  @NonNull
  public final RecyclerView mRecycler;

  /**
   * p1, p2 and p3 are typed with the hdodenhof CircleImageView, a different class from the
   * kproduce CircleImageView used in FragmentRoleBinding, so the layout elements must use this
   * one.
   */
  @NonNull
  public final CircleImageView p1;

  @NonNull
  public final CircleImageView p2;

  @NonNull
  public final CircleImageView p3;

  @NonNull
  public final CardView rankCount;

  @NonNull
  public final LinearLayout rankHead;

  /**
   * rankIndex1 to rankIndex3 share their numeric suffixes with userNickName1 to 3, voteCount1 to 3
   * and workName1 to 3; each suffix is its own ID, and bind fails if any of these twelve is
   * absent.
   */
  @NonNull
  public final TextView rankIndex1;

  @NonNull
  public final TextView rankIndex2;

  @NonNull
  public final TextView rankIndex3;

  @NonNull
  public final TextView rankInfo;

  /**
   * Held as a plain View, so whatever element carries rank_line is accepted without a narrower
   * type check.
   */
  @NonNull
  public final View rankLine;

  @NonNull
  public final LinearLayout rankTop3;

  @NonNull
  public final TextView userNickName1;

  @NonNull
  public final TextView userNickName2;

  @NonNull
  public final TextView userNickName3;

  /**
   * voteCount and workName have no suffix and are separate IDs from the numbered ones; a layout
   * that drops them fails bind even when every numbered view is present.
   */
  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView voteCount1;

  @NonNull
  public final TextView voteCount2;

  @NonNull
  public final TextView voteCount3;

  @NonNull
  public final TextView workName;

  @NonNull
  public final TextView workName1;

  @NonNull
  public final TextView workName2;

  @NonNull
  public final TextView workName3;

  /**
   * Only bind calls this, and only after all twenty-four lookups have returned non-null views.
   */
  private FragmentRewardRankBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundImageView joinImage, @NonNull RecyclerView mRecycler,
      @NonNull CircleImageView p1, @NonNull CircleImageView p2, @NonNull CircleImageView p3,
      @NonNull CardView rankCount, @NonNull LinearLayout rankHead, @NonNull TextView rankIndex1,
      @NonNull TextView rankIndex2, @NonNull TextView rankIndex3, @NonNull TextView rankInfo,
      @NonNull View rankLine, @NonNull LinearLayout rankTop3, @NonNull TextView userNickName1,
      @NonNull TextView userNickName2, @NonNull TextView userNickName3, @NonNull TextView voteCount,
      @NonNull TextView voteCount1, @NonNull TextView voteCount2, @NonNull TextView voteCount3,
      @NonNull TextView workName, @NonNull TextView workName1, @NonNull TextView workName2,
      @NonNull TextView workName3) {
    this.rootView = rootView;
    this.joinImage = joinImage;
    this.mRecycler = mRecycler;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.rankCount = rankCount;
    this.rankHead = rankHead;
    this.rankIndex1 = rankIndex1;
    this.rankIndex2 = rankIndex2;
    this.rankIndex3 = rankIndex3;
    this.rankInfo = rankInfo;
    this.rankLine = rankLine;
    this.rankTop3 = rankTop3;
    this.userNickName1 = userNickName1;
    this.userNickName2 = userNickName2;
    this.userNickName3 = userNickName3;
    this.voteCount = voteCount;
    this.voteCount1 = voteCount1;
    this.voteCount2 = voteCount2;
    this.voteCount3 = voteCount3;
    this.workName = workName;
    this.workName1 = workName1;
    this.workName2 = workName2;
    this.workName3 = workName3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot stays false so the returned
    // view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_reward_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardRankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // With twenty-four lookups, a layout missing only rank_line passes the first eleven checks and
    // breaks at the twelfth, so the exception names rank_line and the views after it are never
    // searched.
    missingId: {
      id = R.id.join_image;
      RoundImageView joinImage = rootView.findViewById(id);
      if (joinImage == null) {
        break missingId;
      }

      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.p1;
      CircleImageView p1 = rootView.findViewById(id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      CircleImageView p2 = rootView.findViewById(id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      CircleImageView p3 = rootView.findViewById(id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.rankCount;
      CardView rankCount = rootView.findViewById(id);
      if (rankCount == null) {
        break missingId;
      }

      id = R.id.rank_head;
      LinearLayout rankHead = rootView.findViewById(id);
      if (rankHead == null) {
        break missingId;
      }

      id = R.id.rank_index_1;
      TextView rankIndex1 = rootView.findViewById(id);
      if (rankIndex1 == null) {
        break missingId;
      }

      id = R.id.rank_index_2;
      TextView rankIndex2 = rootView.findViewById(id);
      if (rankIndex2 == null) {
        break missingId;
      }

      id = R.id.rank_index_3;
      TextView rankIndex3 = rootView.findViewById(id);
      if (rankIndex3 == null) {
        break missingId;
      }

      id = R.id.rankInfo;
      TextView rankInfo = rootView.findViewById(id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.rank_line;
      View rankLine = rootView.findViewById(id);
      if (rankLine == null) {
        break missingId;
      }

      id = R.id.rankTop3;
      LinearLayout rankTop3 = rootView.findViewById(id);
      if (rankTop3 == null) {
        break missingId;
      }

      id = R.id.user_nick_name_1;
      TextView userNickName1 = rootView.findViewById(id);
      if (userNickName1 == null) {
        break missingId;
      }

      id = R.id.user_nick_name_2;
      TextView userNickName2 = rootView.findViewById(id);
      if (userNickName2 == null) {
        break missingId;
      }

      id = R.id.user_nick_name_3;
      TextView userNickName3 = rootView.findViewById(id);
      if (userNickName3 == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_count_1;
      TextView voteCount1 = rootView.findViewById(id);
      if (voteCount1 == null) {
        break missingId;
      }

      id = R.id.vote_count_2;
      TextView voteCount2 = rootView.findViewById(id);
      if (voteCount2 == null) {
        break missingId;
      }

      id = R.id.vote_count_3;
      TextView voteCount3 = rootView.findViewById(id);
      if (voteCount3 == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      id = R.id.work_name_1;
      TextView workName1 = rootView.findViewById(id);
      if (workName1 == null) {
        break missingId;
      }

      id = R.id.work_name_2;
      TextView workName2 = rootView.findViewById(id);
      if (workName2 == null) {
        break missingId;
      }

      id = R.id.work_name_3;
      TextView workName3 = rootView.findViewById(id);
      if (workName3 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException once every
      // lookup has already passed.
      return new FragmentRewardRankBinding((NestedScrollView) rootView, joinImage, mRecycler, p1,
          p2, p3, rankCount, rankHead, rankIndex1, rankIndex2, rankIndex3, rankInfo, rankLine,
          rankTop3, userNickName1, userNickName2, userNickName3, voteCount, voteCount1, voteCount2,
          voteCount3, workName, workName1, workName2, workName3);
    }
    // Reached only by a break, so id names the first view found missing, resolved to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
