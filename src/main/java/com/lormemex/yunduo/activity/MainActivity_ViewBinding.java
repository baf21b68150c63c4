/*
 * Connects MainActivity to its layout. The constructor looks up the two TextViews and the privacy
 * view, fails if any id is missing, and routes debounced clicks to onPrivacyClick; unbind reverses
 * all of it.
 */
package com.lormemex.yunduo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormemex.yunduo.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View privacyView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.usedTimeText = Utils.findRequiredViewAsType(source, R.id.usedTime, "field 'usedTimeText'", TextView.class);
    target.allTimeText = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'allTimeText'", TextView.class);
    // Kept in a field only so that unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usedTimeText = null;
    target.allTimeText = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
