/*
 * Holds typed references to the views of the item_firstpage_yourself_music layout, whose root is a
 * RoundLinearLayout. Callers get an instance from one of the two inflate overloads, which both end
 * in bind, or by passing an already inflated root straight to bind. bind finds every required
 * child by its resource id and passes them all to the private constructor, so a built instance
 * never holds a null field. The root view serves twice: it is the private rootView that getRoot
 * returns and also the public container field.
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
import com.nornedex.app.view.CustomRecyclerView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

/**
 * Instances are only created inside bind, after every lookup has succeeded, and all fields are
 * final, so a binding keeps pointing at the same views for its whole life.
 */
public final class ItemFirstpageYourselfMusicBinding implements ViewBinding {
  /**
   * The layout root, the same object as container below and the value getRoot returns.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundButton btnFirstpageMyTwoPlay;

  /**
   * Not found by id: bind casts the root itself into this field, so any change made through
   * container (padding, background, visibility) applies to the whole item.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final RoundImageView ivFirstpageMyFourBg;

  @NonNull
  public final RoundImageView ivFirstpageMyOneBg;

  @NonNull
  public final ImageView ivFirstpageMyOnePlay;

  @NonNull
  public final RoundImageView ivFirstpageMyThreeBg;

  @NonNull
  public final RoundImageView ivFirstpageMyTwoBg;

  @NonNull
  public final RoundFrameLayout layoutFirstpageMyOne;

  @NonNull
  public final RoundLinearLayout layoutFirstpageMyTwo;

  @NonNull
  public final RoundLinearLayout layoutFirstpageWant;

  @NonNull
  public final CustomRecyclerView recyclerFirstpageMyself;

  @NonNull
  public final TextView tvFirstpageMyFourName;

  @NonNull
  public final TextView tvFirstpageMyFourUser;

  @NonNull
  public final TextView tvFirstpageMyOneName;

  @NonNull
  public final TextView tvFirstpageMyOneUser;

  @NonNull
  public final TextView tvFirstpageMyThreeName;

  @NonNull
  public final TextView tvFirstpageMyThreeUser;

  @NonNull
  public final TextView tvFirstpageMyTwoName;

  @NonNull
  public final TextView tvFirstpageMyTwoUser;

  @NonNull
  public final TextView tvFirstpageWant;

  /**
   * Private so that every instance comes from bind; it stores the arguments as given without
   * checking them again.
   */
  private ItemFirstpageYourselfMusicBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton btnFirstpageMyTwoPlay, @NonNull RoundLinearLayout container,
      @NonNull RoundImageView ivFirstpageMyFourBg, @NonNull RoundImageView ivFirstpageMyOneBg,
      @NonNull ImageView ivFirstpageMyOnePlay, @NonNull RoundImageView ivFirstpageMyThreeBg,
      @NonNull RoundImageView ivFirstpageMyTwoBg, @NonNull RoundFrameLayout layoutFirstpageMyOne,
      @NonNull RoundLinearLayout layoutFirstpageMyTwo,
      @NonNull RoundLinearLayout layoutFirstpageWant,
      @NonNull CustomRecyclerView recyclerFirstpageMyself,
      @NonNull TextView tvFirstpageMyFourName, @NonNull TextView tvFirstpageMyFourUser,
      @NonNull TextView tvFirstpageMyOneName, @NonNull TextView tvFirstpageMyOneUser,
      @NonNull TextView tvFirstpageMyThreeName, @NonNull TextView tvFirstpageMyThreeUser,
      @NonNull TextView tvFirstpageMyTwoName, @NonNull TextView tvFirstpageMyTwoUser,
      @NonNull TextView tvFirstpageWant) {
    this.rootView = rootView;
    this.btnFirstpageMyTwoPlay = btnFirstpageMyTwoPlay;
    this.container = container;
    this.ivFirstpageMyFourBg = ivFirstpageMyFourBg;
    this.ivFirstpageMyOneBg = ivFirstpageMyOneBg;
    this.ivFirstpageMyOnePlay = ivFirstpageMyOnePlay;
    this.ivFirstpageMyThreeBg = ivFirstpageMyThreeBg;
    this.ivFirstpageMyTwoBg = ivFirstpageMyTwoBg;
    this.layoutFirstpageMyOne = layoutFirstpageMyOne;
    this.layoutFirstpageMyTwo = layoutFirstpageMyTwo;
    this.layoutFirstpageWant = layoutFirstpageWant;
    this.recyclerFirstpageMyself = recyclerFirstpageMyself;
    this.tvFirstpageMyFourName = tvFirstpageMyFourName;
    this.tvFirstpageMyFourUser = tvFirstpageMyFourUser;
    this.tvFirstpageMyOneName = tvFirstpageMyOneName;
    this.tvFirstpageMyOneUser = tvFirstpageMyOneUser;
    this.tvFirstpageMyThreeName = tvFirstpageMyThreeName;
    this.tvFirstpageMyThreeUser = tvFirstpageMyThreeUser;
    this.tvFirstpageMyTwoName = tvFirstpageMyTwoName;
    this.tvFirstpageMyTwoUser = tvFirstpageMyTwoUser;
    this.tvFirstpageWant = tvFirstpageWant;
  }

  /**
   * Returns the root as its concrete RoundLinearLayout type, narrower than the View declared by
   * the ViewBinding interface, so callers can use the rounded-layout API without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageYourselfMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and layout attributes that need a parent are
    // not applied; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageYourselfMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root itself rather
    // than parent; passing parent still lets the root's layout params be built for that parent,
    // and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_firstpage_yourself_music, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; a null
    // parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RoundLinearLayout; findViewById searches the
   * root and its descendants, so a view from some other layout fails at the first id it lacks.
   */
  @NonNull
  public static ItemFirstpageYourselfMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was just
    // searched for; only a pass where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.btn_firstpage_my_two_play;
      RoundButton btnFirstpageMyTwoPlay = rootView.findViewById(id);
      if (btnFirstpageMyTwoPlay == null) {
        break missingId;
      }

      // The root is taken as container without a lookup; this cast runs after the button lookup,
      // so a missing button is reported before a root of the wrong type would throw
      // ClassCastException.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.iv_firstpage_my_four_bg;
      RoundImageView ivFirstpageMyFourBg = rootView.findViewById(id);
      if (ivFirstpageMyFourBg == null) {
        break missingId;
      }

      id = R.id.iv_firstpage_my_one_bg;
      RoundImageView ivFirstpageMyOneBg = rootView.findViewById(id);
      if (ivFirstpageMyOneBg == null) {
        break missingId;
      }

      id = R.id.iv_firstpage_my_one_play;
      ImageView ivFirstpageMyOnePlay = rootView.findViewById(id);
      if (ivFirstpageMyOnePlay == null) {
        break missingId;
      }

      id = R.id.iv_firstpage_my_three_bg;
      RoundImageView ivFirstpageMyThreeBg = rootView.findViewById(id);
      if (ivFirstpageMyThreeBg == null) {
        break missingId;
      }

      id = R.id.iv_firstpage_my_two_bg;
      RoundImageView ivFirstpageMyTwoBg = rootView.findViewById(id);
      if (ivFirstpageMyTwoBg == null) {
        break missingId;
      }

      id = R.id.layout_firstpage_my_one;
      RoundFrameLayout layoutFirstpageMyOne = rootView.findViewById(id);
      if (layoutFirstpageMyOne == null) {
        break missingId;
      }

      id = R.id.layout_firstpage_my_two;
      RoundLinearLayout layoutFirstpageMyTwo = rootView.findViewById(id);
      if (layoutFirstpageMyTwo == null) {
        break missingId;
      }

      id = R.id.layout_firstpage_want;
      RoundLinearLayout layoutFirstpageWant = rootView.findViewById(id);
      if (layoutFirstpageWant == null) {
        break missingId;
      }

      id = R.id.recycler_firstpage_myself;
      CustomRecyclerView recyclerFirstpageMyself = rootView.findViewById(id);
      if (recyclerFirstpageMyself == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_four_name;
      TextView tvFirstpageMyFourName = rootView.findViewById(id);
      if (tvFirstpageMyFourName == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_four_user;
      TextView tvFirstpageMyFourUser = rootView.findViewById(id);
      if (tvFirstpageMyFourUser == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_one_name;
      TextView tvFirstpageMyOneName = rootView.findViewById(id);
      if (tvFirstpageMyOneName == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_one_user;
      TextView tvFirstpageMyOneUser = rootView.findViewById(id);
      if (tvFirstpageMyOneUser == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_three_name;
      TextView tvFirstpageMyThreeName = rootView.findViewById(id);
      if (tvFirstpageMyThreeName == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_three_user;
      TextView tvFirstpageMyThreeUser = rootView.findViewById(id);
      if (tvFirstpageMyThreeUser == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_two_name;
      TextView tvFirstpageMyTwoName = rootView.findViewById(id);
      if (tvFirstpageMyTwoName == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_my_two_user;
      TextView tvFirstpageMyTwoUser = rootView.findViewById(id);
      if (tvFirstpageMyTwoUser == null) {
        break missingId;
      }

      id = R.id.tv_firstpage_want;
      TextView tvFirstpageWant = rootView.findViewById(id);
      if (tvFirstpageWant == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, which is why rootView and
      // container end up as the same object.
      return new ItemFirstpageYourselfMusicBinding((RoundLinearLayout) rootView,
          btnFirstpageMyTwoPlay, container, ivFirstpageMyFourBg, ivFirstpageMyOneBg,
          ivFirstpageMyOnePlay, ivFirstpageMyThreeBg, ivFirstpageMyTwoBg, layoutFirstpageMyOne,
          layoutFirstpageMyTwo, layoutFirstpageWant, recyclerFirstpageMyself, tvFirstpageMyFourName,
          tvFirstpageMyFourUser, tvFirstpageMyOneName, tvFirstpageMyOneUser, tvFirstpageMyThreeName,
          tvFirstpageMyThreeUser, tvFirstpageMyTwoName, tvFirstpageMyTwoUser, tvFirstpageWant);
    }
    // Turns the numeric id left by the failed lookup into its resource name; for example, if
    // tv_firstpage_my_four_user is absent, id still equals R.id.tv_firstpage_my_four_user and the
    // message ends with that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one of the required ids cannot be bound at all; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
