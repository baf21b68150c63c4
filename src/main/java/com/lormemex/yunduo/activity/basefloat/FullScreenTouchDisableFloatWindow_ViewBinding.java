/*
 * Links the overlay's five ImageView fields to views found under the given root and sends taps on
 * the four shortcut views to its onClick. The tapped view is passed along so that onClick can
 * switch on its id. Each clickable view is also kept in a field of its own so that unbind can
 * detach its listener. unbind clears every field and can run only once.
 */
package com.lormemex.yunduo.activity.basefloat;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormemex.yunduo.R;

public class FullScreenTouchDisableFloatWindow_ViewBinding implements Unbinder {
  public FullScreenTouchDisableFloatWindow target;

  public View lockTelView;

  public View lockMsgView;

  public View lockPhotoView;

  public View lockClockView;

  @UiThread
  public FullScreenTouchDisableFloatWindow_ViewBinding(FullScreenTouchDisableFloatWindow target,
      View source) {
    this.target = target;

    View view;
    // lockIcon gets no listener, so it has no saved view field and nothing to detach on unbind.
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.lockIcon, "field 'lockIcon'", ImageView.class);
    // findRequiredView throws if the id is missing from the root, and its message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.lockTel, "field 'lockTel' and method 'onClick'");
    target.lockTel = Utils.castView(view, R.id.lockTel, "field 'lockTel'", ImageView.class);
    lockTelView = view;
    // The listener holds the target reference itself, so it would keep calling onClick after the
    // binding's own target field is cleared, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lockMsg, "field 'lockMsg' and method 'onClick'");
    target.lockMsg = Utils.castView(view, R.id.lockMsg, "field 'lockMsg'", ImageView.class);
    lockMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lockPhoto, "field 'lockPhoto' and method 'onClick'");
    target.lockPhoto = Utils.castView(view, R.id.lockPhoto, "field 'lockPhoto'", ImageView.class);
    lockPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lockClock, "field 'lockClock' and method 'onClick'");
    target.lockClock = Utils.castView(view, R.id.lockClock, "field 'lockClock'", ImageView.class);
    lockClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenTouchDisableFloatWindow target = this.target;
    // Target is read into a local before it is set to null, so the rest of unbind can still clear
    // the window's fields, while a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockIcon = null;
    target.lockTel = null;
    target.lockMsg = null;
    target.lockPhoto = null;
    target.lockClock = null;

    lockTelView.setOnClickListener(null);
    lockTelView = null;
    lockMsgView.setOnClickListener(null);
    lockMsgView = null;
    lockPhotoView.setOnClickListener(null);
    lockPhotoView = null;
    lockClockView.setOnClickListener(null);
    lockClockView = null;
  }
}
