/*
 * A test that points the API and geo-IP endpoints at AppBackend, checks the suggested region, then
 * walks privacy consent through accepting and withdrawing.
 */
package mobi.garlavel.privacy

import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The privacy consent and the splash's region: the geo-IP region, then accepting and withdrawing
 * consent through the app's PrivacyRetrofit; only the laws of the region apply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class PrivacyConsentTest {

    private val app = AppBackend()

    @After
    fun stop() = app.stop()

    /**
     * Fetched anew on each call, so every assertion sees the server's state after the previous
     * request.
     */
    private fun status() = GarlaVelPrivacyRequest.Privacy.getPrivacyStatus(false).blockingFirst().body()!!.data

    @Test
    fun regionThenConsentAcceptedAndWithdrawn() {
        // Both endpoints are set to AppBackend through the saved JSON, which has to be in place
        // before the region request below.
        app.component.getPrefs().putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES",
            """{"api": "${app.backend.host()}", "geoip": "${app.backend.host()}"}""")
        assertEquals("US", GarlaVelRestRequestRx.GeoIp.suggestedRegion().blockingFirst().data.regionCode.backendValue)

        // For region US the test expects CCPA to apply and GDPR not to.
        assertTrue(status().ccpa!!.isApplicable)
        assertFalse(status().gdpr!!.isApplicable)
        assertFalse(status().privacy!!.isAccepted)
        GarlaVelPrivacyRequest.Privacy.acceptPrivacy("privacy,ccpa").blockingFirst()
        assertTrue(status().privacy!!.isAccepted && status().ccpa!!.isAccepted)
        // Withdrawing only ccpa leaves the general privacy acceptance in place.
        GarlaVelPrivacyRequest.Privacy.deletePrivacyWithPermissions("ccpa").blockingFirst()
        assertFalse(status().ccpa!!.isAccepted)
        assertTrue(status().privacy!!.isAccepted)
        // Success maps to false and any error to true, so the assertion holds only when the call
        // fails.
        assertTrue(GarlaVelPrivacyRequest.Privacy.putTCString("").map { false }.onErrorReturn { true }.blockingFirst())
    }
}
