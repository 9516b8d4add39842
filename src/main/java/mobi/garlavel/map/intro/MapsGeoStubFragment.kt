/*
 * Shows a stub screen in front of the map until location permission and device location are both
 * available, then opens the main menu on the map item. The button stores the user's consent to
 * send location, then either opens the map, starts PermissionActivity for fine location, or opens
 * the system location settings. The permission outcome comes back through onFragmentResult under
 * REQUEST_PERMISSION_LOCATION. onResume checks geoCriterion on every resume and skips the stub
 * once it is no longer needed.
 */
package mobi.garlavel.map.intro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import co.`milavia`.bricks.extras.os.IntentsMonitor

import com.dmitriy.tarasov.android.intents.IntentUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.map.MapUtils
import mobi.garlavel.map.cache.MapsPrefsCache
import mobi.garlavel.permission.PermissionActivity

class MapsGeoStubFragment @Inject constructor() : NewMenuFragment() {

    private val goToMapsButton: Button by bindView(R.id.btnGoToMaps)
    private val termsView: TextView by bindView(R.id.geoTerms)
    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    @Inject
    lateinit var geoCriterion: GeoCriterion

    @Inject
    lateinit var mapsPrefsCache: MapsPrefsCache

    @Inject
    lateinit var geoAnalyticsManager: GeoAnalyticsManager

    @Inject
    lateinit var geoSender: GeoSender

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    override fun getFragmentToolbar(): Toolbar? = toolbarView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.map_permission_stub, container, false)

    private fun requestLocationPermission() {
        geoAnalyticsManager.trackMapGeoPermissionViewed()
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putExtra(
            "intent.permission",
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The answer arrives in onFragmentResult, matched by this request code.
        startActivityForResult(intent, REQUEST_PERMISSION_LOCATION)
    }

    private fun openMapMenu() {
        // The map is reached by starting the main menu activity on its MAP item.
        val intent = Navigator.navigateToMenu(activity, MainMenuItem.MAP)
        requireActivity().startActivity(intent)
    }

    private fun onGoToMapsClick(view: View) {
        // Set before any branch, so consent is stored even if the user later denies permission or
        // leaves settings with location still off.
        mapsPrefsCache.isLocationSendingEnabled = true
        when {
            // Both checks must pass to open the map. For example, with permission granted but
            // device location off, this branch is skipped and the final branch opens settings.
            geoCriterion.hasGeoPermission() && MapUtils.isLocationOnDeviceEnabled(requireContext()) -> {
                geoSender.tryToStartGeoCheck()
                openMapMenu()
            }

            // Reached only when device location is on but the permission is still missing.
            MapUtils.isLocationOnDeviceEnabled(requireContext()) ->
                requestLocationPermission()

            else -> {
                // Device location is off, so the user is sent to the system location settings.
                val intent = IntentUtils.showLocationServices()
                IntentsMonitor.guardIntent(intent)
                startActivity(intent)
            }
        }
    }

    private fun onTosClick() {
        legalInfoInteractor.showTos()
    }

    private fun onPrivacyClick() {
        legalInfoInteractor.showPrivacy()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK counts as granted. Any other result for this request is tracked as a
        // failure and leaves the stub showing, while other request codes go to the parent.
        if (requestCode == REQUEST_PERMISSION_LOCATION && resultCode == Activity.RESULT_OK) {
            geoAnalyticsManager.trackMapGeoPermissionGranted()
            openMapMenu()
        } else if (requestCode == REQUEST_PERMISSION_LOCATION) {
            geoAnalyticsManager.trackMapGeoPermissionFailed()
        } else {
            super.onFragmentResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from settings or PermissionActivity, so the
        // map opens as soon as the stub is no longer required.
        if (!geoCriterion.shouldShowRequestGeoStub(requireActivity())) {
            geoSender.tryToStartGeoCheck()
            openMapMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        geoAnalyticsManager.trackOnboardingScreenViewed("map_geo_stub_screen")

        goToMapsButton.setOnClickListener { onGoToMapsClick(it) }
        // Without LinkMovementMethod, the clickable spans that open the terms and privacy screens
        // would not respond to taps.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        termsView.text = MapUtils.createSpannedTermsString(
            requireContext(),
            ::onTosClick,
            ::onPrivacyClick
        )
    }

    companion object {
        const val REQUEST_PERMISSION_LOCATION = 18892
    }
}
