/*
 * Gives typed access to the include_group_member layout, whose FrameLayout root holds five
 * CircleImageView views and five included name items. Either inflate overload builds the tree and
 * hands its root to bind. bind resolves all five images first, then finds each name include and
 * passes it to ItemMemberNameBinding.bind. It builds the binding only when all ten are present;
 * the first absent id ends it with a NullPointerException. The fields are final, so the views a
 * binding refers to never change after construction.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.chat.CircleImageView;

public final class IncludeGroupMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgMember1;

  @NonNull
  public final CircleImageView imgMember2;

  @NonNull
  public final CircleImageView imgMember3;

  @NonNull
  public final CircleImageView imgMember4;

  @NonNull
  public final CircleImageView imgMember5;

  @NonNull
  public final ItemMemberNameBinding member1;

  @NonNull
  public final ItemMemberNameBinding member2;

  @NonNull
  public final ItemMemberNameBinding member3;

  @NonNull
  public final ItemMemberNameBinding member4;

  @NonNull
  public final ItemMemberNameBinding member5;

  /**
   * Called only from bind, once all ten lookups have succeeded.
   */
  private IncludeGroupMemberBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView imgMember1, @NonNull CircleImageView imgMember2,
      @NonNull CircleImageView imgMember3, @NonNull CircleImageView imgMember4,
      @NonNull CircleImageView imgMember5, @NonNull ItemMemberNameBinding member1,
      @NonNull ItemMemberNameBinding member2, @NonNull ItemMemberNameBinding member3,
      @NonNull ItemMemberNameBinding member4, @NonNull ItemMemberNameBinding member5) {
    this.rootView = rootView;
    this.imgMember1 = imgMember1;
    this.imgMember2 = imgMember2;
    this.imgMember3 = imgMember3;
    this.imgMember4 = imgMember4;
    this.imgMember5 = imgMember5;
    this.member1 = member1;
    this.member2 = member2;
    this.member3 = member3;
    this.member4 = member4;
    this.member5 = member5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which is the view inflate adds to the parent.
    return rootView;
  }

  @NonNull
  public static IncludeGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the new root, so the root is
    // inflated detached and added afterwards. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The images are checked before any name item, so a layout missing both img_member3 and
      // member1 reports img_member3.
      id = R.id.img_member1;
      CircleImageView imgMember1 = rootView.findViewById(id);
      if (imgMember1 == null) {
        break missingId;
      }

      id = R.id.img_member2;
      CircleImageView imgMember2 = rootView.findViewById(id);
      if (imgMember2 == null) {
        break missingId;
      }

      id = R.id.img_member3;
      CircleImageView imgMember3 = rootView.findViewById(id);
      if (imgMember3 == null) {
        break missingId;
      }

      id = R.id.img_member4;
      CircleImageView imgMember4 = rootView.findViewById(id);
      if (imgMember4 == null) {
        break missingId;
      }

      id = R.id.img_member5;
      CircleImageView imgMember5 = rootView.findViewById(id);
      if (imgMember5 == null) {
        break missingId;
      }

      id = R.id.member1;
      // Each name include is searched as a plain View and bound right away, before the next
      // lookup.
      View member1 = rootView.findViewById(id);
      if (member1 == null) {
        break missingId;
      }
      ItemMemberNameBinding binding_member1 = ItemMemberNameBinding.bind(member1);

      id = R.id.member2;
      View member2 = rootView.findViewById(id);
      if (member2 == null) {
        break missingId;
      }
      ItemMemberNameBinding binding_member2 = ItemMemberNameBinding.bind(member2);

      id = R.id.member3;
      View member3 = rootView.findViewById(id);
      if (member3 == null) {
        break missingId;
      }
      ItemMemberNameBinding binding_member3 = ItemMemberNameBinding.bind(member3);

      id = R.id.member4;
      View member4 = rootView.findViewById(id);
      if (member4 == null) {
        break missingId;
      }
      ItemMemberNameBinding binding_member4 = ItemMemberNameBinding.bind(member4);

      id = R.id.member5;
      View member5 = rootView.findViewById(id);
      if (member5 == null) {
        break missingId;
      }
      ItemMemberNameBinding binding_member5 = ItemMemberNameBinding.bind(member5);

      // The cast assumes rootView is a FrameLayout, as the layout's root is; any other root type
      // throws ClassCastException.
      return new IncludeGroupMemberBinding((FrameLayout) rootView, imgMember1, imgMember2,
          imgMember3, imgMember4, imgMember5, binding_member1, binding_member2, binding_member3,
          binding_member4, binding_member5);
    }
    // id still holds the last lookup tried, which is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
