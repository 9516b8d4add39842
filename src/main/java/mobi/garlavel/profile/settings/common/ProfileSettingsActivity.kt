/*
 * Shows the profile settings fragment that SettingsFragmentParametersProvider picks. Its arguments
 * are built from the intent's three extras. The steps run in a fixed order: injection, then
 * setting the fragment factory, then super.onCreate, so a fragment restored from saved state is
 * rebuilt by the injected factory.
 */
package mobi.garlavel.profile.settings.common

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.Injector
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.platform.DefaultFragmentFactory

/**
 * Hosts the profile settings fragment the criterion picks. The profile comes in the
 * "intent.profile" extra (null for a guest).
 */
class ProfileSettingsActivity : GarlaVelActivity() {

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var settingsFragmentParametersProvider: SettingsFragmentParametersProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate restores the fragment.
        Injector.manualInject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_settings)
        // Only on a first start: after recreation the fragment manager has already restored the
        // fragment, and a new replace would swap it for a fresh one and lose its state.
        if (savedInstanceState == null) {
            // A missing extra gives null, which the arguments carry on as the guest case.
            val profile = intent.getParcelableExtra<User>(EXTRA_PROFILE)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.profileSettingsContainer,
                    settingsFragmentParametersProvider.getFragmentClass(),
                    settingsFragmentParametersProvider.getArguments(
                        profile,
                        intent.getStringExtra(EXTRA_HIGHLIGHTED_ITEM),
                        intent.getStringExtra(EXTRA_OPENED_FROM)
                    )
                )
                .commit()
        }
    }

    companion object {
        const val EXTRA_PROFILE = "intent.profile"
        const val EXTRA_HIGHLIGHTED_ITEM = "intent.highlighted_item"
        const val EXTRA_OPENED_FROM = "intent.opened_from"
    }
}
