/*
 * Binds activity_chat, a LinearLayout root with ten required view children and two included
 * sub-layouts. inflate creates the tree and delegates to bind, which looks up twelve ids in field
 * order. The include ids llAdd and rlEmotion are found as plain views and passed to
 * IncludeAddLayoutBinding.bind and IncludeEmojiLayoutBinding.bind, so those fields hold nested
 * bindings rather than views. Any absent id aborts with a NullPointerException naming it.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.chat.RecordButton;
import com.nornedex.app.widget.chat.StateButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout bottomLayout;

  public final RecordButton btnAudio;

  public final StateButton btnSend;

  public final EditText etContent;

  public final ImageView ivAdd;

  public final ImageView ivAudio;

  public final ImageView ivEmo;

  /**
   * Holds the nested binding for the include at id llAdd, not a View.
   */
  public final IncludeAddLayoutBinding llAdd;

  public final LinearLayout llContent;

  public final IncludeEmojiLayoutBinding rlEmotion;

  public final RecyclerView rvChatList;

  public final SmartRefreshLayout swipeChat;

  private ActivityChatBinding(LinearLayout rootView, RelativeLayout bottomLayout,
      RecordButton btnAudio, StateButton btnSend, EditText etContent, ImageView ivAdd,
      ImageView ivAudio, ImageView ivEmo, IncludeAddLayoutBinding llAdd, LinearLayout llContent,
      IncludeEmojiLayoutBinding rlEmotion, RecyclerView rvChatList,
      SmartRefreshLayout swipeChat) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivAudio = ivAudio;
    this.ivEmo = ivEmo;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.rlEmotion = rlEmotion;
    this.rvChatList = rvChatList;
    this.swipeChat = swipeChat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so attaching happens only via addView below; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordButton btnAudio = rootView.findViewById(id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = rootView.findViewById(id);
      if (ivEmo == null) {
        break missingId;
      }

      // Looked up as a plain View, since only IncludeAddLayoutBinding.bind needs its concrete
      // type. The nested binding is created right away, before llContent and later ids are
      // checked, so it runs even when a later id turns out missing.
      id = R.id.llAdd;
      View llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }
      IncludeAddLayoutBinding binding_llAdd = IncludeAddLayoutBinding.bind(llAdd);

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // Same pattern as llAdd: null check first, then IncludeEmojiLayoutBinding.bind on the found
      // view, whose result is what the constructor receives.
      id = R.id.rlEmotion;
      View rlEmotion = rootView.findViewById(id);
      if (rlEmotion == null) {
        break missingId;
      }
      IncludeEmojiLayoutBinding binding_rlEmotion = IncludeEmojiLayoutBinding.bind(rlEmotion);

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.swipe_chat;
      SmartRefreshLayout swipeChat = rootView.findViewById(id);
      if (swipeChat == null) {
        break missingId;
      }

      // The nested bindings, not the looked-up include views, go into the llAdd and rlEmotion
      // slots.
      return new ActivityChatBinding((LinearLayout) rootView, bottomLayout, btnAudio, btnSend,
          etContent, ivAdd, ivAudio, ivEmo, binding_llAdd, llContent, binding_rlEmotion, rvChatList,
          swipeChat);
    }
    // id still holds the id whose lookup returned null, such as rv_chat_list when that list is
    // absent, and getResourceName turns it into the resource name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
