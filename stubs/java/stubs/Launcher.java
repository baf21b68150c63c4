/*
 * Stand-in for the Android device, which can't be had here: Robolectric hosts the app. It does
 * the host's part only: gives the device an ANDROID_ID, starts the manifest's launcher activity,
 * runs the main looper, and starts (and ends) the activities and services that the app asks for.
 * Run: mvn test -Dtest=Launcher -Dseconds=N
 */
package stubs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    public int startId;

    /**
     * Gives the device its ANDROID_ID and starts the activity that the manifest names LAUNCHER.
     */
    public Activity launch(String androidId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(0);
        return showing();
    }

    /**
     * Runs the main looper for about ms of real time, in steps of 50 ms, starting what the app
     * asks for and destroying the activities that finish.
     */
    public void run(long ms) throws Exception {
        for (long step = 0; step <= ms / 50; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Application app = RuntimeEnvironment.getApplication();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                start(intent);
            }
            // Services are created and sent commands here but never destroyed before shutdown(),
            // even when the app stops them, unlike on a device, where Android destroys a stopped
            // service.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, ++startId);
            }
            for (ActivityController<? extends Activity> activity : new ArrayList<>(activities)) {
                if (activity.get().isFinishing()) {
                    activity.pause().stop().destroy();
                    activities.remove(activity);
                }
            }
            if (ms > 0) {
                Thread.sleep(50);
            }
        }
    }

    /**
     * Starts one of the app's activities; those of other apps are not hosted here.
     */
    public void start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An intent with no component is dropped even when it would resolve to one of the app's
        // own activities, unlike Android, which matches it against the manifest's intent filters.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity that was on top stays resumed when another is set up over it, unlike on a
        // device, where Android pauses and stops it.
        activities.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * The activity on top, or null when none is left.
     */
    public Activity showing() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Ends what the app left running: its activities, then its services.
     */
    public void shutdown() {
        for (ActivityController<? extends Activity> activity : activities) {
            activity.pause().stop().destroy();
        }
        activities.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    public static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Starts the app on a new device, runs it for -Dseconds (default 10), then prints the
     * activity that is showing with its texts and saves its screenshot (-Dscreenshot).
     */
    @Test
    public void start() throws Exception {
        String androidId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        System.out.println("device ANDROID_ID: " + androidId);
        launch(androidId);
        run(Long.parseLong(System.getProperty("seconds", "10")) * 1000);
        Activity activity = showing();
        System.out.println("showing: " + (activity == null ? "nothing" : activity.getClass().getName()));
        if (activity != null) {
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("texts: " + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String path = System.getProperty("screenshot", "target/screenshot.png");
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + path);
        }
        shutdown();
    }
}
