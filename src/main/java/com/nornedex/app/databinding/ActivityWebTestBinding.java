/*
 * Connects the activity_web_test layout: a LinearLayout root holding a Button, an EditText, a
 * RecyclerPreloadView and the app's BridgeWebView, all required. bind finds them in that order and
 * reports the first missing id by its resource name; otherwise it passes all four to the private
 * constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.jsbridge.BridgeWebView;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class ActivityWebTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final EditText et;

  /**
   * RecyclerPreloadView comes from the picture library; the element with id recycler must be of
   * that class, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final BridgeWebView webview;

  private ActivityWebTestBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull EditText et, @NonNull RecyclerPreloadView recycler, @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.bt = bt;
    this.et = et;
    this.recycler = recycler;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; if attachToParent is true it
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_web_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt;
      Button bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.webview;
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Every field is non-null from here on, since each was checked before this call; the root
      // itself must be a LinearLayout for the cast to succeed.
      return new ActivityWebTestBinding((LinearLayout) rootView, bt, et, recycler, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
