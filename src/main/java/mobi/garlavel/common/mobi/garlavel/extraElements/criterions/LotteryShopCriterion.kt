/*
 * Enables the lottery shop element when the shared shop criterion is enabled and the saved lottery
 * reveal time falls on an earlier day than now.
 */
package mobi.garlavel.common.mobi.garlavel.extraElements.criterions

import dagger.Lazy
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.extensions.currentUtcTime
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion

@Reusable
open class LotteryShopCriterion @Inject constructor(
    private val shopCriterion: ShopCriterion,
    private val prefs: Lazy<Prefs>
) : Criterion {

    private fun isLotteryRevealTimeEnded(): Boolean {
        // Milliseconds are truncated to whole days since the epoch. A missing key gives day 0, so
        // any later day counts as ended.
        val savedRevealTime = TimeUnit.MILLISECONDS.toDays(prefs.get().getLong("mobi.garlavel.app.Prefs.SCRATCH_LOTTERY_REVEAL_TIME", 0L))
        val currentTime = TimeUnit.MILLISECONDS.toDays(currentUtcTime())
        // A reveal saved earlier on the same day still gives false, and it only turns true from
        // the next day on.
        return currentTime > savedRevealTime
    }

    /**
     * The shop check runs first, so Prefs is only fetched when the shop is enabled.
     */
    fun isEnabled(): Boolean = shopCriterion.isEnabled() && isLotteryRevealTimeEnded()
}
