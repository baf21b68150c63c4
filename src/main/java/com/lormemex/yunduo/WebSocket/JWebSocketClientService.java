/*
 * Owns the one socket client. The first start command creates it, connects it on a ConnectThread
 * and starts a check on the main looper that reposts itself every 10 s and hands a closed client
 * to ReconnectThread. Later start commands find client already set and change nothing, and
 * onDestroy stops the check before closing the client.
 */
package com.lormemex.yunduo.WebSocket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.net.URI;

import app.common.helper.request.RequestSigner;
import app.socket.ConnectThread;
import app.socket.ReconnectThread;
import app.socket.SocketClient;

import com.lormemex.yunduo.R;

/**
 * Keeps the web socket to the server open while the app runs. The socket URL is the string
 * resource socket_url followed by the device id.
 */
public class JWebSocketClientService extends Service {

    public SocketClient client;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Every 10 s: a closed client is connected again.
     */
    public Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (client.isClosed()) {
                new ReconnectThread(JWebSocketClientService.this).start();
            }
            handler.postDelayed(this, 10000);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null) {
            // The device id is appended with no separator, so socket_url must end exactly where
            // the id begins.
            client = new SocketClient(URI.create(getString(R.string.socket_url) + RequestSigner.deviceId()));
            new ConnectThread(this).start();
            handler.postDelayed(checkTask, 10000);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again with client null.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The check is removed first so it cannot reconnect a client that is being closed.
        handler.removeCallbacks(checkTask);
        if (client != null) {
            client.close();
        }
        super.onDestroy();
    }
}
