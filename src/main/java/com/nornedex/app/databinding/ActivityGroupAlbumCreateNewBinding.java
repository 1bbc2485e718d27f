/*
 * Gives typed access to the children of the activity_group_album_create_new layout, whose root is
 * a LinearLayout. Callers either use an inflate overload, which creates the hierarchy, or pass an
 * existing root to bind; both paths end in bind, which resolves eight ids and only then calls the
 * private constructor. Each view field is assigned once there, so an instance keeps referring to
 * the same view objects for its whole life.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityGroupAlbumCreateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView addSubject;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionBox;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSubject;

  /**
   * Private, so an instance exists only after bind has found every required view; the arguments
   * are stored as given.
   */
  private ActivityGroupAlbumCreateNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView addSubject, @NonNull ImageView cancel, @NonNull EditText content,
      @NonNull TextView position, @NonNull LinearLayout positionBox, @NonNull RecyclerView rvImg,
      @NonNull RecyclerView rvSubject) {
    this.rootView = rootView;
    this.add = add;
    this.addSubject = addSubject;
    this.cancel = cancel;
    this.content = content;
    this.position = position;
    this.positionBox = positionBox;
    this.rvImg = rvImg;
    this.rvSubject = rvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAlbumCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAlbumCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which bind needs; attaching, if asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_group_album_create_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAlbumCreateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each found view falls through to the next lookup; a null result jumps past the return with
    // id still holding the resource id that failed.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_subject;
      TextView addSubject = rootView.findViewById(id);
      if (addSubject == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_box;
      LinearLayout positionBox = rootView.findViewById(id);
      if (positionBox == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_subject;
      RecyclerView rvSubject = rootView.findViewById(id);
      if (rvSubject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityGroupAlbumCreateNewBinding((LinearLayout) rootView, add, addSubject,
          cancel, content, position, positionBox, rvImg, rvSubject);
    }
    // Example: if add and add_subject resolve but cancel does not, id is R.id.cancel and the
    // message ends with a name of the form package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
