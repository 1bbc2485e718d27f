/*
 * Gives typed access to the views of the activity_my_contract_detail layout, all under a
 * LinearLayout root. These are a sign button; an image view, a name text view and a time text view
 * for each of partyA and partyB; text views for the contract name, creation time and status; a
 * contract format section; and a title bar. inflate creates the tree and calls bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up twelve IDs in a fixed order and constructs
 * the object only after all are found, so no public field is ever null. The first ID that cannot
 * be found stops the lookup and is named in a NullPointerException.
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
import com.noober.background.view.BLButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMyContractDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton signButton;

  @NonNull
  public final ImageView partyAImage;

  @NonNull
  public final ImageView partyBImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contractFormatLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView contractName;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView partyAName;

  @NonNull
  public final TextView partyATime;

  @NonNull
  public final TextView partyBName;

  @NonNull
  public final TextView partyBTime;

  @NonNull
  public final TextView status;

  private ActivityMyContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BLButton signButton, @NonNull ImageView partyAImage, @NonNull ImageView partyBImage,
      @NonNull LinearLayout container, @NonNull LinearLayout contractFormatLayout,
      @NonNull CommonTitleBar titleBar, @NonNull TextView contractName,
      @NonNull TextView createTime, @NonNull TextView partyAName, @NonNull TextView partyATime,
      @NonNull TextView partyBName, @NonNull TextView partyBTime, @NonNull TextView status) {
    // Only bind calls this constructor, and only after every lookup has succeeded. It stores the
    // references and performs no checks of its own.
    this.rootView = rootView;
    this.signButton = signButton;
    this.partyAImage = partyAImage;
    this.partyBImage = partyBImage;
    this.container = container;
    this.contractFormatLayout = contractFormatLayout;
    this.titleBar = titleBar;
    this.contractName = contractName;
    this.createTime = createTime;
    this.partyAName = partyAName;
    this.partyATime = partyATime;
    this.partyBName = partyBName;
    this.partyBTime = partyBTime;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so bind receives the layout's root and not
    // parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContractDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that it always names the view being searched for. For
    // example, if btn_sign, both image views and layout_contract_format are found but title_bar is
    // not, id holds R.id.title_bar at the break and the message names that ID.
    int id;
    missingId: {
      id = R.id.btn_sign;
      // Each lookup casts the result of findViewById. A view that exists under this ID but is not
      // a BLButton throws ClassCastException instead of the missing-view error.
      BLButton signButton = (BLButton) rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.iv_patryA;
      ImageView partyAImage = (ImageView) rootView.findViewById(id);
      if (partyAImage == null) {
        break missingId;
      }

      id = R.id.iv_patryB;
      ImageView partyBImage = (ImageView) rootView.findViewById(id);
      if (partyBImage == null) {
        break missingId;
      }

      // container comes from the root, not from a lookup, so it cannot be missing and is the same
      // object that getRoot() returns.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_contract_format;
      LinearLayout contractFormatLayout = (LinearLayout) rootView.findViewById(id);
      if (contractFormatLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView contractName = (TextView) rootView.findViewById(id);
      if (contractName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = (TextView) rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // The four party text views are each required on their own. A layout that lacks any one of
      // them fails bind even if all the other views are present.
      id = R.id.tv_partyAName;
      TextView partyAName = (TextView) rootView.findViewById(id);
      if (partyAName == null) {
        break missingId;
      }

      id = R.id.tv_partyATime;
      TextView partyATime = (TextView) rootView.findViewById(id);
      if (partyATime == null) {
        break missingId;
      }

      id = R.id.tv_partyBName;
      TextView partyBName = (TextView) rootView.findViewById(id);
      if (partyBName == null) {
        break missingId;
      }

      id = R.id.tv_partyBTime;
      TextView partyBTime = (TextView) rootView.findViewById(id);
      if (partyBTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and container end up as the same LinearLayout.
      return new ActivityMyContractDetailBinding((LinearLayout) rootView, signButton, partyAImage,
          partyBImage, container, contractFormatLayout, titleBar, contractName, createTime,
          partyAName, partyATime, partyBName, partyBTime, status);
    }
    // The exception message is the fixed prefix joined to the full resource name of the ID where
    // the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
