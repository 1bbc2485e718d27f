/*
 * Connects the views of the identity authentication layout to typed fields. The root is a
 * ScrollView, and the children include name and ID card inputs, four image views, a switch, status
 * and remark areas, and a date text. inflate builds the layout and passes its root to bind. bind
 * looks up thirteen children in a fixed order and builds the object only when all are found.
 * Otherwise it throws, naming the first id it could not find. Field names differ from the layout
 * ids, so each id in bind shows which XML view a field maps to.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityIdentityAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final EditText idCardInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView photoPositiveImage;

  @NonNull
  public final ImageView photoSideImage;

  @NonNull
  public final ImageView positiveImage;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * The app's own SwitchButton class. The lookup in bind casts to it, so a view of another type
   * under sb_longTime throws ClassCastException there.
   */
  @NonNull
  public final SwitchButton longTimeSwitch;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView selectDateText;

  @NonNull
  public final TextView statusText;

  /**
   * Private. Every argument comes from bind after its null check, so no field is ever null.
   */
  private ActivityIdentityAuthenticationBinding(@NonNull ScrollView rootScrollView,
      @NonNull EditText idCardInput, @NonNull EditText nameInput,
      @NonNull ImageView photoPositiveImage, @NonNull ImageView photoSideImage,
      @NonNull ImageView positiveImage, @NonNull ImageView sideImage,
      @NonNull LinearLayout remarkLayout, @NonNull LinearLayout statusLayout,
      @NonNull SwitchButton longTimeSwitch, @NonNull CommonTitleBar titleBar,
      @NonNull TextView remarkText, @NonNull TextView selectDateText, @NonNull TextView statusText) {
    this.rootScrollView = rootScrollView;
    this.idCardInput = idCardInput;
    this.nameInput = nameInput;
    this.photoPositiveImage = photoPositiveImage;
    this.photoSideImage = photoSideImage;
    this.positiveImage = positiveImage;
    this.sideImage = sideImage;
    this.remarkLayout = remarkLayout;
    this.statusLayout = statusLayout;
    this.longTimeSwitch = longTimeSwitch;
    this.titleBar = titleBar;
    this.remarkText = remarkText;
    this.selectDateText = selectDateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching is a separate addView, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last and names it in the error.
    int id;
    // Lookups follow this order and stop at the first missing view. For example, with ed_ID_card
    // and ed_name present but img_photograph_positive absent, the error names
    // img_photograph_positive.
    missingId: {
      // The layout ids use mixed casing, such as ed_ID_card, sb_longTime and tv_selectDate. They
      // must match the XML exactly, not the camel-case field names.
      id = R.id.ed_ID_card;
      EditText idCardInput = rootView.findViewById(id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.img_photograph_positive;
      ImageView photoPositiveImage = rootView.findViewById(id);
      if (photoPositiveImage == null) {
        break missingId;
      }

      id = R.id.img_photograph_side;
      ImageView photoSideImage = rootView.findViewById(id);
      if (photoSideImage == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView positiveImage = rootView.findViewById(id);
      if (positiveImage == null) {
        break missingId;
      }

      id = R.id.img_side;
      ImageView sideImage = rootView.findViewById(id);
      if (sideImage == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.sb_longTime;
      SwitchButton longTimeSwitch = rootView.findViewById(id);
      if (longTimeSwitch == null) {
        break missingId;
      }

      // This id is titlebar, with no underscore, unlike the title_bar id used by the other
      // screens' bindings.
      id = R.id.titlebar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_selectDate;
      TextView selectDateText = rootView.findViewById(id);
      if (selectDateText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. Any other type throws ClassCastException here, after
      // all thirteen lookups have succeeded.
      return new ActivityIdentityAuthenticationBinding((ScrollView) rootView, idCardInput,
          nameInput, photoPositiveImage, photoSideImage, positiveImage, sideImage, remarkLayout,
          statusLayout, longTimeSwitch, titleBar, remarkText, selectDateText, statusText);
    }
    // Reached only through a break. getResourceName turns the id last assigned into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
