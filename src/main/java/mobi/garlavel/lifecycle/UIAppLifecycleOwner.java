/*
 * Provides an app-wide UI Lifecycle. It is created when the first activity is created and
 * destroyed about one second after the last activity is destroyed. In between, it mirrors the
 * process-level start, resume, pause and stop events, except while a fullscreen notification
 * activity is on top. init() must run before any activity is created or getLifecycle() is used,
 * because it builds the registry and registers both the activity callbacks and the process
 * observer. After a destroy, the registry is replaced with a fresh one, so the next activity
 * starts a new cycle. Every transition is also pushed into a BehaviorSubject that subscribers
 * receive through subscribeOnLifecycleEvents.
 */
package mobi.garlavel.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.milavia.bricks.extras.activity.SimpleActivityLifecycleCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity;
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity;

public class UIAppLifecycleOwner implements LifecycleOwner {

	/**
	 * Grace period of 1000 ms between the last activity being destroyed and ON_DESTROY. An
	 * activity created within that window cancels the pending destroy.
	 */
	private static final long destroyDelayMillis = TimeUnit.MILLISECONDS.toMillis(1000);

	private final Application application;

	/**
	 * Simple class names of the live activities, in creation order. The last entry is treated as
	 * the top activity, and duplicates are allowed.
	 */
	private final List<String> activityNames = new ArrayList<>();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final DestroyRunnable destroyRunnable = new DestroyRunnable();

	private final ProcessLifecycleObserver processObserver = new ProcessLifecycleObserver();
	private final ActivityCallbacks activityCallbacks = new ActivityCallbacks();

	private LifecycleRegistry lifecycleRegistry;
	/**
	 * Set when the activity list becomes empty. It is cleared when an activity is created or when
	 * the destroy runs, and DestroyRunnable only acts while it is set.
	 */
	private boolean backgroundPending;
	private boolean initialized;

	/**
	 * Replays the latest event to each new subscriber and forwards later ones. It holds no event
	 * until the first transition.
	 */
	private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();
	private final DefaultLifecycleObserver outerObserversNotifier = new OuterLifecycleObserversNotifier();

	public UIAppLifecycleOwner(Application application) {
		this.application = application;
	}

	/**
	 * The inner onStop observer covers the case where the last activity was destroyed while the
	 * lifecycle was still started. At that point onActivityRemoved did not schedule a destroy, so
	 * once the process stop arrives the destroy is posted with no delay.
	 */
	private LifecycleRegistry createLifecycleRegistry() {
		LifecycleRegistry registry = new LifecycleRegistry(this);
		registry.addObserver(new DefaultLifecycleObserver() {
			@Override
			public void onStop(@NonNull LifecycleOwner owner) {
				if (backgroundPending) {
					mainHandler.removeCallbacks(destroyRunnable);
					mainHandler.post(destroyRunnable);
				}
			}
		});
		registry.addObserver(outerObserversNotifier);
		return registry;
	}

	private class OuterLifecycleObserversNotifier implements DefaultLifecycleObserver {

		@Override
		public void onCreate(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
		}

		@Override
		public void onDestroy(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
		}

		@Override
		public void onPause(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_PAUSE);
		}

