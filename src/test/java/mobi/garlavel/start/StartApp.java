package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (tools/start.sh), not part of the test run: starts the backend
 * stand-in on this machine, then the manifest's launcher activity from its launch intent under
 * Robolectric, as a tap on the launcher would, prints what each screen shows and saves a PNG of
 * the last one (target/start-screen.png).
 */
public class StartApp {

    /** The system property that hands the backend stand-in's address to the run under Robolectric. */
    static final String BACKEND_HOST = "garlavel.start.backend";

    @Test
    public void start() throws IOException {
        Backend backend = new Backend(Store.seeded()).start(0);
        System.setProperty(BACKEND_HOST, backend.host());
        try {
            Result result = JUnitCore.runClasses(Launch.class);
            result.getFailures().forEach(f -> System.out.println(f.getTrace()));
            assertTrue(result.wasSuccessful());
        } finally {
            backend.stop();
        }
    }

    /** Runs under Robolectric: the host builds the Application from the manifest. */
    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Activity last = null;
            for (Activity shown : launchApp(System.getProperty(BACKEND_HOST), 30_000)) {
                print(shown);
                last = shown;
            }
            if (last != null) {
                savePng(last, Path.of("target", "start-screen.png"));
            }
        }
    }

    /**
     * Points the app's endpoint setting (Prefs.ENDPOINT_ADDRESSES, as the debug panel stores it) at
     * [host] before the application exists, then starts the launcher activity and follows each
     * activity that it starts, waiting up to [waitMs] for the next one. Returns the activities shown.
     * Needs a test class with a lazily created application.
     */
    static List<Activity> launchApp(String host, long waitMs) throws Exception {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("mobi.garlavel-dataDir")
                .resolve("shared_prefs");
        Files.createDirectories(prefs);
        String endpoints = String.format("{&quot;api&quot;:&quot;%1$s&quot;,&quot;dwh&quot;:&quot;%1$s&quot;,"
                + "&quot;geoip&quot;:&quot;%1$s&quot;,&quot;logs&quot;:&quot;%1$s&quot;}", host);
        Files.write(prefs.resolve("mobi_garlavel.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                + "<map><string name=\"mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES\">" + endpoints + "</string></map>\n")
                .getBytes(StandardCharsets.UTF_8));

        android.app.Application app = RuntimeEnvironment.getApplication();
        List<Activity> shown = new ArrayList<>();
        java.util.Set<Object> done = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        org.robolectric.android.controller.ActivityController<? extends Activity> previous = null;
        while (next != null) {
            // As the system does: the activity that started the next one leaves the screen first.
            if (previous != null) {
                previous.pause().stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            previous = Robolectric.buildActivity(activityClass(next), next).setup();
            Activity activity = previous.get();
            shown.add(activity);
            next = null;
            long end = System.currentTimeMillis() + waitMs;
            while (next == null && !activity.isFinishing() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                tapUserSteps(activity, done);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    answerSystemScreen(activity, next);
                    next = null;
                }
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            if (next == null) {
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        return shown;
    }

    /**
     * What a new user taps on the way to the main screen, by view id name: agreeing to the privacy
     * notices, the onboarding's log-in step (then skipping it), "I'm new here". Each visible one, on
     * the activity or on one of its dialogs, is tapped once, when it shows.
     */
    static final String[] USER_STEPS = {"bPrivacyPopupAgree", "tvLoginButton", "tvSkipLoginButton", "textViewFirstTimeInApp",
            "mediumButton"};

    private static void tapUserSteps(Activity activity, java.util.Set<Object> done) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        for (String step : USER_STEPS) {
            int id = activity.getResources().getIdentifier(step, "id", activity.getPackageName());
            for (View root : roots) {
                View view = root.findViewById(id);
                if (view != null && view.isShown() && view.isEnabled() && done.add(view)) {
                    System.out.println("-- tap " + step);
                    print(activity);
                    view.performClick();
                    ShadowLooper.idleMainLooper();
                }
            }
        }
    }

    /**
     * A screen of the system that the app opens for a result: on the permission screen the user
     * allows what the app asks for.
     */
    private static void answerSystemScreen(Activity activity, Intent intent) {
        String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request =
                Shadows.shadowOf(activity).getLastRequestedPermission();
        if (permissions == null || request == null) {
            System.out.println("-- not answered: " + intent);
            return;
        }
        System.out.println("-- allow " + java.util.Arrays.toString(permissions));
        Shadows.shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[permissions.length]);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("  [" + f.getClass().getSimpleName() + "]");
            }
        }
        dump(activity.getWindow().getDecorView(), "  ");
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("  -- dialog");
                dump(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void savePng(Activity activity, Path file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.toAbsolutePath());
    }
}
