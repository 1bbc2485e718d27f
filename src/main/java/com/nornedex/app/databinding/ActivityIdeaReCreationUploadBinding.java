/*
 * Connects the views of the idea re-creation upload layout to typed fields: a text input, a title
 * bar, an upload button and the same included header as the idea detail screen. The root is a
 * LinearLayout. bind checks four ids in order. For the include, it builds a nested header binding
 * from the view it finds. It then constructs the object or throws with the name of the first
 * missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityIdeaReCreationUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as BLEditText from a background library. If the view under et_intro_input is not that
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLEditText introInput;

  /**
   * The included header is reached through this nested binding, not through separate view fields.
   */
  @NonNull
  public final IncludeTaskReCreationHeaderBinding headerBinding;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundTextView uploadText;

  private ActivityIdeaReCreationUploadBinding(@NonNull LinearLayout rootLayout,
      @NonNull BLEditText introInput, @NonNull IncludeTaskReCreationHeaderBinding headerBinding,
      @NonNull CommonTitleBar titleBar, @NonNull RoundTextView uploadText) {
    this.rootLayout = rootLayout;
    this.introInput = introInput;
    this.headerBinding = headerBinding;
    this.titleBar = titleBar;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIdeaReCreationUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaReCreationUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. Attaching, when asked
    // for, is done by addView.
    View root = inflater.inflate(R.layout.activity_idea_re_creation_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaReCreationUploadBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last and names it in the error.
    int id;
    missingId: {
      id = R.id.et_intro_input;
      BLEditText introInput = rootView.findViewById(id);
      if (introInput == null) {
        break missingId;
      }

      id = R.id.include_header;
      // A lookup of the include's root. Its children are resolved by the nested bind on the next
      // line.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs before title_bar and tv_upload are checked. A failure inside it stops bind before
      // those lookups.
      IncludeTaskReCreationHeaderBinding headerBinding = IncludeTaskReCreationHeaderBinding.bind(includeHeader);

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RoundTextView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException after all
      // lookups pass.
      return new ActivityIdeaReCreationUploadBinding((LinearLayout) rootView, introInput,
          headerBinding, titleBar, uploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
