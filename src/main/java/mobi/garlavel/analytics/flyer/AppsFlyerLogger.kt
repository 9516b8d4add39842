/*
 * Wraps AppsFlyerProxy for app-level tracking: proxy initialisation, conversion-listener
 * registration through the carrier, sign-up and second-open events, and retention and
 * returning-user events derived from days stored in Prefs and FirstInstallationRepository.
 * Deep-link and installation streams pass straight through from AppsFlyerConversionCarrier. Each
 * event reaches proxy.trackEvent through trackEventByName with null values.
 */
package mobi.garlavel.analytics.flyer

import android.app.Application
import android.content.Intent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.answers.AnalyticsWrapper
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.currentUtcDay
import mobi.garlavel.common.mobi.garlavel.installation.FirstInstallationRepository

@Singleton
class AppsFlyerLogger @Inject constructor(
    private val proxy: AppsFlyerProxy,
    private val carrier: AppsFlyerConversionCarrier,
    private val prefs: Prefs,
    private val firstInstallationRepository: FirstInstallationRepository
) {

    /**
     * An in-memory guard, so trackRetention does its work at most once per instance, even when it
     * returns early.
     */
    private var retentionTracked = false

    val deepLinkObservable: Observable<Intent> get() = carrier.onDeeplinkHandledObservable

    val installAttributionObserver: Observable<Any> get() = carrier.onInstallationAttributionObservable

    fun trackAppOpenedSecondTime() {
        AnalyticsWrapper.log("second_app_opened")
        trackEventByName("second_app_opened")
    }

    fun trackRetention() {
        if (retentionTracked) return
        retentionTracked = true

        // The -1 default means no first launch is recorded, and nothing is tracked.
        val firstLaunch = prefs.getLong("pref.first_launch", -1)
        if (firstLaunch < 0) {
            return
        }

        val ms = System.currentTimeMillis() - firstLaunch
        val days = TimeUnit.MILLISECONDS.toDays(ms).toInt()
        // The day count must exceed the last stored milestone, so each milestone fires once. For
        // example, 7 days with a stored 3 logs "rd7" and stores 7, while 5 days logs nothing and
        // leaves the stored value unchanged.
        if (days > prefs.getInt("pref.appflyer.stat.rd", -1)) {
            val event = when (days) {
                0 -> "rd0"
                1 -> "rd1"
                3 -> "rd3"
                7 -> "rd7"
                10 -> "rd10"
                20 -> "rd20"
                30 -> "rd30"
                90 -> "rd90"
                else -> null
            }
            if (event != null) {
                AnalyticsWrapper.log(event)
                trackEventByName(event)
                prefs.putInt("pref.appflyer.stat.rd", days)
            }
        }
    }

    fun trackUserReturning() {
        val installationDay = firstInstallationRepository.getInstallationDay()
        val todayUtcDay = currentUtcDay()
        if (installationDay != -1) {
            val days = todayUtcDay - installationDay
            // For example, installation on day 100 and today on day 105 give days = 5, which is
            // tracked at most once per UTC day through the stored last day.
            if (days != 0 && days <= 27) { // track only from the day after installation up to day 27
                val lastDayOfUsingAppUtc = prefs.getInt("pref.last_day_using_app_utc", -1)
                if (lastDayOfUsingAppUtc != -1 && todayUtcDay - lastDayOfUsingAppUtc == 0) { // already tracked today
                    return
                }
                trackEventByName("user_returned")
                prefs.putInt("pref.last_day_using_app_utc", todayUtcDay)
                return
            }
        }
        // Past day 27 no event is sent; instead -1 is written under "pref.first_day_utc".
        if (installationDay != -1 && (todayUtcDay - installationDay) > 27) {
            prefs.putInt("pref.first_day_utc", -1)
        }
    }

    private fun trackEventByName(eventName: String) {
        sendEvent(eventName, null)
    }

    private fun sendEvent(eventName: String, eventValues: Map<String, Any>?) {
        proxy.trackEvent(eventName, eventValues)
    }

    fun init(application: Application) {
        proxy.initialize(application)
    }

    /**
     * Registers a new ConversionListener on every call.
     */
    fun trackConversionAttributes() = carrier.deliverPackage()

    fun trackSignUp() = trackEventByName("Success_SignUp")

    companion object

}
