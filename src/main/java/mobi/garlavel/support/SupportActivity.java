/*
 * Shows the support screen: it injects the activity, installs the injected fragment factory and
 * then adds SupportFragment with the launching intent's extras, unless a fragment under that tag
 * was already restored.
 */
package mobi.garlavel.support;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.di.Injector;
import mobi.garlavel.util.platform.DefaultFragmentFactory;

/**
 * The support screen: hosts SupportFragment (FAQ, guidelines, feedback, privacy, data deletion).
 */
public class SupportActivity extends GarlaVelActivity {

	private static final String SUPPORT_FRAGMENT_TAG = "SupportFragment";

	@Inject
	DefaultFragmentFactory fragmentFactory;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Injection must run first, since the next line reads the injected factory.
		Injector.manualInject(this);
		// The factory is set before super.onCreate, which recreates restored fragments through it.
		getSupportFragmentManager().setFragmentFactory(fragmentFactory);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// After recreation the restored fragment is kept.
		if (fragmentManager.findFragmentByTag(SUPPORT_FRAGMENT_TAG) == null) {
			fragmentManager
					.beginTransaction()
					.add(R.id.root, SupportFragment.class, getIntent().getExtras(), SUPPORT_FRAGMENT_TAG)
					.commit();
		}
	}
}
