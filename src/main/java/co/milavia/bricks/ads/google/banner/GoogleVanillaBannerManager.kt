/*
 * Requests each AdMob banner with an empty AdRequest, with a default Gson for reading the tier
 * names of custom adapters.
 */
package co.`milavia`.bricks.ads.google.banner

import android.app.Activity
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.ads.util.init.lazy.GoogleInitializer
import co.`milavia`.bricks.rx.Initializer
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson

/** The plain AdMob banner: AdMob's own refresh and mediation, no header bidding. */
class GoogleVanillaBannerManager(
    activity: Activity,
    adUnit: String,
    googleInitializer: GoogleInitializer,
    wrongRevenueTracker: WrongRevenueTracker,
    adInitializer: Initializer
) : GoogleBannerManagerBase(activity, adUnit, googleInitializer, wrongRevenueTracker, adInitializer, Gson()) {

    /**
     * Runs once the base has waited for the SDK start; no further request is scheduled here
     * because onBannerResult is not overridden.
     */
    override fun requestAd() {
        loadBanner(AdRequest.Builder().build())
    }
}
