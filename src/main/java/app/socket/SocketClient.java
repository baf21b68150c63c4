/*
 * WebSocket client that logs open, close and error events through android.util.Log. Each incoming
 * text message is posted as a plain String on the default EventBus, so it reaches subscribers
 * whose event type is String.
 */
package app.socket;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.Protocol;

import java.net.URI;
import java.util.Collections;

public class SocketClient extends WebSocketClient {

    public SocketClient(URI serviceURI) {
        // Draft_6455 is set up with no extensions, a single Protocol built from an empty string,
        // and Integer.MAX_VALUE as the maximum frame size.
        super(serviceURI, new Draft_6455(Collections.emptyList(),
                Collections.singletonList(new Protocol("")), Integer.MAX_VALUE));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.i("SocketClient", "open " + getURI());
    }

    /**
     * Each text from the server is handed on to the app on EventBus.
     */
    @Override
    public void onMessage(String message) {
        EventBus.getDefault().post(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i("SocketClient", "close " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e("SocketClient", "error", ex);
    }
}
