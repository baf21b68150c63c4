/*
 * Links TiaokuanActivity's two view fields to views found under a root view, routes taps on
 * tiaokuanFinish to the activity's onClick, and undoes both in unbind. The clickable view is kept
 * in its own field so that unbind can remove its listener.
 */
package com.lormemex.yunduo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormemex.yunduo.R;

public class TiaokuanActivity_ViewBinding implements Unbinder {
  public TiaokuanActivity target;

  public View tiaokuanFinishView;

  @UiThread
  public TiaokuanActivity_ViewBinding(final TiaokuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tiaokuanFinish, "field 'tiaokuanFinish' and method 'onClick'");
    target.tiaokuanFinish = Utils.castView(view, R.id.tiaokuanFinish, "field 'tiaokuanFinish'", TextView.class);
    tiaokuanFinishView = view;
    // Butter Knife's debouncing listener ignores a second tap that follows the first too quickly,
    // so onClick and finish are not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tiaokuanWeb = Utils.findRequiredViewAsType(source, R.id.tiaokuanWeb, "field 'tiaokuanWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiaokuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiaokuanFinish = null;
    target.tiaokuanWeb = null;

    // Removing the listener stops a late tap from calling onClick on an activity whose fields have
    // already been set to null.
    tiaokuanFinishView.setOnClickListener(null);
    tiaokuanFinishView = null;
  }
}
