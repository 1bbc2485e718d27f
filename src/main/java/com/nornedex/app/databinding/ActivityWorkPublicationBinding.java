/*
 * Binds the views of the activity_work_publication layout: a text view, a banner pager, a title
 * bar, a drawable text view and a nested search header. inflate builds the tree and passes the
 * root to bind, which finds each view in turn and throws a NullPointerException naming the first
 * id it cannot find. The search header is found as a plain view and then wrapped by
 * ViewSearchHeader2Binding.bind, so callers reach its inner widgets through that nested binding.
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
import com.nornedex.app.view.DrawableTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityWorkPublicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final BannerViewPager moduleAdvise;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final DrawableTextView tvMusicMore;

  /**
   * Holds a binding object, not a view; it is built from the view found under R.id.view_search.
   */
  @NonNull
  public final ViewSearchHeader2Binding viewSearch;

  private ActivityWorkPublicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull BannerViewPager moduleAdvise,
      @NonNull CommonTitleBar titlebar, @NonNull DrawableTextView tvMusicMore,
      @NonNull ViewSearchHeader2Binding viewSearch) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.moduleAdvise = moduleAdvise;
    this.titlebar = titlebar;
    this.tvMusicMore = tvMusicMore;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPublicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPublicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind receives the inflated root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_publication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPublicationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below, naming the missing id.
    int id;
    missingId: {
      // The emptyText field is filled from the id img_empty, so a change to either name must keep
      // this lookup in step with the layout.
      id = R.id.img_empty;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.module_advise;
      BannerViewPager moduleAdvise = (BannerViewPager) rootView.findViewById(id);
      if (moduleAdvise == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_music_more;
      DrawableTextView tvMusicMore = (DrawableTextView) rootView.findViewById(id);
      if (tvMusicMore == null) {
        break missingId;
      }

      id = R.id.view_search;
      // Kept uncast because the found view is only handed to ViewSearchHeader2Binding.bind, whose
      // result is what the field stores.
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }
      ViewSearchHeader2Binding binding_viewSearch = ViewSearchHeader2Binding.bind(viewSearch);

      // The LinearLayout cast fails with ClassCastException when the layout's root is of another
      // class, even after every lookup has succeeded.
      return new ActivityWorkPublicationBinding((LinearLayout) rootView, emptyText, moduleAdvise,
          titlebar, tvMusicMore, binding_viewSearch);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
