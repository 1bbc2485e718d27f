/*
 * Inflates or binds the include_recommend_identification layout and hands callers typed, final
 * references to its views instead of repeated findViewById calls. Both inflate overloads end in
 * bind, which resolves every required id in a fixed order and throws on the first one missing, so
 * the private constructor only ever receives non-null views. Six entries are included blocks, each
 * wrapped right away by IncludeTextSingNameBinding.bind, which gives them their own nested name
 * and singName fields. All twenty-three looked-up views are fixed once the binding is built.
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
import com.nornedex.app.view.CircleImageView;
import com.nornedex.app.view.RecyclerViewAtViewPager2;

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private.
 */
public final class IncludeRecommendIdentificationBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img1;

  @NonNull
  public final CircleImageView img2;

  @NonNull
  public final CircleImageView img3;

  @NonNull
  public final CircleImageView img4;

  @NonNull
  public final CircleImageView img5;

  @NonNull
  public final CircleImageView img6;

  @NonNull
  public final CircleImageView img7;

  /**
   * Found by searching down from the root, and each singerName block also holds a view with this
   * id, so the match returned depends on where the views sit in the layout tree.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final View ovel2;

  @NonNull
  public final View ovel3;

  @NonNull
  public final View ovel4;

  @NonNull
  public final View ovel5;

  @NonNull
  public final View ovel6;

  @NonNull
  public final View ovel7;

  @NonNull
  public final RecyclerViewAtViewPager2 reIdentificationList;

  /**
   * Same situation as name: sing_name also exists inside every singerName block, so layout order
   * decides which view lands here.
   */
  @NonNull
  public final TextView singName;

  /**
   * Each singerName field wraps one included block; its own name and singName point into that
   * block, separate from the outer fields of the same names.
   */
  @NonNull
  public final IncludeTextSingNameBinding singerName2;

  @NonNull
  public final IncludeTextSingNameBinding singerName3;

  @NonNull
  public final IncludeTextSingNameBinding singerName4;

  @NonNull
  public final IncludeTextSingNameBinding singerName5;

  @NonNull
  public final IncludeTextSingNameBinding singerName6;

  @NonNull
  public final IncludeTextSingNameBinding singerName7;

  @NonNull
  public final View v5;

  /**
   * Only stores references; every null check already happened in bind.
   */
  private IncludeRecommendIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView img1, @NonNull CircleImageView img2, @NonNull CircleImageView img3,
      @NonNull CircleImageView img4, @NonNull CircleImageView img5, @NonNull CircleImageView img6,
      @NonNull CircleImageView img7, @NonNull TextView name, @NonNull View ovel2,
      @NonNull View ovel3, @NonNull View ovel4, @NonNull View ovel5, @NonNull View ovel6,
      @NonNull View ovel7, @NonNull RecyclerViewAtViewPager2 reIdentificationList,
      @NonNull TextView singName, @NonNull IncludeTextSingNameBinding singerName2,
      @NonNull IncludeTextSingNameBinding singerName3,
      @NonNull IncludeTextSingNameBinding singerName4,
      @NonNull IncludeTextSingNameBinding singerName5,
      @NonNull IncludeTextSingNameBinding singerName6,
      @NonNull IncludeTextSingNameBinding singerName7, @NonNull View v5) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.name = name;
    this.ovel2 = ovel2;
    this.ovel3 = ovel3;
    this.ovel4 = ovel4;
    this.ovel5 = ovel5;
    this.ovel6 = ovel6;
    this.ovel7 = ovel7;
    this.reIdentificationList = reIdentificationList;
    this.singName = singName;
    this.singerName2 = singerName2;
    this.singerName3 = singerName3;
    this.singerName4 = singerName4;
    this.singerName5 = singerName5;
    this.singerName6 = singerName6;
    this.singerName7 = singerName7;
    this.v5 = v5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecommendIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecommendIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, while a non-null parent still supplies
    // layout params, so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_recommend_identification, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookups run after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static IncludeRecommendIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps past this block to the throw below, while success returns from inside it, so
    // the lines after the block run only for a missing view. Example: if img3 is absent, id still
    // holds R.id.img3 when the break fires, the message names it, and img4 onward are never looked
    // up.
    missingId: {
      id = R.id.img1;
      CircleImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      CircleImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      CircleImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      CircleImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      CircleImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      CircleImageView img6 = rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      CircleImageView img7 = rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ovel_2;
      View ovel2 = rootView.findViewById(id);
      if (ovel2 == null) {
        break missingId;
      }

      id = R.id.ovel_3;
      View ovel3 = rootView.findViewById(id);
      if (ovel3 == null) {
        break missingId;
      }

      id = R.id.ovel_4;
      View ovel4 = rootView.findViewById(id);
      if (ovel4 == null) {
        break missingId;
      }

      id = R.id.ovel_5;
      View ovel5 = rootView.findViewById(id);
      if (ovel5 == null) {
        break missingId;
      }

      id = R.id.ovel_6;
      View ovel6 = rootView.findViewById(id);
      if (ovel6 == null) {
        break missingId;
      }

      id = R.id.ovel_7;
      View ovel7 = rootView.findViewById(id);
      if (ovel7 == null) {
        break missingId;
      }

      id = R.id.re_identificationList;
      RecyclerViewAtViewPager2 reIdentificationList = rootView.findViewById(id);
      if (reIdentificationList == null) {
        break missingId;
      }

      id = R.id.sing_name;
      TextView singName = rootView.findViewById(id);
      if (singName == null) {
        break missingId;
      }

      id = R.id.singer_name_2;
      View singerName2 = rootView.findViewById(id);
      if (singerName2 == null) {
        break missingId;
      }
      // Binding the block at once means a missing name or sing_name inside it throws from
      // IncludeTextSingNameBinding.bind, naming that inner id, before singer_name_3 and later ids
      // are checked.
      IncludeTextSingNameBinding binding_singerName2 = IncludeTextSingNameBinding.bind(singerName2);

      id = R.id.singer_name_3;
      View singerName3 = rootView.findViewById(id);
      if (singerName3 == null) {
        break missingId;
      }
      IncludeTextSingNameBinding binding_singerName3 = IncludeTextSingNameBinding.bind(singerName3);

      id = R.id.singer_name_4;
      View singerName4 = rootView.findViewById(id);
      if (singerName4 == null) {
        break missingId;
      }
      IncludeTextSingNameBinding binding_singerName4 = IncludeTextSingNameBinding.bind(singerName4);

      id = R.id.singer_name_5;
      View singerName5 = rootView.findViewById(id);
      if (singerName5 == null) {
        break missingId;
      }
      IncludeTextSingNameBinding binding_singerName5 = IncludeTextSingNameBinding.bind(singerName5);

      id = R.id.singer_name_6;
      View singerName6 = rootView.findViewById(id);
      if (singerName6 == null) {
        break missingId;
      }
      IncludeTextSingNameBinding binding_singerName6 = IncludeTextSingNameBinding.bind(singerName6);

      id = R.id.singer_name_7;
      View singerName7 = rootView.findViewById(id);
      if (singerName7 == null) {
        break missingId;
      }
      IncludeTextSingNameBinding binding_singerName7 = IncludeTextSingNameBinding.bind(singerName7);

      id = R.id.v5;
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view that happens to contain all these
      // ids fails here with ClassCastException.
      return new IncludeRecommendIdentificationBinding((LinearLayout) rootView, img1, img2, img3,
          img4, img5, img6, img7, name, ovel2, ovel3, ovel4, ovel5, ovel6, ovel7, reIdentificationList,
          singName, binding_singerName2, binding_singerName3, binding_singerName4,
          binding_singerName5, binding_singerName6, binding_singerName7, v5);
    }
    // id still holds the last id tried, the one that was not found; getResourceName turns it into
    // the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view surfaces as a crash at
    // binding time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
