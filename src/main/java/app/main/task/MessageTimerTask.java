/*
 * Each timer tick sends a new Message with what set to 1001 to MainActivity.handler, so the
 * handling runs on that handler's thread, not the Timer's.
 */
package app.main.task;

import android.os.Message;

import com.lormemex.yunduo.activity.MainActivity;

import java.util.TimerTask;

/**
 * Timer task that sends message 1001 to the activity's handler.
 */
public class MessageTimerTask extends TimerTask {

    public final MainActivity activity;

    public MessageTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1001;
        activity.handler.sendMessage(message);
    }
}
