/*
 * Binds the view_publish_toolbar resource. Inflate builds the tree and passes its root to bind,
 * which resolves seven children in turn and wraps them with the LinearLayout root. The children
 * are a bottom FrameLayout, a FragmentContainerView, four ImageViews and a BLTextView from an
 * outside view library. This class only exposes the fragment container and adds no fragments to
 * it.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

public final class ViewPublishToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final ImageView chooseMusic;

  @NonNull
  public final ImageView recordAudio;

  @NonNull
  public final ImageView recordVideo;

  /**
   * Declared as BLTextView, so the tv_add_subject view must be that class or a subclass. Otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BLTextView addSubject;

  private ViewPublishToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView chooseImage, @NonNull ImageView chooseMusic, @NonNull ImageView recordAudio,
      @NonNull ImageView recordVideo, @NonNull BLTextView addSubject) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.fragmentContainer = fragmentContainer;
    this.chooseImage = chooseImage;
    this.chooseMusic = chooseMusic;
    this.recordAudio = recordAudio;
    this.recordVideo = recordVideo;
    this.addSubject = addSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublishToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublishToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout parameters. With attachToParent true,
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_publish_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublishToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in declaration order, starting with bottom_layout. Only the first
      // absent id appears in the exception, even if several are missing.
      FrameLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      FragmentContainerView fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }
      ImageView chooseImage = rootView.findViewById(R.id.iv_choose_image);
      if (chooseImage == null) {
        id = R.id.iv_choose_image;
        break missingId;
      }
      ImageView chooseMusic = rootView.findViewById(R.id.iv_choose_music);
      if (chooseMusic == null) {
        id = R.id.iv_choose_music;
        break missingId;
      }
      ImageView recordAudio = rootView.findViewById(R.id.iv_record_audio);
      if (recordAudio == null) {
        id = R.id.iv_record_audio;
        break missingId;
      }
      ImageView recordVideo = rootView.findViewById(R.id.iv_record_video);
      if (recordVideo == null) {
        id = R.id.iv_record_video;
        break missingId;
      }
      // This is the last lookup, so tv_add_subject is reported only when every earlier view was
      // found.
      BLTextView addSubject = rootView.findViewById(R.id.tv_add_subject);
      if (addSubject == null) {
        id = R.id.tv_add_subject;
        break missingId;
      }
      // Reached only when all seven lookups returned non-null. The root is cast to LinearLayout
      // here.
      return new ViewPublishToolbarBinding((LinearLayout) rootView, bottomLayout, fragmentContainer,
          chooseImage, chooseMusic, recordAudio, recordVideo, addSubject);
    }
    // getResourceName converts the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
