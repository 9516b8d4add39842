/*
 * Implements TechEventsLogger by forwarding technical events to LogsFacade. Render-process-gone
 * reports are debounced by the configured timeout, so only the last report of a burst is sent. The
 * incorrect bidding token is reported only once per instance, and VAST XML errors pass straight
 * through.
 */
package mobi.garlavel.analytics.logs

import android.annotation.SuppressLint
import com.miteza.logs.TechEventsLogger
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper

@SuppressLint("CheckResult")
@Singleton
class MiteZaTechEventsLogger @Inject constructor(private val logsFacade: LogsFacade,
                                                 private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : TechEventsLogger {

    private val renderProcessEvents = PublishSubject.create<Boolean>()

    private var biddingTokenTracked = false

    /**
     * Subscribes only if the feature is enabled when the singleton is built; with a 5 s timeout,
     * true followed by false within 5 s sends only false.
     */
    init {
        if (appFeaturesHelper.renderProcessAnalytics.isEnabled) {
            renderProcessEvents.debounce(appFeaturesHelper.renderProcessAnalytics.timeoutS, TimeUnit.SECONDS).subscribe { isCrash ->
                logsFacade.trackRenderProcessGoneEvent(isCrash)
            }
        }
    }

    override fun trackIncorrectBiddingToken(token: String) {
        // The flag is never reset, so only the first incorrect token this singleton sees is
        // logged.
        if (!biddingTokenTracked) {
            biddingTokenTracked = true
            logsFacade.incorrectBiddingToken(token)
        }
    }

    override fun trackRenderProcessGoneEvent(isCrash: Boolean) {
        if (appFeaturesHelper.renderProcessAnalytics.isEnabled) {
            renderProcessEvents.onNext(isCrash)
        }
    }

    override fun incorrectVastVideoXml(tierName: String?, xml: String?) {
        logsFacade.incorrectVastVideoXml(tierName, xml)
    }

}
