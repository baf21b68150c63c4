/*
 * Provides an overlay window with four shortcuts: the dialer, the messaging app, the camera and
 * the alarm setup screen. Tapping one launches that app, shows a short toast naming it, hides the
 * overlay and then calls PrefsHelper to commit its edits. The four buttons reach onClick through
 * the @OnClick wiring.
 */
package com.lormemex.yunduo.activity.basefloat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.floatwindow.FloatWindow;
import app.util.PrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormemex.yunduo.R;

public class FullScreenTouchDisableFloatWindow extends FloatWindow implements View.OnClickListener {
    @BindView(R.id.lockIcon)
    public ImageView lockIcon;


    @BindView(R.id.lockTel)
    public ImageView lockTel;
    @BindView(R.id.lockMsg)
    public ImageView lockMsg;
    @BindView(R.id.lockPhoto)
    public ImageView lockPhoto;
    @BindView(R.id.lockClock)
    public ImageView lockClock;

    @OnClick({R.id.lockTel, R.id.lockMsg, R.id.lockPhoto, R.id.lockClock})
    @Override
    public void onClick(View v) {
        // msg starts empty and is set in each handled case; an unknown id returns before any
        // toast, hide or commit.
        String msg = "";
        switch (v.getId()) {
            case R.id.lockTel:
                Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
                // The window receives an application context from FloatWindowService, and starting
                // an activity from a non-activity context needs NEW_TASK.
                intentTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentTel);
                msg = "打开电话页面";
                break;
            case R.id.lockMsg:
                Intent intentMsg = new Intent(Intent.ACTION_MAIN);
                intentMsg.addCategory(Intent.CATEGORY_DEFAULT);
                intentMsg.setType("vnd.android-dir/mms-sms");
                intentMsg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentMsg);
                msg = "打开短信页面";
                break;
            case R.id.lockPhoto:
                Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Only the camera intent is checked for a handler first; without one, nothing is
                // launched, but the toast and hide below still run.
                if (intentPhoto.resolveActivity(context.getPackageManager()) != null) {
                    intentPhoto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentPhoto);
                }
                msg = "打开相机页面";
                break;
            case R.id.lockClock:
                Intent intentClock = new Intent(AlarmClock.ACTION_SET_ALARM);
                intentClock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentClock);
                msg = "打开闹钟页面";
                break;
            default:
                return;
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // Hiding the overlay uncovers the app that was just launched.
        hide();
        PrefsHelper.init(context);
        PrefsHelper.commitEdits();
    }

    public FullScreenTouchDisableFloatWindow(Context context) {
        super(context);
    }
}
