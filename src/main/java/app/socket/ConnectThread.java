/*
 * Opens the service's socket client off the main thread, because connectBlocking blocks the thread
 * that calls it.
 */
package app.socket;

import com.lormemex.yunduo.WebSocket.JWebSocketClientService;

public class ConnectThread extends Thread {
	
	public final JWebSocketClientService service;
	
	public ConnectThread(JWebSocketClientService service) {
		this.service = service;
	}

	@Override
	public void run() {
		
		// An interrupt only prints the stack trace and ends this thread.
		try {
			// client is read when the thread runs, so the service must assign it before calling
			// start.
			this.service.client.connectBlocking();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
