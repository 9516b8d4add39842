/*
 * Enables the second studio promo only after more than two days have passed since its last
 * recorded view time in prefs.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ab

import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.extensions.currentUtcTime

@Reusable
open class PromoStudioV2Criterion @Inject constructor(
    private val prefs: Prefs
) : Criterion {

    fun isEnabled(): Boolean {
        return isPromoExpired()
    }

    private fun isPromoExpired(): Boolean {
        // With no stored time the default is 0, so the difference equals the current time, which
        // is far above the delay, and the promo is enabled.
        val lastViewTime = prefs.getLong("mobi.garlavel.app.Prefs.STUDIO_PROMO_V2_VIEWED_TIME", 0L)
        val diff = currentUtcTime() - lastViewTime
        // The comparison is strict: a difference of exactly 172,800,000 returns false.
        return diff > VIEW_DELAY_MILLIS
    }

    companion object {
        /**
         * Two days is 172,800,000 milliseconds.
         */
        private val VIEW_DELAY_MILLIS = TimeUnit.DAYS.toMillis(2)
    }
}
