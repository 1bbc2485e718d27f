/*
 * Gives callers direct fields for the fourteen child views of the fragment_feedback layout, which
 * has a FrameLayout root. The children are two BLButtons, two BLEditTexts, a TagFlowLayout, three
 * ImageViews, two LinearLayouts, a RoundFrameLayout and three TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks each child up by ID in the order the
 * fields are declared and stops at the first one absent, throwing a NullPointerException that
 * names it. Only a complete set of views reaches the private constructor, so every public field of
 * an instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.flowlayout.TagFlowLayout;
import com.torrilor.roundview.RoundFrameLayout;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLButton btnComplete;

  @NonNull
  public final BLButton btnFeedbackCommit;

  @NonNull
  public final BLEditText etContactWay;

  @NonNull
  public final BLEditText etFeedbackIntro;

  @NonNull
  public final TagFlowLayout flowFeedbackType;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgAdd;

  @NonNull
  public final ImageView ivImgDel;

  @NonNull
  public final LinearLayout layoutFeedbackImg;

  @NonNull
  public final RoundFrameLayout layoutImg;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final TextView tvContactHead;

  @NonNull
  public final TextView tvFeedbackHead;

  @NonNull
  public final TextView tvFeedbackTypeHead;

  /**
   * Private and reached only from bind, which calls it after all fourteen lookups succeed.
   */
  private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull BLButton btnComplete,
      @NonNull BLButton btnFeedbackCommit, @NonNull BLEditText etContactWay,
      @NonNull BLEditText etFeedbackIntro, @NonNull TagFlowLayout flowFeedbackType,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgAdd, @NonNull ImageView ivImgDel,
      @NonNull LinearLayout layoutFeedbackImg, @NonNull RoundFrameLayout layoutImg,
      @NonNull LinearLayout layoutSuccess, @NonNull TextView tvContactHead,
      @NonNull TextView tvFeedbackHead, @NonNull TextView tvFeedbackTypeHead) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnFeedbackCommit = btnFeedbackCommit;
    this.etContactWay = etContactWay;
    this.etFeedbackIntro = etFeedbackIntro;
    this.flowFeedbackType = flowFeedbackType;
    this.ivImg = ivImg;
    this.ivImgAdd = ivImgAdd;
    this.ivImgDel = ivImgDel;
    this.layoutFeedbackImg = layoutFeedbackImg;
    this.layoutImg = layoutImg;
    this.layoutSuccess = layoutSuccess;
    this.tvContactHead = tvContactHead;
    this.tvFeedbackHead = tvFeedbackHead;
    this.tvFeedbackTypeHead = tvFeedbackTypeHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Precondition: a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id must be updated before each lookup, since it is the only record of which view failed
      // once the block is left.
      id = R.id.btn_complete;
      BLButton btnComplete = rootView.findViewById(R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_feedback_commit;
      BLButton btnFeedbackCommit = rootView.findViewById(R.id.btn_feedback_commit);
      if (btnFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.et_contact_way;
      BLEditText etContactWay = rootView.findViewById(R.id.et_contact_way);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_feedback_intro;
      BLEditText etFeedbackIntro = rootView.findViewById(R.id.et_feedback_intro);
      if (etFeedbackIntro == null) {
        break missingId;
      }

      id = R.id.flow_feedback_type;
      TagFlowLayout flowFeedbackType = rootView.findViewById(R.id.flow_feedback_type);
      if (flowFeedbackType == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      // For example, if every view up to iv_img_del exists except iv_img_add, id is
      // R.id.iv_img_add at the break, and the message ends with that view's resource name.
      id = R.id.iv_img_add;
      ImageView ivImgAdd = rootView.findViewById(R.id.iv_img_add);
      if (ivImgAdd == null) {
        break missingId;
      }

      id = R.id.iv_img_del;
      ImageView ivImgDel = rootView.findViewById(R.id.iv_img_del);
      if (ivImgDel == null) {
        break missingId;
      }

      id = R.id.layout_feedback_img;
      LinearLayout layoutFeedbackImg = rootView.findViewById(R.id.layout_feedback_img);
      if (layoutFeedbackImg == null) {
        break missingId;
      }

      id = R.id.layout_img;
      RoundFrameLayout layoutImg = rootView.findViewById(R.id.layout_img);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = rootView.findViewById(R.id.layout_success);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.tv_contact_head;
      TextView tvContactHead = rootView.findViewById(R.id.tv_contact_head);
      if (tvContactHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_head;
      TextView tvFeedbackHead = rootView.findViewById(R.id.tv_feedback_head);
      if (tvFeedbackHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type_head;
      TextView tvFeedbackTypeHead = rootView.findViewById(R.id.tv_feedback_type_head);
      if (tvFeedbackTypeHead == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout fails with
      // ClassCastException after all fourteen lookups have succeeded.
      return new FragmentFeedbackBinding((FrameLayout) rootView, btnComplete, btnFeedbackCommit,
          etContactWay, etFeedbackIntro, flowFeedbackType, ivImg, ivImgAdd, ivImgDel,
          layoutFeedbackImg, layoutImg, layoutSuccess, tvContactHead, tvFeedbackHead,
          tvFeedbackTypeHead);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which is easier to
    // match against the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
