/*
 * Binds a military card form layout to typed references: name and card-number inputs, four image
 * views, remark and status rows, a switch, a title bar and three text views. inflate builds the
 * tree from R.layout.activity_military_card and always finishes through bind. bind requires all
 * thirteen IDs under a ScrollView root. Callers use the public final fields to read inputs and
 * update the form, and getRoot to obtain the scrolling container.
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

public final class ActivityMilitaryCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edCardNum;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCamera2;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final ImageView imgSide;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final SwitchButton sbLongTime;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameter order matches the order of lookups in bind and the field list. Several
   * parameters share a type, such as four ImageViews and three TextViews, so a reordering would
   * compile and silently swap views.
   */
  private ActivityMilitaryCardBinding(@NonNull ScrollView rootView, @NonNull EditText edCardNum,
      @NonNull EditText edName, @NonNull ImageView imgCamera, @NonNull ImageView imgCamera2,
      @NonNull ImageView imgPositive, @NonNull ImageView imgSide, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llStatus, @NonNull SwitchButton sbLongTime,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvRemark, @NonNull TextView tvSelectDate,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.edCardNum = edCardNum;
    this.edName = edName;
    this.imgCamera = imgCamera;
    this.imgCamera2 = imgCamera2;
    this.imgPositive = imgPositive;
    this.imgSide = imgSide;
    this.llRemark = llRemark;
    this.llStatus = llStatus;
    this.sbLongTime = sbLongTime;
    this.titlebar = titlebar;
    this.tvRemark = tvRemark;
    this.tvSelectDate = tvSelectDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMilitaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMilitaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params at this point. Attaching is a separate addView,
    // taken only when attachToParent is true and needing a non-null parent then.
    View root = inflater.inflate(R.layout.activity_military_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMilitaryCardBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one int. Whichever lookup first returns null leaves its ID there,
    // and execution jumps past the return to the throw. For example, if img_camera2 is absent,
    // edCardNum, edName and imgCamera are found, then the block exits with id equal to
    // R.id.img_camera2 and no later view is checked.
    missingId: {
      id = R.id.ed_card_num;
      EditText edCardNum = rootView.findViewById(id);
      if (edCardNum == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_camera2;
      ImageView imgCamera2 = rootView.findViewById(id);
      if (imgCamera2 == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = rootView.findViewById(id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.img_side;
      ImageView imgSide = rootView.findViewById(id);
      if (imgSide == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      // This ID mixes case as sb_longTime, and tv_selectDate below does the same. Resource IDs are
      // case-sensitive, so the layout must use exactly these spellings.
      id = R.id.sb_longTime;
      SwitchButton sbLongTime = rootView.findViewById(id);
      if (sbLongTime == null) {
        break missingId;
      }

      // The same titlebar ID is used by other layouts. findViewById searches only this root's
      // subtree, so there is no clash.
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_selectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // A ScrollView may have only one direct child, so the listed views sit deeper in the tree.
      // findViewById still finds them because it walks the whole subtree.
      return new ActivityMilitaryCardBinding((ScrollView) rootView, edCardNum, edName, imgCamera,
          imgCamera2, imgPositive, imgSide, llRemark, llStatus, sbLongTime, titlebar, tvRemark,
          tvSelectDate, tvStatus);
    }
    // Turns the numeric ID into its resource entry name, so the error names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
