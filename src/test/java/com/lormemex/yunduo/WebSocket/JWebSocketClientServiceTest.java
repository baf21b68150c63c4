/*
 * Opens the app, waits for its socket, then restarts the server on the same ports and expects the
 * service's periodic check to reconnect within await's limit.
 */
package com.lormemex.yunduo.WebSocket;

import com.lormemex.yunduo.AppTestBase;

import org.junit.Test;

import stubs.StandInServer;

public class JWebSocketClientServiceTest extends AppTestBase {

    @Test
    public void socketIsOpenedAndOpenedAgainAfterTheServerRestarts() throws Exception {
        launchBound();
        await("socket", () -> server.sockets.containsKey(DEVICE));

        server.end();
        server = new StandInServer(8765, 8766);
        server.begin();
        // the service checks every 10 s
        await("socket again", () -> server.sockets.containsKey(DEVICE));
    }
}
