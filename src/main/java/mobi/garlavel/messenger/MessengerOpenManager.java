/*
 * Tracks whether the user is currently inside the messenger screens and tells registered listeners
 * each time that state flips. init() hooks activity callbacks into the application and a stop
 * observer into the injected lifecycle. For each MenuActivity, MessengerBaseActivity or
 * PermissionActivity, a shared fragment callback is added on creation and removed on destruction.
 * A resumed IMessengerFragment marks the messenger open. Other BaseFragments, any resumed activity
 * outside that set except StartActivity, or a lifecycle stop mark it closed. Nothing is tracked
 * until init() has run.
 */
package mobi.garlavel.messenger;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;
import co.milavia.bricks.extras.fragment.BaseFragment;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.di.Injector;
import mobi.garlavel.main.MenuActivity;
import mobi.garlavel.permission.PermissionActivity;
import mobi.garlavel.splash.StartActivity;
import mobi.garlavel.util.LifecycleUtils;

@Singleton
public class MessengerOpenManager {

    private final Lifecycle lifecycle;
    private final Application application;

    /**
     * One instance is shared by every messenger activity's fragment manager, so the same object
     * can be passed to unregister when an activity is destroyed.
     */
    private final MessengerFragmentCallbacks fragmentCallbacks = new MessengerFragmentCallbacks();

    /**
     * Being a set, adding the same listener twice still yields a single notification per change.
     */
    private final Set<MessengerOpenListener> listeners = new ArraySet<>();

    /**
     * Starts false, so a stop or a non-messenger resume before any messenger fragment has resumed
     * notifies nobody.
     */
    private boolean opened;

    @Inject
    public MessengerOpenManager(Application application, @Named("application") Lifecycle lifecycle) {
        this.application = application;
        this.lifecycle = lifecycle;
    }

    /**
     * Notifies only on a real transition; two messenger fragments resuming in a row give one
     * onMessengerOpened. Listeners are called from a copy so they can add or remove themselves
     * during the callback without breaking the loop.
     */
    private void applyOpenState(boolean opened) {

        if (this.opened != opened) {
            this.opened = opened;

            Set<MessengerOpenListener> listenersCopy = new ArraySet<>(listeners);

            for (MessengerOpenListener listener : listenersCopy) {
                if (opened) {
                    listener.onMessengerOpened();
                } else {
                    listener.onMessengerLeaved();
                }
            }
        }
    }

    public void init() {
        application.registerActivityLifecycleCallbacks(new MessengerActivityCallbacks());
        LifecycleUtils.addObserver(lifecycle, new ProcessLifecycleObserver());
    }

    private boolean isMessengerActivity(Activity activity) {
        return activity instanceof MenuActivity ||
                activity instanceof MessengerBaseActivity ||
                activity instanceof PermissionActivity;
    }

    class ProcessLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // A stop of the injected lifecycle counts as leaving the messenger, whatever screen
            // was showing.
            applyOpenState(false);
        }
    }

    private class MessengerActivityCallbacks extends SimpleActivityLifecycleCallback {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (isMessengerActivity(activity)) {
                // The cast assumes each of the three messenger activity types extends
                // FragmentActivity; otherwise this throws ClassCastException.
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                fragmentActivity
                        .getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (isMessengerActivity(activity)) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                fragmentActivity
                        .getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
            }
        }


        @Override
        public void onActivityResumed(Activity activity) {

            // StartActivity is excluded so resuming it leaves the state untouched; any other
            // activity outside the messenger set closes it.
            if (!(activity instanceof StartActivity) && !isMessengerActivity(activity)) {
                applyOpenState(false);
            }
        }
    }

    private class MessengerFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            FragmentActivity activity = f.getActivity();

            if (f instanceof IMessengerFragment) {

                applyOpenState(true);
            } else if (f instanceof BaseFragment) {
                // A BaseFragment resumed inside MenuActivity while its menu controller reports
                // navigation in progress leaves the state as is. Fragments that are neither
                // IMessengerFragment nor BaseFragment change nothing.
                if (!(activity instanceof MenuActivity) ||
                        !Injector.getActivityComponent(activity).getMenuController().inTheMiddleOfNavigation()) {
                    applyOpenState(false);
                }
            }
        }
    }

    public void addListener(MessengerOpenListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessengerOpenListener listener) {
        listeners.remove(listener);
    }

}
