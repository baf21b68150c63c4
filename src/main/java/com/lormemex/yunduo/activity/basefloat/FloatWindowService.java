/*
 * Runs as a foreground service that covers the screen with an overlay window of shortcut buttons
 * when it is started with a "lock" extra set to true, and removes that window when started with
 * the extra false or when destroyed. onCreate posts the ongoing notification that keeps the
 * service in the foreground. Each onStartCommand first tears down any existing overlay and then
 * builds a new one if locking is asked for. The floatWindow field is the state shared by
 * onStartCommand and onDestroy. A main-thread handler can also poll the overlay permission and the
 * foreground state every 500 ms.
 */
package com.lormemex.yunduo.activity.basefloat;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import lib.base.app.info.AppInfoUtils;
import lib.common.android.util.OverlayUtils;

import com.blankj.utilcode.util.Utils;
import com.lormemex.yunduo.R;

import java.util.List;

public class FloatWindowService extends Service {

    /**
     * Holds the last value of the "lock" extra, which decides whether onStartCommand shows an
     * overlay.
     */
    public boolean locked;
    /**
     * Holds the overlay currently shown, or null; it is replaced on each start that has an intent
     * and cleared in onDestroy.
     */
    public FullScreenTouchDisableFloatWindow floatWindow;

    public Handler foregroundHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 8193 repeats every 500 ms while the app may not draw over other apps. It
            // also repeats while this app owns the first foreground process found. Otherwise
            // pending 8193 messages are dropped and polling stops.
            if (msg.what == 8193) {
                if (OverlayUtils.isAvailable(getApplicationContext())) {
                    if (OverlayUtils.isEnabled()) {
                        ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
                        boolean isForeground = false;
                        // If there is no ActivityManager, or getRunningAppProcesses returns null
                        // or an empty list, isForeground stays false and the loop ends at
                        // removeMessages.
                        if (activityManager != null) {
                            List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
                            if (procInfos != null && procInfos.size() != 0) {
                                for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                                    // Only the first foreground process is checked. If it
                                    // belongs to another package, isForeground stays false.
                                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                        isForeground = appProcess.processName.equals(Utils.getApp().getPackageName());
                                        break;
                                    }
                                }
                            }
                        }
                        if (isForeground) {
                            foregroundHandler.sendEmptyMessageDelayed(8193, 500);
                            return;
                        }
                    }
                    foregroundHandler.removeMessages(8193);
                } else {
                    foregroundHandler.sendEmptyMessageDelayed(8193, 500);
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist from Android 8.0 on, and there the builder below needs this
        // channel id, which must match the string passed to NotificationCompat.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "FloatWindowService";
            String CHANNEL_ONE_NAME = "Name";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Description");
            notificationChannel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "FloatWindowService")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap())
                .setContentTitle("云朵守护")
                .setContentText("正在守护中")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Tapping the notification reopens the app through its launcher intent. NEW_TASK is needed
        // because the PendingIntent starts the activity from outside any activity, and
        // RESET_TASK_IF_NEEDED brings an existing task back in its usual state.
        Intent msgIntent = getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(AppInfoUtils.getPackageName());
        if (msgIntent != null) {
            msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        // startForeground ties the notification to the service under a fixed id and keeps it until
        // stopForeground runs in onDestroy; setAutoCancel(false) keeps a tap from dismissing it.
        startForeground(4097, builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(),
                0, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT)).setAutoCancel(false).build());
    }

    @Override
    public void onDestroy() {
        // This is the same teardown as in onStartCommand: the root view is set to GONE, hide is
        // called, and the reference is cleared before the foreground notification is removed.
        if (floatWindow != null) {
            if (floatWindow.rootView != null) {
                floatWindow.rootView.setVisibility(View.GONE);
            }
            floatWindow.hide();
            floatWindow = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent. The whole block
        // is then skipped, so locked and floatWindow keep their current values.
        if (intent != null) {
            locked = intent.getBooleanExtra("lock", false);
            // Any earlier overlay is torn down first, so a start with lock false unlocks, and a
            // repeated start with lock true replaces the old window instead of keeping it.
            if (floatWindow != null) {
                if (floatWindow.rootView != null) {
                    floatWindow.rootView.setVisibility(View.GONE);
                }
                floatWindow.hide();
                floatWindow = null;
            }
            if (locked) {
                floatWindow = new FullScreenTouchDisableFloatWindow(getApplicationContext());
                synchronized (floatWindow) {
                    if (floatWindow.rootView == null) {
                        throw new IllegalStateException("FloatView can not be null");
                    }
                    if (floatWindow.isShowing) {
                        floatWindow.rootView.setVisibility(View.VISIBLE);
                    } else {
                        // layoutMode picks one of four argument pairs for
                        // OverlayUtils.createLayoutParams; any other value leaves layoutParams as
                        // the window already had it.
                        switch (floatWindow.layoutMode) {
                            case 1:
                                floatWindow.layoutParams = OverlayUtils.createLayoutParams(true, true);
                                break;
                            case 2:
                                floatWindow.layoutParams = OverlayUtils.createLayoutParams(true, false);
                                break;
                            case 3:
                                floatWindow.layoutParams = OverlayUtils.createLayoutParams(false, true);
                                break;
                            case 4:
                                floatWindow.layoutParams = OverlayUtils.createLayoutParams(false, false);
                                break;
                        }
                        floatWindow.layoutParams.gravity = Gravity.CENTER;
                        floatWindow.rootView.setVisibility(View.VISIBLE);
                        try {
                            floatWindow.layoutParams.x = 0;
                            floatWindow.layoutParams.y = 0;
                            // isShowing is set only after addView returns, so a failed add leaves
                            // the flag false and a later start tries again with a fresh window.
                            floatWindow.windowManager.addView(floatWindow.rootView, floatWindow.layoutParams);
                            floatWindow.isShowing = true;
                        } catch (Exception e) {
                            // the window stays hidden if it cannot be added
                        }
                    }
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then posts the foreground notification again.
        return START_STICKY;
    }
}
