package mobi.garlavel.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 1 (and 40, 41): a first launch from the launcher, against the backend stand-in, goes through
 * the splash and the privacy consent for the region the backend reports, then through onboarding as
 * a new user, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchTest {

    private final Backend backend = new Backend(Store.seeded()).start(0);

    public LaunchTest() throws java.io.IOException {
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void firstLaunchGoesThroughConsentAndOnboardingToTheMenu() throws Exception {
        List<Activity> shown = StartApp.launchApp(backend.host(), 30_000);
        assertEquals(List.of("com.telralio.funxd.splash.SplashActivity", "mobi.garlavel.onboarding.main.OnboardingActivity",
                        "mobi.garlavel.main.MenuActivity"),
                shown.stream().map(a -> a.getClass().getName()).collect(Collectors.toList()));
    }
}
