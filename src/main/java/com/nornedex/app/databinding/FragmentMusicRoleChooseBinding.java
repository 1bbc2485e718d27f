/*
 * Binds the fragment_music_role_choose layout, a RelativeLayout root holding one LabelsView, to
 * typed fields; inflate builds the tree and bind finds role_group by id before wrapping the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.donkingliang.labels.LabelsView;

public final class FragmentMusicRoleChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The labels view found under role_group; bind never creates an instance without it.
   */
  @NonNull
  public final LabelsView roleGroup;

  private FragmentMusicRoleChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelsView roleGroup) {
    this.rootView = rootView;
    this.roleGroup = roleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicRoleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicRoleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with the parent's layout parameters and then added
    // explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_role_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicRoleChooseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      return new FragmentMusicRoleChooseBinding((RelativeLayout) rootView, roleGroup);
    }
    // With one required view, the only id that can reach here is role_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
