/*
 * Runs the screen-time loop on a bound device. A Timer posts a message every minute that adds an
 * unlocked minute to usedTime in preferences; refreshStatus then recomputes the lock and drives
 * FloatWindowService. Requests for child info, lock, heartbeat, temporary use and lock state all
 * go out through signedBody and come back through callbacks that write this activity's public
 * fields, and a "tempuse" text from the socket service arrives over EventBus. Unbound devices are
 * sent to QRCodeActivity before any of this starts.
 */
package com.lormemex.yunduo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormemex.yunduo.WebSocket.JWebSocketClientService;
import com.lormemex.yunduo.activity.basefloat.FloatWindowService;
import com.lormemex.yunduo.model.SetData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.helper.request.RequestSigner;
import app.main.task.ActivityListener;
import app.main.task.ChildInfoCallback;
import app.main.task.DelayedResetTask;
import app.main.task.EmptyCallback;
import app.main.task.HeartbeatCallback;
import app.main.task.LockCallback;
import app.main.task.MessageTimerTask;
import app.main.task.RefreshTimerTask;
import app.main.task.TempuseCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.receiver.screen.ScreenStateMonitor;
import app.util.PrefsHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormemex.yunduo.R;
import com.lormemex.yunduo.base.BaseActivity;

/**
 * The main screen of a bound device: counts the minutes of use against the allowed minutes and
 * locks the device with the overlay once they are used up, unless a temporary use runs.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.usedTime)
    public TextView usedTimeText;
    @BindView(R.id.allTime)
    public TextView allTimeText;

    public String mobile;
    public int counter;
    public Handler handler;
    public boolean tempUseActive;
    public boolean inDuration;
    public boolean appendTime;
    /**
     * Mirrors the last decision of refreshStatus; the minute handler skips counting while it is
     * true.
     */
    public boolean locked;
    public int tempUsedTime;
    public int tempAllTime;
    public int tempMode;
    public int tempTime;
    public int allTime;
    public int usedTime;
    public Timer tempUseTimer;
    public Timer timer;
    public ScreenStateMonitor screenStateMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before readBoolean, which reads through PrefsHelper's static prefs field.
        PrefsHelper.init(this);
        if (!PrefsHelper.readBoolean("bind")) {
            startActivity(new Intent(this, QRCodeActivity.class));
            finish();
            // Returning here leaves timer null, which onDestroy uses to skip cleaning up things
            // that were never created.
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The counters survive restarts because the handler commits usedTime every minute.
        allTime = PrefsHelper.readInt("allTime");
        usedTime = PrefsHelper.readInt("usedTime");
        tempTime = PrefsHelper.readInt("tempTime");
        updateTimeViews();

        // Created before scheduleNext, which posts onto it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // One message a minute; only unlocked minutes count as used.
                if (msg.what == 1001) {
                    if (!locked) {
                        usedTime = usedTime + 1;
                        PrefsHelper.writeInt("usedTime", usedTime);
                        PrefsHelper.commitEdits();
                    }
                    updateTimeViews();
                    refreshStatus(MainActivity.this);
                }
            }
        };
        timer = new Timer();
        // The first message comes after one minute, then one every minute.
        timer.schedule(new MessageTimerTask(this), 60000, 60000);
        // Runs refreshStatus once right away, so the lock state is settled before the first minute
        // passes.
        timer.schedule(new RefreshTimerTask(this), 0);

        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        // Both requests are sent at once, and their callbacks may arrive in either order.
        service.childInfo(signedBody(null)).enqueue(new ChildInfoCallback(this));
        service.lock(signedBody(null)).enqueue(new LockCallback(this));
        scheduleNext(0);

        screenStateMonitor = new ScreenStateMonitor(this, new ActivityListener(this));
        screenStateMonitor.start();
        startService(new Intent(this, JWebSocketClientService.class));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            if (tempUseTimer != null) {
                tempUseTimer.cancel();
            }
            // A null token clears every pending minute message and heartbeat post, so none of them
            // runs after the activity is gone.
            handler.removeCallbacksAndMessages(null);
            screenStateMonitor.stop();
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first press sets counter to 1 and shows the toast; a second press while counter is
        // still 1 finishes the activity.
        if (counter == 1) {
            finish();
            return;
        }
        counter = 1;
        Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        new Thread(new DelayedResetTask(this)).start();
    }

    @OnClick(R.id.privacy)
    public void onPrivacyClick() {
        startActivity(new Intent(this, TiaokuanActivity.class));
    }

    /**
     * A text from the server's socket; "tempuse" asks for a parent's temporary-use grant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketMessage(String message) {
        // Any other text is ignored.
        if ("tempuse".equals(message)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .tempuse(signedBody(null)).enqueue(new TempuseCallback(this));
        }
    }

    /**
     * Sends the heartbeat after ms; its callback schedules the next one.
     */
    public void scheduleNext(int ms) {
        // The body is signed when the post runs, not when it is scheduled, so its time field is
        // current when sent.
        handler.postDelayed(() -> ApiClient.getRetrofit().create(ApiService.class)
                .heartbeat(signedBody(null)).enqueue(new HeartbeatCallback(this)), ms);
    }

    public void updateTimeViews() {
        usedTimeText.setText(String.valueOf(usedTime));
        allTimeText.setText(String.valueOf(allTime));
    }

    public void setLockState(boolean lock) {
        locked = lock;
    }

    public static void refreshStatus(MainActivity activity) {
        // Locks only when no temporary use runs and the allowance is spent. For example, a new
        // device has allTime 0 and usedTime 0, and 0 >= 0 locks it.
        boolean lock = !activity.tempUseActive && activity.usedTime >= activity.allTime;
        // Computed before setLockState overwrites locked, so the server hears only real changes.
        boolean changed = lock != activity.locked;
        activity.setLockState(lock);
        refreshLock(activity, lock, changed);
    }

    /**
     * Shows or removes the lock overlay; with report the server is told the lock state.
     */
    public static void refreshLock(MainActivity activity, boolean lock, boolean report) {
        // The service is started on every refresh, changed or not, so the overlay is sent the
        // current state each minute.
        Intent intent = new Intent(activity, FloatWindowService.class);
        intent.putExtra("lock", lock);
        activity.startService(intent);
        if (report) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .lockState(signedBody(lock ? 1 : 0)).enqueue(new EmptyCallback(activity));
        }
    }

    /**
     * The signed SetData as a request body, with "lock" beside it when lock is given.
     */
    public static RequestBody signedBody(Integer lock) {
        Gson gson = new Gson();
        SetData data = new SetData();
        // data is both stamped and serialized, so json already holds uid, time and sign.
        String json = RequestSigner.toSignedJson(data, gson, data);
        if (lock != null) {
            // Adding lock means reading data back as a tree and appending a field, for example
            // uid, time, sign and then "lock":1.
            JsonObject object = gson.toJsonTree(data).getAsJsonObject();
            object.addProperty("lock", lock);
            json = object.toString();
        }
        return RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
    }
}
