package mobi.garlavel.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (tools/start.sh), not part of the test run: starts the manifest's
 * launcher activity from its launch intent under Robolectric, as a tap on the launcher would, and
 * prints what each screen shows. Until the classes on the start path are in the build it names the
 * missing ones and fails.
 */
public class StartApp {

    static final String[] START_PATH = {
            "mobi.garlavel.app.GarlaVelApplication",
            "com.telralio.funxd.splash.SplashActivity",
            "mobi.garlavel.main.MenuActivity",
    };

    @Test
    public void start() {
        List<String> missing = new ArrayList<>();
        for (String name : START_PATH) {
            try {
                Class.forName(name, false, StartApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                missing.add(name);
            }
        }
        if (!missing.isEmpty()) {
            System.out.println("The app cannot start yet: not in the build: " + missing);
        }
        assertTrue("not in the build: " + missing, missing.isEmpty());
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    /** Runs under Robolectric: the host builds the Application from the manifest. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.app.Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Intent next = launch;
            while (next != null) {
                Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
                ShadowLooper.idleMainLooper();
                print(shown);
                next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
            }
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        }

        private static void print(Activity activity) {
            System.out.println("== " + activity.getClass().getName());
            dump(activity.getWindow().getDecorView(), "  ");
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
    }
}
