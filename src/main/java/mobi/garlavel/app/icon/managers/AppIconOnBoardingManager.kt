/*
 * Decides whether to show the shortcut onboarding and records that it was shown.
 * shouldShowOnBoarding needs every condition to hold at once. onOnBoardingShown sets the stored
 * flag that makes the last condition fail, so the onboarding appears at most once while
 * preferences persist.
 */
package mobi.garlavel.app.icon.managers

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.util.DeviceManufacturers

/**
 * App icon onboarding manager is responsible for behaviour of
 * targeted notification about icon placement opportunity
 */
class AppIconOnBoardingManager(
        private val eventsTracker: InnerEventsTracker,
        private val installationHelper: InstallationHelper,
        private val deviceManufacturers: DeviceManufacturers,
        private val appIconManager: AppIconManager,
        private val prefs: Prefs,
        private val disableShortcutCriterion: DisableShortcutCriterion) {

    /**
     * Should be called as soon as onboarding is shown
     */
    fun onOnBoardingShown() {
        eventsTracker.trackOnboardingViewed("shortcut")
        // The flag is written when the onboarding is viewed, not when a shortcut is pinned, so
        // declining the dialog still stops later prompts.
        prefs.putBoolean(IS_SHORTCUT_PLACED, true)
    }

    /**
     * Indicates whether onboarding dialog should be shown
     */
    fun shouldShowOnBoarding(): Boolean =
            !disableShortcutCriterion.isShortcutDisabled() &&
            isActualDeviceManufacturer() &&
            installationHelper.isNewInstallation() &&
            appIconManager.canPlaceIcon() &&
            !isShortcutPlaced()

    /**
     * Only devices whose manufacturer matches "samsung" qualify.
     */
    private fun isActualDeviceManufacturer() = deviceManufacturers.isManufacturer("samsung")

    private fun isShortcutPlaced(): Boolean = prefs.getBoolean(IS_SHORTCUT_PLACED, false)

    companion object {
        private const val IS_SHORTCUT_PLACED = "mobi.garlavel.app.Prefs.IS_SHORTCUT_PLACED"
    }

    /**
     * Injected entry point. It passes the InstallationHelper and DeviceManufacturers objects
     * themselves, while the primary constructor lets callers supply others.
     */
    @Inject
    constructor(
            eventsTracker: InnerEventsTracker,
            appIconManager: AppIconManager,
            prefs: Prefs,
            disableShortcutCriterion: DisableShortcutCriterion) :
            this(eventsTracker,
                    InstallationHelper, DeviceManufacturers,
                    appIconManager, prefs, disableShortcutCriterion)
}
