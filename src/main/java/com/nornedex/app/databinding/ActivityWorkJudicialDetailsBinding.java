/*
 * Binds the activity_work_judicial_details layout: the inflate overloads build it, and bind
 * resolves four required children (an image, a RecyclerView, a title bar and a text view) into
 * final fields on success or throws naming the first absent ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkJudicialDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgTag;

  @NonNull
  public final RecyclerView reEquityHolder;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvName;

  private ActivityWorkJudicialDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgTag, @NonNull RecyclerView reEquityHolder,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.reEquityHolder = reEquityHolder;
    this.titlebar = titlebar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkJudicialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkJudicialDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_judicial_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkJudicialDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order img_tag, re_equity_holder, titlebar, tv_name; a missing
    // re_equity_holder leaves id at that value and skips the last two.
    missingId: {
      id = R.id.img_tag;
      RoundImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.re_equity_holder;
      RecyclerView reEquityHolder = rootView.findViewById(id);
      if (reEquityHolder == null) {
        break missingId;
      }

      // This layout uses the lowercase titlebar ID, unlike the titleBar ID looked up by the
      // comment and resing bindings; the two are distinct resources.
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top view is another type fails with
      // ClassCastException rather than NullPointerException.
      return new ActivityWorkJudicialDetailsBinding((LinearLayout) rootView, imgTag, reEquityHolder,
          titlebar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
