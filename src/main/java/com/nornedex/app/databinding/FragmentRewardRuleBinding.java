/*
 * Wraps the views of the fragment_reward_rule layout, a ScrollView holding text fields, an image
 * and a LinearLayout, as typed final fields. Both inflate overloads end in bind, which looks up
 * twelve child IDs in order and throws on the first one that is absent. Otherwise bind builds the
 * instance through the private constructor. The root ScrollView is exposed twice, through
 * getRoot() and through mainContent, and both refer to the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class FragmentRewardRuleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentFragment;

  @NonNull
  public final ImageView joinImage;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView joinWay;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up an ID, so no
   * child lookup is made for it.
   */
  @NonNull
  public final ScrollView mainContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rule;

  /**
   * textView10 to textView13 are each required by ID like the named fields; bind fails if any of
   * the four is absent.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView voteTime;

  /**
   * Only bind calls this, passing the cast root twice, as rootView and as mainContent.
   */
  private FragmentRewardRuleBinding(@NonNull ScrollView rootView, @NonNull TextView commentCount,
      @NonNull LinearLayout commentFragment, @NonNull ImageView joinImage,
      @NonNull TextView joinTime, @NonNull TextView joinWay, @NonNull ScrollView mainContent,
      @NonNull TextView name, @NonNull TextView rule, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView voteTime) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentFragment = commentFragment;
    this.joinImage = joinImage;
    this.joinTime = joinTime;
    this.joinWay = joinWay;
    this.mainContent = mainContent;
    this.name = name;
    this.rule = rule;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.voteTime = voteTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root, which bind needs, while the parent
    // can still provide layout parameters.
    View root = inflater.inflate(R.layout.fragment_reward_rule, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardRuleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If textView12 is absent, the lookups from comment_count through textView11 succeed, id is
    // set to textView12, and the break skips vote_time entirely.
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_fragment;
      LinearLayout commentFragment = rootView.findViewById(id);
      if (commentFragment == null) {
        break missingId;
      }

      id = R.id.join_image;
      ImageView joinImage = rootView.findViewById(id);
      if (joinImage == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = rootView.findViewById(id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.join_way;
      TextView joinWay = rootView.findViewById(id);
      if (joinWay == null) {
        break missingId;
      }

      // The cast sits between the join_way and name lookups, so a root that is not a ScrollView
      // throws ClassCastException before any later ID is checked, even if one of them is also
      // missing.
      ScrollView mainContent = (ScrollView) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.vote_time;
      TextView voteTime = rootView.findViewById(id);
      if (voteTime == null) {
        break missingId;
      }

      // rootView and mainContent here are the same view, cast twice.
      return new FragmentRewardRuleBinding((ScrollView) rootView, commentCount, commentFragment,
          joinImage, joinTime, joinWay, mainContent, name, rule, textView10, textView11, textView12,
          textView13, voteTime);
    }
    // Only a break reaches this, so the name reported is that of the first ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
