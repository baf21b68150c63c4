/*
 * Bundles the inflated float_lock view, its window manager and an isShowing flag, so the code that
 * adds the view and hide agree on whether it is attached.
 */
package app.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lormemex.yunduo.R;

/**
 * A view shown over other apps through the window manager. The service that shows it sets
 * layoutParams from layoutMode and adds rootView.
 */
public class FloatWindow {

    public Context context;
    public View rootView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public boolean isShowing;
    /**
     * 1: full screen and touchable; see FloatWindowService.
     */
    public int layoutMode = 1;

    public FloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with no parent, so the window's LayoutParams size it rather than a container's.
        rootView = LayoutInflater.from(context).inflate(R.layout.float_lock, null);
        ButterKnife.bind(this, rootView);
    }

    public synchronized void hide() {
        // The flag guard makes a second hide a no-op instead of calling removeView on a view that
        // is no longer attached.
        if (isShowing) {
            windowManager.removeView(rootView);
            isShowing = false;
        }
    }
}
