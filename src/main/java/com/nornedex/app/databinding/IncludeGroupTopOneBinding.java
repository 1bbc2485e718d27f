/*
 * Gives typed, ready-found references to the views of the include_group_top_one layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required id
 * in a fixed order and wraps the six star-item subviews in their own ItemStarLeftBinding or
 * ItemStarRightBinding. It then hands everything to the private constructor. The fields are final
 * and set once, so a binding always points at the views it found when it was made. If any id is
 * absent, bind stops at that id and throws rather than returning a partly filled binding.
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
import com.nornedex.app.view.HeadLinearLayout;
import com.nornedex.app.view.TrapezoidImgView;

public final class IncludeGroupTopOneBinding implements ViewBinding {
  /**
   * The layout root, cast to LinearLayout in bind and returned by getRoot; every other field is a
   * descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view: the chang, ci and qu entries each come in a left form
   * (ItemStarLeftBinding) and a right form (ItemStarRightBinding), so the two sides expose
   * different typed children.
   */
  @NonNull
  public final ItemStarLeftBinding changLeft;

  @NonNull
  public final ItemStarRightBinding changRight;

  @NonNull
  public final ItemStarLeftBinding ciLeft;

  @NonNull
  public final ItemStarRightBinding ciRight;

  /**
   * The four HeadLinearLayout views are looked up and stored independently; nothing here ties them
   * to the star items.
   */
  @NonNull
  public final HeadLinearLayout head1;

  @NonNull
  public final HeadLinearLayout head2;

  @NonNull
  public final HeadLinearLayout head3;

  @NonNull
  public final HeadLinearLayout head4;

  @NonNull
  public final TextView leftCi;

  @NonNull
  public final TrapezoidImgView leftImg;

  @NonNull
  public final TextView leftName;

  /**
   * These LinearLayouts are separate views from the nested star-item bindings above, found by
   * their own ll_ ids.
   */
  @NonNull
  public final LinearLayout llChangLeft;

  @NonNull
  public final LinearLayout llChangRight;

  @NonNull
  public final LinearLayout llCiLeft;

  @NonNull
  public final LinearLayout llCiRight;

  @NonNull
  public final LinearLayout llQuLeft;

  @NonNull
  public final LinearLayout llQuRight;

  @NonNull
  public final ItemStarLeftBinding quLeft;

  @NonNull
  public final ItemStarRightBinding quRight;

  @NonNull
  public final TextView rightCi;

  @NonNull
  public final TrapezoidImgView rightImg;

  @NonNull
  public final TextView rightName;

  /**
   * Private, so instances come only from bind, which passes an argument here only after finding it
   * non-null.
   */
  private IncludeGroupTopOneBinding(@NonNull LinearLayout rootView,
      @NonNull ItemStarLeftBinding changLeft, @NonNull ItemStarRightBinding changRight,
      @NonNull ItemStarLeftBinding ciLeft, @NonNull ItemStarRightBinding ciRight,
      @NonNull HeadLinearLayout head1, @NonNull HeadLinearLayout head2,
      @NonNull HeadLinearLayout head3, @NonNull HeadLinearLayout head4, @NonNull TextView leftCi,
      @NonNull TrapezoidImgView leftImg, @NonNull TextView leftName,
      @NonNull LinearLayout llChangLeft, @NonNull LinearLayout llChangRight,
      @NonNull LinearLayout llCiLeft, @NonNull LinearLayout llCiRight,
      @NonNull LinearLayout llQuLeft, @NonNull LinearLayout llQuRight,
      @NonNull ItemStarLeftBinding quLeft, @NonNull ItemStarRightBinding quRight,
      @NonNull TextView rightCi, @NonNull TrapezoidImgView rightImg, @NonNull TextView rightName) {
    this.rootView = rootView;
    this.changLeft = changLeft;
    this.changRight = changRight;
    this.ciLeft = ciLeft;
    this.ciRight = ciRight;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.leftCi = leftCi;
    this.leftImg = leftImg;
    this.leftName = leftName;
    this.llChangLeft = llChangLeft;
    this.llChangRight = llChangRight;
    this.llCiLeft = llCiLeft;
    this.llCiRight = llCiRight;
    this.llQuLeft = llQuLeft;
    this.llQuRight = llQuRight;
    this.quLeft = quLeft;
    this.quRight = quRight;
    this.rightCi = rightCi;
    this.rightImg = rightImg;
    this.rightName = rightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupTopOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root has no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupTopOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when the caller asked to attach. With attach set,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the root.
    // The parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.include_group_top_one, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupTopOneBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it still names the exact view that was not found.
    int id;
    // Any break leaves the labelled block, skipping the return and falling through to the throw
    // below.
    missingId: {
      id = R.id.chang_left;
      View changLeft = rootView.findViewById(id);
      if (changLeft == null) {
        break missingId;
      }
      // Wrapped as soon as it is found. Any later missing id still ends in the throw, so no
      // binding escapes half built.
      ItemStarLeftBinding binding_changLeft = ItemStarLeftBinding.bind(changLeft);

      id = R.id.chang_right;
      View changRight = rootView.findViewById(id);
      if (changRight == null) {
        break missingId;
      }
      ItemStarRightBinding binding_changRight = ItemStarRightBinding.bind(changRight);

      id = R.id.ci_left;
      View ciLeft = rootView.findViewById(id);
      if (ciLeft == null) {
        break missingId;
      }
      ItemStarLeftBinding binding_ciLeft = ItemStarLeftBinding.bind(ciLeft);

      id = R.id.ci_right;
      View ciRight = rootView.findViewById(id);
      if (ciRight == null) {
        break missingId;
      }
      ItemStarRightBinding binding_ciRight = ItemStarRightBinding.bind(ciRight);

      id = R.id.head1;
      // findViewById returns a generic type that is cast on assignment. A view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      HeadLinearLayout head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head2;
      HeadLinearLayout head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head3;
      HeadLinearLayout head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      HeadLinearLayout head4 = rootView.findViewById(id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.left_ci;
      TextView leftCi = rootView.findViewById(id);
      if (leftCi == null) {
        break missingId;
      }

      id = R.id.left_img;
      // TrapezoidImgView, like HeadLinearLayout, is an app view class; the lookup only checks that
      // the id exists and that its type matches.
      TrapezoidImgView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.ll_chang_left;
      LinearLayout llChangLeft = rootView.findViewById(id);
      if (llChangLeft == null) {
        break missingId;
      }

      id = R.id.ll_chang_right;
      LinearLayout llChangRight = rootView.findViewById(id);
      if (llChangRight == null) {
        break missingId;
      }

      id = R.id.ll_ci_left;
      LinearLayout llCiLeft = rootView.findViewById(id);
      if (llCiLeft == null) {
        break missingId;
      }

      id = R.id.ll_ci_right;
      LinearLayout llCiRight = rootView.findViewById(id);
      if (llCiRight == null) {
        break missingId;
      }

      id = R.id.ll_qu_left;
      LinearLayout llQuLeft = rootView.findViewById(id);
      if (llQuLeft == null) {
        break missingId;
      }

      id = R.id.ll_qu_right;
      LinearLayout llQuRight = rootView.findViewById(id);
      if (llQuRight == null) {
        break missingId;
      }

      // The qu pair is handled like the chang and ci pairs: the left one is found as a plain View
      // and wrapped, then the right one.
      id = R.id.qu_left;
      View quLeft = rootView.findViewById(id);
      if (quLeft == null) {
        break missingId;
      }
      ItemStarLeftBinding binding_quLeft = ItemStarLeftBinding.bind(quLeft);

      id = R.id.qu_right;
      View quRight = rootView.findViewById(id);
      if (quRight == null) {
        break missingId;
      }
      ItemStarRightBinding binding_quRight = ItemStarRightBinding.bind(quRight);

      id = R.id.right_ci;
      TextView rightCi = rootView.findViewById(id);
      if (rightCi == null) {
        break missingId;
      }

      id = R.id.right_img;
      TrapezoidImgView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = rootView.findViewById(id);
      if (rightName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException at
      // this cast after every lookup has succeeded.
      return new IncludeGroupTopOneBinding((LinearLayout) rootView, binding_changLeft,
          binding_changRight, binding_ciLeft, binding_ciRight, head1, head2, head3, head4, leftCi,
          leftImg, leftName, llChangLeft, llChangRight, llCiLeft, llCiRight, llQuLeft, llQuRight,
          binding_quLeft, binding_quRight, rightCi, rightImg, rightName);
    }
    // Turns the numeric id into its package:type/name form. For example, if head3 were absent the
    // message would end in the app package followed by ":id/head3".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, is what lets every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
