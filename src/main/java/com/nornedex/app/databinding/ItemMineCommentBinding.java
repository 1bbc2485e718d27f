/*
 * Holds typed references to the four children of the item_mine_comment layout under its
 * LinearLayout root: three TextViews and one RoundTextView. Either inflate overload builds the
 * view tree and passes it to bind. bind finds each child by ID and creates the instance, and it
 * can also be called directly on a view that is already inflated. Every field is final, so a
 * binding keeps pointing at the same views for its whole life.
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
import com.kproduce.roundcorners.RoundTextView;

public final class ItemMineCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView targetContent;

  private ItemMineCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull RoundTextView del, @NonNull TextView targetContent) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.del = del;
    this.targetContent = targetContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. Attaching happens below, and
    // only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup returns null, the break carries that ID
    // down to the error message, which names the first missing child in lookup order.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.targetContent;
      TextView targetContent = rootView.findViewById(id);
      if (targetContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast still throws ClassCastException if
      // the given root is not a LinearLayout.
      return new ItemMineCommentBinding((LinearLayout) rootView, content, date, del,
          targetContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
