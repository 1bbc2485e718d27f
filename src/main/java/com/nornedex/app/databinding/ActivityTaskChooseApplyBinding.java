/*
 * Binds the activity_task_choose_apply layout: a title bar, a FrameLayout for a fragment, a
 * checkbox with its protocol text, a money text, and a RoundTextView held as signedNowButton.
 * inflate creates the root, and bind looks up the six children by id in order. A null lookup stops
 * the sequence and throws NullPointerException naming the missing id; otherwise the root is cast
 * to LinearLayout and the binding is built. The class sets no listeners or text of its own.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityTaskChooseApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox agreeProtocolCheckBox;

  /**
   * Only the container view is bound; anything later placed inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final RoundTextView signedNowButton;

  private ActivityTaskChooseApplyBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckBox agreeProtocolCheckBox, @NonNull FrameLayout fragmentContainer,
      @NonNull CommonTitleBar titleBar, @NonNull TextView moneyText, @NonNull TextView protocolText,
      @NonNull RoundTextView signedNowButton) {
    this.rootLayout = rootLayout;
    this.agreeProtocolCheckBox = agreeProtocolCheckBox;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
    this.moneyText = moneyText;
    this.protocolText = protocolText;
    this.signedNowButton = signedNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTaskChooseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskChooseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attachToRoot stays false so the returned view is the
    // layout root, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_task_choose_apply, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskChooseApplyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw can name the view that was missing.
    int id;
    missingId: {
      id = R.id.cb_agree_protocol;
      // A view with this id of a class other than CheckBox throws ClassCastException at this
      // assignment rather than breaking out.
      CheckBox agreeProtocolCheckBox = rootView.findViewById(id);
      if (agreeProtocolCheckBox == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_signed_now;
      RoundTextView signedNowButton = rootView.findViewById(id);
      if (signedNowButton == null) {
        break missingId;
      }

      // The root cast is deferred to here, after the six lookups, so a wrong root type surfaces
      // only once every id has been found.
      return new ActivityTaskChooseApplyBinding((LinearLayout) rootView, agreeProtocolCheckBox,
          fragmentContainer, titleBar, moneyText, protocolText, signedNowButton);
    }
    // Converts the failed id to its resource name, for example a name ending in ":id/tv_money"
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
