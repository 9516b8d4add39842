/*
 * Turns each banner request, load, failure and show of the managers it is attached to into one
 * line of text. note sends that line, with the creative id report, to AdsInfoWatcher under the
 * matching action, and sends the line alone to the crash log. listenFor and stopListenFor add and
 * remove this same instance on a manager.
 */
package mobi.garlavel.ads

import co.`milavia`.bricks.ads.AdAnalyticData
import co.`milavia`.bricks.ads.BannerAdListener
import co.`milavia`.bricks.ads.BannerAdManagerBase
import javax.inject.Inject
import mobi.garlavel.analytics.answers.CrashlyticsFacade
import mobi.garlavel.analytics.logs.ads.AdsInfoWatcher
import mobi.garlavel.di.scope.ActivityScope

/**
 * Notes what the banners of the managers it listens to do, for the crash logs: each request,
 * load, failure and show goes to the ads info watcher and to the crash reporter's log.
 */
@ActivityScope
class LogsBannerLogger @Inject constructor(
    private val adsInfoWatcher: AdsInfoWatcher,
    private val crashlyticsFacade: CrashlyticsFacade
) : BannerAdListener {

    /**
     * One logger may listen to several managers; their events arrive through the same callbacks.
     */
    fun listenFor(manager: BannerAdManagerBase) {
        manager.addBannerAdListener(this)
    }

    fun stopListenFor(manager: BannerAdManagerBase) {
        manager.removeBannerAdListener(this)
    }

    override fun onBannerRequested(adAnalyticData: AdAnalyticData) =
        note(AdsInfoWatcher.Action.LOADING, "requested", adAnalyticData)

    override fun onBannerLoaded(adAnalyticData: AdAnalyticData) =
        note(AdsInfoWatcher.Action.SUCCESS, "loaded", adAnalyticData)

    override fun onBannerFailed(adAnalyticData: AdAnalyticData) =
        note(AdsInfoWatcher.Action.FAILED, "failed: ${adAnalyticData.errorMessage}", adAnalyticData)

    override fun onBannerShown(adAnalyticData: AdAnalyticData) =
        note(AdsInfoWatcher.Action.SHOWN, "shown", adAnalyticData)

    private fun note(action: AdsInfoWatcher.Action, what: String, adAnalyticData: AdAnalyticData) {
        // A missing tier name prints as "-"; for example, tier "tierA" failing with message
        // "timeout" gives "banner tierA failed: timeout".
        val description = "banner ${adAnalyticData.tierName ?: "-"} $what"
        adsInfoWatcher.noteAdAction(
            AdsInfoWatcher.AdKind.BANNER,
            action,
            description,
            adAnalyticData.adCreativeIdBundle?.toStringReport()
        )
        // The crash log gets only the description; the creative id goes only to the watcher.
        crashlyticsFacade.log(description)
    }
}
