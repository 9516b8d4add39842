/*
 * Forwards fragment lifecycle events of an activity to ScreenTracer, naming each fragment by its
 * simple class name. init registers one FragmentLifecycleCallbacks on the activity's support
 * FragmentManager with recursive set to false, so child fragments nested inside other fragments
 * are not reported. Each callback maps to a TraceAction and goes through reportFragmentEvent to
 * traceFragment, which drops any fragment that is not a BaseFragment. The reporter is a singleton
 * that keeps no per-activity state. init must therefore run once per activity, because a second
 * call on the same activity adds another callback and every event is then traced twice.
 */
package mobi.garlavel.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.milavia.bricks.extras.fragment.BaseFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.app.ScreenTracer;

@Singleton
public class FragmentLifecycleReporter {
	private final ScreenTracer screenTracer;

	@Inject
	public FragmentLifecycleReporter(ScreenTracer screenTracer) {
		this.screenTracer = screenTracer;
	}

	private void traceFragment(Fragment fragment, ScreenTracer.TraceAction action) {
		if (!isBaseFragment(fragment)) return;

		screenTracer.traceActivity(fragment.getClass().getSimpleName(), action);
	}

	private boolean isBaseFragment(Fragment fragment) {
		return fragment instanceof BaseFragment;
	}

	public void init(FragmentActivity activity) {
		activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
				super.onFragmentCreated(fm, f, savedInstanceState);
				// A null saved state means the fragment is new. A non-null one means it was
				// recreated from saved state, which is reported as RESTORED.
				if (savedInstanceState == null) {
					reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.CREATE);
				} else {
					reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.RESTORED);
				}
			}

			@Override
			public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentResumed(fm, f);
				reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.RESUMED);
			}

			@Override
			public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentDestroyed(fm, f);
				reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.DESTROYED);
			}

			@Override
			public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
				super.onFragmentPaused(fm, f);
				reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.PAUSED);
			}

			@Override
			public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
				super.onFragmentSaveInstanceState(fm, f, outState);
				reportFragmentEvent(FragmentLifecycleReporter.this, f, ScreenTracer.TraceAction.SAVED);
			}
		}, false);
	}

	static void reportFragmentEvent(FragmentLifecycleReporter reporter, Fragment fragment, ScreenTracer.TraceAction action) {
		reporter.traceFragment(fragment, action);
	}
}
