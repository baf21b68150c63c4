/*
 * Base for app-level tests. Before each test it initialises Utils and starts a StandInServer, and
 * after each test it shuts down the Launcher host and the server. launchBound binds DEVICE at the
 * server as a parent would and marks the app bound, so MainActivity goes straight past the QR
 * screen; parent sends further requests from the parent's side, and await drives the host until a
 * condition holds.
 */
package com.lormemex.yunduo;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lormemex.yunduo.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import stubs.Launcher;
import stubs.StandInServer;

/**
 * Runs the app on the Robolectric host against the stand-in server at the app's default ports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The Launcher passes this id to launch, and tests use it as the key into server.devices and
     * server.sockets.
     */
    public static final String DEVICE = "0123456789abcdef";

    public Application app;
    public StandInServer server;
    public Launcher host = new Launcher();

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Must come before anything that calls Utils.getApp, such as RequestSigner and ApiClient.
        Utils.init(app);
        server = new StandInServer(8765, 8766);
        server.begin();
    }

    @After
    public void stopAll() throws Exception {
        // The host stops first, so the app is gone before the server it talks to goes away.
        host.shutdown();
        server.end();
    }

    /**
     * Starts the app from its launcher on a device that was bound before: the parent bound it at
     * the server and the app stored "bind".
     */
    public MainActivity launchBound() throws Exception {
        parent("bind?uid=" + DEVICE + "&mobile=13800000000");
        PrefsHelper.init(app);
        // Written through the shared editor, so commitEdits must follow for MainActivity to read
        // the value.
        PrefsHelper.writeBoolean("bind", true);
        PrefsHelper.commitEdits();
        return (MainActivity) host.launch(DEVICE);
    }

    /**
     * A request of the parent's phone to the server.
     */
    public String parent(String request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/parent/" + request).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Runs the app until condition holds, for 15 s at most.
     */
    public void await(String what, BooleanSupplier condition) throws Exception {
        // 150 rounds of 100 ms give the 15 s limit, and the loop stops early once the condition
        // holds.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            host.run(100);
        }
        // The condition is checked again after the loop, so a timeout fails with the what message.
        assertTrue(what, condition.getAsBoolean());
    }
}
