package mobi.garlavel.start;

import android.provider.Settings;

import java.security.SecureRandom;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's side of a device: every Android device has a secure ANDROID_ID (the app builds its
 * installation id from it), Robolectric's settings have none. Set before the application is
 * created, one random id per run, as a new device would have.
 */
public class DeviceAndroidId implements TestEnvironmentLifecyclePlugin {

    private static final String ANDROID_ID = Long.toHexString(new SecureRandom().nextLong());

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
}
