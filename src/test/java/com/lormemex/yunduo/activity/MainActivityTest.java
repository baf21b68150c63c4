package com.lormemex.yunduo.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lormemex.yunduo.AppTestBase;
import com.lormemex.yunduo.activity.basefloat.FloatWindowService;
import com.lormemex.yunduo.model.TempuseBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.main.task.MessageTimerTask;
import app.main.task.TempuseCallback;
import app.main.task.UsageTimerTask;
import retrofit2.Response;
import stubs.StandInServer;

public class MainActivityTest extends AppTestBase {

    public FloatWindowService overlay() {
        // Reads the running FloatWindowService that the host keeps under its class name.
        return (FloatWindowService) host.services.get(FloatWindowService.class.getName()).get();
    }

    @Test
    public void locksWhenTheMinutesAreUsedAndLiftsTheLockForAGrant() throws Exception {
        MainActivity main = launchBound();
        await("child info", () -> "13800000000".equals(main.mobile));
        await("heartbeat", () -> server.devices.get(DEVICE).lastHeartbeat > 0);
        // a new device has no allowed minutes: the overlay goes on and the server is told
        await("lock reported", () -> Integer.valueOf(1).equals(server.devices.get(DEVICE).lockState));
        // The activity and the service must both agree that the device is locked.
        assertTrue(main.locked && overlay().locked);

        await("socket", () -> server.sockets.containsKey(DEVICE));
        // The socket must be open first, because the grant reaches the app over it.
        parent("grant?uid=" + DEVICE + "&length=1");
        await("grant", () -> main.tempUseActive && main.tempUsedTime == 1 && !overlay().locked);
        assertEquals(1, main.allTime);
        assertEquals("1", main.allTimeText.getText().toString());

        // a minute of use, then the grant's minute is over
        new MessageTimerTask(main).run();
        // host.run(0) lets the main looper handle the minute message the task posted; the device
        // is unlocked, so usedTime goes from 0 to 1.
        host.run(0);
        assertEquals(1, main.usedTime);
        new UsageTimerTask(main).run();
        host.run(0);
        // With the grant over and no temporary use running, usedTime 1 >= allTime 1, so
        // refreshStatus locks the device again.
        assertFalse(main.tempUseActive);
        assertTrue(main.locked && overlay().locked);
    }

    @Test
    public void grantWithinTheDurationKeepsTheAllowedMinutes() throws Exception {
        MainActivity main = launchBound();
        TempuseBean bean = new TempuseBean();
        bean.code = 1;
        bean.data = new TempuseBean.DataDTO();
        bean.data.length = 30;
        bean.data.in_duration = 1;
        main.allTime = 60;
        // With in_duration 1 the grant runs without touching allTime, which stays 60.
        new TempuseCallback(main).onResponse(null, Response.success(bean));
        assertEquals(60, main.allTime);
        assertTrue(main.inDuration && main.tempUseActive);

        bean.data.in_duration = 0;
        main.appendTime = true;
        main.tempTime = 20;
        new TempuseCallback(main).onResponse(null, Response.success(bean));
        // With appendTime and in_duration 0: tempTime 20 + 30 = 50 and allTime 60 + 30 = 90.
        assertEquals(50, main.tempTime);
        assertEquals(90, main.allTime);
        // a second grant adds only its own length
        new TempuseCallback(main).onResponse(null, Response.success(bean));
        // 90 + 30 = 120, not 90 + 50, so tempTime is not added a second time.
        assertEquals(120, main.allTime);
    }

    @Test
    public void heartbeatGoesOnAfterAFailedOne() throws Exception {
        launchBound();
        await("heartbeat", () -> server.devices.get(DEVICE).lastHeartbeat > 0);
        StandInServer.Device device = server.devices.get(DEVICE);
        long first = device.lastHeartbeat;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(270));
        // the server is away when the next heartbeat is sent
        server.end();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        // host.run gives the failing request time to finish before the server returns.
        host.run(1000);
        server = new StandInServer(8765, 8766);
        // The old Device record is carried over, so lastHeartbeat can be compared with first.
        server.devices.put(DEVICE, device);
        server.begin();
        // Five minutes of main-looper time let the rescheduled heartbeat reach the new server.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        await("heartbeat after a failed one", () -> device.lastHeartbeat > first);
    }

    @Test
    public void refusalsOfTheServerChangeNothing() throws Exception {
        MainActivity main = launchBound();
        // An empty device table makes the server refuse the tempuse request.
        server.devices.clear();
        EventBus.getDefault().post("tempuse");
        host.run(1000);
        // A refused grant leaves tempUseActive false.
        assertFalse(main.tempUseActive);
    }

    @Test
    public void secondBackPressLeaves() throws Exception {
        MainActivity main = launchBound();
        main.onBackPressed();
        // The first press only shows the toast, and the activity keeps running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
