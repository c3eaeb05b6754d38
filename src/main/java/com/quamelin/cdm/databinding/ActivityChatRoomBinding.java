/*
 * Binds the activity_chat_room layout to typed fields: a ConstraintLayout root plus thirteen
 * id-bearing views, including a ConstraintLayout Barrier, an EditText, five ImageViews, a
 * RecyclerView inside a SmartRefreshLayout, and the project's ShadowLayout and CustomTitleBar.
 * inflate creates the hierarchy from R.layout.activity_chat_room, attaches it by hand if asked,
 * and passes the root to bind. bind looks up each id in order and stops at the first null, which
 * it reports as an exception. A binding is returned only when all thirteen lookups succeed. After
 * construction, every field is final and non-null.
 */
package com.quamelin.cdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamelin.cdm.R;
import com.quamelin.cdm.widget.view.CustomTitleBar;
import com.quamelin.cdm.widget.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass, so it can be found by id and held like the other views, even
   * though it only positions other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etTextInput;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ShadowLayout inputToolBar;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivRecordAudio;

  @NonNull
  public final ImageView ivScrollEnd;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivShowFace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar toolbar;

  @NonNull
  public final TextView tvUnreadTip;

  /**
   * This constructor is private and does no checking of its own; bind is its only caller, and it
   * has already rejected any missing view.
   */
  private ActivityChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull EditText etTextInput, @NonNull FrameLayout inputContainer,
      @NonNull ShadowLayout inputToolBar, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivRecordAudio, @NonNull ImageView ivScrollEnd,
      @NonNull ImageView ivSendMsg, @NonNull ImageView ivShowFace,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomTitleBar toolbar, @NonNull TextView tvUnreadTip) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etTextInput = etTextInput;
    this.inputContainer = inputContainer;
    this.inputToolBar = inputToolBar;
    this.ivAddPic = ivAddPic;
    this.ivRecordAudio = ivRecordAudio;
    this.ivScrollEnd = ivScrollEnd;
    this.ivSendMsg = ivSendMsg;
    this.ivShowFace = ivShowFace;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvUnreadTip = tvUnreadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given a
    // parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the chat room root itself. With attachToRoot true
    // it would return parent, and bind would then look for ids in the wrong place.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // The root is added only on request, and a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, its id is written to id. The first lookup that returns null breaks out
    // of the labelled block, so the code after the block knows which view failed. For example, if
    // barrier through iv_record_audio are found but iv_scroll_end is not, id ends as
    // R.id.iv_scroll_end, and iv_send_msg onward are never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_text_input;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_tool_bar;
      ShadowLayout inputToolBar = ViewBindings.findChildViewById(rootView, id);
      if (inputToolBar == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_record_audio;
      ImageView ivRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAudio == null) {
        break missingId;
      }

      id = R.id.iv_scroll_end;
      ImageView ivScrollEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollEnd == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_show_face;
      ImageView ivShowFace = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // SmartRefreshLayout comes from the com.scwang smart refresh library; the typed local means
      // a view of another class under this id throws ClassCastException rather than returning
      // null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_unread_tip;
      TextView tvUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTip == null) {
        break missingId;
      }

      // This cast requires the root given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException after all the lookups have succeeded.
      return new ActivityChatRoomBinding((ConstraintLayout) rootView, barrier, etTextInput,
          inputContainer, inputToolBar, ivAddPic, ivRecordAudio, ivScrollEnd, ivSendMsg,
          ivShowFace, recyclerView, refreshLayout, toolbar, tvUnreadTip);
    }
    // getResourceName maps the failing id to its full resource name, such as package:id/entry,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