		@Override
		public void onResume(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_RESUME);
		}

		@Override
		public void onStart(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_START);
		}

		@Override
		public void onStop(@NonNull LifecycleOwner owner) {
			lifecycleEvents.onNext(Lifecycle.Event.ON_STOP);
		}
	}

	/**
	 * Maps a Lifecycle.Event to the matching observer callback. ON_ANY and any other value are
	 * ignored.
	 */
	private void dispatchEvent(@NonNull DefaultLifecycleObserver observer, @NonNull Lifecycle.Event event) {
		switch (event) {
			case ON_CREATE:
				observer.onCreate(this);
				break;
			case ON_START:
				observer.onStart(this);
				break;
			case ON_RESUME:
				observer.onResume(this);
				break;
			case ON_PAUSE:
				observer.onPause(this);
				break;
			case ON_STOP:
				observer.onStop(this);
				break;
			case ON_DESTROY:
				observer.onDestroy(this);
				break;
			default:
				break;
		}
	}

	/**
	 * The size check comes first, so the top-of-list lookup is only reached when the list is
	 * non-empty.
	 */
	private boolean isNotFullscreenVisible() {
		return activityNames.size() <= 0 || !isFullscreenNotificationOnTop();
	}

	/**
	 * The list must not be empty here: with zero entries the index would be -1.
	 */
	private boolean isFullscreenNotificationOnTop() {
		int activitiesCount = activityNames.size();
		String topActivityName = activityNames.get(activitiesCount - 1);
		return topActivityName.equals(FullscreenNotificationActivity.class.getSimpleName()) ||
				topActivityName.equals(FullscreenBubbleNotificationActivity.class.getSimpleName());
	}

	/**
	 * Only the change from 0 to 1 activities cancels a pending destroy and moves the registry to
	 * CREATED. Later activities are just appended.
	 */
	private void onActivityAdded(Activity activity) {
		backgroundPending = false;
		activityNames.add(activity.getClass().getSimpleName());
		if (activityNames.size() == 1) {
			mainHandler.removeCallbacks(destroyRunnable);
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		}
	}

	/**
	 * remove() drops the first entry with that simple name, so two live instances of one activity
	 * class count separately. The destroy is scheduled here only if the registry is already back
	 * at CREATED, meaning stopped. Otherwise the inner onStop observer posts it later.
	 */
	private void onActivityRemoved(Activity activity) {
		activityNames.remove(activity.getClass().getSimpleName());
		if (activityNames.size() == 0) {
			backgroundPending = true;
			mainHandler.removeCallbacks(destroyRunnable);
			if (lifecycleRegistry.getCurrentState() == Lifecycle.State.CREATED) {
				mainHandler.postDelayed(destroyRunnable, destroyDelayMillis);
			}
		}
	}

	/**
	 * Repeated calls do nothing. If an activity is created before this runs, the registry is still
	 * null when onActivityAdded uses it.
	 */
	public void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		application.registerActivityLifecycleCallbacks(activityCallbacks);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(processObserver);
		lifecycleRegistry = createLifecycleRegistry();
	}

	@NonNull
	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	/**
	 * Each subscriber first receives the last emitted event, if there is one. The returned
	 * Disposable must be disposed to stop delivery.
	 */
	public Disposable subscribeOnLifecycleEvents(DefaultLifecycleObserver observer) {
		return lifecycleEvents.subscribe(event -> dispatchEventSafely(observer, event));
	}

	private void dispatchEventSafely(DefaultLifecycleObserver observer, Lifecycle.Event event) throws Exception {
		dispatchEvent(observer, event);
	}

	private class ActivityCallbacks extends SimpleActivityLifecycleCallback {

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			onActivityAdded(activity);
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			onActivityRemoved(activity);
		}
	}

	/**
	 * Forwards process events into the registry unless a fullscreen notification activity is on
	 * top. For example, with only FullscreenNotificationActivity alive, process start and resume
	 * are skipped and the registry stays at CREATED.
	 */
	private class ProcessLifecycleObserver implements DefaultLifecycleObserver {

		@Override
		public void onPause(@NonNull LifecycleOwner owner) {
			if (!isNotFullscreenVisible()) {
				return;
			}
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
		}

		@Override
		public void onResume(@NonNull LifecycleOwner owner) {
			if (!isNotFullscreenVisible()) {
				return;
			}
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
		}

		@Override
		public void onStart(@NonNull LifecycleOwner owner) {
			if (!isNotFullscreenVisible()) {
				return;
			}
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
		}

		@Override
		public void onStop(@NonNull LifecycleOwner owner) {
			if (!isNotFullscreenVisible()) {
				return;
			}
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
		}
	}

	/**
	 * Conditions are checked again when the runnable fires, because an activity created after it
	 * was posted clears backgroundPending and makes the run a no-op.
	 */
	private class DestroyRunnable implements Runnable {

		@Override
		public void run() {
			boolean shouldDestroyLifecycle = activityNames.size() == 0 && backgroundPending;
			if (!shouldDestroyLifecycle) {
				return;
			}
			backgroundPending = false;
			lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
			// The shared notifier is detached so the old registry stops feeding the subject, and
			// it is then re-added by createLifecycleRegistry. Observers added through
			// getLifecycle() stay on the destroyed registry and are not moved to the new one.
			lifecycleRegistry.removeObserver(outerObserversNotifier);
			lifecycleRegistry = createLifecycleRegistry();
		}
	}
}
