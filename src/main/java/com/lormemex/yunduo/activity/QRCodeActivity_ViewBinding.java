/*
 * Connects QRCodeActivity's qrimage field to the ImageView with id qrimage inside a given root
 * view, and later disconnects it so the activity no longer holds that view.
 */
package com.lormemex.yunduo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormemex.yunduo.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  public QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.qrimage = Utils.findRequiredViewAsType(source, R.id.qrimage, "field 'qrimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrimage = null;
  }
}
