/*
 * Sends activity results on to registered listeners and passes start requests to the injected
 * Activity. Callers register with addListener and unregister with removeListener, and the hosting
 * activity must call onActivityResult for listeners to hear anything.
 */
package mobi.garlavel.gallery.items;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.di.scope.ActivityScope;

@ActivityScope
@Deprecated
public class ActivityResultManager {

    private final Activity activity;
    /**
     * Kept in registration order, so listeners are notified in the order they were added. The list
     * allows duplicates: a listener added twice is called twice per result.
     */
    private final List<ActivityResultListener> listeners = new ArrayList<>();

    @Inject
    public ActivityResultManager(Activity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Iterate over a copy so listeners may unregister themselves while being notified
        List<ActivityResultListener> listenersCopy = new ArrayList<>(listeners);
        for (ActivityResultListener listener : listenersCopy) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void addListener(ActivityResultListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ActivityResultListener listener) {
        // Removes only the first matching entry, so a listener added twice must be removed twice.
        listeners.remove(listener);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

}
