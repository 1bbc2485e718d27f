/*
 * Gives typed access to the include_group_jianghu_sect layout: a LinearLayout root, an inner
 * LinearLayout and three included items, each held as its own ItemJianhuBinding. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the children in order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class IncludeGroupJianghuSectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemJianhuBinding item1;

  @NonNull
  public final ItemJianhuBinding item2;

  @NonNull
  public final ItemJianhuBinding item3;

  @NonNull
  public final LinearLayout ll;

  private IncludeGroupJianghuSectBinding(@NonNull LinearLayout rootView,
      @NonNull ItemJianhuBinding item1, @NonNull ItemJianhuBinding item2,
      @NonNull ItemJianhuBinding item3, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupJianghuSectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupJianghuSectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the new root, not the parent, is returned. The root is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_group_jianghu_sect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupJianghuSectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item1;
      // Each include is found as a plain View and then passed to ItemJianhuBinding.bind, so item1
      // is bound before item2 is searched. A missing item2 still fails after item1's binding was
      // built.
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      ItemJianhuBinding binding_item1 = ItemJianhuBinding.bind(item1);

      id = R.id.item2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      ItemJianhuBinding binding_item2 = ItemJianhuBinding.bind(item2);

      id = R.id.item3;
      View item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }
      ItemJianhuBinding binding_item3 = ItemJianhuBinding.bind(item3);

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout, or the cast throws ClassCastException.
      return new IncludeGroupJianghuSectBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3, ll);
    }
    // id holds the lookup that broke out, for example R.id.item3 when only item3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
