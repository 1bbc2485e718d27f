/*
 * Holds typed references into the item_dialog_head layout: a RoundLinearLayout root and the
 * RecyclerView re_head. inflate creates the tree and bind finds the list, so a binding exists only
 * when re_head was found. Nothing here configures the RecyclerView; that is left to the code
 * holding the binding.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemDialogHeadBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView reHead;

  private ItemDialogHeadBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView reHead) {
    this.rootView = rootView;
    this.reHead = reHead;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_dialog_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID.
    int id;
    missingId: {
      RecyclerView reHead = rootView.findViewById(R.id.re_head);
      if (reHead == null) {
        id = R.id.re_head;
        break missingId;
      }

      // The root cast requires the layout's top element to be a RoundLinearLayout.
      return new ItemDialogHeadBinding((RoundLinearLayout) rootView, reHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
